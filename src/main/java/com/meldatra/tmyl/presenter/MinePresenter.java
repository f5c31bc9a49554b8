/*
 * Loads the current user for the "mine" tab, saves it through UserManager and shows it. It also
 * builds each screen version's menu from user flags. The V1 menu reads the user passed in. The V2
 * menu reads the user saved in UserManager, while the caller passes the price flag. Both builders
 * add entries in a fixed order and only leave some out, so the remaining ones keep their relative
 * order.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.V2MenuMine;
import com.meldatra.tmyl.bean.other.MineMenuV1;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.MineContract;
import com.meldatra.tmyl.data.UserInfoModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the "mine" tab versions: loads the current user and builds their menus.
 */
public class MinePresenter extends BasePresenter<MineContract.MineView, UserInfoModel> {

    @Override
    protected BaseModel createModel() {
        return new UserInfoModel();
    }

    public void loadUserInfo() {
        // Every result goes through UserInfoObserver, which saves the user before it shows
        // anything.
        model.getUserInfo()
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new UserInfoObserver());
    }

    public void refreshData() {
        loadUserInfo();
    }

    /**
     * Menu of the V1 screen; entries with a price are left out when the user hides all prices.
     */
    public List<MineMenuV1> buildMenuList(UserInfoBean me) {
        // A null user counts as not hiding prices and not showing the task center. Example: null
        // gives all 11 entries except DO_TASK being absent, which leaves 10.
        boolean hidePrice = me != null && me.isHideAllPrice();
        List<MineMenuV1> menus = new ArrayList<>();
        menus.add(MineMenuV1.CHAT_SET);
        // Example: hidden prices and no task center leave 8 entries, from CHAT_SET through SET.
        if (me != null && me.isShowTaskCenter()) {
            menus.add(MineMenuV1.DO_TASK);
        }
        if (!hidePrice) {
            menus.add(MineMenuV1.MINE_GOLD);
        }
        menus.add(MineMenuV1.MINE_RED_ENVELOPE);
        menus.add(MineMenuV1.PARTY_REWARD);
        menus.add(MineMenuV1.INVITE_REWARD);
        menus.add(MineMenuV1.MINE_MY_LEVEL);
        if (!hidePrice) {
            menus.add(MineMenuV1.NOBLE);
            menus.add(MineMenuV1.PARTY_VIP);
        }
        menus.add(MineMenuV1.BEAUTY_SET);
        menus.add(MineMenuV1.CONTACT_SERVER);
        menus.add(MineMenuV1.SET);
        return menus;
    }

    /**
     * Menu of the V2 screen, the same entries as its first menu; coin, VIP and wallet are left out
     * when all prices are hidden.
     */
    public static List<V2MenuMine> buildMenuList(boolean hideAllPrice) {
        // The user comes from UserManager here and not from the caller, while hideAllPrice comes
        // from the caller, so the two can come from different sources.
        UserInfoBean me = UserManager.getInstance().getUser();
        List<V2MenuMine> menus = new ArrayList<>();
        if (!hideAllPrice) {
            menus.add(V2MenuMine.COIN);
        }
        menus.add(V2MenuMine.POINT);
        if (!hideAllPrice) {
            menus.add(V2MenuMine.VIP);
        }
        if (me != null && me.isShowTaskCenter()) {
            menus.add(V2MenuMine.TASK);
        }
        menus.add(V2MenuMine.DYNAMIC);
        if (!hideAllPrice) {
            menus.add(V2MenuMine.WALLET);
        }
        menus.add(V2MenuMine.FEEDBACK);
        menus.add(V2MenuMine.SETTING);
        // Example: prices shown, and a female user with the task center gives 10 entries, ANCHOR
        // among them. Prices hidden and a male user without the task center gives 5: POINT,
        // DYNAMIC, FEEDBACK, SETTING and AUTH.
        if (me != null && me.getGender() == Gender.FEMALE) {
            menus.add(V2MenuMine.ANCHOR);
        }
        menus.add(V2MenuMine.AUTH);
        return menus;
    }

    /**
     * Saves the loaded user and shows it; errors go to the view.
     */
    public class UserInfoObserver extends ApiObserver<UserInfoBean> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(UserInfoBean userInfo) {
            // The user is saved before the view check, so UserManager is updated even when the
            // view has already gone.
            UserManager.getInstance().save(userInfo);
            // getView() here is the outer presenter's view, checked for null because the response
            // can arrive after the view detaches.
            if (getView() != null) {
                getView().showUserInfo(userInfo);
            }
        }

        @Override
        public void onError(ApiException e) {
            if (getView() != null) {
                getView().showError(e.getErrorMessage());
            }
        }
    }
}
