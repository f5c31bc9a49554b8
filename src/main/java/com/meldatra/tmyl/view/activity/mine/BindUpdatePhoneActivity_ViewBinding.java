/*
 * Reuses BindPhoneActivity's bindings, so activity_bindupdatephone must hold the same view ids or
 * binding throws.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;

/**
 * BindUpdatePhoneActivity binds the views of BindPhoneActivity.
 */
public class BindUpdatePhoneActivity_ViewBinding extends BindPhoneActivity_ViewBinding {
  public BindUpdatePhoneActivity_ViewBinding(BindUpdatePhoneActivity target, View source) {
    super(target, source);
  }
}
