/*
 * Shows a first-recharge offer, passed in as a SuperChargeVO intent extra, in an activity laid out
 * as a dialog. A horizontal row of package tabs sits above a three-column grid of gift items and a
 * new price next to a struck-through original price. Tapping a tab rewrites the select flag on
 * every tab item, swaps the grid's list and updates both prices. The pay button sends the VO's
 * selected package id to the pay helper with the stored PayEntry and then closes. AppManager is
 * disabled in initView and re-enabled in realOnDestroy, so those two calls bracket the activity's
 * life.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.app.AppManager;
import com.comm.lib.view.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayScene;
import com.meldatra.tmyl.bean.response.GiftBag;
import com.meldatra.tmyl.bean.response.SuperChargeDto;
import com.meldatra.tmyl.bean.response.SuperChargeVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;

import java.util.List;

import top.androidman.SuperButton;

public class SuperFirstRechargeDialog extends BaseActivity implements OnItemClickListener {

   @BindView(R.id.dialog_sfr_bg)
   ImageView dialogSfrBg;
   @BindView(R.id.dialog_sfr_close)
   ImageView dialogSfrClose;
   @BindView(R.id.dialog_sfr_title)
   TextView dialogSfrTitle;
   @BindView(R.id.dialog_sfr_title_list)
   RecyclerView dialogSfrTitleList;
   @BindView(R.id.dialog_sfr_list)
   RecyclerView dialogSfrList;
   @BindView(R.id.dialog_sfr_price_new)
   TextView dialogSfrPriceNew;
   @BindView(R.id.dialog_sfr_price_ori)
   TextView dialogSfrPriceOri;
   @BindView(R.id.dialog_sfr_pay)
   LinearLayoutCompat dialogSfrPay;
   /**
    * Holds the gift items of the currently chosen package; onItemClick replaces its whole list on
    * each tab tap.
    */
   private BaseQuickAdapter contentAdapter;
   private BaseQuickAdapter<SuperChargeDto, BaseViewHolder> titleAdapter;
   private SuperChargeVO superChargeVO;
   private PayEntry payEntry;
   private boolean showBankCardPay;
   private boolean boundBankCard;

   @Override
   public int getLayoutId() {
      // The immersive status bar is set up as a side effect whenever the base class asks for the
      // layout id.
      ImmersionBar.with(this).init();
      return R.layout.dialog_superfirstrecharge;
   }

   @Override
   public void initView(Bundle bundle) {
      // Stays disabled while this screen is alive; realOnDestroy turns it back on, so the two
      // calls must stay paired.
      AppManager.getInstance().setEnabled(false);
      // Portrait is forced on every API level except 26, where the orientation is left as the
      // manifest declares it.
      if (Build.VERSION.SDK_INT != 26) {
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
      // Precondition: the launching intent must carry extras holding a non-null superChargeVO,
      // because it is dereferenced right away below.
      Bundle extras = getIntent().getExtras();
      this.superChargeVO = (SuperChargeVO) extras.getSerializable("superChargeVO");
      this.payEntry = (PayEntry) extras.getSerializable("payEntry");
      this.showBankCardPay = extras.getBoolean("showBankCardPay", false);
      this.boundBankCard = extras.getBoolean("boundBankCard", false);
      // Concatenating with an empty string turns any value, null included, into text.
      this.dialogSfrTitle.setText(this.superChargeVO.getTitle() + "");
      // Tab adapter over the VO's package list; each tab's highlighted state comes straight from
      // that item's isSelect flag, so onItemClick only has to flip the flags and refresh.
      this.titleAdapter = new BaseQuickAdapter<SuperChargeDto, BaseViewHolder>(R.layout.item_super_first_recharge_title, this.superChargeVO.getList()) {

         @Override
         protected void convert(BaseViewHolder baseViewHolder, SuperChargeDto superChargeDto) {
            bindTitleItem(baseViewHolder, superChargeDto);
         }

         protected void bindTitleItem(BaseViewHolder baseViewHolder, SuperChargeDto superChargeDto) {
            TextView radioButton = baseViewHolder.getView(R.id.item_sfrt_rb);
            radioButton.setText(superChargeDto.getTitle() + "");
            radioButton.setSelected(superChargeDto.isSelect());
         }
      };
      this.titleAdapter.setOnItemClickListener(this);
      // Tabs scroll sideways only; vertical scrolling is switched off in the layout manager.
      this.dialogSfrTitleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {

         @Override
         public boolean canScrollVertically() {
            return false;
         }
      });
      this.dialogSfrTitleList.setAdapter(this.titleAdapter);
      // The grid opens on the gift items of whichever package the VO reports as selected.
      this.contentAdapter = new BaseQuickAdapter<GiftBag, BaseViewHolder>(R.layout.item_super_first_recharge_content, this.superChargeVO.getSelectedGiftBag()) {

         @Override
         protected void convert(BaseViewHolder baseViewHolder, GiftBag giftBag) {
            bindGiftItem(baseViewHolder, giftBag);
         }

         protected void bindGiftItem(BaseViewHolder baseViewHolder, GiftBag giftBag) {
            ImageLoader.load(giftBag.getIcon(), (ImageView) baseViewHolder.getView(R.id.item_sfrc_pic));
            ((SuperButton) baseViewHolder.getView(R.id.item_sfrc_desc)).setText(giftBag.getDesc() + "");
            baseViewHolder.setText(R.id.item_sfrc_title, giftBag.getValue() + "");
         }
      };
      this.dialogSfrList.setLayoutManager(new GridLayoutManager(this, 3));
      this.dialogSfrList.setAdapter(this.contentAdapter);
      // The strike-through bit is OR'ed into the existing flags so any other paint flags on the
      // view are kept.
      this.dialogSfrPriceOri.setPaintFlags(this.dialogSfrPriceOri.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      // With no selected package the two price views keep whatever text the layout gives them.
      if (this.superChargeVO.getSelectedPro() != null) {
         this.dialogSfrPriceNew.setText(this.superChargeVO.getSelectedPro().getMainTitle());
         this.dialogSfrPriceOri.setText(this.superChargeVO.getSelectedPro().getSubTitle());
      }
   }

   /**
    * The close button falls through to finish. The pay button with no selected package shows a
    * toast and returns early, so the dialog stays open for a choice; otherwise payment starts and
    * the dialog closes.
    */
   @SingleClick
   @OnClick({R.id.dialog_sfr_close, R.id.dialog_sfr_pay})
   public void onBindClick(View view) {
      switch (view.getId()) {
         case R.id.dialog_sfr_close:
            break;
         case R.id.dialog_sfr_pay:
            SuperChargeDto dto = this.superChargeVO.getSelectedPro();
            if (dto == null) {
               UiHelper.getToastHelper().show(this, "请先选择抢购物品");
               return;
            } else {
               UiHelper.getPayHelper().pay(getActivity(), dto.getId(), null, true, this.payEntry, PayScene.BUY_SUPER_FIRST_RECHARGE);
            }
      }
      finish();
   }

   /**
    * One pass over every tab sets select true only at the tapped index i, leaving exactly one tab
    * selected, and captures that tab's gift items and prices. For example, with three tabs and a
    * tap on index 1, the flags become false, true, false and the grid shows item 1's gifts.
    * notifyDataSetChanged then redraws every tab so the old highlight clears.
    */
   @Override
   public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
      List<GiftBag> giftBags = null;
      String priceOri = "";
      String priceNew = "";
      for (int position = 0; position < this.titleAdapter.getData().size(); position++) {
         SuperChargeDto superChargeDto = this.titleAdapter.getItem(position);
         boolean selected = i == position;
         superChargeDto.setSelect(selected);
         if (selected) {
            giftBags = superChargeDto.getGiftBags();
            priceNew = superChargeDto.getMainTitle();
            priceOri = superChargeDto.getSubTitle();
         }
      }
      this.titleAdapter.notifyDataSetChanged();
      this.contentAdapter.setList(giftBags);
      this.dialogSfrPriceNew.setText(priceNew + "");
      this.dialogSfrPriceOri.setText(priceOri + "");
   }

   @Override
   protected void realOnDestroy() {
      super.realOnDestroy();
      AppManager.getInstance().setEnabled(true);
   }
}
