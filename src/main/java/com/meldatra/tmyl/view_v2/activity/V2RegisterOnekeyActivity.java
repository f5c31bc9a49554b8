/*
 * Runs a one-step registration screen that collects gender, nickname and birthday into a
 * SaveRegRequest and hands it to a RegisterPresenter, which answers through the RegisterView
 * callbacks. initData seeds the request with a mobile number and code from the launching intent
 * and asks for a random nickname. The refresh button repeats that request, and onRandomNickName
 * fills in both nickname and birthday. Confirming passes the privacy check, the customer-service
 * permission step and validation, and only then fills the remaining request fields and submits.
 * Success hands off to HybridRouter, and failures show a toast.
 */
package com.meldatra.tmyl.view_v2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.comm.lib.common.LoginVersionConfig;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.utils.DateUtils;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.helper.thread.ThreadHelper;
import com.comm.lib.helper.validator.EditTextValidator;
import com.comm.lib.view.base.BaseMvpActivity;
import com.comm.lib.view.widgets.TimePickerHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.comm.AppConfig;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.RegisterContract;
import com.meldatra.tmyl.manager.CustomerServiceManager;
import com.meldatra.tmyl.presenter.RegisterPresenter;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;
import com.meldatra.tmyl.view9.activity.V9LoginActivity;

import java.util.Calendar;
import java.util.Date;

public class V2RegisterOnekeyActivity extends BaseMvpActivity implements RegisterContract.RegisterView {
    @BindView(R.id.register_male)
    RadioButton registerMale;
    @BindView(R.id.register_female)
    RadioButton registerFemale;
    @BindView(R.id.register_nickname)
    EditText registerNickname;
    @BindView(R.id.register_nickname_refresh)
    ImageView registerNicknameRefresh;
    @BindView(R.id.register_birthday)
    TextView registerBirthday;
    @BindView(R.id.register_confirm)
    Button registerConfirm;
    @BindView(R.id.register_privacy)
    CheckBox registerPrivacy;
    /**
     * One request object is reused for the screen's whole life; birth is written by both the
     * picker and the random-nickname reply, whichever came last, while nickname and gender are
     * copied in only at submit time.
     */
    private SaveRegRequest registerRequest = new SaveRegRequest();
    /**
     * Set when the activity object is created, so regWait runs from then until submit: created at
     * 10000 ms and submitted at 55000 ms gives 45000.
     */
    private long startTime = System.currentTimeMillis();

    @Override
    public int getLayoutId() {
        return R.layout.activity_v2registeronekey;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public final void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields null. With no extras at all, mobile and code are never set.
            String mobile = bundle.getString("mobile", null);
            String code = bundle.getString("code", null);
            registerRequest.setMobile(mobile);
            registerRequest.setCode(code);
        }

        // When agreement is required the box starts checked, so register() rejects only if the
        // user has unchecked it. When agreement is not required, register() ignores the box.
        registerPrivacy.setChecked(AppConfig.needPrivacyAgree());

        ((RegisterPresenter) presenter).getRandomNickName(registerMale.isChecked() ? Gender.MALE : Gender.FEMALE);
    }

    @OnClick({R.id.register_nickname_refresh, R.id.register_birthday, R.id.register_confirm,
        R.id.register_account_login, R.id.register_privacy_tv, R.id.register_privacy2_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Gender follows the male button; with neither button checked the request is made for
            // FEMALE.
            case R.id.register_nickname_refresh:
                ((RegisterPresenter) presenter).getRandomNickName(registerMale.isChecked() ? Gender.MALE : Gender.FEMALE);
                break;
            case R.id.register_birthday:
                showChooseBirth();
                break;
            case R.id.register_confirm:
                register();
                break;
            case R.id.register_privacy_tv:
                PrivacyActivity.start(this, Privacy.Privacy);
                break;
            case R.id.register_privacy2_tv:
                PrivacyActivity.start(this, Privacy.Register);
                break;
            case R.id.register_account_login:
                Class cls;
                if (LoginVersionConfig.isV2()) {
                    cls = V9LoginActivity.class;
                } else {
                    cls = V9LoginActivity.class;
                }
                openActivity(cls);
                break;
            default:
                break;
        }
    }

    private void showChooseBirth() {
        UiHelper.onShowPicker();
        Calendar.getInstance();
        // The six flags turn on the first three picker columns and off the last three; the chosen
        // date is shown as yyyy-MM-dd.
        TimePickerHelper.showTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                onBirthdaySelected(date, v);
            }
        }, new boolean[] {true, true, true, false, false, false});
    }

    private void onBirthdaySelected(Date date, View v) {
        registerRequest.setBirth(date.getTime());
        registerBirthday.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }

    private void register() {
        // Without the required agreement the flow stops here with an error cue and a toast, before
        // the permission step.
        if (AppConfig.needPrivacyAgree() && !registerPrivacy.isChecked()) {
            UiHelper.onShowError();
            ToastUtil.showTextRes(this, R.string.hint_please_agree_privacy);
            return;
        }
        // The flow continues only inside this callback, which ticks the privacy box before
        // validating.
        CustomerServiceManager.Holder.getInstance().checkPermissionAgree(this, () -> {
            registerPrivacy.setChecked(true);
            // Validation runs through ThreadHelper first, and its result is passed to
            // submitRegister afterwards.
            ThreadHelper
                .execute(() -> {
                    validateInput();
                }, bool -> {
                    submitRegister(bool);
                });
        });
    }

    private void validateInput() throws Exception {
        // The nickname is checked before the birthday, and each check carries the hint for its
        // empty field. validateInput declares Exception, so a failed check is reported by
        // throwing, not by a return value.
        EditTextValidator.of(registerNickname).notEmpty(R.string.hint_please_input_nickname);
        EditTextValidator.of(registerBirthday).notEmpty(R.string.hint_please_chose_birthday);
    }

    private void submitRegister(Boolean bool) throws Exception {
        // The nickname is trimmed, so surrounding spaces are not sent. Birth is not set here; it
        // comes from the picker or the random-nickname reply.
        registerRequest.setNickname(registerNickname.getText().toString().trim());
        registerRequest.setGender(registerMale.isChecked() ? Gender.MALE : Gender.FEMALE);
        registerRequest.setRegWait(System.currentTimeMillis() - startTime);
        ((RegisterPresenter) presenter).saveRegister(registerRequest, null);
    }

    @Override
    public final void showLoading() {
        showLoadingDialog(R.string.submiting);
    }

    @Override
    public final void onSubmitError(String errorMessage) {
        dismissLoadingDialog();
        UiHelper.onShowError();
        ToastUtil.showText(this, errorMessage);
    }

    @Override
    public final void onError(String errorMessage) {
        UiHelper.onShowError();
        ToastUtil.showText(this, errorMessage);
    }

    @Override
    public final void onSubmitSuccess() {
        dismissLoadingDialog();
        HybridRouter.launch(this);
    }

    @Override
    public final void onRandomNickName(RandomNickNameBean bean) {
        // Replaces both nickname and birthday, so refreshing the nickname also discards a birthday
        // picked earlier.
        registerNickname.setText(bean.getNickname());
        registerRequest.setBirth(bean.getBirth());
        registerBirthday.setText(DateUtils.formatTime(bean.getBirth(), "yyyy-MM-dd"));
    }
}
