/*
 * Empty class with no state, so instances differ only by type.
 */
package com.meldatra.tmyl.bean.rxbus;

public class DismissDateInviteDialogEvent {
}
