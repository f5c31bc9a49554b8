/*
 * Lists mic seats, binding each row's ALayoutMic with its seat and row position, and handles row
 * clicks itself. A click on an occupied seat opens the user card dialog for the current room. A
 * click on an empty seat, when the current user is not on a mic, goes to the host seat listener
 * with a seat number that depends on the room mode.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.app.AppManager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.view.widget.dating.ALayoutAuction;
import com.meldatra.tmyl.view.widget.dating.ALayoutMic;

public class CommAudioMicListAdapter extends BaseQuickAdapter<MicVO, BaseViewHolder> implements OnItemClickListener {

    private ALayoutAuction.OnHostSeatClickListener hostSeatListener;

    @Override
    protected void convert(BaseViewHolder helper, MicVO data) {
        bindMic(helper, data);
    }

    public CommAudioMicListAdapter(int layoutResId) {
        super(layoutResId);

        // Registering itself here means clicks work without outside setup; setting another item
        // click listener later would bypass onItemClick.
        setOnItemClickListener(this);
    }


    public void setOnHostSeatClickListener(ALayoutAuction.OnHostSeatClickListener hostSeatListener) {
        this.hostSeatListener = hostSeatListener;
    }

    protected void bindMic(BaseViewHolder holder, MicVO vo) {
        ALayoutMic view = holder.getView(R.id.item_aution_mic_ktv);
        view.bindMic(vo, holder.getLayoutPosition());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MicVO vo = getItem(position);
        Activity ctx = AppManager.getInstance().currentActivity();
        // An occupied seat clicked while the current activity is not a FragmentActivity falls
        // through to the empty-seat branch.
        if (vo.hasUser() && ctx instanceof FragmentActivity) {
            UiHelper.getInstance().createUserCardDialog()
                    .setRoomId(RoomManager.getInstance().getRoomInfo().getId())
                    .setUserId(vo.getUserId())
                    .show(((FragmentActivity) ctx).getSupportFragmentManager());
        } else if (!RoomManager.getInstance().isOnMic()) {
            if (hostSeatListener != null) {
                // KTV passes the row position unchanged, while AUCTION adds one, so row 0 becomes
                // 1; any other mode does nothing.
                RoomMode mode = RoomManager.getInstance().getRoomInfo().getMode();
                if (mode == RoomMode.KTV) {
                    hostSeatListener.onHostSeatClick(view, position);
                } else if (mode == RoomMode.AUCTION) {
                    hostSeatListener.onHostSeatClick(view, position + 1);
                }
            }
        }
    }
}
