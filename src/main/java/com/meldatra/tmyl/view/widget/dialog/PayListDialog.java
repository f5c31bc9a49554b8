package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.widget.BTextView;

/**
 * Bottom panel to top up: shows the balance and lets the user pick WeChat or Alipay; confirm opens
 * the coin purchase for the entry point it was opened from.
 */
public class PayListDialog extends Dialog {

    TextView payListBalance;
    RecyclerView payList;
    TextView dialogPayWechat;
    TextView dialogPayAlipay;
    BTextView dialogPayConfirm;
    private PayEntry payEntry;

    public PayListDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_list, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        payListBalance.setText(String.valueOf(UserManager.getCurrentUser() == null ? 0 : UserManager.getCurrentUser().getCoins()));
        dialogPayWechat.setSelected(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    public void setPayEntry(PayEntry payEntry) {
        this.payEntry = payEntry;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_pay_wechat:
            case R.id.dialog_pay_alipay:
                dialogPayWechat.setSelected(view.getId() == R.id.dialog_pay_wechat);
                dialogPayAlipay.setSelected(view.getId() == R.id.dialog_pay_alipay);
                break;
            case R.id.dialog_pay_confirm:
                dismiss();
                BuyCoinActivity.start(getContext(), payEntry);
                break;
        }
    }
}
