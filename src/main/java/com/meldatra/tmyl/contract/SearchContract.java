/*
 * Contract for user search. The Presenter searches by a keyword string and returns an Observable
 * of a SearchResponse BaseResponse, and View2 shows that result, an empty state or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.comm.lib.bean.BaseResponse;
import io.reactivex.Observable;

public interface SearchContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showSearchResult(SearchResponse resp);
        void showSearchEmpty();
        void showSearchError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<SearchResponse>> searchUser(String keyword);
    }
}
