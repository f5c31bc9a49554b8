/*
 * Shows a centered, wrap-sized dialog built from a PaymentRetentionVO that the caller must set
 * before the views are created. The dialog shows a title, a horizontal row of overlapping avatars
 * and two description lines. If no VO was set, the dialog closes itself at once. Both buttons
 * dismiss it; the give-up button first runs the listener passed to setGiveUpClickListener, if one
 * was given.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PaymentRetentionVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import top.androidman.SuperButton;

public class PayDetainmentDialog extends BaseDialog {
    @BindView(R.id.pay_detainment_bg)
    ImageView payDetainmentBg;
    @BindView(R.id.pay_detainment_title)
    TextView payDetainmentTitle;
    @BindView(R.id.pay_detainment_header_list)
    RecyclerView payDetainmentHeaderList;
    @BindView(R.id.pay_detainment_header_desc1)
    TextView payDetainmentHeaderDesc1;
    @BindView(R.id.pay_detainment_header_desc2)
    TextView payDetainmentHeaderDesc2;
    @BindView(R.id.pay_detainment_pay)
    TextView payDetainmentPay;
    @BindView(R.id.pay_detainment_give_up)
    SuperButton payDetainmentGiveUp;

    /**
     * Read only in onViewCreated, so setPaymentRetentionVO must be called before the views are
     * created.
     */
    private PaymentRetentionVO paymentRetentionVO;
    /**
     * Optional. It is called only for the give-up button, and before the dialog is dismissed.
     */
    private View.OnClickListener giveUpListener;

    /**
     * Bound to the pay and give-up buttons.
     */
    @OnClick({R.id.pay_detainment_pay, R.id.pay_detainment_give_up})
    public void onBindClick(View view) {
        // Only give-up has a case here. The pay button skips the switch, and both buttons reach
        // the dismiss below.
        switch (view.getId()) {
            case R.id.pay_detainment_give_up: {
                if (giveUpListener != null) {
                    giveUpListener.onClick(view);
                }
            }
        }
        // Runs for both buttons, after any give-up listener has been called.
        dismissAllowingStateLoss();
    }

    public void setPaymentRetentionVO(PaymentRetentionVO paymentRetentionVO) {
        this.paymentRetentionVO = paymentRetentionVO;
    }

    public void setGiveUpClickListener(View.OnClickListener giveUpClickListener) {
        this.giveUpListener = giveUpClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the frameless style with the app's own theme before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.ACPLDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_paydetainment;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (paymentRetentionVO != null) {
            // Appending an empty string turns a null title into the text "null" instead of
            // failing.
            payDetainmentTitle.setText(paymentRetentionVO.getTitle() + "");
            payDetainmentHeaderList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            payDetainmentHeaderList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every avatar after the first overlaps the previous one
                    int offset = 0;
                    // Position 0 keeps no offset. The second avatar, for example, gets a left
                    // offset of -20dp in pixels, which shifts it 20dp left onto the first.
                    if (parent.getChildAdapterPosition(view) > 0) {
                        offset = DensityUtil.dp2px(requireActivity(), -20.0F);
                    }
                    outRect.set(offset, 0, 0, 0);
                }
            });
            // The VO's avatar list is the adapter's data, and each string is loaded as an avatar
            // image.
            payDetainmentHeaderList.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pay_detainment, paymentRetentionVO.getAvatars()) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, String s) {
                    bindAvatar(baseViewHolder, s);
                }

                protected void bindAvatar(BaseViewHolder holder, String path) {
                    ImageLoader.loadAvatar(path, (ImageView) holder.getView(R.id.item_pay_detainment_iv));
                }
            });
            // The same empty-string concatenation shows a null description or content as the text
            // "null".
            payDetainmentHeaderDesc1.setText(paymentRetentionVO.getDesc() + "");
            payDetainmentHeaderDesc2.setText(paymentRetentionVO.getContent() + "");
        } else {
            // Without data there is nothing to show, so the dialog closes immediately.
            dismissAllowingStateLoss();
        }
    }
}
