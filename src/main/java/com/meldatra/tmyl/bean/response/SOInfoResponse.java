/*
 * Serializable type that declares no fields or methods.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class SOInfoResponse implements Serializable {
}
