/*
 * Contract for a member list. The Presenter fetches a MemberListResponse for a MemberListRequest
 * as an Observable of BaseResponse, and View2 takes each result with a boolean beside it, or an
 * empty state or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import io.reactivex.Observable;

public interface MemberListContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showMemberList(MemberListResponse resp, boolean loadMore);
        void showMemberListEmpty();
        void showMemberListError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<MemberListResponse>> getMemberList(MemberListRequest memberListRequest);
    }
}
