/*
 * Butter Knife binding for RoomManagerFragment. The constructor fills the back-button, list and
 * add-manager fields from the inflated layout. Both buttons get a debouncing listener that calls
 * the fragment's shared onClick with the tapped view. unbind clears the fields and both listeners,
 * and it can run only once.
 */
package com.meldatra.tmyl.view.fragment.roomsettings;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

public class RoomManagerFragment_ViewBinding implements Unbinder {
   private RoomManagerFragment target;
   private View btnBackView;
   private View btnAddManagerView;

   public RoomManagerFragment_ViewBinding(RoomManagerFragment target, View source) {
      this.target = target;
      View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
      target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
      // The local view variable is reused for the add-manager button below, so each button's view
      // is saved in its own field first for unbind to reach.
      this.btnBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            // Passing p0 lets onClick switch on the view's id to tell the back button from
            // add-manager.
            target.onClick(p0);
         }
      });
      target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
      view = Utils.findRequiredView(source, R.id.btn_add_manager, "field 'btnAddManager' and method 'onClick'");
      target.btnAddManager = Utils.castView(view, R.id.btn_add_manager, "field 'btnAddManager'", BTextView.class);
      this.btnAddManagerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClick(p0);
         }
      });
   }

   @Override
   public void unbind() {
      RoomManagerFragment target = this.target;
      // A second unbind throws, because the first one clears target.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.btnBack = null;
         target.rcvData = null;
         target.btnAddManager = null;
         // Both listeners are cleared so that neither button keeps a reference to the fragment
         // through its anonymous listener.
         this.btnBackView.setOnClickListener(null);
         this.btnBackView = null;
         this.btnAddManagerView.setOnClickListener(null);
         this.btnAddManagerView = null;
      }
   }
}
