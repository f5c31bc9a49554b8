/*
 * Shows the user's three verification rows (real-person, phone and avatar) and opens the matching
 * flow when a row is tapped. Each onResume reads the current user from UserManager and restyles
 * the three state buttons, so a state changed in another screen shows up when the user comes back.
 * createPresenter gets the presenter from newCertificationPresenter, so a subclass can swap the
 * presenter by overriding that one method.
 */
package com.meldatra.tmyl.view9.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.CertificationCenterContract;
import com.meldatra.tmyl.presenter.CertificationCenterPresenter;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view9.activity.V9RealnameAuthActivity;

import top.androidman.SuperButton;
import top.androidman.SuperConstraintLayout;

public class V9CertificationCenterActivity extends BaseActivity implements CertificationCenterContract {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.fl_title_bar)
    FrameLayout flTitleBar;

    /**
     * Each row has a clickable container, a state button, a tip icon, a title and a description.
     * Of these fields, the code here only uses the state buttons; the rows react to taps through
     * their ids in onBindClick.
     */
    @BindView(R.id.ctl_real_name)
    SuperConstraintLayout ctlRealName;
    @BindView(R.id.sb_real_name_state)
    SuperButton sbRealNameState;
    @BindView(R.id.iv_real_name_tip)
    ImageView ivRealNameTip;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_real_name_desc)
    TextView tvRealNameDesc;

    @BindView(R.id.ctl_phone)
    SuperConstraintLayout ctlPhone;
    @BindView(R.id.sb_bind_phone_state)
    SuperButton sbBindPhoneState;
    @BindView(R.id.iv_phone_tip)
    ImageView ivPhoneTip;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.tv_bind_phone_desc)
    TextView tvBindPhoneDesc;

    @BindView(R.id.ctl_head_auth)
    SuperConstraintLayout ctlHeadAuth;
    @BindView(R.id.sb_head_auth_state)
    SuperButton sbHeadAuthState;
    @BindView(R.id.iv_head_auth_tip)
    ImageView ivHeadAuthTip;
    @BindView(R.id.tv_head_auth)
    TextView tvHeadAuth;
    @BindView(R.id.tv_head_auth_desc)
    TextView tvHeadAuthDesc;


    @OnClick({R.id.btn_back, R.id.ctl_real_name, R.id.ctl_phone, R.id.ctl_head_auth})
    protected void onBindClick(View view) {
        // Routes each tap by view id, and ids not listed do nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                super.goBack();
                break;
            case R.id.ctl_real_name:
                V9RealnameAuthActivity.start(getActivity(), RealPersonCheckScene.APPROVE_CENTER, false);
                break;
            case R.id.ctl_phone:
                BindPhoneActivity.start(this);
                break;
            case R.id.ctl_head_auth:
                HeadAuth1Activity.start(this);
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newCertificationPresenter so that the presenter type can be overridden in
        // one place.
        return newCertificationPresenter();
    }


    @Override
    public void initImmersionBar(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(flTitleBar)
                .init();
    }

    public CertificationCenterPresenter newCertificationPresenter() {
        return new CertificationCenterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificationcenter_v9;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A verified row gets a success color, the verified text and a 1dp white border converted
        // to pixels. An unverified row gets another color and zero border width, which hides the
        // border without resetting its color.
        if (UserManager.getInstance().getUser().isFaceVerify()) {//真人认证
            sbRealNameState.setNormalColor(Color.parseColor("#5ED874"));
            sbRealNameState.setText("已认证");
            sbRealNameState.setBorderColor(Color.parseColor("#ffffff"));
            sbRealNameState.setBorderWidth(DensityUtil.dp2px(this, 1.0F));
        } else {
            //未认证
            sbRealNameState.setText("未认证");
            sbRealNameState.setNormalColor(Color.parseColor("#FFAD62"));
            sbRealNameState.setBorderWidth(0);
        }
        //手机认证
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().getMobile())) {
            //未认证
            sbBindPhoneState.setText("未认证");
            // This branch is reached when the mobile is null or empty, since TextUtils.isEmpty
            // treats both as empty.
            sbBindPhoneState.setNormalColor(Color.parseColor("#FFAD62"));
            sbBindPhoneState.setBorderWidth(0);

        } else {
            sbBindPhoneState.setNormalColor(Color.parseColor("#5ED874"));
            // Masks the middle four digits of an 11-digit run: 12345678901 becomes 123****8901,
            // where $1 is 123, 4567 is dropped and $2 is 8901. A number with no such run is shown
            // unmasked, and replaceAll masks every run it finds.
            sbBindPhoneState.setText(UserManager.getInstance().getUser().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            sbBindPhoneState.setBorderColor(Color.parseColor("#ffffff"));
            sbBindPhoneState.setBorderWidth(DensityUtil.dp2px(this, 1.0F));
        }

        // Styled the same way as the real-person row, but driven by the avatar verification flag.
        if (UserManager.getInstance().getUser().isAvatarVerify()) {//头像认证
            sbHeadAuthState.setNormalColor(Color.parseColor("#5ED874"));
            sbHeadAuthState.setText("已认证");
            sbHeadAuthState.setBorderColor(Color.parseColor("#ffffff"));
            sbHeadAuthState.setBorderWidth(DensityUtil.dp2px(this, 1.0F));
        } else {
            //未认证
            sbHeadAuthState.setText("未认证");
            sbHeadAuthState.setNormalColor(Color.parseColor("#FFAD62"));
            sbHeadAuthState.setBorderWidth(0);

        }
    }
}
