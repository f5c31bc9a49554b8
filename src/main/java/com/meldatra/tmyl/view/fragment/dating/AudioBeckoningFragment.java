/*
 * Runs a beckoning-style audio room around a single AViewBeckoning widget that holds the mic
 * seats, the game window and a member list. initRoomViews seeds the widget from RoomManager's room
 * info and asks a RoomPresenter2 for members, which are applied through showMemberList. After
 * that, room messages keep the widget current: joiners are added, leavers removed, and
 * expressions, seat changes and game window changes applied. The widget reports seat taps through
 * onOperate, which calls upMic for that position.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;

import butterknife.BindView;

import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.AnimationType;
import com.meldatra.tmyl.bean.emums.RoomCmd;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.AnimationManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.PresenterContract;
import com.meldatra.tmyl.contract.RoomContract2;
import com.meldatra.tmyl.presenter.RoomPresenter2;
import com.meldatra.tmyl.message.content.ExpressionMessage;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.message.content.RoomGameAnimationMsg;
import com.meldatra.tmyl.message.content.RoomGameWindowChangeMsg;
import com.meldatra.tmyl.message.content.RoomJoinMessage;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;
import com.meldatra.tmyl.message.user.UserProfile;
import com.meldatra.tmyl.view.base.BaseAudioRoomFragment;
import com.meldatra.tmyl.view.widget.dating.AViewBeckoning;

import io.agora.rtc.IRtcEngineEventHandler;
import io.rong.imlib.model.Message;

public class AudioBeckoningFragment extends BaseAudioRoomFragment implements RoomContract2.RoomView,
    AViewBeckoning.OperateListener {

    @BindView(R.id.room_beckoningview)
    AViewBeckoning roomBeckoningview;

    /**
     * The presenter is the object that createRoomPresenter builds, and getRoomPresenter's cast
     * depends on that pairing.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createRoomPresenter();
    }

    @Override
    protected PresenterContract.Presenter createRoomPresenter() {
        return new RoomPresenter2();
    }

    private RoomPresenter2 getRoomPresenter() {
        // This throws ClassCastException if presenter holds anything other than a RoomPresenter2.
        return (RoomPresenter2) presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_audio_beckoning;
    }

    @Override
    protected void initRoomViews() {
        roomPickSong.setVisibility(View.GONE);
        roomBeckoningview.setViewBeckoningInterface(this);
        roomBeckoningview.updateMicSeats(RoomManager.getInstance().getRoomInfo().getMicList());
        roomBeckoningview.updateGameWindow(RoomManager.getInstance().getRoomInfo().getGameWindow());
        // Members are fetched here instead of being read from room info. showMemberList is the
        // view callback that fills them into the widget.
        getRoomPresenter().loadMemberList();
    }

    @Override
    public void onMicPositionControl(RoomMicPositionControlMessage message) {
        super.onMicPositionControl(message);
        roomBeckoningview.updateMicSeats(message.getMicPosList());
    }

    @Override
    public void onMessageEvent(Message message) {
        super.onMessageEvent(message);
        // The two checks are independent. A join adds the id and avatar taken from the message's
        // user profile.
        if (message.getContent() instanceof RoomJoinMessage) {
            UserProfile ext = UserProfile.fromMessage(message);
            roomBeckoningview.addMemberToList(ext.getId(), ext.getAvatar());
        }
        if (message.getContent() instanceof ExpressionMessage) {
            ExpressionMessage expressionMessage = (ExpressionMessage) message.getContent();
            roomBeckoningview.setExpression(expressionMessage);
        }
    }

    @Override
    public void onMemberCountInfo(RoomMemberCountInfoMessage message) {
        super.onMemberCountInfo(message);
        // Only LEAVE removes a member from the widget. Other commands get only the base handling.
        if (message.getCmd() == RoomCmd.LEAVE) {
            roomBeckoningview.removeMember(message.getTargetUserId());
        }
    }

    @Override
    public void onGameWindowChange(RoomGameWindowChangeMsg msg) {
        roomBeckoningview.updateGameWindow(msg.getGameWindow());
    }

    /**
     * The body is empty and there is no super call, so this message has no effect in this room.
     */
    @Override
    public void onBecomeGuard(RoomBecomeGuardMessage roomBecomeGuardMessage) {

    }

    @Override
    public void onGameAnimation(RoomGameAnimationMsg msg) {
        // All four listed types send the full message to AnimationManager. Any other type, or a
        // null type, gets only the base handling.
        super.onGameAnimation(msg);
        AnimationType animationType = msg.getAnimationType();
        if (animationType != null) {
            switch (animationType) {
                case ROMANTIC_CASTLE:
                case FERRIS_WHEEL:
                case SPACE_TRAVEL:
                case MATCH_SUCCESS:
                    AnimationManager.getInstance().playAnimation(msg);
                    break;
            }
        }
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        // This also skips the update while the fragment is inactive. Otherwise there must be at
        // least one speaker and the total volume must be above 50.
        if (!isInactive() && speakers != null && speakers.length > 0 && totalVolume > 50) {

            if (roomBeckoningview != null) {

                for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
                    // uid 0 is the local user in the engine's report, so the signed-in user's id
                    // is used in its place.
                    String uid = speaker.uid == 0 ? UserManager.getInstance().getUser().getId() : String.valueOf(speaker.uid);
                    roomBeckoningview.clearMicUser(uid);
                }
            }
        }
    }

    @Override
    public void onOperate(Integer pos) {
        upMic(pos);
    }

    @Override
    public void showMemberList(MemberListResponse response) {
        // The whole response goes to the widget with no null check here.
        roomBeckoningview.setRoomPeopleList(response);
    }

    @Override
    public void onError(String msg) {
        UiHelper.getToastHelper().show(getActivity(), msg);
    }
}
