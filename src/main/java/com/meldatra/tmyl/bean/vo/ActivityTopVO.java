/*
 * Read-only record of an int id, a text and two colour strings, one default and one selected;
 * nothing in this class assigns them.
 */
package com.meldatra.tmyl.bean.vo;

public class ActivityTopVO {
    private String defaultColor;
    private int id;
    private String selectColor;
    private String text;

    public int getId() {
        return this.id;
    }

    public String getText() {
        return this.text;
    }

    public String getSelectColor() {
        return this.selectColor;
    }

    public String getDefaultColor() {
        return this.defaultColor;
    }
}
