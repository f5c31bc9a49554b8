/*
 * Serializable type with no fields or methods of its own.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class DurationSubsidyDetailsVO implements Serializable {
}
