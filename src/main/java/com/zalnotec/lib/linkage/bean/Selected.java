/*
 * Mutable holder for one picked entry's code, value and label; unlike Province, City and Area it
 * has setters, so callers fill it field by field.
 */
package com.zalnotec.lib.linkage.bean;

/**
 * 选择器列表中的一项（省、市或区），选中后交给 OnSelectListener
 */
public class Selected {
    private int code;
    private String value;
    private String label;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
