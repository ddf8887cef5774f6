package com.zalnotec.sort;

import static org.junit.Assert.assertEquals;

import com.zalnotec.sort.bean.SortModel;
import com.zalnotec.sort.utils.PinyinComparator;
import com.zalnotec.sort.utils.PinyinUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PinyinSortTest {

    @Test
    public void pinyinFormats() {
        // Initials are upper case; ASCII is copied unchanged.
        assertEquals("ZSa1", PinyinUtils.getAlpha("张三a1"));
        // Full pinyin is lower case, without tones, with v for ü.
        assertEquals("lvse", PinyinUtils.getPingYin("绿色"));
        assertEquals("*", PinyinUtils.getPingYin("null"));
    }

    @Test
    public void comparatorPutsAtFirstAndHashLast() {
        List<SortModel> list = new ArrayList<>();
        for (String letter : Arrays.asList("#", "Z", "@", "A", "M")) {
            SortModel m = new SortModel();
            m.setSortLetters(letter);
            list.add(m);
        }
        Collections.sort(list, new PinyinComparator());
        StringBuilder order = new StringBuilder();
        for (SortModel m : list) {
            order.append(m.getSortLetters());
        }
        assertEquals("@AMZ#", order.toString());
    }
}
