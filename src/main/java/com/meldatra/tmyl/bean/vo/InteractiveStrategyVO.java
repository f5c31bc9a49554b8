/*
 * Read-only titled description with an ordered list of StrategyVO entries. getStrategies returns
 * the stored list itself, not a copy.
 */
package com.meldatra.tmyl.bean.vo;

import java.util.List;

public class InteractiveStrategyVO {
    private String title;

    private String description;

    private List<StrategyVO> strategies;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<StrategyVO> getStrategies() {
        return strategies;
    }
}
