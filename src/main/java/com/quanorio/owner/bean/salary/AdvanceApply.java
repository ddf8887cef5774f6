/*
 * Holds the one url read from a response. It stays null until filled and has no setter.
 */
package com.quanorio.owner.bean.salary;

/**
 * Answer of the data-hub url request: the page that the compass screen opens.
 */
public class AdvanceApply {

    private String url;

    public String getUrl() {
        return url;
    }
}
