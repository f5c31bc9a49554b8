/*
 * Binds FloatMsgView's four view fields to views in its inflated layout. The constructor looks up
 * each id in the source view and requires that the view exists and has the declared type. unbind
 * sets the fields back to null. Because the target reference is nulled on the first unbind, a
 * second call throws IllegalStateException.
 */
package com.meldatra.tmyl.view.widget.floatview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class FloatMsgView_ViewBinding implements Unbinder {
  private FloatMsgView target;

  public FloatMsgView_ViewBinding(FloatMsgView target, View source) {
    this.target = target;

    target.floatMsgIv = Utils.findRequiredViewAsType(source, R.id.float_msg_iv, "field 'floatMsgIv'", ImageView.class);
    target.floatMsgName = Utils.findRequiredViewAsType(source, R.id.float_msg_name, "field 'floatMsgName'", TextView.class);
    target.floatMsgContent = Utils.findRequiredViewAsType(source, R.id.float_msg_content, "field 'floatMsgContent'", TextView.class);
    target.floatMsgReply = Utils.findRequiredViewAsType(source, R.id.float_msg_reply, "field 'floatMsgReply'", TextView.class);
  }

  @Override
  public void unbind() {
    FloatMsgView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatMsgIv = null;
    target.floatMsgName = null;
    target.floatMsgContent = null;
    target.floatMsgReply = null;
  }
}
