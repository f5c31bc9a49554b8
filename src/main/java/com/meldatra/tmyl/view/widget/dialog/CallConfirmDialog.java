/*
 * A confirmation dialog for an incoming call. The hang-up button notifies the listener and closes
 * the dialog. The answer button only goes ahead when the typed text matches chatInfo's locked
 * voice price. Callers must set chatInfo and listener first; if either is unset, answering never
 * succeeds.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.util.KeyboardUtil;
import com.comm.lib.util.ToastUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.comm.UiHelper;

public class CallConfirmDialog extends Dialog {
    @BindView(R.id.callconfirm_title)
    public TextView callconfirmTitle;
    @BindView(R.id.callconfirm_coin_price)
    EditText callconfirmCoinPrice;

    /**
     * Must be set by the caller before the user answers; while it is null, every answer tap shows
     * the wrong-price hint.
     */
    public BeforeChatInfoResponse chatInfo;

    public CallConfirmDialog(Context context) {
        super(context, R.style.ACPLDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_callconfirm, null);
        setContentView(view);
        // Binding routes both buttons' clicks to onViewClicked and fills the title and price
        // fields.
        ButterKnife.bind(this, view);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.callconfirm_hungup:
                if (listener != null) {
                    // Without a listener the tap does nothing and the dialog stays open.
                    listener.onHangUp();
                    dismiss();
                }
                break;
            case R.id.callconfirm_answer:
                // The call is only answered once the locked voice price has been typed in correctly
                if (chatInfo != null && TextUtils.equals(callconfirmCoinPrice.getText().toString().trim(), "" + chatInfo.getLockedVoicePrice())) {
                    if (listener != null) {
                        listener.answer();
                        KeyboardUtil.hideKeyboard(getContext(), callconfirmCoinPrice);
                        dismiss();
                    }
                } else {
                    UiHelper.hideLoading();
                    ToastUtil.showRes(getContext(), R.string.hint_please_input_right_lockprice);
                }
                break;
        }
    }

    public ActionListener listener;

    public interface ActionListener {
        void onHangUp();

        void answer();
    }
}
