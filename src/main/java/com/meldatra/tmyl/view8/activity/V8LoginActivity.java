package com.meldatra.tmyl.view8.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;
import com.meldatra.tmyl.view.activity.user.LoginPhoneActivity;

/**
 * Login entry: the phone login button opens the phone/code login once the privacy box is ticked;
 * the two links open the service agreement and the privacy policy. Skins give their own layout.
 */
public class V8LoginActivity extends BaseActivity {
    @BindView(R.id.login_privacy)
    CheckBox loginPrivacy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_v8login;
    }

    /**
     * Only these three ids come here, so the last else is the phone login button.
     */
    @OnClick({R.id.login_phone, R.id.login_agreement_service, R.id.login_user_privacy})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.login_agreement_service) {
            PrivacyActivity.start(this, Privacy.Register);
        } else if (id == R.id.login_user_privacy) {
            PrivacyActivity.start(this, Privacy.Privacy);
        } else if (!loginPrivacy.isChecked()) {
            ToastUtil.showMessageRes(this, R.string.hint_please_agree_privacy);
        } else {
            // This activity's own extras go on to the phone login; that is null when it got none.
            openActivity(LoginPhoneActivity.class, getIntent().getExtras());
        }
    }
}
