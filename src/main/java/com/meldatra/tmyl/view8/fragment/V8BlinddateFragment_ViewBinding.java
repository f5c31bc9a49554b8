/*
 * Connects V8BlinddateFragment to its inflated layout by finding the button, list, refresh layout
 * and title layout and storing them in the fragment's fields. It also routes button clicks to
 * onViewClicked. unbind reverses this by clearing those fields and the click listener, and it may
 * be called only once.
 */
package com.meldatra.tmyl.view8.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class V8BlinddateFragment_ViewBinding implements Unbinder {
  private V8BlinddateFragment target;

  private View blinddateBtnView;

  public V8BlinddateFragment_ViewBinding(final V8BlinddateFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is absent, and its message uses the description
    // string to name the field and method involved.
    view = Utils.findRequiredView(source, R.id.blinddate_btn, "field 'blinddateBtn' and method 'onViewClicked'");
    target.blinddateBtn = Utils.castView(view, R.id.blinddate_btn, "field 'blinddateBtn'", TextView.class);
    // The button is kept so unbind can remove its listener later.
    blinddateBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding one to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.blinddateRecyclerview = Utils.findRequiredViewAsType(source, R.id.blinddate_recyclerview, "field 'blinddateRecyclerview'", RecyclerView.class);
    target.blinddateRefresh = Utils.findRequiredViewAsType(source, R.id.blinddate_refresh, "field 'blinddateRefresh'", SmartRefreshLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    V8BlinddateFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blinddateBtn = null;
    target.blinddateRecyclerview = null;
    target.blinddateRefresh = null;
    target.titleLayout = null;

    // Removing the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    blinddateBtnView.setOnClickListener(null);
    blinddateBtnView = null;
  }
}
