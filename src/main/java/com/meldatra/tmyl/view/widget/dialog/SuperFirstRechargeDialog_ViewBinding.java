/*
 * Wires the activity's view fields and click handlers by hand in the ButterKnife style. The
 * constructor finds each view by id under the root view, casts it to the field's type and stores
 * it straight into the activity's package-private fields. It attaches debounced click listeners to
 * the close and pay views, and both forward to onBindClick. It keeps those two views so unbind can
 * detach their listeners later. unbind may run only once; a second call throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class SuperFirstRechargeDialog_ViewBinding implements Unbinder {
   /**
    * Non-null between construction and unbind; unbind uses a null target to detect that a call is
    * repeated.
    */
   private SuperFirstRechargeDialog target;
   private View dialogSfrCloseView;
   private View dialogSfrPayView;

   public SuperFirstRechargeDialog_ViewBinding(SuperFirstRechargeDialog superFirstRechargeDialog, View view) {
      this.target = superFirstRechargeDialog;
      superFirstRechargeDialog.dialogSfrBg = Utils.findRequiredViewAsType(view, R.id.dialog_sfr_bg, "field 'dialogSfrBg'", ImageView.class);
      // The description string names the field and the method, and it appears in the error
      // ButterKnife raises when the id is missing from the layout.
      View closeView = Utils.findRequiredView(view, R.id.dialog_sfr_close, "field 'dialogSfrClose' and method 'onBindClick'");
      superFirstRechargeDialog.dialogSfrClose = Utils.castView(closeView, R.id.dialog_sfr_close, "field 'dialogSfrClose'", ImageView.class);
      // Kept only so unbind can remove this view's click listener.
      this.dialogSfrCloseView = closeView;
      // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
      closeView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            superFirstRechargeDialog.onBindClick(view);
         }
      });
      superFirstRechargeDialog.dialogSfrTitle = Utils.findRequiredViewAsType(view, R.id.dialog_sfr_title, "field 'dialogSfrTitle'", TextView.class);
      superFirstRechargeDialog.dialogSfrTitleList = Utils.findRequiredViewAsType(view, R.id.dialog_sfr_title_list, "field 'dialogSfrTitleList'", RecyclerView.class);
      superFirstRechargeDialog.dialogSfrList = Utils.findRequiredViewAsType(view, R.id.dialog_sfr_list, "field 'dialogSfrList'", RecyclerView.class);
      superFirstRechargeDialog.dialogSfrPriceNew = Utils.findRequiredViewAsType(view, R.id.dialog_sfr_price_new, "field 'dialogSfrPriceNew'", TextView.class);
      superFirstRechargeDialog.dialogSfrPriceOri = Utils.findRequiredViewAsType(view, R.id.dialog_sfr_price_ori, "field 'dialogSfrPriceOri'", TextView.class);
      View payView = Utils.findRequiredView(view, R.id.dialog_sfr_pay, "field 'dialogSfrPay' and method 'onBindClick'");
      superFirstRechargeDialog.dialogSfrPay = Utils.castView(payView, R.id.dialog_sfr_pay, "field 'dialogSfrPay'", LinearLayoutCompat.class);
      this.dialogSfrPayView = payView;
      payView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            superFirstRechargeDialog.onBindClick(view);
         }
      });
   }

   @Override
   public void unbind() {
      SuperFirstRechargeDialog superFirstRechargeDialog = this.target;
      if (superFirstRechargeDialog == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      // The target is cleared first, so any later unbind call hits the guard above.
      this.target = null;
      superFirstRechargeDialog.dialogSfrBg = null;
      superFirstRechargeDialog.dialogSfrClose = null;
      superFirstRechargeDialog.dialogSfrTitle = null;
      superFirstRechargeDialog.dialogSfrTitleList = null;
      superFirstRechargeDialog.dialogSfrList = null;
      superFirstRechargeDialog.dialogSfrPriceNew = null;
      superFirstRechargeDialog.dialogSfrPriceOri = null;
      superFirstRechargeDialog.dialogSfrPay = null;
      // Removing the listeners stops the views from keeping references to the activity through the
      // anonymous classes.
      this.dialogSfrCloseView.setOnClickListener(null);
      this.dialogSfrCloseView = null;
      this.dialogSfrPayView.setOnClickListener(null);
      this.dialogSfrPayView = null;
   }
}
