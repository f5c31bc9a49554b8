/*
 * Phone-number login screen that drives LoginPresenter and reacts to its LoginView callbacks. All
 * clicks go to onViewClicked; sending a code and confirming each pass a validation step and an
 * action to ThreadHelper.run, and the action reads the fields again itself. Whether the code row
 * is visible decides whether login uses an SMS code or a confirmed number, and the same check in
 * onNeedPerfectInfo decides the key the code is forwarded under. smsVerifyMode chooses between SMS
 * and voice code requests, and face verification is handed to LoginAuthActivity through a "data"
 * extra.
 */
package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.comm.lib.helper.thread.ThreadHelper;
import com.comm.lib.helper.validator.PhoneValidator;
import com.comm.lib.helper.validator.EditTextValidator;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.AppUtil;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.widgets.CountDownHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.comm.AppConfig;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.LoginContract;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.manager.CustomerServiceManager;
import com.meldatra.tmyl.presenter.LoginPresenter;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.widget.dialog.PermissionAgreeDialog;
import com.meldatra.tmyl.view6.activity.V6RegisterOnekeyActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginPhoneActivity extends BaseMvpActivity implements LoginContract.LoginView {

    /**
     * Reset to 0 each time the eighth tap opens the dialog, so every further eight taps opens it
     * again.
     */
    private int eggClickCount = 0; //点击上面的图标让彩蛋展示

    @BindView(R.id.loginphone_account)
    EditText loginphoneAccount;
    @BindView(R.id.loginphone_account_clear)
    ImageView loginphoneAccountClear;
    @BindView(R.id.loginphone_authcode)
    EditText loginphoneAuthcode;
    @BindView(R.id.loginphone_authcode_parent)
    LinearLayout loginphoneAuthcodeParent;
    @BindView(R.id.loginphone_send_authcode)
    Button loginphoneSendAuthcode;
    @BindView(R.id.loginphone_swtich_verityway)
    TextView loginphoneSwtichVerityway;
    @BindView(R.id.loginphone_confirm)
    Button loginphoneConfirm;
    @BindView(R.id.loginphone_head)
    CircleImageView loginphoneHead;

    /**
     * True means SMS codes; only the switch link assigns it, always to false, so once switched,
     * every later send asks for a voice code.
     */
    private boolean smsVerifyMode = true;

    @Override
    public final BasePresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loginphone;
    }

    @Override
    public final void initView() {
        // Goes through the permission dispatcher, whose result handling is fed from
        // onRequestPermissionsResult below.
        LoginPhoneActivityPermissionsDispatcher.requestPermissionWithPermissionCheck(this);
    }

    @Override
    public final void onAuthPhoneError() {
        UiHelper.getInstance().showMessage(this, getString(R.string.hint), getString(R.string.auth_phone_4g_error));
    }

    @Override
    public final void onPhoneNumberLoaded(String str) {
        loginphoneAccount.setText(str);
    }

    @Override
    public final void onSendCodeStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onSendCodeFail(String str) {
        hideLoading();
        // Closes both the loading indicator and any dialog UiHelper holds before showing the error
        // text.
        UiHelper.dismiss();
        ToastUtil.show(this, str);
    }

    @Override
    public final void onSendCodeSuccess() {
        hideLoading();
        // Clears a previous code and focuses the field, then starts a countdown on the send button
        // whose end calls onCountdownFinished.
        loginphoneAuthcode.setText("");
        loginphoneAuthcode.requestFocus();
        CountDownHelper countDown = new CountDownHelper(loginphoneSendAuthcode);
        countDown.onFinishListener = this::onCountdownFinished;
        countDown.start();
    }

    /**
     * 倒计时完成回调
     */
    private void onCountdownFinished() {
        // The countdown can end after unbind has set this field to null, so the update is skipped
        // in that case.
        if (loginphoneSwtichVerityway != null) {
            runOnUiThread(this::updateSwitchVisibility);
        }
    }

    /**
     * 根据验证方式更新切换按钮的可见性
     */
    private void updateSwitchVisibility() {
        // After a countdown the switch link reappears only while still in SMS mode; once switched
        // to voice it stays hidden.
        loginphoneSwtichVerityway.setVisibility(smsVerifyMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onVerifyStart() {
    }

    @Override
    public final void onVerifySuccess() {
    }

    @Override
    public final void onVerifyFail(String str) {
    }

    @Override
    public final void onLoginStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onLoginFail(String str) {
        hideLoading();
        UiHelper.dismiss();
        ToastUtil.show(this, str);
    }

    @Override
    public final void onLoginNeedAuthcode(String str) {
        hideLoading();
        UiHelper.dismiss();
        ToastUtil.show(this, str);
        // Showing the code row makes the next confirm take the SMS path in startLogin, which also
        // validates the code field.
        loginphoneAuthcodeParent.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoginRedirect() {
        hideLoading();
        HybridRouter.launch(this);
    }

    @Override
    public final void onNeedFaceVerify(FaceVerifyResponse faceVerifyResponse) {
        hideLoading();
        // The positive button passes the response from the presenter on to openAlipayAuth.
        UiHelper.getInstance().showConfirm(
                this, getString(R.string.hint), getString(R.string.hint_device_diff),
                getString(R.string.cancel), getString(R.string.go_auth),
                (view) -> openAlipayAuth(faceVerifyResponse, view));
    }

    /**
     * 打开支付宝人脸验证界面
     */
    private void openAlipayAuth(FaceVerifyResponse faceVerifyResponse, View view) {
        //是否安装支付宝
        if (!AppUtil.isAlipayInstalled(this)) {
            // Without Alipay the dialog is closed and LoginAuthActivity is never opened.
            UiHelper.dismiss();
            ToastUtil.showRes(this, R.string.hint_please_install_alipay);
            return;
        }

        Bundle bundle = new Bundle();
        // LoginAuthActivity reads this value back with getSerializable("data"), so the key must
        // match there.
        bundle.putSerializable("data", faceVerifyResponse);
        openActivity(LoginAuthActivity.class, bundle);
    }

    @Override
    public final void onNeedPerfectInfo(String mobile, String code) {
        hideLoading();
        // The visibility of the code row decides whether code is sent on as an SMS "code" or as an
        // "aliAccessCode".
        boolean isSmsVerity = loginphoneAuthcodeParent.getVisibility() == View.VISIBLE;
        Bundle bundle = new Bundle();
        bundle.putString("loginType", "mobile");
        bundle.putString("mobile", mobile);
        if (isSmsVerity) {
            bundle.putString("code", code);
        } else {
            bundle.putString("aliAccessCode", code);
        }
        // The screen that completes the profile: avatar, gender, nickname and birthday.
        openActivity(V6RegisterOnekeyActivity.class, bundle);
    }

    /**
     * One handler for all five clickable views; the view binding class wires each of them to this
     * method.
     */
    @OnClick({R.id.loginphone_account_clear, R.id.loginphone_send_authcode, R.id.loginphone_swtich_verityway, R.id.loginphone_confirm, R.id.loginphone_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginphone_account_clear:
                loginphoneAccount.setText("");
                break;
            case R.id.loginphone_send_authcode:
                // validatePhone is the check and requestSmsCode the action.
                ThreadHelper.run(this::validatePhone, this::requestSmsCode);
                break;
            case R.id.loginphone_swtich_verityway:
                // One-way switch: the send button is relabeled for voice codes and the link
                // hidden, so the next send calls sendVmsCode.
                smsVerifyMode = false;
                loginphoneSendAuthcode.setText(getString(R.string.get_vms_authcode));
                loginphoneSwtichVerityway.setVisibility(View.GONE);
                break;
            case R.id.loginphone_confirm:
                // Login starts only from the agreement dialog's onAgree callback, which calls the
                // static startLogin.
                CustomerServiceManager.Holder.getInstance().checkAgreement(this, new PermissionAgreeDialog.AgreeListener() {
                    @Override
                    public final void onAgree() {
                        startLogin(LoginPhoneActivity.this);
                    }
                });
                break;
            case R.id.loginphone_head:
                eggClickCount++;
                // Example: taps one to seven do nothing, the eighth opens the dialog and resets
                // the count, and the sixteenth opens it again.
                if (eggClickCount == 8) {
                    View dialogView = View.inflate(this, R.layout.dialog_eggs, null);
                    TextView appInfo = dialogView.findViewById(R.id.dialog_eggs_appinfo);
                    new MaterialDialog.Builder(this).title(R.string.app_name).customView(dialogView, true).show();
                    // The text is set on the view inside the inflated layout after the dialog is
                    // shown with it.
                    appInfo.setText(AppConfig.getAppInfo());
                    eggClickCount = 0;
                }
                break;
        }
    }

    private void validatePhone() throws Exception {
        PhoneValidator.of(loginphoneAccount).check(R.string.error_phone_invalid);
    }

    /**
     * The Boolean passed in from ThreadHelper is not used.
     */
    private void requestSmsCode(Boolean num) throws Exception {
        // Surrounding spaces are trimmed before the number is sent; the mode is read when the
        // action runs.
        SmsCodeRequest mobileRequest = new SmsCodeRequest(loginphoneAccount.getText().toString().trim());
        if (smsVerifyMode) {
            ((LoginPresenter) this.presenter).sendSmsCode(mobileRequest);
        } else {
            ((LoginPresenter) this.presenter).sendVmsCode(mobileRequest);
        }
    }

    private void validateInput(boolean isSmsVerity) throws Exception {
        // Uses a different message resource than validatePhone for the same phone check.
        PhoneValidator.of(loginphoneAccount).check(R.string.hint_input_phone);
        // The code field is checked only on the SMS path; on the other path it may be empty and is
        // sent as it is.
        if (isSmsVerity)
            EditTextValidator.of(loginphoneAuthcode).check(R.string.hint_please_input_authcode);
    }

    private void submitLogin(boolean isSmsVerity, Boolean passed) throws Exception {
        String phone = loginphoneAccount.getText().toString().trim();
        // Non-SMS path: the number is shown for confirmation, and login is sent only from the
        // confirm button through doLogin, with isSmsVerity still false.
        if (!isSmsVerity) {
            UiHelper.getInstance().showConfirm(this, phone, getString(R.string.hint_auth_phone), getString(R.string.input_again), getString(R.string.confirm), view -> {
                doLogin(isSmsVerity, phone, view);
            });
            return;
        }
        ((LoginPresenter) this.presenter).login(isSmsVerity, new LoginMobileRequest(phone, loginphoneAuthcode.getText().toString().trim()));
    }

    /**
     * The view argument is not used; the code field is read again when the confirm button is
     * pressed.
     */
    private void doLogin(boolean isSmsVerity, String phone, View view) {
        ((LoginPresenter) this.presenter).login(isSmsVerity, new LoginMobileRequest(phone, loginphoneAuthcode.getText().toString().trim()));
    }

    /**
     * Tells the presenter the permission was granted; nothing in this class calls it directly.
     */
    final void requestPermission() {
        ((LoginPresenter) this.presenter).onPermissionGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to the dispatcher, pairing it with the request made in initView.
        LoginPhoneActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // 校验输入后登录，是否需要验证码取决于验证码输入框是否可见
    static void startLogin(LoginPhoneActivity activity) {
        // Visibility is read once and captured, so validateInput and submitLogin always agree on
        // the path even if the row changes in between.
        boolean isSmsVerity = activity.loginphoneAuthcodeParent.getVisibility() == View.VISIBLE;
        ThreadHelper.run(() -> activity.validateInput(isSmsVerity), b -> activity.submitLogin(isSmsVerity, b));
    }

}
