/*
 * Wires a QuickMsgChooseDialog to its layout. The constructor looks up the text, voice and cancel
 * views, stores them in the dialog's fields and sends a click on each of them to onBindClick. The
 * three view references are kept here so that unbind can remove the listeners again. Construction
 * must come before unbind, and unbind may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import io.rong.imkit.widget.DrawableTextView;

/**
 * Binds QuickMsgChooseDialog's views and clicks; unbind() undoes it.
 */
public class QuickMsgChooseDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there makes a second call fail.
   */
  private QuickMsgChooseDialog target;
  private View viewQuickMsgChooseText;
  private View viewQuickMsgChooseVoice;
  private View viewQuickMsgChooseCancel;

  public QuickMsgChooseDialog_ViewBinding(final QuickMsgChooseDialog target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has another type.
    target.quickMsgChooseText = Utils.findRequiredViewAsType(source, R.id.quick_msg_choose_text, "field 'quickMsgChooseText'", DrawableTextView.class);
    target.quickMsgChooseCancel = Utils.findRequiredViewAsType(source, R.id.quick_msg_choose_cancel, "field 'quickMsgChooseCancel'", TextView.class);
    target.quickMsgChooseVoice = Utils.findRequiredViewAsType(source, R.id.quick_msg_choose_voice, "field 'quickMsgChooseVoice'", DrawableTextView.class);
    // Each view is looked up a second time as a plain View to attach the click; all three clicks
    // go to the same onBindClick, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.quick_msg_choose_text, "method 'onBindClick'");
    viewQuickMsgChooseText = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a double
    // tap calls onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_msg_choose_voice, "method 'onBindClick'");
    viewQuickMsgChooseVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_msg_choose_cancel, "method 'onBindClick'");
    viewQuickMsgChooseCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuickMsgChooseDialog target = this.target;
    // A second unbind throws here instead of failing later on the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quickMsgChooseText = null;
    target.quickMsgChooseCancel = null;
    target.quickMsgChooseVoice = null;
    // Listeners are cleared before the references are dropped, so the views no longer hold on to
    // the dialog.
    viewQuickMsgChooseText.setOnClickListener(null);
    viewQuickMsgChooseText = null;
    viewQuickMsgChooseVoice.setOnClickListener(null);
    viewQuickMsgChooseVoice = null;
    viewQuickMsgChooseCancel.setOnClickListener(null);
    viewQuickMsgChooseCancel = null;
  }
}
