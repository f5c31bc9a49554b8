/*
 * Holds four boolean ability flags for interaction, 1P video live, the three-person room and
 * abilityChat9P. They are read through getters only, and no method here sets them, so each stays
 * false unless filled from outside the class.
 */
package com.meldatra.tmyl.bean.other;

public class UserAbility {

    /**
     * 互动技能
     */
    private boolean abilityInteract;
    /**
     * 视频直播
     */
    private boolean abilityLive1P;
    /**
     * 三人间
     */
    private boolean abilityRoom3P;
    private boolean abilityChat9P;

    public boolean isAbilityInteract() {
        return abilityInteract;
    }

    public boolean isAbilityLive1P() {
        return abilityLive1P;
    }

    public boolean isAbilityRoom3P() {
        return abilityRoom3P;
    }

    public boolean isAbilityChat9P() {
        return abilityChat9P;
    }
}
