/*
 * Empty serializable type with no fields; it carries no data itself.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class SVipTopVO implements Serializable {
}
