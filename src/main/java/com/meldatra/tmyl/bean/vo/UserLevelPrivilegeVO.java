/*
 * Mutable level entry holding its number, unlock flag, experience value and description.
 */
package com.meldatra.tmyl.bean.vo;

public class UserLevelPrivilegeVO {
    private int  level;
    /**
     * The field keeps its is prefix while its accessors are isUnlock() and setUnlock(), so
     * renaming it means changing both accessors as well.
     */
    private boolean isUnlock;
    /**
     * A long, so it reads 0 when never set.
     */
    private long levelExperience;

    private String description;


    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isUnlock() {
        return isUnlock;
    }

    public void setUnlock(boolean unlock) {
        isUnlock = unlock;
    }

    public long getLevelExperience() {
        return levelExperience;
    }

    public void setLevelExperience(long levelExperience) {
        this.levelExperience = levelExperience;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
