package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.other.MineMenu;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import java.util.List;

/**
 * Contract for the "mine" tab. The presenters report through showUserInfo and showError; the
 * screen versions name these differently (updateUserInfo; showToast, showMessage,
 * showErrorMessage), and the defaults below hand each report on to the name a screen implements.
 */
public interface MineContract {

    interface MineView extends BaseView {
        default void showUserInfo(UserInfoBean userInfo) {
            updateUserInfo(userInfo);
        }

        default void updateUserInfo(UserInfoBean userInfo) {
        }

        /**
         * The defaults form a chain: showError calls showToast, which calls showMessage, which
         * calls showErrorMessage, a no-op. Overriding one link catches the reports from the links
         * above it. An override that does not call on ends the chain there.
         */
        default void showError(String message) {
            showToast(message);
        }

        default void showToast(String message) {
            showMessage(message);
        }

        default void showMessage(String message) {
            showErrorMessage(message);
        }

        default void showErrorMessage(String message) {
        }

        /**
         * This is a no-op unless the screen overrides it.
         */
        default void onTabSelected() {
        }
    }

    interface MinePresenter {
        void loadUserInfo();

        void loadPersonalCenter();

        /**
         * Returns the menu entries for userInfoBean rather than handing them to the view.
         */
        List<MineMenu> buildMineMenus(UserInfoBean userInfoBean);
    }
}
