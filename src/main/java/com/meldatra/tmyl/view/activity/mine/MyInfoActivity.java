/*
 * Lets the user edit the profile and send it in one request. Profession and the two label lists
 * live in working fields: initView seeds them from the UserManager user, each picker screen's
 * result replaces one of them in onActivityResult, and save() sends them with the trimmed
 * nickname. onResume reloads avatar, city and sentence from the kept user each time the screen
 * comes back. A successful save replaces the kept user with the server's answer and closes the
 * screen.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.activity.user.MyAlbumActivity;
import com.meldatra.tmyl.view.activity.user.SentenceActivity;
import com.meldatra.tmyl.view.activity.user.UploadHeadPicActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * My profile: avatar (a tap opens the avatar upload), nickname, profession and my personal and
 * interest labels (each picked on its own screen), saved together with userCenter/v1/modifyProfile,
 * whose answer becomes the kept user; city, and links to my sentence and my album.
 */
public class MyInfoActivity extends BaseActivity {
    @BindView(R.id.myinfo_head)
    ImageView myinfoHead;
    @BindView(R.id.myinfo_nickname)
    EditText myinfoNickname;
    @BindView(R.id.myinfo_city)
    TextView myinfoCity;
    @BindView(R.id.myinfo_sentence)
    TextView myinfoSentence;
    @BindView(R.id.myinfo_profession)
    TextView myinfoProfession;
    @BindView(R.id.myinfo_personal_label)
    TextView myinfoPersonalLabel;
    @BindView(R.id.myinfo_interest_label)
    TextView myinfoInterestLabel;

    /**
     * Distinct codes let onActivityResult tell which picker answered; two equal values would send
     * one picker's result into the other's field.
     */
    private static final int REQUEST_PROFESSION = 1, REQUEST_PERSONAL_LABEL = 2, REQUEST_INTEREST_LABEL = 3;
    /**
     * Working copies of the choices, written only through showChoices; the label lists are never
     * null because every list reaching showChoices passes through copy() or is an earlier working
     * list.
     */
    private String profession;
    private ArrayList<String> personalLabels, interestLabels;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyInfoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_my_info);
        UserInfoBean user = UserManager.getInstance().getUser();
        // copy() gives lists separate from the user's, with null turned into an empty list, so
        // showChoices can call isEmpty and the pickers always receive a list.
        showChoices(user.getProfession(), copy(user.getGrTags()), copy(user.getXqTags()));
    }

    private static ArrayList<String> copy(List<String> labels) {
        return labels == null ? new ArrayList<>() : new ArrayList<>(labels);
    }

    /**
     * Stores the three choices and shows each, falling back to the placeholder string when empty:
     * a null profession shows R.string.profession, and labels ["music", "travel"] show "music
     * travel".
     */
    private void showChoices(String profession, ArrayList<String> personal, ArrayList<String> interest) {
        this.profession = profession;
        personalLabels = personal;
        interestLabels = interest;
        myinfoProfession.setText(TextUtils.isEmpty(profession) ? getString(R.string.profession) : profession);
        myinfoPersonalLabel.setText(personal.isEmpty() ? getString(R.string.personal_label) : TextUtils.join(" ", personal));
        myinfoInterestLabel.setText(interest.isEmpty() ? getString(R.string.interest_label) : TextUtils.join(" ", interest));
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfoBean user = UserManager.getInstance().getUser();
        ImageLoader.loadImage(user.getAvatar(), myinfoHead);
        // The nickname is filled only while the field is empty, so returning from a picker or the
        // avatar upload keeps what the user typed; a field the user cleared is refilled on the
        // next resume.
        if (TextUtils.isEmpty(myinfoNickname.getText())) {
            myinfoNickname.setText(user.getNickname());
        }
        // Reloaded on every resume, so a value the kept user gained while another screen was open
        // shows on return.
        myinfoCity.setText(user.getCity());
        myinfoSentence.setText(user.getSentence());
    }

    @OnClick({R.id.myinfo_head, R.id.myinfo_profession, R.id.myinfo_personal_label, R.id.myinfo_interest_label,
            R.id.myinfo_sentence, R.id.myinfo_album, R.id.myinfo_save})
    public void onClick(View view) {
        int id = view.getId();
        // The final else treats every other id as save; among the bound ids only myinfo_save gets
        // there.
        if (id == R.id.myinfo_head) {
            openActivity(UploadHeadPicActivity.class);
        } else if (id == R.id.myinfo_profession) {
            startActivityForResult(new Intent(this, ProfessionActivity.class), REQUEST_PROFESSION);
        } else if (id == R.id.myinfo_personal_label) {
            // The current list goes out under "data"; the picker's answer comes back under
            // "personalLabel" in onActivityResult.
            startActivityForResult(new Intent(this, PersonalLabelActivity.class).putExtra("data", personalLabels), REQUEST_PERSONAL_LABEL);
        } else if (id == R.id.myinfo_interest_label) {
            startActivityForResult(new Intent(this, InterestLabelActivity.class).putExtra("data", interestLabels), REQUEST_INTEREST_LABEL);
        } else if (id == R.id.myinfo_sentence) {
            openActivity(SentenceActivity.class);
        } else if (id == R.id.myinfo_album) {
            openActivity(MyAlbumActivity.class);
        } else {
            save();
        }
    }

    private void save() {
        // Trimming means a nickname of only spaces counts as empty and stops the save with a hint.
        String nickname = myinfoNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showMessageRes(this, R.string.hint_please_input_nickname);
            return;
        }
        ChangeProfileRequest request = new ChangeProfileRequest();
        request.setNickname(nickname);
        request.setProfession(profession);
        // Profession and labels are sent as currently shown, even when no picker changed them.
        request.setGrTags(personalLabels);
        request.setXqTags(interestLabels);
        RetrofitProvider.getInstance().createService(SAPI.class).modifyProfile(request)
                .compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The dialog opened here is dismissed in both onNext and onError, so either
                // outcome closes it.
                showLoadingDialog(R.string.submiting);
            }

            @Override
            public void onNext(UserInfoBean user) {
                dismissLoadingDialog();
                // The kept user is replaced before finish(), so the screen resumed next reads the
                // saved values.
                UserManager.getInstance().updateUser(user);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or one that returned no intent leaves every choice as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PROFESSION) {
            // The other two choices are passed back unchanged, so only the answered one is
            // replaced.
            showChoices(data.getStringExtra("profession"), personalLabels, interestLabels);
        } else if (requestCode == REQUEST_PERSONAL_LABEL) {
            showChoices(profession, copy(data.getStringArrayListExtra("personalLabel")), interestLabels);
        } else if (requestCode == REQUEST_INTEREST_LABEL) {
            showChoices(profession, personalLabels, copy(data.getStringArrayListExtra("interestLabel")));
        }
    }
}
