package com.meldatra.tmyl.bean.emums;

/**
 * Product kinds; VIP and COIN are the only two.
 */
public enum ProductType {

    VIP,//VIP
    COIN,//微币

}
