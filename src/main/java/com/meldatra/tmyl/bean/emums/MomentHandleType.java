/*
 * Kinds of moment update event: like-count change, block and comment.
 */
package com.meldatra.tmyl.bean.emums;

public enum MomentHandleType {

    /**
     * LIKE_CHANGE: 点赞数量变化，COMMENT：评论，BLOCK：屏蔽动态相关
     */
    LIKE_CHANGE("LIKE_CHANGE"), BLOCK("BLOCK"), COMMENT("COMMENT");

    MomentHandleType(String msg) {

    }
}
