/*
 * Mutable holder for one string, which stays null until setText runs.
 */
package com.zalnotec.lib.data;

public class StringHolder {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
