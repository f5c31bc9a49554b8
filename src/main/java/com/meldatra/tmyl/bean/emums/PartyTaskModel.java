package com.meldatra.tmyl.bean.emums;

/**
 * 派对任务类型
 */
public enum PartyTaskModel {

    /**
     * 每日任务
     */
    DAILY,
    /**
     * 新手任务
     */
    NEW_USER
}
