/*
 * Client platforms, Android and iOS, with Chinese names.
 */
package com.meldatra.tmyl.bean.emums;

public enum Platform {
    ANDROID("安卓"), IOS("苹果");
    String value;

    Platform(String value) {
        this.value = value;
    }


}
