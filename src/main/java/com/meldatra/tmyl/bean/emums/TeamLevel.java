package com.meldatra.tmyl.bean.emums;

/**
 * The three team levels of a host's team (TeamLevelResponse's teamLevel1..3), each with its title.
 */
public enum TeamLevel {
    /**
     * Declared in order, so ordinal 0 is level one and ordinal 2 is level three.
     */
    ONE("一级战队"), TWO("二级战队"), THREE("三级战队");

    private String title;

    TeamLevel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
