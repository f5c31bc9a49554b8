/*
 * Contract for the user's gifts: View2 shows a MyGiftsResponse, an empty state or an error, and
 * Model and Presenter add no methods to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;

public interface MyGiftsContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showMyGifts(MyGiftsResponse resp);
        void showGiftsEmpty();
        void showGiftsError(String msg);
    }

    interface Presenter extends BaseModel {}

}
