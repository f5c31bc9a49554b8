/*
 * Finds each view by id in the source, fills the seven fields MyInfoActivity reads, and sends
 * clicks from seven views to its single onClick, which tells them apart by id. Album and save are
 * clickable only, so they are held here but have no activity field. Each click goes through
 * butterknife's debouncing listener, which ignores clicks arriving in quick succession. unbind()
 * clears the fields, removes the listeners and throws on a second call.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds MyInfoActivity's views and clicks; unbind() undoes it.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;
  /**
   * Each clickable view is kept so unbind() can remove its listener; the target's fields alone
   * would not cover album and save.
   */
  private View viewMyinfoHead;
  private View viewMyinfoProfession;
  private View viewMyinfoPersonalLabel;
  private View viewMyinfoInterestLabel;
  private View viewMyinfoSentence;
  private View viewMyinfoAlbum;
  private View viewMyinfoSave;

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;
    View view;
    // The error text names both the field and the method, so a layout lacking this id reports
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.myinfo_head, "field 'myinfoHead' and method 'onClick'");
    // castView checks the type, so a layout where this id is not an ImageView fails here rather
    // than at first use.
    target.myinfoHead = Utils.castView(view, R.id.myinfo_head, "field 'myinfoHead'", ImageView.class);
    viewMyinfoHead = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through; onClick branches on its id, so all seven listeners
        // share one method.
        target.onClick(v);
      }
    });
    // Nickname and city are bound as fields only and take no clicks.
    target.myinfoNickname = Utils.findRequiredViewAsType(source, R.id.myinfo_nickname, "field 'myinfoNickname'", EditText.class);
    target.myinfoCity = Utils.findRequiredViewAsType(source, R.id.myinfo_city, "field 'myinfoCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myinfo_sentence, "field 'myinfoSentence' and method 'onClick'");
    target.myinfoSentence = Utils.castView(view, R.id.myinfo_sentence, "field 'myinfoSentence'", TextView.class);
    viewMyinfoSentence = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo_profession, "field 'myinfoProfession' and method 'onClick'");
    target.myinfoProfession = Utils.castView(view, R.id.myinfo_profession, "field 'myinfoProfession'", TextView.class);
    viewMyinfoProfession = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo_personal_label, "field 'myinfoPersonalLabel' and method 'onClick'");
    target.myinfoPersonalLabel = Utils.castView(view, R.id.myinfo_personal_label, "field 'myinfoPersonalLabel'", TextView.class);
    viewMyinfoPersonalLabel = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo_interest_label, "field 'myinfoInterestLabel' and method 'onClick'");
    target.myinfoInterestLabel = Utils.castView(view, R.id.myinfo_interest_label, "field 'myinfoInterestLabel'", TextView.class);
    viewMyinfoInterestLabel = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Album is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.myinfo_album, "method 'onClick'");
    viewMyinfoAlbum = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Save's click reaches the last else branch of onClick, which calls save().
    view = Utils.findRequiredView(source, R.id.myinfo_save, "method 'onClick'");
    viewMyinfoSave = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to the views after unbind.
    target.myinfoHead = null;
    target.myinfoNickname = null;
    target.myinfoCity = null;
    target.myinfoSentence = null;
    target.myinfoProfession = null;
    target.myinfoPersonalLabel = null;
    target.myinfoInterestLabel = null;
    // Each listener holds the target, so it is removed before the view reference is dropped.
    viewMyinfoHead.setOnClickListener(null);
    viewMyinfoHead = null;
    viewMyinfoProfession.setOnClickListener(null);
    viewMyinfoProfession = null;
    viewMyinfoPersonalLabel.setOnClickListener(null);
    viewMyinfoPersonalLabel = null;
    viewMyinfoInterestLabel.setOnClickListener(null);
    viewMyinfoInterestLabel = null;
    viewMyinfoSentence.setOnClickListener(null);
    viewMyinfoSentence = null;
    viewMyinfoAlbum.setOnClickListener(null);
    viewMyinfoAlbum = null;
    viewMyinfoSave.setOnClickListener(null);
    viewMyinfoSave = null;
  }
}
