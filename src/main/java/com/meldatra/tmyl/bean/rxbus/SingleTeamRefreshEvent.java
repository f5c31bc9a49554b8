/*
 * Empty class, so the type itself is the entire signal.
 */
package com.meldatra.tmyl.bean.rxbus;

public class SingleTeamRefreshEvent {
}
