/*
 * Serializable type with no fields or methods and no data of its own.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class DatingThemeLv2Bean implements Serializable {
}
