/*
 * Contract for the wallet. The Model declares a void loadWallet, and View2 shows a WalletResponse,
 * an empty state or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.WalletResponse;

public interface WalletContract {
    interface Model extends BaseModel {
        void loadWallet();
    }

    interface View2 extends BaseView {
        void showWallet(WalletResponse resp);
        void showWalletEmpty();
        void showWalletError(String msg);
    }

    interface Presenter extends BaseModel {
    }
}
