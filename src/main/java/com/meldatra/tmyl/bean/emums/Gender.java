/*
 * Male and female, each with a one-character label returned by getValue.
 */
package com.meldatra.tmyl.bean.emums;

public enum Gender {

    MALE("男"),
    FEMALE("女");

    String value;

    Gender(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
