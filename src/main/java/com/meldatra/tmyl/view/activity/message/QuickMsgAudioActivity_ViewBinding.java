/*
 * Connects the views of the quick-message recording/text screen to QuickMsgAudioActivity's fields,
 * and sends clicks on five of those views to the activity's one onClick method. The constructor
 * looks up each view id in source and casts it to the field's declared type. It keeps its own
 * references to the clickable views so that unbind can later detach their listeners. Call unbind
 * once, after construction; a second call finds target already null and throws
 * IllegalStateException.
 */
package com.meldatra.tmyl.view.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.floating.SpreadView;

import top.androidman.SuperButton;
import top.androidman.SuperLinearLayout;

public class QuickMsgAudioActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards, which is how unbind detects a repeated call.
   */
  private QuickMsgAudioActivity target;

  /**
   * The clickable views are kept here as well as in the target's fields because unbind nulls those
   * fields first and still needs these views to remove the listeners.
   */
  private View btnExchangeView;

  private View btnSubmitView;

  private View btnResetRecordView;

  private View audioAnimView;

  private View btnTextSubmitView;

  /**
   * Each required lookup throws if the id is absent from source, and the quoted description names
   * the field in that error. A failure partway through leaves the earlier fields already assigned.
   */
  public QuickMsgAudioActivity_ViewBinding(final QuickMsgAudioActivity target, View source) {
    this.target = target;

    View view;
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onClick'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", SuperButton.class);
    btnExchangeView = view;
    // Butter Knife's debouncing wrapper drops rapid repeat clicks before delegating, so onClick
    // sees one call per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llReferenceContent = Utils.findRequiredViewAsType(source, R.id.ll_reference_content, "field 'llReferenceContent'", SuperLinearLayout.class);
    target.tvRuleTip = Utils.findRequiredViewAsType(source, R.id.tv_rule_tip, "field 'tvRuleTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_record, "field 'btnResetRecord' and method 'onClick'");
    target.btnResetRecord = Utils.castView(view, R.id.btn_reset_record, "field 'btnResetRecord'", TextView.class);
    btnResetRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The Lottie animation is a click target like the buttons, so onClick must distinguish all
    // five sources by view id.
    view = Utils.findRequiredView(source, R.id.audio_anim, "field 'audioAnim' and method 'onClick'");
    target.audioAnim = Utils.castView(view, R.id.audio_anim, "field 'audioAnim'", LottieAnimationView.class);
    audioAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from here on, apart from btnTextSubmit, are only assigned and get no listener.
    target.tvTextTip = Utils.findRequiredViewAsType(source, R.id.tv_text_tip, "field 'tvTextTip'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_text_submit, "field 'btnTextSubmit' and method 'onClick'");
    target.btnTextSubmit = Utils.castView(view, R.id.btn_text_submit, "field 'btnTextSubmit'", SuperButton.class);
    btnTextSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTextLayout = Utils.findRequiredViewAsType(source, R.id.ll_text_layout, "field 'llTextLayout'", LinearLayout.class);
    target.clVoiceLayout = Utils.findRequiredViewAsType(source, R.id.cl_voice_layout, "field 'clVoiceLayout'", ConstraintLayout.class);
    target.tvTextRuleTip = Utils.findRequiredViewAsType(source, R.id.tv_text_rule_tip, "field 'tvTextRuleTip'", TextView.class);
    target.spreadView = Utils.findRequiredViewAsType(source, R.id.spreadView, "field 'spreadView'", SpreadView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field before any other work makes a second unbind fail
    // fast instead of nulling twice.
    QuickMsgAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view hierarchy even if the activity object outlives it.
    target.tvTipContent = null;
    target.btnExchange = null;
    target.llReferenceContent = null;
    target.tvRuleTip = null;
    target.btnSubmit = null;
    target.btnResetRecord = null;
    target.audioAnim = null;
    target.tvTextTip = null;
    target.etText = null;
    target.tvInputNum = null;
    target.btnTextSubmit = null;
    target.llTextLayout = null;
    target.clVoiceLayout = null;
    target.tvTextRuleTip = null;
    target.spreadView = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer reach the activity.
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnResetRecordView.setOnClickListener(null);
    btnResetRecordView = null;
    audioAnimView.setOnClickListener(null);
    audioAnimView = null;
    btnTextSubmitView.setOnClickListener(null);
    btnTextSubmitView = null;
  }
}
