/*
 * Orders SortModel items by sort letter, putting "@" before every other letter, "#" after every
 * other letter, and comparing the rest as strings, so "@" < "A" < "Z" < "#".
 */
package com.zalnotec.sort.utils;

import com.zalnotec.sort.bean.SortModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {
    @Override
    public int compare(SortModel o1, SortModel o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
