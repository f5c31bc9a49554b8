package com.meldatra.tmyl.contract.onekeylogin;

/**
 * @@DOC
 */
public interface OneKeyLoginContract {
}
