/*
 * Checks the SMS code for the number passed in the mobile extra. Once the presenter confirms it,
 * the screen opens V2RegisterOnekeyActivity with the number and the code. The number is kept in a
 * field from initView, so the request and the next screen use the same value. The presenter's
 * start, fail and success callbacks open and close the loading dialog.
 */
package com.meldatra.tmyl.view6.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.contract.verifysms.VerifySmsCodeView;
import com.meldatra.tmyl.presenter.VerifySmsCodePresenter;
import com.meldatra.tmyl.view_v2.activity.V2RegisterOnekeyActivity;

/**
 * Second login step: the SMS code sent to the number in the "mobile" extra is typed and checked;
 * a right code goes on to registration with the number and the code.
 */
public class V6LoginMobileCodeActivity extends BaseMvpActivity<VerifySmsCodePresenter> implements VerifySmsCodeView {
    @BindView(R.id.logincode_mobile)
    TextView logincodeMobile;
    @BindView(R.id.logincode_code)
    EditText logincodeCode;

    private String mobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loginmobilecode_v6;
    }

    @Override
    public VerifySmsCodePresenter createPresenter() {
        return new VerifySmsCodePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Null if the extra is missing, in which case null is both shown and sent.
        mobile = getIntent().getStringExtra("mobile");
        logincodeMobile.setText(mobile);
    }

    @OnClick(R.id.logincode_confirm)
    public void onClick(View view) {
        // Only emptiness is checked here, and whether the code is right is left to the presenter.
        if (TextUtils.isEmpty(logincodeCode.getText())) {
            ToastUtil.showMessageRes(this, R.string.hint_please_input_authcode);
            return;
        }
        VerifySmsCodeRequest request = new VerifySmsCodeRequest();
        request.setMobile(mobile);
        request.setCode(logincodeCode.getText().toString());
        presenter.verifySmsCode(request);
    }

    @Override
    public void onVerifyCodeStart() {
        // The cast picks the String overload, so the dialog has no message.
        showLoadingDialog((String) null);
    }

    @Override
    public void onVerifyCodeFail(String msg) {
        dismissLoadingDialog();
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void onVerifyCodeSuccess() {
        dismissLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putString("loginType", "mobile");
        bundle.putString("mobile", mobile);
        // The code is read from the field again at success time, and loginType marks this as the
        // mobile path.
        bundle.putString("code", logincodeCode.getText().toString());
        openActivity(V2RegisterOnekeyActivity.class, bundle);
    }
}
