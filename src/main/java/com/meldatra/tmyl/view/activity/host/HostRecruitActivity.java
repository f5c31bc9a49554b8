/*
 * Loads the recruiting page each time the screen resumes and renders it. The page holds the intro,
 * the treatment lines, done or to-do marks for the two checks, a progress bar for the duration
 * requirement, and the agreement text on the checkbox. The last response is kept in recruit, and
 * the click handlers read it. apply() passes three gates in order: the page is loaded, the
 * agreement is ticked, and the server says the requirements are met. It then calls getDirectOpen,
 * refreshes the user, opens the room-opening screen and closes this one.
 */
package com.meldatra.tmyl.view.activity.host;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;
import com.meldatra.tmyl.bean.other.KeyValuePair;
import com.meldatra.tmyl.bean.response.HostLiveRecruitDuration;
import com.meldatra.tmyl.bean.response.HostLiveRecruitRequireVO;
import com.meldatra.tmyl.bean.response.HostLiveRecruitResponse;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.activity.dating.OpenRoomActivity;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view9.activity.V9RealnameAuthActivity;

import io.reactivex.disposables.Disposable;

/**
 * Host recruiting (hostLevel/v1/getRecruitIndex): what hosts do and get, the requirements (real-person
 * avatar and real name, each opening its check while not done, and the calls asked) and the host
 * agreement. Once the requirements are met and the agreement is taken, the recruit opens live rooms
 * (recruit/v1/directOpen) and goes on to open one.
 */
public class HostRecruitActivity extends BaseActivity {
    @BindView(R.id.host_recruit_intro_title)
    TextView hostRecruitIntroTitle;
    @BindView(R.id.host_recruit_intro)
    TextView hostRecruitIntro;
    @BindView(R.id.host_recruit_treatment_title)
    TextView hostRecruitTreatmentTitle;
    @BindView(R.id.host_recruit_treatment)
    TextView hostRecruitTreatment;
    @BindView(R.id.host_recruit_require_title)
    TextView hostRecruitRequireTitle;
    @BindView(R.id.host_recruit_avatar_auth)
    TextView hostRecruitAvatarAuth;
    @BindView(R.id.host_recruit_realname_auth)
    TextView hostRecruitRealnameAuth;
    @BindView(R.id.host_recruit_duration)
    TextView hostRecruitDuration;
    @BindView(R.id.host_recruit_duration_progress)
    ProgressBar hostRecruitDurationProgress;
    @BindView(R.id.host_recruit_agree)
    CheckBox hostRecruitAgree;
    @BindView(R.id.host_recruit_apply)
    TextView hostRecruitApply;

    /**
     * One Retrofit service serves both calls of this screen; it is created when the activity
     * object is constructed.
     */
    private final SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
    /**
     * Holds the last getRecruitIndex response. It is null until the first load succeeds, and every
     * click handler does nothing while it is null.
     */
    private HostLiveRecruitResponse recruit;

    public static void start(Context context) {
        Intent intent = new Intent(context, HostRecruitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_host_recruit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_host_recruit);
        hostRecruitAvatarAuth.setOnClickListener(v -> {
            // A tap before the first load, or after the avatar check is done, is ignored.
            if (recruit != null && !recruit.getRecruitRequireVO().isAvatarAuth()) {
                HeadAuth1Activity.start(this);
            }
        });
        hostRecruitRealnameAuth.setOnClickListener(v -> {
            // Same rule as the avatar row: the real-name check opens only while the response says
            // it is not done.
            if (recruit != null && !recruit.getRecruitRequireVO().isRealNameAuth()) {
                V9RealnameAuthActivity.start(this, RealPersonCheckScene.ANCHOR_VER);
            }
        });
        hostRecruitApply.setOnClickListener(v -> apply());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the checks are done on their own screens, so the requirements are read again on return
        api.getRecruitIndex().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<HostLiveRecruitResponse>() {
            // The disposable is not kept, so this screen never cancels the request itself.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HostLiveRecruitResponse response) {
                show(response);
            }

            @Override
            public void onError(ApiException e) {
                // A failed reload leaves recruit and the views as the previous load set them.
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }

    private void show(HostLiveRecruitResponse response) {
        // Stored before the views are filled, so the check rows and apply() work from this
        // response.
        recruit = response;
        hostRecruitIntroTitle.setText(response.getIntroduceVO().getTitle());
        hostRecruitIntro.setText(response.getIntroduceVO().getIntroduce());
        hostRecruitTreatmentTitle.setText(response.getTreatmentVO().getTitle());
        StringBuilder treatment = new StringBuilder();
        for (KeyValuePair<String, String> pair : response.getTreatmentVO().getInfo()) {
            // Lines are joined by newlines, with none before the first. For example, pairs (Pay,
            // 100) and (Bonus, 5) give "Pay: 100\nBonus: 5", and an empty list gives empty text.
            treatment.append(treatment.length() > 0 ? "\n" : "").append(pair.first).append(": ").append(pair.second);
        }
        hostRecruitTreatment.setText(treatment);
        HostLiveRecruitRequireVO require = response.getRecruitRequireVO();
        hostRecruitRequireTitle.setText(require.getTitle());
        // The done or to-do word is passed as the format argument of the row's string resource.
        hostRecruitAvatarAuth.setText(getString(R.string.host_recruit_avatar_auth,
                getString(require.isAvatarAuth() ? R.string.host_recruit_done : R.string.host_recruit_todo)));
        hostRecruitRealnameAuth.setText(getString(R.string.host_recruit_realname_auth,
                getString(require.isRealNameAuth() ? R.string.host_recruit_done : R.string.host_recruit_todo)));
        HostLiveRecruitDuration duration = require.getRecruitDuration();
        // With title "Calls", desc "10 calls" and currentDesc "3 done", this shows "Calls: 10
        // calls (3 done)".
        hostRecruitDuration.setText(duration.getTitle() + ": " + duration.getDesc() + " (" + duration.getCurrentDesc() + ")");
        // Max is set before progress because ProgressBar clamps progress to the current max; with
        // total 10 and current 3 the bar is 30% full.
        hostRecruitDurationProgress.setMax(duration.getTotal());
        hostRecruitDurationProgress.setProgress(duration.getCurrent());
        // The agreement text sits on the CheckBox itself, so tapping the text also ticks the box.
        hostRecruitAgree.setText(response.getHostAgreement());
    }

    private void apply() {
        // With nothing loaded there is nothing to check against, so the tap is dropped silently.
        if (recruit == null) {
            return;
        }
        // The agreement is checked before the requirements, so a user who meets neither is told
        // about the agreement first.
        if (!hostRecruitAgree.isChecked()) {
            ToastUtil.showMessage(this, getString(R.string.host_recruit_agree_first));
            return;
        }
        // The satisfied flag comes from the server; this screen does not work it out from the two
        // checks and the duration.
        if (!recruit.isSatisfy()) {
            ToastUtil.showMessage(this, getString(R.string.host_recruit_not_met));
            return;
        }
        api.getDirectOpen().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean opened) {
                // Any successful reply leads on, whatever its Boolean value.
                UserManager.getInstance().refresh();
                OpenRoomActivity.start(HostRecruitActivity.this, null);
                // Closing this page means Back from the room-opening screen does not return here.
                finish();
            }

            @Override
            public void onError(ApiException e) {
                // On failure the user stays on this page and can apply again.
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}
