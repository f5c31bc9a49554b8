/*
 * Serializable type with no declared members, carrying no values.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class GachaChickenVO implements Serializable {
}
