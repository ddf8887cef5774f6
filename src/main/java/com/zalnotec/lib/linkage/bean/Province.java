/*
 * Read-only holder of a province's code, value, label and cities.
 */
package com.zalnotec.lib.linkage.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省，由省市区 JSON 反序列化
 */
public class Province {
    private int code;
    private String value;
    private String label;
    private List<City> cityList;

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public List<City> getCityList() {
        // A missing cityList yields a new empty list each call, so additions to it are not kept.
        return cityList == null ? new ArrayList<City>() : cityList;
    }
}
