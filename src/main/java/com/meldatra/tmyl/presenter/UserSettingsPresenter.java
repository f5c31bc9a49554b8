/*
 * Pairs a UserSettingsView with a new UserSettingsModel through BasePresenter. It defines no
 * requests or behaviour of its own.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.UserSettingsContract;
import com.meldatra.tmyl.contract.UserSettingsView;
import com.meldatra.tmyl.data.UserSettingsModel;

public class UserSettingsPresenter extends BasePresenter<UserSettingsView, UserSettingsModel> implements UserSettingsContract {

    @Override
    protected BaseModel createModel() {
        return new UserSettingsModel();
    }
}
