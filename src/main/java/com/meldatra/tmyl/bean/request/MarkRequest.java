/*
 * Declares no fields or methods, so it carries no data of its own.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class MarkRequest implements Serializable {
}
