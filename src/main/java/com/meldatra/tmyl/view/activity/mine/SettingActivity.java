/*
 * Drives the settings screen through two presenters. The SettingPresenter handles cache, teenage
 * mode and logout. A CancelAccountPresenter, which this activity attaches in initView and detaches
 * in realOnDestroy, handles account cancellation. Results come back asynchronously through the
 * view callbacks of both contracts. Every tap goes through one onClick that branches on the view
 * id. showSwitchStart is the common exit to the login screen, and showBindSuccess also reaches it.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.EnableImprintVo;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.SettingContract;
import com.meldatra.tmyl.contract.ThirdPartyBindContract;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.presenter.CancelAccountPresenter;
import com.meldatra.tmyl.presenter.SettingPresenter;
import com.meldatra.tmyl.view.widget.dialog.LogOutDialog;
import com.meldatra.tmyl.view.widget.dialog.TeenageModeDialog;

/**
 * Settings: the cache size (a tap clears the cache), the teenage-mode state (a tap turns it on or off
 * with its password), the blacklist, feedback, cancelling the account (with a code sent to the bound
 * phone) and logging out (after a confirmation); both return to the login screen.
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.View2, ThirdPartyBindContract.View2 {
    /**
     * Its text is whatever showImprintError receives. A tap on it asks the presenter to clean the
     * cache.
     */
    @BindView(R.id.setting_cache)
    TextView settingCache;
    @BindView(R.id.setting_teenage)
    TextView settingTeenage;

    /**
     * This is the last state delivered to showNonageState. It is null until the first load
     * answers, and while it is null a tap on the teenage row reloads the state instead of opening
     * the dialog.
     */
    private NonageModeStateResponse teenageMode;
    /**
     * This is not the screen's main presenter, so this activity attaches and detaches it itself,
     * in initView and realOnDestroy.
     */
    private final CancelAccountPresenter cancelAccountPresenter = new CancelAccountPresenter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.setting);
        // Both loads start at once, and their answers arrive later through the view callbacks.
        presenter.loadCacheSize();
        presenter.loadTeenageModeState();
        // Attached here so that calls made from the cancellation dialog have a view to report to.
        cancelAccountPresenter.attachView(this);
    }

    /**
     * One handler serves all six rows, so the branch order matters. For the teenage row, a known
     * state opens the dialog, and its change listener reloads the state after a change. Without a
     * known state the tap only triggers a reload. An id matched by no branch falls through to the
     * logout confirmation; among the bound ids, that is only setting_logout.
     */
    @OnClick({R.id.setting_cache, R.id.setting_teenage, R.id.setting_blacklist, R.id.setting_feedback, R.id.setting_cancel_account, R.id.setting_logout})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.setting_cache) {
            presenter.cleanCache();
        } else if (id == R.id.setting_teenage && teenageMode != null) {
            ((TeenageModeDialog) UiHelper.getDialogManager().showTeenageModeDialog(getSupportFragmentManager(), teenageMode))
                    .setChangedListener(presenter::loadTeenageModeState);
        } else if (id == R.id.setting_teenage) {
            presenter.loadTeenageModeState();
        } else if (id == R.id.setting_cancel_account) {
            cancelAccount();
        } else if (id == R.id.setting_blacklist) {
            openActivity(BlackListActivity.class);
        } else if (id == R.id.setting_feedback) {
            openActivity(FeedbackActivity.class);
        } else {
            UiHelper.getDialogManager().showConfirmDialog(this, getString(R.string.hint), getString(R.string.logout_confirm), getString(R.string.cancel), getString(R.string.confirm), null, v -> presenter.logout());
        }
    }

    /** Without a bound phone no code can reach the user: the phone is to be bound first. */
    private void cancelAccount() {
        // TextUtils.isEmpty treats both a null and an empty mobile number as unbound.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().getMobile())) {
            UiHelper.getDialogManager().showLogoutBindphoneDialog(this);
            return;
        }
        // The dialog's buttons map onto the second presenter: one requests a code, and the other
        // passes the entered code straight to cancelAccount without any check here.
        UiHelper.getDialogManager().showLogOutDialog(this, getString(R.string.cancel_account_notice), new LogOutDialog.LogOutListener() {
            @Override
            public void onSendCode() {
                cancelAccountPresenter.sendCode();
            }

            @Override
            public void onConfirm(String code) {
                cancelAccountPresenter.cancelAccount(code);
            }
        });
    }

    /** Logged out: the login screen follows and the other screens close, as when the session expires. */
    @Override
    public void showSwitchStart() {
        // The login screen is started first and is then the class kept when the other activities
        // are finished, so it survives the sweep.
        openActivity(ActivityRouter.getLoginActivityClass());
        AppManager.getInstance().finishOtherActivity(ActivityRouter.getLoginActivityClass());
    }

    /** Clearing the cache has begun. */
    @Override
    public void showSwitchSuccess() {
        // Opens a loading dialog that showImprintError later dismisses.
        showLoadingDialog((String) null);
    }

    /** The cache size, after reading or clearing it. */
    @Override
    public void showImprintError(String msg) {
        // Dismisses first, closing a dialog opened by showSwitchSuccess before the row text is
        // updated.
        dismissLoadingDialog();
        settingCache.setText(msg);
    }

    /**
     * The pay-list and imprint callbacks of the shared contract have empty bodies here, so nothing
     * on this screen reacts to them.
     */
    @Override
    public void showPayListStart() {
    }

    @Override
    public void showSwitchError(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void showPayListEmpty() {
    }

    @Override
    public void showPayList(AppPayListRequest appPayListRequest, AppPayListResponse appPayListResponse) {
    }

    @Override
    public void showPayListEnd() {
    }

    @Override
    public void showImprintState(EnableImprintVo enableImprintVo) {
    }

    @Override
    public void hidePayList() {
    }

    @Override
    public void showNonageState(NonageModeStateResponse nonageModeStateResponse) {
        // The state is stored before the text changes, so the next tap on the teenage row opens
        // the dialog with this state. A true isModeState shows the "on" string.
        teenageMode = nonageModeStateResponse;
        settingTeenage.setText(getString(nonageModeStateResponse.isModeState() ? R.string.teenage_mode_on : R.string.teenage_mode_off));
    }

    @Override
    public void showPayListError(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void showPayError(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void showNonageStateError(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void showBindStart() {
        // Paired with the dismissLoadingDialog calls in showBindEmpty, showBindSuccess and
        // showBindError.
        showLoadingDialog((String) null);
    }

    /** The cancellation code is on its way. */
    @Override
    public void showBindEmpty() {
        dismissLoadingDialog();
        ToastUtil.showMessageRes(this, R.string.cancel_account_code_sent);
    }

    /** The account is cancelled and the session ended: the login screen follows. */
    @Override
    public void showBindSuccess() {
        dismissLoadingDialog();
        // Reuses the logout exit, so a cancelled account ends the same way: the login screen opens
        // and the other activities close.
        showSwitchStart();
    }

    @Override
    public void showBindError(String msg) {
        dismissLoadingDialog();
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void showUnbindSuccess() {
    }

    @Override
    public void showUnbindError(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    protected void realOnDestroy() {
        // Only the second presenter is detached here, mirroring the attachView call in initView.
        cancelAccountPresenter.detachView();
    }
}
