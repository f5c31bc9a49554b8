/*
 * Wires the eight menu entries of ChatSettingActivity to its fields and sends each entry's click
 * to the activity's shared onClick. The constructor finds each view by id and casts it to
 * TextView. It keeps each view in its own field and installs a debouncing listener that forwards
 * to target.onClick. This debouncing adds to any throttling applied to onClick itself. unbind must
 * run once, after construction: it clears the target's fields, then uses the retained views to
 * remove the listeners. A second call throws IllegalStateException.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ChatSettingActivity target;

  /**
   * Each of these eight retained views mirrors a target field, so listeners can still be removed
   * after the target's fields are nulled.
   */
  private View btnChatPriceView;

  private View btnHailSetView;

  private View btnVideoCoverView;

  private View btnCreditPointsView;

  private View btnHundredresView;

  private View btnLinkAssistantView;

  private View btnFollowRadarView;

  private View btnBlockusersView;

  /**
   * A missing id or a view that is not a TextView makes the lookup throw here. Views bound before
   * the failure stay assigned.
   */
  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_chat_price, "field 'btnChatPrice' and method 'onClick'");
    target.btnChatPrice = Utils.castView(view, R.id.btn_chat_price, "field 'btnChatPrice'", TextView.class);
    btnChatPriceView = view;
    // Every entry uses the same pattern: a debouncing listener forwarding to onClick, which then
    // tells entries apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hail_set, "field 'btnHailSet' and method 'onClick'");
    target.btnHailSet = Utils.castView(view, R.id.btn_hail_set, "field 'btnHailSet'", TextView.class);
    btnHailSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_cover, "field 'btnVideoCover' and method 'onClick'");
    target.btnVideoCover = Utils.castView(view, R.id.btn_video_cover, "field 'btnVideoCover'", TextView.class);
    btnVideoCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_credit_points, "field 'btnCreditPoints' and method 'onClick'");
    target.btnCreditPoints = Utils.castView(view, R.id.btn_credit_points, "field 'btnCreditPoints'", TextView.class);
    btnCreditPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hundredres, "field 'btnHundredres' and method 'onClick'");
    target.btnHundredres = Utils.castView(view, R.id.btn_hundredres, "field 'btnHundredres'", TextView.class);
    btnHundredresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_link_assistant, "field 'btnLinkAssistant' and method 'onClick'");
    target.btnLinkAssistant = Utils.castView(view, R.id.btn_link_assistant, "field 'btnLinkAssistant'", TextView.class);
    btnLinkAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow_radar, "field 'btnFollowRadar' and method 'onClick'");
    target.btnFollowRadar = Utils.castView(view, R.id.btn_follow_radar, "field 'btnFollowRadar'", TextView.class);
    btnFollowRadarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_blockusers, "field 'btnBlockusers' and method 'onClick'");
    target.btnBlockusers = Utils.castView(view, R.id.btn_blockusers, "field 'btnBlockusers'", TextView.class);
    btnBlockusersView = view;
    // The last entry bound; the count of listeners set here matches the eight ids in onClick's
    // annotation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling the field first means a repeated unbind throws instead of
    // touching cleared views.
    ChatSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the layout be released while the activity instance still exists.
    target.btnChatPrice = null;
    target.btnHailSet = null;
    target.btnVideoCover = null;
    target.btnCreditPoints = null;
    target.btnHundredres = null;
    target.btnLinkAssistant = null;
    target.btnFollowRadar = null;
    target.btnBlockusers = null;

    // Listeners are removed before the retained views are dropped, breaking the view-to-activity
    // link held by each anonymous listener.
    btnChatPriceView.setOnClickListener(null);
    btnChatPriceView = null;
    btnHailSetView.setOnClickListener(null);
    btnHailSetView = null;
    btnVideoCoverView.setOnClickListener(null);
    btnVideoCoverView = null;
    btnCreditPointsView.setOnClickListener(null);
    btnCreditPointsView = null;
    btnHundredresView.setOnClickListener(null);
    btnHundredresView = null;
    btnLinkAssistantView.setOnClickListener(null);
    btnLinkAssistantView = null;
    btnFollowRadarView.setOnClickListener(null);
    btnFollowRadarView = null;
    btnBlockusersView.setOnClickListener(null);
    btnBlockusersView = null;
  }
}
