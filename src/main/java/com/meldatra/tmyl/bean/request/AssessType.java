/*
 * Three ratings, each with a Chinese label held in a package-private desc field.
 */
package com.meldatra.tmyl.bean.request;

public enum AssessType {
    GOOD("满意"),
    GENERAL("一般"),
    BAD("不满意");

    String desc;

    AssessType(String desc) {
        this.desc = desc;
    }
}
