/*
 * Reuses the party tab's presenter and view contract to load one page of rooms with an empty
 * request, and lists the live rooms from the response. A tap enters a room the way the header
 * does: a locked three-person room hosted by someone else goes through the private join with its
 * price, and any other room goes through the plain join. Loading feedback is ignored, failures
 * show as toasts, and each load replaces the list.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.RoomFriends;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.V2BlinddateContract;
import com.meldatra.tmyl.presenter.V2BlinddatePresenter;
import com.meldatra.tmyl.view.adapter.AllPartyFriendsAdapter;

/**
 * All my party friends: the friends' live rooms of the party tab's header (its first tab's room list), each entered
 * as the header enters it.
 */
public class AllPartyFriendsActivity extends BaseMvpActivity<V2BlinddatePresenter> implements V2BlinddateContract.IView {
    private final AllPartyFriendsAdapter adapter = new AllPartyFriendsAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_party_friends;
    }

    @Override
    public V2BlinddatePresenter createPresenter() {
        return new V2BlinddatePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_all_party_friends);
        RecyclerView list = findViewById(R.id.all_party_friends_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onFriendClick);
        // true marks the load as a refresh, which onRoomListLoaded receives as isRefresh but does
        // not use.
        presenter.loadRoomList(true, new RoomListRequest());
    }

    private void onFriendClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        RoomFriends room = adapter.getItem(position);
        // The user's own locked room is joined like an open one, so its host is not sent through
        // the private join.
        if (room.getMode() == RoomMode.LOCK_3P && !TextUtils.equals(room.getHostUserId(), UserManager.getInstance().getUser().getId())) {
            RoomManager.getInstance().joinPrivateRoom(this, this, room.getId(), room.getPrivateDatePrice());
        } else {
            // The plain join passes no extra data and false for its last flag, the same for every
            // room that is not a locked room of another host.
            RoomManager.getInstance().joinRoom(this, room.getId(), null, false);
        }
    }

    @Override
    public void onRoomListLoading() {
    }

    @Override
    public void onRoomListFailed(String s) {
        UiHelper.getInstance().showToast(this, s);
    }

    @Override
    public void onRoomListLoaded(RoomListResponse response, boolean isRefresh) {
        // setList replaces the rows, so a second load shows only the newest page.
        adapter.setList(response.getRoomLives());
    }
}
