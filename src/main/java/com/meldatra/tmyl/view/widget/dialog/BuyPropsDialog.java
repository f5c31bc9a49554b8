/*
 * Bottom sheet that loads one prop by the "pid" argument and shows its cover, its name and a
 * three-column grid of price options. Tapping a grid item only records the selection in the
 * adapter. The buy and send buttons both need that selection. Buy posts a purchase for the pid and
 * the selected option's aid, then opens the success dialog in buy mode. Send opens the send dialog
 * with the loaded detail and the selected option. propDetail is set only once the detail request
 * succeeds.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PropType;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.request.PropBuyRequest;
import com.meldatra.tmyl.bean.response.PropDetailResponse;
import com.meldatra.tmyl.bean.response.PropInfoResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.adapter.BuyPropsPriceAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.view.widget.others.PropImageView;

import io.reactivex.disposables.Disposable;

import top.androidman.SuperButton;

public class BuyPropsDialog extends BaseDialog {

  @BindView(R.id.root_layout)
  LinearLayout rootLayout;

  @BindView(R.id.iv_props_mall_product_cover)
  PropImageView ivPropsMallProductCover;
  @BindView(R.id.tv_props_mall_product_name)
  BTextView tvPropsMallProductName;

  @BindView(R.id.tv_coin_buy)
  TextView tvCoinBuy;

  @BindView(R.id.rcv_prices)
  RecyclerView rcvPrices;
  @BindView(R.id.btn_buy_props)
  SuperButton btnBuyProps;
  @BindView(R.id.btn_send_props)
  SuperButton btnSendProps;

  /**
   * Holds the price list and the selected position. Both buttons and showBuyResult read the
   * selection from here.
   */
  private BuyPropsPriceAdapter priceAdapter = new BuyPropsPriceAdapter();

  /**
   * Null until showDetail runs, and passed as is to the send dialog.
   */
  private PropDetailResponse propDetail;
  /**
   * Taken from the arguments and reused by both the detail request and the buy request.
   */
  private String pid;

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_buy_props;
  }

  @Override
  protected int getWidth() {
    return WindowManager.LayoutParams.MATCH_PARENT;
  }

  @Override
  protected int getHeight() {
    return WindowManager.LayoutParams.WRAP_CONTENT;
  }

  @Override
  protected int getGravity() {
    return Gravity.BOTTOM;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle bundle = getArguments();

    // With no arguments the dialog shows an error toast and stays open, with no list set up and no
    // request made.
    if (bundle == null) {
      UiHelper.getToastHelper().showToastRes(UiHelper.getAppContext(), R.string.error_null_data);
      return;
    }
    pid = bundle.getString("pid");

    initPriceList();
    loadData();
  }

  private void loadData() {
    // The detail lookup wraps the pid in a GetCallInfoRequest. Loading is shown on subscribe and
    // hidden in showDetail or in onFailure.
    ApiHelper.getApi().getDetail(new GetCallInfoRequest(pid))
        .compose(MainScheduler.bind(this))
        .subscribe(new ApiObserver<PropDetailResponse>() {
          @Override
          public void onSuccess(PropDetailResponse data) {
            showDetail(data);
          }

          @Override
          public void onFailure(ApiException apiError) {
            hideLoading();
            UiHelper.getToastHelper().showToast(UiHelper.getAppContext(), apiError.getMsg());
            // With no detail there is nothing to show, so a failed load closes the dialog.
            dismissAllowingStateLoss();
          }

          @Override
          public void onSubscribe(Disposable d) {
            showLoading(R.string.waitting);
          }
        });
  }

  private void initPriceList() {
    rcvPrices.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    // The guard keeps the spacing from stacking if this runs more than once on the same list. The
    // 7.5dp gap is converted to pixels and passed as both arguments.
    if (rcvPrices.getItemDecorationCount() == 0) {
      int gap = DensityUtil.dp2px(getActivity(), 7.5f);
      rcvPrices.addItemDecoration(new SpaceItemDecoration(gap, gap));
    }

    rcvPrices.setAdapter(priceAdapter);
    priceAdapter.setOnItemClickListener(this::onPriceItemClick);
  }

  private void onPriceItemClick(BaseQuickAdapter adapter, View view, int position) {
    priceAdapter.setSelectedPosition(position);
  }

  void showDetail(PropDetailResponse resp) {
    hideLoading();
    this.propDetail = resp;
    // The content is made visible only once the detail has arrived.
    rootLayout.setVisibility(View.VISIBLE);

    // An animated cover is used only for avatar frames whose key ends in ".svga". For example, an
    // AVATAR_FRAME with "a.svga" loads the animation, while the same key on another prop type
    // passes "" and loads just the icon.
    if(resp.getPropType()== PropType.AVATAR_FRAME&&!TextUtils.isEmpty(resp.getAnimateKey())&&resp.getAnimateKey().endsWith(".svga")){
      ivPropsMallProductCover.loadProp(resp.getAnimateKey(),resp.getIcon());
    }else{
      ivPropsMallProductCover.loadProp("",resp.getIcon());
    }

    tvPropsMallProductName.setText(resp.getName());

    priceAdapter.setList(resp.getAttributes());
  }

  @OnClick({R.id.btn_buy_props, R.id.btn_send_props})
  public void onBindClick(View view) {
    switch (view.getId()) {
      case R.id.btn_buy_props:
        // Both buttons check the selection first, so a purchase or send never goes ahead without
        // an option chosen; only the toast wording differs.
        if (priceAdapter.getSelectedItem() == null) {
          UiHelper.getToastHelper().showToast(UiHelper.getAppContext(), "请选择购买天数");
          return;
        }
        requestBuyProp();
        break;

      case R.id.btn_send_props:
        if (priceAdapter.getSelectedItem() == null) {
          UiHelper.getToastHelper().showToast(UiHelper.getAppContext(), "请选择赠送天数");
          return;
        }
        //打开赠送页面
        UiHelper.getDialogHelper().showSendPropsDialog(getActivity(), propDetail, priceAdapter.getSelectedItem());
        break;

    }
  }

  private void requestBuyProp() {
    // The aid is read from the option selected at the moment of the click.
    ApiHelper.getApi().buyProp(new PropBuyRequest(pid, priceAdapter.getSelectedItem().getAid()))
        .compose(MainScheduler.bind(this))
        .subscribe(new ApiObserver<PropInfoResponse>() {
          @Override
          public void onSuccess(PropInfoResponse propInfoResponse) {
            showBuyResult(propInfoResponse);
          }

          @Override
          public void onFailure(ApiException apiError) {
            // A failed purchase leaves this dialog open, so the user can pick again or retry.
            hideLoading();
            UiHelper.getToastHelper().showToast(UiHelper.getAppContext(), apiError.getMsg());
          }

          @Override
          public void onSubscribe(Disposable d) {
            showLoading(R.string.waitting);
          }
        });
  }

  void showBuyResult(PropInfoResponse resp) {
    hideLoading();
    // When the server sends no description, a local message is built from the prop name and the
    // selected option's days; name "Crown" with 7 days gives "你已购买 Crownx7天，已为你自动装扮". The
    // selection is read when the response arrives, not when the request was made.
    String content = TextUtils.isEmpty(resp.getDesc())?String.format("你已购买 %sx%s天，已为你自动装扮", propDetail.getName(),
            priceAdapter.getSelectedItem().getValidityTerm().getDays()):resp.getDesc();
    // A null recipient with true makes the success dialog's confirm only close. This dialog is not
    // dismissed here; the success dialog closes it when it was shown under "buy_props".
    UiHelper.getDialogHelper().showPropsSuccessDialog(getActivity(),true, content, null);
  }

}
