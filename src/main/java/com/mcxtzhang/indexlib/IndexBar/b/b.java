/*
 * Prepares a list of index entries for an index bar. a builds an uppercase string from each
 * entry's target text, and b takes its first character as the entry's tag. c runs both and then
 * sorts by that string, and the two-argument a collects the distinct tags. Every method returns
 * this so calls can be chained, and each returns at once on a null or empty list.
 */
package com.mcxtzhang.indexlib.IndexBar.b;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class b implements a {


    @Override
    public a a(List<? extends com.mcxtzhang.indexlib.IndexBar.a.b> list) {
        if (list == null || list.isEmpty()) {
            return this;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            com.mcxtzhang.indexlib.IndexBar.a.b baseIndexPinyinBean = list.get(i);
            StringBuilder pySb = new StringBuilder();
            // Entries whose isNeedToPinyin is false keep their stored value untouched.
            if (baseIndexPinyinBean.isNeedToPinyin()) {
                String target = baseIndexPinyinBean.getTarget();
                for (int i1 = 0; i1 < target.length(); i1++) {
                    //全拼
                    pySb.append(com.github.a.a.a.a(target.charAt(i1)).toUpperCase());
                }
                //保存目标target的全部拼音
                baseIndexPinyinBean.setBaseIndexPinyin(pySb.toString());
            }
        }
        return this;
    }

    @Override
    public a b(List<? extends com.mcxtzhang.indexlib.IndexBar.a.b> list) {
        if (list == null || list.isEmpty()) {
            return this;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            com.mcxtzhang.indexlib.IndexBar.a.b baseIndexPinyinBean = list.get(i);
            //设置索引
            if (baseIndexPinyinBean.isNeedToPinyin()) {
                //以全拼的首字母作为索引
                String pinyin = baseIndexPinyinBean.getBaseIndexPinyin();
                // Reads the value that a stored, so a must run first; the empty check avoids
                // calling substring on an empty string.
                String substring = pinyin.isEmpty() ? "" : pinyin.substring(0, 1);
                // Only a single uppercase ASCII letter passes: "ZHANG" gives tag "Z", while "1A"
                // or "" gives "#".
                if (substring.matches("[A-Z]")) {
                    baseIndexPinyinBean.setBaseIndexTag(substring);
                } else {
                    //为空或非字母开头就是#
                    baseIndexPinyinBean.setBaseIndexTag("#");
                }
            }
        }
        return this;

    }


    @Override
    public a c(List<? extends com.mcxtzhang.indexlib.IndexBar.a.b> list) {
        if (list == null || list.isEmpty()) {
            return this;
        }
        // Tags and strings must be filled in before sorting, since the comparator reads both.
        a(list);
        b(list);
        Collections.sort(list, new Comparator<com.mcxtzhang.indexlib.IndexBar.a.b>() {
            @Override
            public int compare(com.mcxtzhang.indexlib.IndexBar.a.b o1, com.mcxtzhang.indexlib.IndexBar.a.b o2) {
                if (o1.isNeedToPinyin() && o2.isNeedToPinyin()) {
                    //根据拼音排序，升序
                    boolean o1Equals = "#".equals(o1.getBaseIndexTag());
                    boolean o2Equals = "#".equals(o2.getBaseIndexTag());
                    // "#" entries go after all lettered ones. Strings "BEI" and "AN" plus a
                    // "#"-tagged entry sort as AN, BEI, then the "#" entry; two "#" entries
                    // compare equal.
                    if (o2Equals && o1Equals) {
                        return 0;
                    } else if (o1Equals) {
                        return 1;
                    } else if (o2Equals) {
                        return -1;
                    }
                    return o1.getBaseIndexPinyin().compareTo(o2.getBaseIndexPinyin());
                }
                return 0;
            }
        });
        return this;
    }

    @Override
    public a a(List<? extends com.mcxtzhang.indexlib.IndexBar.a.b> list, List<String> indexList) {
        if (list == null || list.isEmpty()) {
            return this;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String sourceIndex = list.get(i).getBaseIndexTag();
            // contains keeps each tag once, in first-seen order. After c, this order follows the
            // sorted list, for example A, B, #.
            if (!indexList.contains(sourceIndex)) {
                indexList.add(sourceIndex);
            }
        }
        return this;
    }

}
