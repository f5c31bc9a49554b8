/*
 * Searches users by a text input and keeps a short local search history in shared preferences
 * under a single key. Each search sends the query through SearchModel and, in the same call,
 * records the input in the history, so the history is written whether or not the search succeeds.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.storage.SharedPrefsHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.meldatra.tmyl.contract.SearchContract;
import com.meldatra.tmyl.data.SearchModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SearchPresenter extends BasePresenter<SearchContract.View2, SearchModel> implements SearchContract.Model {

    private final String historyKey = "SEARCH_USER_HISTORY";

    @Override
    protected BaseModel createModel() {
        return new SearchModel();
    }

    public void searchUser2(String input) {
        model.searchUser(input)
                .compose(MainScheduler.ioMainLoading((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<SearchResponse>() {
                    @Override public void onError(ApiException apiException) {
                        getView().showSearchError(apiException.getErrorMessage());
                    }

                    @Override public void onSubscribe(Disposable disposableObserver) {
                        getView().showSearchEmpty();
                    }

                    @Override public void onNext(SearchResponse response) {
                        getView().showSearchResult(response);
                    }
                });
        // Runs right after subscribing, without waiting for the response.
        saveSearchHistory(input);
    }

    /**
     * Returns an empty list when nothing is stored yet. Otherwise the stored object is cast to a
     * list without any type check.
     */
    public ArrayList<String> getSearchHistory() {
        Object localHistory = SharedPrefsHelper.getInstance((Context) getView()).get(historyKey);
        if (localHistory == null) {
            return new ArrayList<>();
        }
        return (ArrayList) localHistory;
    }

    // Keeps the five most recent distinct searches, newest first
    private void saveSearchHistory(String input) {
        ArrayList<String> historyList = getSearchHistory();
        // A repeated input returns early, so it is neither added again nor moved to the front.
        if(historyList.contains(input)){
            return;
        }
        // With five stored entries such as [e,d,c,b,a], the input f is put first and the last
        // entry is dropped, which gives [f,e,d,c,b].
        if(historyList.size() >= 5){
            historyList.add(0,input);
            historyList.remove(historyList.size()-1);
        }else {
            historyList.add(0,input);
        }
        SharedPrefsHelper.getInstance((Context) getView()).put(historyKey,historyList);
    }
}
