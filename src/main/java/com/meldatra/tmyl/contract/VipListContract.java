/*
 * Contract for the VIP list: View2 shows a ListVipsResponse, an empty state or an error message,
 * and Model and Presenter add no methods to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ListVipsResponse;

public interface VipListContract {

    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showVips(ListVipsResponse listVip);
        void showVipsEmpty();
        void showVipsError(String msg);
    }

    interface Presenter extends BaseModel{
    }
}
