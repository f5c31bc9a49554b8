/*
 * Fetches the member list for a room, filtered by gender and by one of five tabs, and passes the
 * result or error message to the view. One MemberListRequest lives as long as the presenter. Each
 * loadMembers call overwrites its gender, room id and refresh flag, and usually its tab, before
 * sending it, so a value carries over between calls only where a call does not set it.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MemberTab;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.contract.MemberListContract;
import com.meldatra.tmyl.data.MemberModel;

import io.reactivex.disposables.Disposable;

public class MemberListPresenter extends BasePresenter<MemberListContract.View2, MemberModel> implements
        MemberListContract.Model {

    /**
     * Created once in the constructor and changed in place by every loadMembers call; it is never
     * replaced.
     */
    private MemberListRequest memberRequest;

    public MemberListPresenter() {
        memberRequest = new MemberListRequest();
    }

    @Override protected BaseModel createModel() {
        return new MemberModel();
    }

    public void loadMembers(int tabIndex, String roomId, Gender gender, boolean isRefresh) {
        memberRequest.setGender(gender);
        // Maps positions 0 to 4 to a tab, for example 2 becomes RECOMMEND. An index outside that
        // range matches no case, so the tab from the previous call is sent again, or the request's
        // initial tab on the first call.
        switch (tabIndex) {
            case 0:
                memberRequest.setTab(MemberTab.APPLY_MIC);
                break;
            case 1:
                memberRequest.setTab(MemberTab.IN_ROOM);
                break;
            case 2:
                memberRequest.setTab(MemberTab.RECOMMEND);
                break;
            case 3:
                memberRequest.setTab(MemberTab.SINGLE_TEAM);
                break;
            case 4:
                memberRequest.setTab(MemberTab.FRIEND);
                break;
        }
        memberRequest.setRoomId(roomId);
        memberRequest.setRefresh(isRefresh);
        // Uses the plain ioMain transformer, so unlike the loading variants used elsewhere no
        // loading state is requested here.
        model.getMemberList(memberRequest).compose(MainScheduler.ioMain((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<MemberListResponse>() {
                    @Override public void onError(ApiException apiException) {
                        getView().showMemberListError(apiException.getErrorMessage());
                    }

                    // Called as the request is subscribed, so showMemberListEmpty comes before
                    // every result or error.
                    @Override public void onSubscribe(Disposable disposableObserver) {
                        getView().showMemberListEmpty();
                    }

                    // isRefresh is passed through with the response, matching the flag already set
                    // on the request.
                    @Override public void onNext(MemberListResponse response) {
                        getView().showMemberList(response, isRefresh);
                    }
                });
    }
}
