/*
 * Binds the person-home screen's views from an inflated hierarchy into fields of
 * V9PersonHomeActivity and routes six clickable views to its single onViewClicked handler. The
 * constructor must run once the layout is in place: it looks up each id, casts it, stores it on
 * the activity, and for clickable views also keeps the raw View in a private field here. unbind
 * reverses all of that. It nulls every activity field, detaches each stored listener and clears
 * this binding's own references, so the pair forms a one-shot bind/unbind lifecycle.
 */
package com.meldatra.tmyl.view9.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.liangfeizc.flowlayout.FlowLayout;
import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

public class V9PersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here is how a second unbind call is
   * detected.
   */
  private V9PersonHomeActivity target;

  /**
   * The six View fields keep the clickable views separately from the activity's typed fields so
   * unbind can still reach them to remove their listeners after the activity fields are nulled.
   */
  private View voicePlayBtnView;

  private View personhomeAbBackView;

  private View personhomeAbMoreView;

  private View chatVoiceView;

  private View privateChatView;

  private View strikeUpAConversationWithView;

  /**
   * Every lookup is required. The quoted description names the field, or field and method, in the
   * exception ButterKnife raises when source lacks the id or the view is not of the expected type.
   */
  public V9PersonHomeActivity_ViewBinding(final V9PersonHomeActivity target, View source) {
    this.target = target;

    target.personhomeBannerNull = Utils.findRequiredViewAsType(source, R.id.personhome_banner_null, "field 'personhomeBannerNull'", TextView.class);
    target.personhomeBanner = Utils.findRequiredViewAsType(source, R.id.personhome_banner, "field 'personhomeBanner'", ConvenientBanner.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.llPageIndicator = Utils.findRequiredViewAsType(source, R.id.ll_page_indicator, "field 'llPageIndicator'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.realPersonTip = Utils.findRequiredViewAsType(source, R.id.real_person_tip, "field 'realPersonTip'", SuperButton.class);
    target.realNameTip = Utils.findRequiredViewAsType(source, R.id.real_name_tip, "field 'realNameTip'", SuperButton.class);
    target.tvAgeCity = Utils.findRequiredViewAsType(source, R.id.tv_age_city, "field 'tvAgeCity'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.personhomeToplayout = Utils.findRequiredViewAsType(source, R.id.personhome_toplayout, "field 'personhomeToplayout'", FrameLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvEmotion = Utils.findRequiredViewAsType(source, R.id.tv_emotion, "field 'tvEmotion'", TextView.class);
    target.chooselableLable = Utils.findRequiredViewAsType(source, R.id.chooselable_lable, "field 'chooselableLable'", FlowLayout.class);
    target.personhomeLableEmpty = Utils.findRequiredViewAsType(source, R.id.personhome_lable_empty, "field 'personhomeLableEmpty'", TextView.class);
    // One local is reused for each clickable view. It is assigned again before every listener is
    // attached, and each anonymous listener captures only the final target, not this variable.
    View view;
    // Clickable views are fetched untyped first so the same View can be cast into the activity
    // field and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.voice_play_btn, "field 'voicePlayBtn' and method 'onViewClicked'");
    target.voicePlayBtn = Utils.castView(view, R.id.voice_play_btn, "field 'voicePlayBtn'", ImageView.class);
    voicePlayBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before forwarding, so a quick double
    // tap normally reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method; the activity has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Plain views without listeners only need the typed lookup; no extra reference is kept for
    // them.
    target.onekeymatchAnim = Utils.findRequiredViewAsType(source, R.id.onekeymatch_anim, "field 'onekeymatchAnim'", LottieAnimationView.class);
    target.voicePlay = Utils.findRequiredViewAsType(source, R.id.voice_play, "field 'voicePlay'", ImageView.class);
    target.voiceLinear = Utils.findRequiredViewAsType(source, R.id.voice_linear, "field 'voiceLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.personhome_ab_back, "field 'personhomeAbBack' and method 'onViewClicked'");
    target.personhomeAbBack = Utils.castView(view, R.id.personhome_ab_back, "field 'personhomeAbBack'", ImageView.class);
    personhomeAbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personhome_ab_more, "field 'personhomeAbMore' and method 'onViewClicked'");
    target.personhomeAbMore = Utils.castView(view, R.id.personhome_ab_more, "field 'personhomeAbMore'", ImageView.class);
    personhomeAbMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_voice, "field 'chatVoice' and method 'onViewClicked'");
    target.chatVoice = Utils.castView(view, R.id.chat_voice, "field 'chatVoice'", FrameLayout.class);
    chatVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_chat, "field 'privateChat' and method 'onViewClicked'");
    target.privateChat = Utils.castView(view, R.id.private_chat, "field 'privateChat'", FrameLayout.class);
    privateChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.strikeUpAConversationWith, "field 'strikeUpAConversationWith' and method 'onViewClicked'");
    target.strikeUpAConversationWith = Utils.castView(view, R.id.strikeUpAConversationWith, "field 'strikeUpAConversationWith'", FrameLayout.class);
    strikeUpAConversationWithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last view bound, so by the end of the constructor the activity holds 25 view
    // fields.
    target.privateChatText = Utils.findRequiredViewAsType(source, R.id.private_chat_text, "field 'privateChatText'", TextView.class);
  }

  @Override
  public void unbind() {
    V9PersonHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personhomeBannerNull = null;
    target.personhomeBanner = null;
    target.tvNum = null;
    target.tvTotalNum = null;
    target.llPageIndicator = null;
    target.tvUserName = null;
    target.realPersonTip = null;
    target.realNameTip = null;
    target.tvAgeCity = null;
    target.tvDesc = null;
    target.personhomeToplayout = null;
    target.tvAge = null;
    target.tvEmotion = null;
    target.chooselableLable = null;
    target.personhomeLableEmpty = null;
    target.voicePlayBtn = null;
    target.onekeymatchAnim = null;
    target.voicePlay = null;
    target.voiceLinear = null;
    target.personhomeAbBack = null;
    target.personhomeAbMore = null;
    target.chatVoice = null;
    target.privateChat = null;
    target.strikeUpAConversationWith = null;
    target.privateChatText = null;

    // Setting each listener to null drops the anonymous listener objects, which capture the
    // activity, so the views no longer keep it reachable.
    voicePlayBtnView.setOnClickListener(null);
    voicePlayBtnView = null;
    personhomeAbBackView.setOnClickListener(null);
    personhomeAbBackView = null;
    personhomeAbMoreView.setOnClickListener(null);
    personhomeAbMoreView = null;
    chatVoiceView.setOnClickListener(null);
    chatVoiceView = null;
    privateChatView.setOnClickListener(null);
    privateChatView = null;
    strikeUpAConversationWithView.setOnClickListener(null);
    strikeUpAConversationWithView = null;
  }
}
