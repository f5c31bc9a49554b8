/*
 * Loads the cards to swipe through the meet model, wrapping each user in a card object before the
 * view gets them. It also reports a swiped-away user to the server. That report sends no callback
 * to the view, because the card is already gone when it is made.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.response.MeetBean;
import com.meldatra.tmyl.bean.response.MeetModelBean;
import com.meldatra.tmyl.contract.MeetContract;
import com.meldatra.tmyl.data.MeetModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the swipe cards: the cards to meet, and a swiped-away (disliked) user.
 */
public class MeetPresenter extends BasePresenter<MeetContract.MeetView, MeetModel> {
    @Override
    protected BaseModel createModel() {
        return new MeetModel();
    }

    public void loadMeetList() {
        model.getMeetList()
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<List<MeetBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoadingState();
                    }

                    @Override
                    public void onNext(List<MeetBean> users) {
                        // Each user becomes one card in the same order. Example: three users give
                        // three cards, with the first user on the first card.
                        List<MeetModelBean> cards = new ArrayList<>();
                        // A null list shows as an empty card list, so the view never receives null
                        // here.
                        if (users != null) {
                            for (MeetBean user : users) {
                                cards.add(new MeetModelBean(user));
                            }
                        }
                        getView().showMeetList(cards);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showLoadFailed(e.getErrorMessage());
                    }
                });
    }

    /**
     * Tells the server the user was swiped away; the card is already gone, so nothing is shown.
     */
    public void dislikeUser(String uid) {
        // The observer overrides no callback, so success and failure of this report are never
        // passed to the view.
        model.dislike(uid)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                });
    }

    /**
     * Same as dislikeUser, under a second name.
     */
    public void dislike(String uid) {
        dislikeUser(uid);
    }
}
