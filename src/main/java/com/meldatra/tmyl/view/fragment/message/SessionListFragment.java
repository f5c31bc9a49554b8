/*
 * Shows only the private conversations whose other user is in the server's friend id list.
 * getConversationList first fetches those ids. Only when they arrive does it ask the base class
 * for the conversation list, drop every conversation whose target id is not among them, and pass
 * the rest on. A failure at either step reaches the caller as onError, and the ids are not kept
 * between calls.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.net.Uri;
import android.os.Bundle;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.FriendIdListResponse;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * The private conversations of one session group (the "tag" argument, a SessionTag), as a
 * conversation list. FRIEND, the only group, keeps the conversations with the users the server
 * names as my friends (msg/v1/friendIdList), asked again each time the list loads.
 */
public class SessionListFragment extends MessageListFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The uri, set after super.onCreate, names PRIVATE as the conversation type the list
        // shows.
        setUri(Uri.parse("rong://" + requireContext().getApplicationInfo().packageName).buildUpon().appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false").build());
    }

    @Override
    public void getConversationList(Conversation.ConversationType[] types, IHistoryDataResultCallback<List<Conversation>> callback) {
        RetrofitProvider.getInstance().createService(SAPI.class).friendIdList()
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(new ApiObserver<FriendIdListResponse>() {
                    // Left empty, replacing ApiObserver's own onSubscribe.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FriendIdListResponse response) {
                        SessionListFragment.super.getConversationList(types, new IHistoryDataResultCallback<List<Conversation>>() {
                            @Override
                            public void onResult(List<Conversation> conversations) {
                                // Example: ids [a, b] and conversations with a and c keep only a,
                                // and a response with no list removes every conversation. Each
                                // check scans the id list, and the base class's list is changed in
                                // place and handed on.
                                conversations.removeIf(c -> response.getList() == null || !response.getList().contains(c.getTargetId()));
                                callback.onResult(conversations);
                            }

                            @Override
                            public void onError() {
                                callback.onError();
                            }
                        });
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Without the ids the base list is never asked for.
                        callback.onError();
                    }
                });
    }
}
