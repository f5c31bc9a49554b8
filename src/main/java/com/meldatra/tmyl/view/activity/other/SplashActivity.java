/*
 * Runs the launch sequence after the privacy gate. initData refreshes the auth status and runs
 * verifySignature, and only a return of 1 from SSUtils.checkSignature lets it set up
 * AppDataManager and ask UpdateConfigPresenter for update and registration config. The presenter
 * answers through the View2 callbacks. The error and config callbacks call navigateByVersion
 * directly, and the update callback does so from its dialog's listener. navigateByVersion picks
 * the next screen from the login state and the registration page version, then finishes this
 * activity.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.MainThreadPoster;
import com.comm.lib.view.base.BaseMvpActivity;
import com.tmyl.aesjni.SSUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.comm.AppSettings;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.AppUpdateContract;
import com.meldatra.tmyl.data.AppDataManager;
import com.meldatra.tmyl.data.AuthStatusManager;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.presenter.UpdateConfigPresenter;
import com.meldatra.tmyl.view9.activity.V9BindPhoneActivity;

public class SplashActivity extends BaseMvpActivity implements AppUpdateContract.View2 {
    @BindView(R.id.splash_version)
    TextView splashVersion;

    @Override
    public void initData(Bundle bundle) {
        AuthStatusManager.getInstance().refresh();
        verifySignature();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public UpdateConfigPresenter createPresenter() {
        return new UpdateConfigPresenter();
    }

    @Override
    public void showUpdateError(String str) {
        navigateByVersion("Error");
    }

    @Override
    public void showRegConfig(RegConfigBean regConfigBean) {
        AppSettings.getInstance().setRegConfig(regConfigBean);
        // getRegPageVersion must not return null, because navigateByVersion switches on it for
        // logged out users and a switch on a null String throws.
        navigateByVersion(regConfigBean.getRegPageVersion());
    }

    @Override
    public void showUpdateInfo(UpdateBean updateBean, RegConfigBean regConfigBean) {
        // The dialog's listener replays showRegConfig with the config that came with the update
        // info, so navigation waits until that listener runs.
        UiHelper.getInstance().showUpdateDialog(this, updateBean, dialogInterface -> proceedAfterUpdate(regConfigBean, dialogInterface));
    }

    private void proceedAfterUpdate(RegConfigBean regConfigBean, DialogInterface dialogInterface) {
        showRegConfig(regConfigBean);
    }

    private void navigateByVersion(String str) {
        if (UserManager.getInstance().isLoggedIn()) {
            // A logged in user goes first to phone binding if needed, then to face verification,
            // which logs the user out and passes the version to the login screen; otherwise the
            // user goes to the main screen.
            if (ActivityRouter.needsMobileBind()) {
                Intent intent = new Intent(getActivity(), V9BindPhoneActivity.class);
                intent.putExtra("type", "bind");
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                return;
            } else if (ActivityRouter.needsFaceVerify()) {
                UserManager.getInstance().resetLogin(getActivity());
                Bundle bundle = new Bundle();
                bundle.putString("version", str);
                launchWithExtras(ActivityRouter.getLoginActivityClass(), bundle);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                return;
            } else {
                launch(ActivityRouter.getMainActivityClass());
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        } else {
            // The registration page version picks the login screen
            Class cls;
            switch (str) {
                case "v1":
                    cls = ActivityRouter.getLoginActivityClass();
                    break;
                case "v2":
                    cls = ActivityRouter.getLoginV2ActivityClass();
                    break;
                default:
                    cls = ActivityRouter.getLoginActivityClass();
                    break;
            }
            // Example: v2 launches the v2 login class after 500 ms; v1 and any other version
            // launch the default login class.
            MainThreadPoster.getHandler().postDelayed(() -> startVersionActivity(str, cls), 500);
        }
    }

    private void startVersionActivity(String str, Class cls) {
        Bundle bundle = new Bundle();
        bundle.putString("version", str);
        launchWithExtras(cls, bundle);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    public void verifySignature() {
        // Native check of the APK signature; a tampered build is closed
        if (SSUtils.checkSignature(this) != 1) {
            // Confirming the alert finishes the activity and then ends the process with
            // System.exit(0); no config is loaded on this path.
            UiHelper.getAlertHelper().showAlert(this, getString(R.string.hint), "app has hacked,force close by self!", getString(R.string.confirm), view -> exitApp(view));
            return;
        }
        // Data setup and the config request run only after a passing check, so no navigation
        // happens before the check.
        AppDataManager.getInstance().init();
        ((UpdateConfigPresenter) this.presenter).loadData();
    }

    private void exitApp(View view) {
        finish();
        System.exit(0);
    }
}
