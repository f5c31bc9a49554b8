/*
 * Read-only container for a seconds value, the list of LoveFundTaskVO tasks and the rules text.
 */
package com.meldatra.tmyl.bean.vo;

import java.util.List;

public class LoveFundVO {
    private long second;
    private List<LoveFundTaskVO> tasks;
    private String rules;

    public long getSecond() {
        return second;
    }

    public List<LoveFundTaskVO> getTasks() {
        return tasks;
    }

    public String getRules() {
        return rules;
    }
}
