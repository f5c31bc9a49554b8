/*
 * Shows a centred, fixed-width popup for a first-recharge reward message: a title, a subtitle, an
 * optional HTML hint and a three-column grid of gift items. The caller must hand over the message
 * through setAwardMsg before the view is created. The message lives only in a field, not in the
 * arguments bundle, so an instance created without it closes itself as soon as its view exists.
 * The OK button only dismisses.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GiftBag;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.message.content.FirstRechargeAwardMsg;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import top.androidman.SuperButton;

public class FirstRechargeAwardDialog extends BaseDialog {

  @BindView(R.id.dialog_fra_list)
  RecyclerView dialogFraList;
  /**
   * Butter Knife wires this to the OK button's id only, so the id check always matches here.
   */
  @OnClick(R.id.dialog_fra_ok)
  public void onBindClick(View view) {
    if (view.getId() == R.id.dialog_fra_ok) {
      dismissAllowingStateLoss();
    }
  }
  @BindView(R.id.dialog_fra_ok)
  SuperButton dialogFraOk;
  @BindView(R.id.dialog_fra_hint)
  TextView dialogFraHint;
  @BindView(R.id.dialog_fra_title)
  TextView dialogFraTitle;
  @BindView(R.id.dialog_fra_sub_title)
  TextView dialogFraSubTitle;

  /**
   * Created anew on every onViewCreated, backed directly by the message's content list.
   */
  private BaseQuickAdapter giftAdapter;

  private FirstRechargeAwardMsg awardMsg;

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_first_recharge_award;
  }

  @Override
  protected int getHeight() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  @Override
  protected int getWidth() {
    // Converts 260 dp to pixels for the current display density, so the dialog keeps the same
    // physical width on every screen.
    return DensityUtil.dp2px(getActivity(), 260);
  }

  @Override
  protected int getGravity() {
    return Gravity.CENTER;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Applied in onCreate because a DialogFragment reads its style when it builds its Dialog,
    // which happens later.
    setStyle(STYLE_NO_FRAME, R.style.ACPLDialog);
  }

  public void setAwardMsg(FirstRechargeAwardMsg awardMsg) {
    this.awardMsg = awardMsg;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Without a message there is nothing to show, so the dialog closes and skips all binding
    // below.
    if (awardMsg == null) {
      dismissAllowingStateLoss();
      return;
    }

    dialogFraTitle.setText(awardMsg.getMainTitle() + "");
    dialogFraSubTitle.setText(awardMsg.getSubTitle() + "");
    // When the description is null or empty, the hint keeps whatever text the layout gives it.
    if (!TextUtils.isEmpty(awardMsg.getDesc())) {
      dialogFraHint.setText(Html.fromHtml(awardMsg.getDesc()));
    }

    // Each GiftBag fills one grid cell with its icon, its description and its value.
    giftAdapter = new BaseQuickAdapter<GiftBag, BaseViewHolder>(R.layout.item_first_recharge_content, awardMsg.getContent()) {

      @Override
      protected void convert(BaseViewHolder holder, GiftBag bag) {
        bindGift(holder, bag);
      }

      protected void bindGift(BaseViewHolder holder, GiftBag bag) {
        ImageLoader.load(bag.getIcon(), (ImageView) holder.getView(R.id.item_sfrc_pic));
        ((SuperButton) holder.getView(R.id.item_sfrc_desc)).setText(bag.getDesc() + "");
        holder.setText(R.id.item_sfrc_title, bag.getValue() + "");
      }
    };

    // Three columns, so six gifts, for example, fill two rows.
    dialogFraList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    dialogFraList.setAdapter(giftAdapter);
  }

}
