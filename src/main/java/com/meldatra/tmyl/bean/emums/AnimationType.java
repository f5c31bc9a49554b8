/*
 * Animation effects, each tied to an SVGA file name and a loop count that callers read through the
 * getters. Every constant passes a loop count of 1, so each effect plays once.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * 动效类型
 */
public enum AnimationType {
    // 倒计时 svga 循环一次
    COUNTDOWN("倒计时","countdown.svga",1),
    // 见证关系
    WITNESS_FRIENDSHIP("见证关系","aution.svga",1),
    // 浪漫城堡
    ROMANTIC_CASTLE("浪漫城堡","romantic_castle.svga",1),
    // 摩天轮
    FERRIS_WHEEL("摩天轮","ferris_wheel.svga",1),
    // 遛游太空
    SPACE_TRAVEL("遛游太空","space_travel.svga",1),
    // 心动牵手匹配成功
    MATCH_SUCCESS("心动牵手匹配成功","match_success.svga",1),
    // 守护天使
    ANGEL_EFFECT("守护天使","",1),
    // 自定义类型
    CUSTOM("自定义","",1),
    ;

    String desc;
    /**
     * Asset name of the SVGA file, for example countdown.svga for COUNTDOWN.
     */
    String fileName;
    int loopCount;

    AnimationType(String desc, String fileName, int loopCount) {
        this.desc = desc;
        this.fileName = fileName;
        this.loopCount = loopCount;
    }

    public String getDesc() {
        return desc;
    }

    public String getFileName() {
        return fileName;
    }

    public int getLoopCount() {
        return loopCount;
    }

}
