/*
 * Field-less event type; whatever it means comes from the type alone, since it carries no data.
 */
package com.meldatra.tmyl.bean.rxbus;

import java.io.Serializable;

public class AnchorReplaceEvent implements Serializable {
}
