/*
 * Ranks five education levels with _1 as the lowest; toString returns the label instead of the
 * constant name.
 */
package com.meldatra.tmyl.bean.emums;

public enum Education {
    _1("初中及以下"),
    _2("高中及中专"),
    _3("大专"),
    _4("本科"),
    _5("硕士及以上");

    private final String desc;

    Education(final String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
