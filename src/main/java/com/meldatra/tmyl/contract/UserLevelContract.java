/*
 * Contract for user levels: View2 shows a UserLevelVO, an empty state or an error, and Model and
 * Presenter add no methods to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.UserLevelVO;

public interface UserLevelContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showUserLevel(UserLevelVO resp);
        void showLevelEmpty();
        void showLevelError(String msg);
    }

    interface Presenter extends BaseModel {
    }
}
