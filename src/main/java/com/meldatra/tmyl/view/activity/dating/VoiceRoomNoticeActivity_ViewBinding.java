/*
 * Assigns VoiceRoomNoticeActivity's six view fields from views found by id in source, checking
 * each type. Only the submit button gets a listener, and it calls the no-argument onClick().
 * unbind clears all of this once.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.others.MaxHeightScrollView;

public class VoiceRoomNoticeActivity_ViewBinding implements Unbinder {
  private VoiceRoomNoticeActivity target;

  /**
   * Only the submit button is clickable, so it is the only view kept for removing its listener in
   * unbind.
   */
  private View btnNoticeSubmitView;

  public VoiceRoomNoticeActivity_ViewBinding(final VoiceRoomNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.etNoticeContent = Utils.findRequiredViewAsType(source, R.id.et_notice_content, "field 'etNoticeContent'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_notice_submit, "field 'btnNoticeSubmit' and method 'onClick'");
    target.btnNoticeSubmit = Utils.castView(view, R.id.btn_notice_submit, "field 'btnNoticeSubmit'", TextView.class);
    btnNoticeSubmitView = view;
    // The tapped view is dropped because the activity's onClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvNoticeRuleTip = Utils.findRequiredViewAsType(source, R.id.tv_notice_rule_tip, "field 'tvNoticeRuleTip'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    // The scroll view must be a MaxHeightScrollView, or the type check in findRequiredViewAsType
    // fails.
    target.scrollNotice = Utils.findRequiredViewAsType(source, R.id.scroll_notice, "field 'scrollNotice'", MaxHeightScrollView.class);
  }

  @Override
  public void unbind() {
    VoiceRoomNoticeActivity target = this.target;
    // The target is cleared just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNoticeContent = null;
    target.tvInputNum = null;
    target.btnNoticeSubmit = null;
    target.tvNoticeRuleTip = null;
    target.tvNoticeContent = null;
    target.scrollNotice = null;

    // The listener is removed through the saved view, because target.btnNoticeSubmit was already
    // set to null above.
    btnNoticeSubmitView.setOnClickListener(null);
    btnNoticeSubmitView = null;
  }
}
