/*
 * Binds the fragment's room RecyclerView and SmartRefreshLayout from the inflated layout by id,
 * throwing if either view is missing or has another type. unbind sets both fields to null, and
 * because it clears its own target first, a second call throws.
 */
package com.meldatra.tmyl.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class AudioRoomListFragment_ViewBinding implements Unbinder {
  private AudioRoomListFragment target;

  public AudioRoomListFragment_ViewBinding(AudioRoomListFragment target, View source) {
    this.target = target;

    target.audioroomlistList = Utils.findRequiredViewAsType(source, R.id.audioroomlist_list, "field 'audioroomlistList'", RecyclerView.class);
    target.audioroomlistRefresh = Utils.findRequiredViewAsType(source, R.id.audioroomlist_refresh, "field 'audioroomlistRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AudioRoomListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioroomlistList = null;
    target.audioroomlistRefresh = null;
  }
}
