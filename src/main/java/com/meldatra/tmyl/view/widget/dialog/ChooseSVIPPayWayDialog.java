/*
 * Shows a bottom sheet that lists payment options and reports the one the user confirms. The
 * caller passes the options and the current payment method in the fragment arguments.
 * onViewCreated preselects the row whose method matches and hands the list to an inner adapter.
 * The adapter shares the dialog's selectedIndex, so a row tap only moves that index and redraws
 * the rows. The confirm button reads the row at that index, passes it to the listener and closes
 * the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.response.SVipPayItem;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import java.util.ArrayList;

/**
 * SVIP 选择支付方式
 */
public class ChooseSVIPPayWayDialog extends BaseDialog {
    @BindView(R.id.rcv_pay_way)
    RecyclerView rcvPayWay;
    @BindView(R.id.btn_sure)
    TextView btnSure;

    @BindView(R.id.btn_close)
    ImageView btnClose;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private PayWayAdapter payWayAdapter = new PayWayAdapter();

    /**
     * The adapter reads this while binding, and the preselection loop and row taps write it. It
     * stays 0 when no item matches, so the first row is chosen by default.
     */
    private int selectedIndex = 0;

    private ArrayList<SVipPayItem> payItems;

    private PayEnums currentPayWay;

    /**
     * -1 and -2 are the values of Android's MATCH_PARENT and WRAP_CONTENT, so the sheet is asked
     * for full width and content height.
     */
    @Override
    protected int getDialogWidth() {
        return -1;
    }

    @Override
    protected int getDialogHeight() {
        return -2;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    public interface OnPaySelectedListener {
        void onSelected(SVipPayItem svVipPayItem);
    }

    /**
     * This is optional. If it is never set, confirming still closes the dialog but reports
     * nothing.
     */
    private OnPaySelectedListener onSelectedListener;

    public void setOnSelectedListener(OnPaySelectedListener onPaySelectedListener) {
        onSelectedListener = onPaySelectedListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_svip_pay_way;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(true);
        Bundle bundle = getArguments();
        if (null == bundle) {
            UiHelper.getInstance().showMessage(UiHelper.getAppContext(), getString(R.string.error_null_data));
            // Without arguments the list is never bound, so the confirm button has no item to
            // report.
            return;
        }
        payItems = bundle.getParcelableArrayList("payItems");
        currentPayWay = (PayEnums) bundle.getSerializable("currentPayWay");

        btnClose.setOnClickListener(this::onCloseClicked);
        rcvPayWay.setLayoutManager(new LinearLayoutManager(getActivity()));
        payWayAdapter.setOnItemClickListener(this::onItemClicked);
        // Picks the first item whose method is the same enum constant as currentPayWay. For
        // example, with methods [A, B, C] and currentPayWay B, selectedIndex becomes 1. This runs
        // before setList, so the first bind already shows the check mark.
        for (int i = 0; i < payItems.size(); i++) {
            if (payItems.get(i).getPayEnums() == currentPayWay) {
                selectedIndex = i;
                break;
            }
        }
        rcvPayWay.setAdapter(payWayAdapter);
        payWayAdapter.setList(payItems);
    }

    private void onCloseClicked(View view) {
        dismissAllowingStateLoss();
    }

    @SingleClick
    @OnClick(R.id.btn_sure)
    public void onClick() {
        // If the index is out of range this is null: the listener is skipped, but the dialog still
        // closes.
        SVipPayItem selectedItem = payWayAdapter.getSelectedItem();
        if (onSelectedListener != null && selectedItem != null) {
            onSelectedListener.onSelected(selectedItem);
        }
        // Unlike dismiss, dismissAllowingStateLoss does not throw if the fragment's state has
        // already been saved.
        dismissAllowingStateLoss();
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int i) {
        payWayAdapter.selectIndex(i);
    }

    /**
     * This is a non-static inner class, so it uses the enclosing dialog's selectedIndex rather
     * than keeping its own.
     */
    class PayWayAdapter extends BaseQuickAdapter<SVipPayItem, BaseViewHolder> {

        public PayWayAdapter() {
            super(R.layout.item_choose_svip_pay_way, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, SVipPayItem item) {
            bindItem(holder, item);
        }

        protected void bindItem(@NonNull BaseViewHolder holder, SVipPayItem item) {
            TextView tvName = (TextView) holder.getView(R.id.tv_pay_name);
            ImageView ivChecked = (ImageView) holder.getView(R.id.iv_checked_state);
            ImageView iconImg = (ImageView) holder.getView(R.id.iv_pay_icon);
            // The check icon depends only on this row's position, so every row must be rebound
            // after the index moves.
            if (selectedIndex == holder.getAbsoluteAdapterPosition()) {
                ivChecked.setImageResource(R.drawable.ic_svip2_pay_way_checked);
            } else {
                ivChecked.setImageResource(R.drawable.ic_svip2_pay_way_checked_nor);
            }
            ImageLoader.load(item.getIcon(), iconImg);
            // The name always shows, and a non-empty desc is added in red inside brackets. For
            // example, name Card and desc Save 5 give "Card [Save 5]". The builder was started
            // with tvName, so create() also sets the text on that view.
            SpanUtils spanUtils = SpanUtils.with(tvName).append(item.getName());
            if (!TextUtils.isEmpty(item.getDesc())) {
                spanUtils.append(" ").
                        append(String.format("[%s]", item.getDesc()))
                        .setForegroundColor(Color.parseColor("#FF4747"))
                ;
            }
            spanUtils.create();
        }

        public void selectIndex(int i) {
            selectedIndex = i;
            // Redraws all rows because both the newly chosen row and the previous one need their
            // check icon changed.
            notifyDataSetChanged();
        }

        public SVipPayItem getSelectedItem() {
            // Returns null when the list is empty, since selectedIndex starts at 0.
            if (selectedIndex < 0 || selectedIndex >= getData().size()) {
                return null;
            }
            return getData().get(selectedIndex);
        }
    }
}
