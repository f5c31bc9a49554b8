package com.meldatra.tmyl.contract.onekeylogin;

/**
 * Contract of the carrier one-key login presenter.
 */
public interface OneKeyLoginContract {
}
