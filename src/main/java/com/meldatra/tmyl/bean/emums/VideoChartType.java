/*
 * Four video layouts, numbered 1 to 4 in a public int field.
 */
package com.meldatra.tmyl.bean.emums;

public enum VideoChartType {
    VIDEO1(1),
    VIDEO2(2),
    VIDEO3(3),
    VIDEO4(4);

    public int value;

    VideoChartType(int value) {
        this.value = value;
    }
}
