/*
 * Contract for a room list: View2 shows a RoomListResponse with a boolean, an empty state or an
 * error, and Model and Presenter add nothing to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RoomListResponse;

public interface RoomListContract {
    interface Model extends BaseModel {}
    
    interface View2 extends BaseView {
        void showRoomList(RoomListResponse resp, boolean loadMore);
        void showRoomListEmpty();
        void showRoomListError(String msg);
    }

    interface Presenter extends BaseModel {
    }
}
