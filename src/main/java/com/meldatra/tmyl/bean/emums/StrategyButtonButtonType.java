/*
 * Actions a guidance button can trigger, each with a Chinese button label.
 */
package com.meldatra.tmyl.bean.emums;

public enum StrategyButtonButtonType {

    COMPLETE_INFO("完善资料"),
    UPLOAD_PHOTO_ALBUM("上传相册"),
    RELEASE_DYNAMIC("发布动态"),
    TURN_ON_CHAT_MATCH("开启聊天匹配"),
    SET_GREETING_STATEMENT("设置打招呼语句"),
    OPEN_HUNDRED_RESPONSES("开启一呼百应"),
    START_LIVE("立即去开播"),
    BUILD_TEAM("立即建立团队"),
    VIEW_ANCHOR_TASKS("查看主播任务");

    /**
     * Only the constructor sets this field, and there is no getter, so only code inside this enum
     * can read it.
     */
    private String label;

    StrategyButtonButtonType(String label) {
        this.label = label;
    }
}
