/*
 * Pairs a password with an Action, SETTING or CANCEL, both stored unchanged by the constructor
 * without any check.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 未成年人模式 密码设置
 */
public class NonageModeRequest {

    /**
     * 密码
     */
    private String password;

    /**
     * 操作行为
     */
    private Action action;

    public NonageModeRequest(String password, Action action) {
        this.password = password;
        this.action = action;
    }

    /**
     * 操作行为类型
     */
    public enum Action {
        // 设置
        SETTING,
        // 移除
        CANCEL;
    }
}
