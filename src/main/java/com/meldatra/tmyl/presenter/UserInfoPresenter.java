/*
 * Fetches the current user's info, stores it in UserManager and shows it on the Mine view, and
 * builds the Mine screen's menu groups from the switch settings in that info. It also requests the
 * personal center data through the model. refreshUserInfo only calls loadUserInfo again.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.other.MineMenu;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.ViewPersonalCenterResponse;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.MineContract;
import com.meldatra.tmyl.data.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class UserInfoPresenter extends BasePresenter<MineContract.MineView, UserInfoModel> implements MineContract.MinePresenter {
    @Override
    protected BaseModel createModel() {
        return new UserInfoModel();
    }

    @Override
    public void loadUserInfo() {
        // No loading indicator is shown on subscription, so only success or failure reaches the
        // view.
        model.getUserInfo()
                .compose(MainScheduler.infoTransformer((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserInfoBean o) {
                        saveUserInfo(o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }

                    // The info is saved to UserManager before the view is updated, so anything the
                    // view reads from UserManager while rendering already sees the new data.
                    public void saveUserInfo(UserInfoBean info) {
                        UserManager.getInstance().save(info);
                        getView().showUserInfo(info);
                    }
                });
    }

    @Override
    public void loadPersonalCenter() {
        model.getViewPersonalCenter()
                .compose(MainScheduler.defaultTransformer((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<ViewPersonalCenterResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ViewPersonalCenterResponse o) {
                        onPersonalCenterLoaded(o);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }

                    public void onPersonalCenterLoaded(ViewPersonalCenterResponse response) {

                    }
                });
    }

    /**
     * Adds one menu group for each enabled switch, in a fixed order: interaction, three-person
     * room, one-person live, then voice chat. The settings group is always added last. If all four
     * switches are off, the list holds only the settings group, and if all are on it holds five.
     * getSwitchConfig must not be null.
     */
    @Override
    public List<MineMenu> buildMineMenus(UserInfoBean userInfoBean) {
        List<MineMenu> mineMenus = new ArrayList<>();
        if (userInfoBean.getSwitchConfig().isShowInteractTab()) {
            MineMenu menu = new MineMenu();
            menu.genInteractionMenus();
            mineMenus.add(menu);
        }
        if (userInfoBean.getSwitchConfig().isShowRoom3pTab()) {
            MineMenu menu = new MineMenu();
            menu.genLiveThreeMenus();
            mineMenus.add(menu);
        }
        if (userInfoBean.getSwitchConfig().isShowLive1pTab()) {
            MineMenu menu = new MineMenu();
            menu.genLiveOneMenus();
            mineMenus.add(menu);
        }
        if (userInfoBean.getSwitchConfig().isShowChat9pTab()) {
            MineMenu menu = new MineMenu();
            menu.genLiveVoiceMenus();
            mineMenus.add(menu);
        }
        // The settings group is added after every check, so the list is never empty.
        MineMenu menu = new MineMenu();
        menu.genSettingMenus();
        mineMenus.add(menu);
        return mineMenus;
    }

    /**
     * Reloads the user info, as when the tab is shown again.
     */
    public void refreshUserInfo() {
        loadUserInfo();
    }
}
