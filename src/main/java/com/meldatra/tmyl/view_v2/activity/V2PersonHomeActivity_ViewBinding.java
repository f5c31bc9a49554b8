/*
 * Looks up each view of the person-home layout by id inside a given root view, stores it in the
 * matching field of a V2PersonHomeActivity, and routes clicks on seven of those views to the
 * activity's single onViewClicked(View) through debouncing listeners. The constructor does all
 * binding at once. unbind() undoes it once by nulling the activity's fields and detaching the
 * listeners. The clickable views are also held in private fields here, because the contact view
 * has no activity field and unbind needs a handle on every one of them.
 */
package com.meldatra.tmyl.view_v2.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.liangfeizc.flowlayout.FlowLayout;
import com.meldatra.tmyl.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class V2PersonHomeActivity_ViewBinding implements Unbinder {
  private V2PersonHomeActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners; they are set only in the
   * constructor and nulled only in unbind.
   */
  private View viewAttention;

  private View viewHi;

  private View viewGiftEmpty;

  /**
   * Has no counterpart field in the activity, so this reference is the only handle unbind has on
   * the contact view.
   */
  private View viewContactHn;

  private View viewVoice;

  private View viewSendgift;

  private View viewBack;

  /**
   * Every lookup is required: if the layout lacks any of these ids, or holds one as a different
   * widget type, construction throws, and the message quotes the field or method description
   * string.
   */
  public V2PersonHomeActivity_ViewBinding(final V2PersonHomeActivity target, View source) {
    this.target = target;

    View view;
    target.personhomeBanner = Utils.findRequiredViewAsType(source, R.id.personhome_banner, "field 'personhomeBanner'", ConvenientBanner.class);
    target.personhomeName = Utils.findRequiredViewAsType(source, R.id.personhome_name, "field 'personhomeName'", TextView.class);
    target.personhomeInfo = Utils.findRequiredViewAsType(source, R.id.personhome_info, "field 'personhomeInfo'", TextView.class);
    target.personhomeLevel = Utils.findRequiredViewAsType(source, R.id.personhome_level, "field 'personhomeLevel'", TextView.class);
    target.personhomeChatprice = Utils.findRequiredViewAsType(source, R.id.personhome_chatprice, "field 'personhomeChatprice'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same object is stored in the activity, kept here and given the listener.
    view = Utils.findRequiredView(source, R.id.personhome_attention, "field 'personhomeAttention' and method 'onViewClicked'");
    target.personhomeAttention = Utils.castView(view, R.id.personhome_attention, "field 'personhomeAttention'", TextView.class);
    viewAttention = view;
    // The anonymous listener captures target, so while it is attached the view keeps the activity
    // reachable. DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been handled and the main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // All seven listeners call the same method with the clicked view, so the activity has to
        // tell them apart from that view.
        target.onViewClicked(v);
      }
    });
    target.personhomeAlbum = Utils.findRequiredViewAsType(source, R.id.personhome_album, "field 'personhomeAlbum'", RecyclerView.class);
    target.personhomeAlbumEmpty = Utils.findRequiredViewAsType(source, R.id.personhome_album_empty, "field 'personhomeAlbumEmpty'", TextView.class);
    target.personhomeLable = Utils.findRequiredViewAsType(source, R.id.personhome_lable, "field 'personhomeLable'", FlowLayout.class);
    target.personhomeLableEmpty = Utils.findRequiredViewAsType(source, R.id.personhome_lable_empty, "field 'personhomeLableEmpty'", TextView.class);
    target.personhomeGift = Utils.findRequiredViewAsType(source, R.id.personhome_gift, "field 'personhomeGift'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.personhome_gift_empty, "field 'personhomeGiftEmpty' and method 'onViewClicked'");
    target.personhomeGiftEmpty = Utils.castView(view, R.id.personhome_gift_empty, "field 'personhomeGiftEmpty'", TextView.class);
    viewGiftEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personhomeMoment = Utils.findRequiredViewAsType(source, R.id.personhome_moment, "field 'personhomeMoment'", RecyclerView.class);
    target.personhomeMomentEmpty = Utils.findRequiredViewAsType(source, R.id.personhome_moment_empty, "field 'personhomeMomentEmpty'", TextView.class);
    target.personhomeScrollview = Utils.findRequiredViewAsType(source, R.id.personhome_scrollview, "field 'personhomeScrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.personhome_back, "field 'personhomeBack' and method 'onViewClicked'");
    target.personhomeBack = Utils.castView(view, R.id.personhome_back, "field 'personhomeBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personhomeNickname = Utils.findRequiredViewAsType(source, R.id.personhome_nickname, "field 'personhomeNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personhome_hi, "field 'personhomeHi' and method 'onViewClicked'");
    target.personhomeHi = Utils.castView(view, R.id.personhome_hi, "field 'personhomeHi'", ImageView.class);
    viewHi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personhome_sendgift, "field 'personhomeSendgift' and method 'onViewClicked'");
    target.personhomeSendgift = Utils.castView(view, R.id.personhome_sendgift, "field 'personhomeSendgift'", ImageView.class);
    viewSendgift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personhome_voice, "field 'personhomeVoice' and method 'onViewClicked'");
    target.personhomeVoice = Utils.castView(view, R.id.personhome_voice, "field 'personhomeVoice'", ImageView.class);
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personhomeBottomview = Utils.findRequiredViewAsType(source, R.id.personhome_bottomview, "field 'personhomeBottomview'", LinearLayout.class);
    target.personhomeGiftTv = Utils.findRequiredViewAsType(source, R.id.personhome_gift_tv, "field 'personhomeGiftTv'", TextView.class);
    target.personhomeGiftFl = Utils.findRequiredViewAsType(source, R.id.personhome_gift_fl, "field 'personhomeGiftFl'", FrameLayout.class);
    // Only the method is bound here, so the description names no field and the view is never cast.
    view = Utils.findRequiredView(source, R.id.personhome_contact_hn, "method 'onViewClicked'");
    viewContactHn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second call hit the
    // exception instead of clearing the activity again.
    V2PersonHomeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.personhomeBanner = null;
    target.personhomeName = null;
    target.personhomeInfo = null;
    target.personhomeLevel = null;
    target.personhomeChatprice = null;
    target.personhomeAttention = null;
    target.personhomeAlbum = null;
    target.personhomeAlbumEmpty = null;
    target.personhomeLable = null;
    target.personhomeLableEmpty = null;
    target.personhomeGift = null;
    target.personhomeGiftEmpty = null;
    target.personhomeMoment = null;
    target.personhomeMomentEmpty = null;
    target.personhomeScrollview = null;
    target.personhomeBack = null;
    target.personhomeNickname = null;
    target.personhomeHi = null;
    target.personhomeSendgift = null;
    target.personhomeVoice = null;
    target.personhomeBottomview = null;
    target.personhomeGiftTv = null;
    target.personhomeGiftFl = null;

    // Removing each listener drops the link from these views back to target; a second unbind never
    // reaches these calls because the target check throws first.
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewGiftEmpty.setOnClickListener(null);
    viewGiftEmpty = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHi.setOnClickListener(null);
    viewHi = null;
    viewSendgift.setOnClickListener(null);
    viewSendgift = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewContactHn.setOnClickListener(null);
    viewContactHn = null;
  }
}
