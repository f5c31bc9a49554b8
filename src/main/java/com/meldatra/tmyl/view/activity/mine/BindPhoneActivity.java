/*
 * Both buttons feed one click handler, which first requires a phone number and then either
 * requests an SMS code or submits the number and code. Requests are composed with
 * MainScheduler.bindUntilDestroy(this), and failures show the server message as a toast. A
 * successful bind updates the cached user before onBound decides where to go, so screens opened
 * from there already see the new number.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.CountDownHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.BindMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.disposables.Disposable;

/**
 * Binds a phone number to the account: the number gets an SMS code, number and code are sent to
 * user/v1/bindMobile, and the bound number is kept on the user. Opened with "type" = "bind" from the
 * start-up check, the main screen follows; otherwise the screen closes.
 */
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.bindphone_phone)
    EditText bindphonePhone;
    @BindView(R.id.bindphone_code)
    EditText bindphoneCode;
    @BindView(R.id.bindphone_send_code)
    Button bindphoneSendCode;

    /**
     * protected so subclasses reuse the same service.
     */
    protected final SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    /**
     * Send-code and confirm share this handler, and the phone check applies to both.
     */
    @OnClick({R.id.bindphone_send_code, R.id.bindphone_confirm})
    public void onClick(View view) {
        String phone = bindphonePhone.getText().toString().trim();
        // The phone is trimmed first, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showMessageRes(this, R.string.hint_input_phone);
            return;
        }
        if (view.getId() == R.id.bindphone_send_code) {
            sendCode(phone);
        } else if (TextUtils.isEmpty(bindphoneCode.getText())) {
            ToastUtil.showMessageRes(this, R.string.hint_please_input_authcode);
        } else {
            bind(phone, bindphoneCode.getText().toString().trim());
        }
    }

    private void sendCode(String phone) {
        api.getSmsCode(new SmsCodeRequest(phone)).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The button is disabled as soon as the request starts, so further taps cannot
                // fire a second SMS request while one is pending.
                bindphoneSendCode.setEnabled(false);
            }

            @Override
            public void onNext(Boolean sent) {
                // On success the button goes to CountDownHelper with 60 instead of being
                // re-enabled here.
                new CountDownHelper(bindphoneSendCode, 60).start();
            }

            @Override
            public void onError(ApiException e) {
                // Only a failure gives the button back at once, so the user can retry.
                bindphoneSendCode.setEnabled(true);
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }

    private void bind(String phone, String code) {
        BindMobileRequest request = new BindMobileRequest();
        request.setMobile(phone);
        request.setCode(code);
        api.BindMobile(request).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The dialog covers the wait until the result; both outcomes dismiss it.
                showLoadingDialog(R.string.submiting);
            }

            @Override
            public void onNext(Boolean bound) {
                dismissLoadingDialog();
                // The cached user and its saved copy are updated before onBound may open the main
                // screen.
                UserManager.getInstance().getUser().setMobile(phone);
                UserManager.getInstance().saveUser();
                onBound();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }

    /**
     * protected so a subclass can choose another destination; finish always runs, so this screen
     * never stays under the main screen.
     */
    protected void onBound() {
        if ("bind".equals(getIntent().getStringExtra("type"))) {
            openActivity(ActivityRouter.getMainActivityClass());
        }
        finish();
    }
}
