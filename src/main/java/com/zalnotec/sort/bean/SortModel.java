/*
 * Plain holder of a display name and its group-letter string; neither setter checks or derives the
 * letter, so the caller decides the grouping.
 */
package com.zalnotec.sort.bean;

/**
 * 排序列表的一项：显示的名称和它的分组字母（"A"–"Z"，其余为 "#"）
 */
public class SortModel {

    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
