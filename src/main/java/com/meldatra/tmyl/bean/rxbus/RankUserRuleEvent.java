/*
 * Event carrying a rule string, stored once in the constructor.
 */
package com.meldatra.tmyl.bean.rxbus;

public class RankUserRuleEvent {
    private String rule;

    public RankUserRuleEvent(String rule) {
        this.rule = rule;
    }

    public String getRule() {
        return rule;
    }
}
