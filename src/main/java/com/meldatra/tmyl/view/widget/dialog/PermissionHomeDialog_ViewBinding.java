/*
 * Binds a PermissionHomeDialog's list, confirm button, content container and title from a given
 * root view. It routes clicks on the confirm and cancel views to the dialog's shared
 * onViewClicked. unbind clears those fields, removes both listeners and can be called only once
 * per binding.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class PermissionHomeDialog_ViewBinding implements Unbinder {
  private PermissionHomeDialog target;

  private View viewPermissionConfirm;

  private View viewPermissionCancel;

  public PermissionHomeDialog_ViewBinding(PermissionHomeDialog target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing or the view has the wrong type.
    target.permissionList = Utils.findRequiredViewAsType(source, R.id.permission_list, "field 'permissionList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.permission_confirm, "field 'permissionConfirm' and method 'onViewClicked'");
    target.permissionConfirm = Utils.castView(view, R.id.permission_confirm, "field 'permissionConfirm'", Button.class);
    viewPermissionConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.permissionContentview = Utils.findRequiredViewAsType(source, R.id.permission_contentview, "field 'permissionContentview'", LinearLayout.class);
    target.permissionTitle = Utils.findRequiredViewAsType(source, R.id.permission_title, "field 'permissionTitle'", TextView.class);
    // Cancel has no field on the dialog, so this binding's own reference is the only way unbind
    // can reach it to remove its listener.
    view = Utils.findRequiredView(source, R.id.permission_cancel, "method 'onViewClicked'");
    viewPermissionCancel = view;
    // The debouncing listener drops a quick repeat click, so the dialog's dismiss path runs once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionHomeDialog target = this.target;
    // Nulling target before clearing makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permissionList = null;
    target.permissionConfirm = null;
    target.permissionContentview = null;
    target.permissionTitle = null;

    // Removing the listeners drops their hold on the dialog through the anonymous classes.
    viewPermissionConfirm.setOnClickListener(null);
    viewPermissionConfirm = null;
    viewPermissionCancel.setOnClickListener(null);
    viewPermissionCancel = null;
  }
}
