package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * Has no fields, so an instance carries no data.
 */
public class WechatShare implements Serializable {
}
