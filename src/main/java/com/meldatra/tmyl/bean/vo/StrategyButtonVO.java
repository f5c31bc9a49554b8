/*
 * Read-only button description made of a label string and a StrategyButtonButtonType value.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.StrategyButtonButtonType;

public class StrategyButtonVO {
    private String label;
    private StrategyButtonButtonType type;

    public String getLabel() {
        return label;
    }

    public StrategyButtonButtonType getType() {
        return type;
    }
}
