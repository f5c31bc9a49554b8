/*
 * Declares the view for a family's applications: one flow loads the list with a fresh flag, the
 * other handles one application and on success returns its position, the request sent and an
 * untyped result.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.FamilyApplyHandleRequest;
import com.meldatra.tmyl.bean.response.FamilyApplyListResponse;

/**
 * Contract for the family to apply screen.
 */
public interface FamilyToApplyContract {
    interface View extends BaseView {
        void onApplyListLoading();

        void onApplyListError(String error);

        void onApplyListLoaded(boolean isFresh, FamilyApplyListResponse response);

        void onHandleApplyStart();

        void onHandleApplyError(String error);

        void onHandleApplySuccess(int position, FamilyApplyHandleRequest request, Object o);
    }
}
