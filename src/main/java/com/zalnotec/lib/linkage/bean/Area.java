/*
 * Read-only holder of one area's code, value and label; no method here assigns them.
 */
package com.zalnotec.lib.linkage.bean;

/**
 * 区（县），由省市区 JSON 反序列化
 */
public class Area {
    private int code;
    private String value;
    private String label;

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
