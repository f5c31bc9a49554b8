package com.meldatra.tmyl.message.content;

/**
 * Constant order matters wherever ordinals are stored.
 */
public enum ClickAction {
    USER_PAGE, /*打开用户页*/
    CHAT, /*打开聊天窗*/
    MAKE_CALL, /*拨通电话*/
    EDIT_PROFILE, /*编辑资料*/
    BIND_PHONE_NUM /*绑定手机号*/
}
