/*
 * Renders an auction-style audio room around one AViewAuction widget. Once the views are built,
 * the widget is seeded from RoomManager's room info. Later room messages for seat changes, game
 * window changes and game animations are passed to the same widget. Taps on a host seat call upMic
 * with that seat's position, and loud enough voice activity from the audio engine is passed to the
 * widget one speaker at a time.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;

import butterknife.BindView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.AnimationType;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.response.GameWindow;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.AnimationManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.message.content.RoomGameAnimationMsg;
import com.meldatra.tmyl.message.content.RoomGameWindowChangeMsg;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;
import com.meldatra.tmyl.view.base.BaseAudioRoomFragment;
import com.meldatra.tmyl.view.widget.dating.ALayoutAuction;
import com.meldatra.tmyl.view.widget.dating.AViewAuction;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.List;

public class AudioAuctionFragment extends BaseAudioRoomFragment

    implements ALayoutAuction.OnHostSeatClickListener {

    @BindView(R.id.room_auctionview)
    AViewAuction roomAuctionview;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_audioauction;
  }

  @Override
  protected void initRoomViews() {
    // The song picker from the base layout is hidden in this room type.
    roomPickSong.setVisibility(View.GONE);
    roomAuctionview.setOnHostSeatClickListener(this);
    // Initial state comes from RoomManager's room info, so that info must already be loaded before
    // initRoomViews runs.
    showGameWindow(RoomManager.getInstance().getRoomInfo().getGameWindow());
    showMicList(RoomManager.getInstance().getRoomInfo().getMicList());
  }

  @Override
  public void onHostSeatClick(View v, Integer position) {
    upMic(position);
  }

  @Override
  public void onMicPositionControl(RoomMicPositionControlMessage message) {
    // The base handler runs first, then the message's seat list replaces what the auction widget
    // shows.
    super.onMicPositionControl(message);
    showMicList(message.getMicPosList());
  }

  @Override
  public void onGameWindowChange(RoomGameWindowChangeMsg msg) {
    showGameWindow(msg.getGameWindow());
  }

  private void showGameWindow(GameWindow gameWindow) {
    roomAuctionview.updateGame(gameWindow);
  }

  private void showMicList(List<MicVO> micList) {
    roomAuctionview.updateMicList(micList);
  }

  @Override
  public void onGameAnimation(RoomGameAnimationMsg msg) {
    // Only two types are handled here. COUNTDOWN plays a file looked up by the type's file name,
    // and WITNESS_FRIENDSHIP hands the whole message to AnimationManager. Any other type, or a
    // null type, gets only the base handling.
    super.onGameAnimation(msg);
    AnimationType animationType = msg.getAnimationType();
    if (animationType != null) {
      switch (animationType) {
        case COUNTDOWN:
          AnimationManager.getInstance().playAnimationFile(msg.getAnimationType().getFileName());
          break;
        case WITNESS_FRIENDSHIP:
          AnimationManager.getInstance().playAnimation(msg);
          break;
      }
    }
  }

  /**
   * The body is empty and there is no super call, so this message has no effect in this room.
   */
  @Override
  public void onBecomeGuard(RoomBecomeGuardMessage roomBecomeGuardMessage) {

  }

  @Override
  public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
    // Nothing happens unless at least one speaker is reported and the total volume is above 50.
    // For example, a total of exactly 50 skips the loop.
    if (speakers != null && speakers.length > 0 && totalVolume > 50) {

      if (roomAuctionview != null) {

        for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
          // In the engine's volume report, uid 0 stands for the local user, so it is replaced by
          // the signed-in user's id. Every other uid is turned into a string.
          String uid = speaker.uid == 0 ? UserManager.getInstance().getUser().getId() : String.valueOf(speaker.uid);

          roomAuctionview.clearMicUser(uid);
        }
      }
    }

  }
}
