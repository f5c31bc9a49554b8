/*
 * Collects registration details and sends them through RegisterPresenter, together with the mobile
 * and code extras the screen was started with. A single SaveRegRequest is filled step by step: the
 * extras at start, the birth date from the picker or from each random nickname result, and the
 * nickname, gender and time spent on the screen at submit. The avatar is copied from the picked
 * content into the cache folder and sent as a file alongside. The phone row is shown only from
 * onReadPhoneStateGranted, and only when the device returns a non-empty number.
 */
package com.meldatra.tmyl.view4.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.comm.lib.helper.thread.ThreadHelper;
import com.comm.lib.helper.validator.EditTextValidator;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.utils.DateUtils;
import com.comm.lib.view.base.BaseMvpActivity;
import com.comm.lib.view.widgets.TimePickerHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.contract.RegisterContract;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.presenter.RegisterPresenter;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Registration of the V4 UI: avatar (picked from the gallery), gender, a random nickname that can be
 * refreshed, birthday and the privacy consent, with the phone number of the device shown once
 * reading it is allowed. "mobile" and "code" extras from the login are sent with it.
 */
public class V4RegisterOnekeyActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.RegisterView {
    private static final int REQUEST_AVATAR = 1;

    TextView registerHeadHint;
    CircleImageView registerHead;
    RadioGroup registerGender;
    RadioButton registerMale;
    RadioButton registerFemale;
    EditText registerNickname;
    ImageView registerNicknameRefresh;
    TextView registerBirthday;
    TextView phone;
    LinearLayout registerPhone;
    Button registerConfirm;
    TextView loginAgreementService;
    TextView loginUserPrivacy;
    CheckBox loginPrivacy;
    LinearLayout loginPrivacyLl;

    /**
     * Shared by the picker, the nickname callback and register, so whatever is set last wins. For
     * example, a new random nickname overwrites a birth date picked earlier.
     */
    private final SaveRegRequest registerRequest = new SaveRegRequest();
    /**
     * Set when the activity object is created, and regWait is measured from here.
     */
    private final long startTime = System.currentTimeMillis();
    /**
     * Null until a picture is copied. It is passed to saveRegister as it is, null included.
     */
    private File avatarFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_v4_register_onekey;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        registerRequest.setMobile(getIntent().getStringExtra("mobile"));
        registerRequest.setCode(getIntent().getStringExtra("code"));
        // Hidden from the start, so only a readable phone number shows it.
        registerPhone.setVisibility(View.GONE);
        // Each gender change asks for a new random nickname, and the answer also replaces the
        // nickname text and the birthday.
        registerGender.setOnCheckedChangeListener((group, checkedId) -> presenter.getRandomNickName(currentGender()));
        // The first suggestion is for the gender checked in the layout, which counts as female
        // unless the male button is checked.
        presenter.getRandomNickName(currentGender());
        PhonePermissionHelper.requestPhoneStatePermission(this);
    }

    private Gender currentGender() {
        return registerMale.isChecked() ? Gender.MALE : Gender.FEMALE;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.register_head) {
            // Opens any app that returns an image, and the answer arrives in onActivityResult
            // under REQUEST_AVATAR.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR);
        } else if (id == R.id.register_nickname_refresh) {
            presenter.getRandomNickName(currentGender());
        } else if (id == R.id.register_birthday) {
            TimePickerHelper.showTimePicker(this, (date, v) -> {
                // Stored as epoch milliseconds, while the field shows only the date part.
                registerRequest.setBirth(date.getTime());
                registerBirthday.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
            }, new boolean[]{true, true, true, false, false, false});
        } else if (id == R.id.login_agreement_service) {
            PrivacyActivity.start(this, Privacy.Register);
        } else if (id == R.id.login_user_privacy) {
            PrivacyActivity.start(this, Privacy.Privacy);
        } else if (id == R.id.register_confirm) {
            register();
        }
    }

    private void register() {
        // Consent is checked before anything else, so no validation message appears until the box
        // is ticked.
        if (!loginPrivacy.isChecked()) {
            ToastUtil.showTextRes(this, R.string.hint_please_agree_privacy);
            return;
        }
        ThreadHelper.execute(() -> {
            // The first block checks that the nickname and birthday text are not empty, each with
            // its own message.
            EditTextValidator.of(registerNickname).notEmpty(R.string.hint_please_input_nickname);
            EditTextValidator.of(registerBirthday).notEmpty(R.string.hint_please_chose_birthday);
        }, valid -> {
            // The nickname is trimmed here, while birth, mobile and code were set earlier.
            registerRequest.setNickname(registerNickname.getText().toString().trim());
            registerRequest.setGender(currentGender());
            // Time on this screen up to the submit: opened at 10000 and submitted at 52000 gives
            // 42000 ms.
            registerRequest.setRegWait(System.currentTimeMillis() - startTime);
            presenter.saveRegister(registerRequest, avatarFile);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a content URI, leaves the current avatar
        // untouched.
        if (requestCode == REQUEST_AVATAR && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // If the copy fails, avatarFile becomes null and the picture on screen stays as it
            // was.
            avatarFile = copyToCache(data.getData());
            if (avatarFile != null) {
                registerHead.setImageURI(Uri.fromFile(avatarFile));
                registerHeadHint.setVisibility(View.GONE);
            }
        }
    }

    /** The picked image as a file in the cache folder, for the upload; null when it cannot be read. */
    private File copyToCache(Uri uri) {
        // A random name per pick gives each copy its own file. The .jpg ending is used whatever
        // the source type.
        File file = new File(getCacheDir(), "register_avatar_" + UUID.randomUUID() + ".jpg");
        // try-with-resources closes both streams on every path.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    void onReadPhoneStateGranted() {
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String number = null;
        try {
            // getLine1Number may be refused with a SecurityException, or may return null or empty
            // text. Each of these leaves the row hidden.
            number = telephony == null ? null : telephony.getLine1Number();
        } catch (SecurityException e) {
            number = null;
        }
        if (!TextUtils.isEmpty(number)) {
            phone.setText(number);
            registerPhone.setVisibility(View.VISIBLE);
        }
    }

    void onPermissionDenied() {
        // Without the permission the phone row stays hidden.
        registerPhone.setVisibility(View.GONE);
    }

    void onReadPhoneStateNeverAskAgain() {
        // Once asking is blocked for good, the phone row stays hidden.
        registerPhone.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the outcome to PhonePermissionHelper together with this activity.
        PhonePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void showLoading() {
        // Shows the submitting dialog, which onSubmitError and onSubmitSuccess dismiss.
        showLoadingDialog(R.string.submiting);
    }

    @Override
    public void onError(String errorMessage) {
        // Only shows a toast and leaves the loading dialog alone.
        ToastUtil.showText(this, errorMessage);
    }

    @Override
    public void onRandomNickName(RandomNickNameBean bean) {
        registerNickname.setText(bean.getNickname());
        registerRequest.setBirth(bean.getBirth());
        // getBirth serves both as the request value and, formatted as yyyy-MM-dd, as the text
        // shown.
        registerBirthday.setText(DateUtils.formatTime(bean.getBirth(), "yyyy-MM-dd"));
    }

    @Override
    public void onSubmitError(String errorMessage) {
        dismissLoadingDialog();
        ToastUtil.showText(this, errorMessage);
    }

    @Override
    public void onSubmitSuccess() {
        dismissLoadingDialog();
        // The dialog is closed first, then HybridRouter takes over from this activity.
        HybridRouter.launch(this);
    }
}
