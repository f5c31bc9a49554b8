package com.meldatra.tmyl.bean.emums;

/**
 * VIP recharge page versions; V3 opens third-party payment directly.
 */
public enum VipProductVersion {

    V1,//版本1 充值页面左右UI
    V2,//版本2 充值页面左右UI（图标）
    V3,//版本3 直接拉起第三方充值

}
