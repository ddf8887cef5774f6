/*
 * Read-only holder of a city's code, value, label and areas.
 */
package com.zalnotec.lib.linkage.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 市，由省市区 JSON 反序列化；两级数据（省市）里没有 areaList
 */
public class City {
    private int code;
    private String value;
    private String label;
    private List<Area> areaList;

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public List<Area> getAreaList() {
        // A missing areaList yields a new empty list on every call, so anything added to it is
        // lost.
        return areaList == null ? new ArrayList<Area>() : areaList;
    }
}
