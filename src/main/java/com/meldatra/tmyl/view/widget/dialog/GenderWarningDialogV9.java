/*
 * Warns that the gender on the entered verification info differs from the account's gender, and
 * lets the user go on or cancel. The message is built from the current user's gender alone, with
 * the certified gender taken as the opposite one. Continue calls the optional OnAuthListener and
 * then closes. Cancel just closes.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.UserManager;
import com.blankj.utilcode.util.SpanUtils;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import top.androidman.SuperButton;

public class GenderWarningDialogV9 extends BaseDialog {

    @OnClick({R.id.dialog_genderwarning_goon, R.id.dialog_genderwarning_cancel})
    public void onViewClicked(View view) {
        // Both buttons close the dialog; only Continue fires the callback, and it fires before
        // dismissal.
        if (view.getId() == R.id.dialog_genderwarning_goon) {
            if (authListener != null) {
                authListener.onAuth();
            }
        }
        dismissAllowingStateLoss();
    }

    public void setAuthListener(OnAuthListener authListener) {
        this.authListener = authListener;
    }

    /**
     * Optional; when it is unset, Continue behaves like Cancel.
     */
    private OnAuthListener authListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_genderwarning_v9;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return DensityUtil.dp2px(getActivity(), 275);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the Dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // The certified gender is the opposite of the account's current gender
        SpanUtils spanUtils = SpanUtils.with(dialogGenderwarningContent)
                .append("你填写的认证信息性别为：");

        // Any value other than MALE, not just FEMALE, takes the else branch. The female word
        // always gets one colour and the male word the other, in both branches.
        if (UserManager.getInstance().getUser().getGender() == Gender.MALE) {
            spanUtils.append("女性").setForegroundColor(Color.parseColor("#FF2488"))
                    .append("\n但是你当前账号性别为：").append("男性").setForegroundColor(Color.parseColor("#8D20FF"));
        } else {
            spanUtils.append("男性").setForegroundColor(Color.parseColor("#8D20FF"))
                    .append("\n但是你当前账号性别为：").append("女性").setForegroundColor(Color.parseColor("#FF2488"));
        }
        // create() puts the assembled styled text into the TextView passed to SpanUtils.with.
        spanUtils.create();
    }

    /**
     * Implemented by the caller to run the verification step when the user chooses to go on.
     */
    public interface OnAuthListener {
        void onAuth();
    }

    @BindView(R.id.dialog_genderwarning_content)
    TextView dialogGenderwarningContent;
    @BindView(R.id.dialog_genderwarning_goon)
    SuperButton dialogGenderwarningGoon;
    @BindView(R.id.dialog_genderwarning_cancel)
    TextView dialogGenderwarningCancel;

}
