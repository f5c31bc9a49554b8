/*
 * Fills MessageFragment's tab strip and pager fields from the inflated layout and clears them in
 * unbind. target is the only state; unbind nulls it first, so a repeated call throws
 * IllegalStateException.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meldatra.tmyl.R;

/**
 * Binds MessageFragment's tab strip and pager; the skins' bindings extend it.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing or the view is of another type.
    target.messageTabs = Utils.findRequiredViewAsType(source, R.id.message_tabs, "field 'messageTabs'", TabLayout.class);
    target.messageViewpager = Utils.findRequiredViewAsType(source, R.id.message_viewpager, "field 'messageViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTabs = null;
    target.messageViewpager = null;
  }
}
