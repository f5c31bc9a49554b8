package com.meldatra.tmyl.bean.emums;

/**
 * Actions a tip click can start.
 */
public enum TipClickAction {
    HUNDRED_RESPONSES, // 一呼百应
    AVATAR_VER, // 头像认证
    FACE_VER //真人认证(女)

}
