/*
 * Butter Knife binding for RoomBlackListFragment. The constructor looks up the three required
 * views in the inflated layout and assigns them to the fragment's fields. It routes back-button
 * taps to onClick through a debouncing listener, and unbind reverses all of this.
 */
package com.meldatra.tmyl.view.fragment.roomsettings;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class RoomBlackListFragment_ViewBinding implements Unbinder {
   private RoomBlackListFragment target;
   private View btnBackView;

   public RoomBlackListFragment_ViewBinding(RoomBlackListFragment target, View source) {
      this.target = target;
      // findRequiredView throws if the id is missing from the layout, and the description string
      // names the field and method in that error.
      View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
      target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
      this.btnBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClick();
         }
      });
      target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
      target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
   }

   @Override
   public void unbind() {
      RoomBlackListFragment target = this.target;
      // A second unbind throws, because the first one clears target.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.btnBack = null;
         target.rcvData = null;
         target.refreshData = null;
         // Clearing the listener drops the view's reference to the fragment, which the anonymous
         // listener held.
         this.btnBackView.setOnClickListener(null);
         this.btnBackView = null;
      }
   }
}
