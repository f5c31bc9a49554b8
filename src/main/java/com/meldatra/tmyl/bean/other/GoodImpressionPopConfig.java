package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * Serializable config carrying one read-only int, duration, and nothing else.
 */
public class GoodImpressionPopConfig implements Serializable {
    private int duration;

    public int getDuration() {
        return duration;
    }
}
