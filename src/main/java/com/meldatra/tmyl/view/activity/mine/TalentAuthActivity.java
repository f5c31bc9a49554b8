/*
 * Shows a single button whose tap asks the TalentIncomeSwitchPresenter to toggle talent income.
 * The presenter reports back through the account-link callbacks. The start callback shows a
 * waiting dialog, success opens the talent settings and closes this screen, and an error dismisses
 * the dialog and shows the message.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.contract.AccountLinkContract;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.presenter.TalentIncomeSwitchPresenter;

/**
 * Talent verification: what earning from chats and calls means, and the button that turns talent
 * income on (userCenter/v1/switchTalentIncome); once on, the price settings of my gender follow.
 */
public class TalentAuthActivity extends BaseMvpActivity<TalentIncomeSwitchPresenter> implements AccountLinkContract.View2 {
    @Override
    public int getLayoutId() {
        return R.layout.activity_talent_auth;
    }

    @Override
    public TalentIncomeSwitchPresenter createPresenter() {
        return new TalentIncomeSwitchPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_talent_auth);
    }

    @OnClick(R.id.talent_auth_enable)
    public void onClick(View view) {
        // Only the talent_auth_enable button is bound to this handler, so no id check is needed.
        presenter.toggleTalentIncome();
    }

    @Override
    public void showAccountLinkStart() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void showAccountLinkSuccess() {
        dismissLoadingDialog();
        ActivityRouter.openTalentSettings(this);
        // Finishing after opening the settings removes this screen from the back stack, so back
        // from the settings skips it.
        finish();
    }

    @Override
    public void showAccountLinkError(String msg) {
        dismissLoadingDialog();
        ToastUtil.showMessage(this, msg);
    }
}
