/*
 * Runs a plain chat audio room with two lists: a four-column grid of mic seats and a horizontal
 * strip of room members with a count label. initRoomViews builds both adapters, fills the seats
 * from RoomManager's room info and asks RoomPresenter2 for members, which arrive through
 * showMemberList. Room messages then patch the lists in place. Joins add a member at the front,
 * leaves and kicks remove one, expressions and seat changes redraw single seats when their views
 * are bound, and voice activity marks matching seats as speaking.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.DensityUtil;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.MemberTab;
import com.meldatra.tmyl.bean.emums.RoomCmd;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.PresenterContract;
import com.meldatra.tmyl.contract.RoomContract2;
import com.meldatra.tmyl.presenter.RoomPresenter2;
import com.meldatra.tmyl.message.content.ExpressionMessage;
import com.meldatra.tmyl.message.content.RoomBeAngelMessage;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.message.content.RoomJoinMessage;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;
import com.meldatra.tmyl.message.user.UserProfile;
import com.meldatra.tmyl.utils.CountFormatter;
import com.meldatra.tmyl.view.adapter.RoomPeopleListAdapter;
import com.meldatra.tmyl.view.adapter.room.AudioChatAdapter;
import com.meldatra.tmyl.view.base.BaseAudioRoomFragment;
import com.meldatra.tmyl.view.widget.dating.ALayoutChat;

import io.agora.rtc.IRtcEngineEventHandler;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class AudioChatFragment extends BaseAudioRoomFragment implements RoomContract2.RoomView {

  @BindView(R.id.seat_list)
  RecyclerView seatList;

  @BindView(R.id.room_people_list)
  RecyclerView roomPeopleList;

  @BindView(R.id.tv_room_people_num)
  TextView tvRoomPeopleNum;
  /**
   * The seat adapter is built once and kept across later initRoomViews calls. peopleAdapter is
   * recreated on each call.
   */
  private AudioChatAdapter seatAdapter;
  private RoomPeopleListAdapter peopleAdapter;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_audio_chat;
  }

  @Override
  protected BasePresenter createPresenter() {
    return createRoomPresenter();
  }

  @Override
  protected PresenterContract.Presenter createRoomPresenter() {
    return new RoomPresenter2();
  }

  private RoomPresenter2 getRoomPresenter() {
    return (RoomPresenter2) presenter;
  }

  @Override
  protected void initRoomViews() {
    // The null check keeps the existing seat data if initRoomViews runs again. Only the first run
    // builds the grid and loads seats, and the -1 argument forces a full list load.
    if (seatAdapter == null) {
      seatAdapter = new AudioChatAdapter(R.layout.item_audiochat);
      seatAdapter.setListener(this::onSeatItemClick);
      seatList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
      seatList.setAdapter(seatAdapter);
      updateSeats(RoomManager.getInstance().getRoomInfo().getMicList(), -1);
    }
    // A new adapter replaces any earlier one, so the member strip is empty until showMemberList
    // fills it.
    peopleAdapter = new RoomPeopleListAdapter(R.layout.item_room_people_list_big);
    roomPeopleList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,
        false));
    // Guards against stacking another spacing decoration each time initRoomViews runs.
    if (roomPeopleList.getItemDecorationCount() == 0) {
      roomPeopleList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(getActivity(), 3), 0));
    }
    roomPeopleList.setAdapter(peopleAdapter);
    peopleAdapter.setOnItemClickListener(this::onPeopleItemClick);
    getRoomPresenter().loadMemberList();
  }

  private void onSeatItemClick(int position) {
    upMic(position);
  }

  private void onPeopleItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Opens the user card for the tapped member, scoped to the current room's id.
    MemberVO member = peopleAdapter.getItem(position);
    UiHelper.getDialogHelper().userCardDialog().setRoomId(RoomManager.getInstance().getRoomInfo().getId())
        .setUserId(member.getId()).show(getChildFragmentManager());
  }

  @OnClick(R.id.tv_room_people_num)
  @SingleClick
  public void onClick() {
    // Opens the member dialog on the FREE_MEMBER tab.
    UiHelper.getDialogHelper().showMemberDialog(getChildFragmentManager(), MemberTab.FREE_MEMBER);
  }

  @Override
  public void onMessageEvent(Message message) {
    super.onMessageEvent(message);
    if (message.getContent() instanceof RoomJoinMessage) {
      // Joins arriving before initRoomViews has built the people adapter are ignored.
      if (peopleAdapter == null) {
        return;
      }
      UserProfile ext = UserProfile.fromMessage(message);
      this.addPeopleIfAbsent(ext.getId(), ext.getAvatar());
    }
    if (message.getContent() instanceof ExpressionMessage) {
      ExpressionMessage content = (ExpressionMessage) message.getContent();
      // Only the target seat's expression is redrawn, and only when the index is inside the
      // adapter and that seat's view is bound. In any other case the expression is dropped.
      if (seatAdapter != null && seatAdapter.getItemCount() > content.getTargetPos()
          && content.getExpressionMsg() != null) {
        ALayoutChat micLayout = (ALayoutChat) seatAdapter.getViewByPosition(content.getTargetPos(), R.id
            .item_micseat_layout);
        if (micLayout != null) {
          micLayout.setExpression(content.getExpressionMsg().getExpressMove());
        }
      }
    }
  }

  @Override
  public void onBeAngel(RoomBeAngelMessage roomBeAngelMessage) {

  }

  @Override
  public void onBecomeGuard(RoomBecomeGuardMessage roomBecomeGuardMessage) {

  }

  private void addPeopleIfAbsent(String id, String avatar) {
    boolean flag = false;
    // This scan by id means a repeated join from the same user adds no duplicate.
    for (MemberVO vo : peopleAdapter.getData()) {
      if (TextUtils.equals(vo.getId(), id)) {
        flag = true;
        break;
      }
    }
    //如果不存在的话, 添加到列表顶端
    if (!flag) {
      MemberVO memberVO = new MemberVO();
      memberVO.setId(id);
      memberVO.setAvatar(avatar);
      // Example: with three members shown, a new id is inserted at index 0 and the label becomes
      // formatCount(4).
      peopleAdapter.addData(0, memberVO);
      tvRoomPeopleNum.setText(CountFormatter.formatCount(peopleAdapter.getItemCount()));
    }
  }

  @Override
  public void onMicPositionControl(RoomMicPositionControlMessage msg) {
    super.onMicPositionControl(msg);
    updateSeats(msg.getMicPosList(), msg.getTargetPos());
  }

  @Override
  public void onMemberCountInfo(RoomMemberCountInfoMessage message) {
    super.onMemberCountInfo(message);
    // Both LEAVE and KICK remove the member by id. Nothing happens if the people adapter has not
    // been built yet.
    if (message.getCmd() == RoomCmd.LEAVE || message.getCmd() == RoomCmd.KICK) {
      if (peopleAdapter != null) {
        peopleAdapter.removeMemberById(message.getTargetUserId());
        tvRoomPeopleNum.setText(CountFormatter.formatCount(peopleAdapter.getItemCount()));
      }
    }
  }

  /**
   * Refreshes either the whole seat list or one seat. A targetPos of -1 always replaces the whole
   * list.
   */
  private void updateSeats(List<MicVO> pos, int targetPos) {
    if (seatAdapter != null) {
      if (targetPos == -1) {
        seatAdapter.setList(pos);
        return;
      }
      //局部刷新
      if (seatAdapter.getItemCount() > targetPos && pos != null && !pos.isEmpty() && pos.size() > targetPos) {
        ALayoutChat micLayout = (ALayoutChat) seatAdapter.getViewByPosition(targetPos, R.id.item_micseat_layout);
        if (micLayout != null) {
          seatAdapter.getData().set(targetPos, pos.get(targetPos));
          micLayout.bindMic(pos.get(targetPos));
          return;
        }
      }
      seatAdapter.setList(pos);
    }
  }

  @Override
  public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
    if (speakers != null && speakers.length > 0 && totalVolume > 50) {
      if (seatAdapter != null) {
        for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
          String uid = speaker.uid == 0 ? UserManager.getInstance().getUser().getId() : String.valueOf(speaker.uid);

          // Looks for the first seat whose user id matches. The break stops there, so a uid found
          // on several seats marks only the first.
          for (int i = 0; i < seatAdapter.getData().size(); i++) {
            MicVO vo = seatAdapter.getData().get(i);
            if (vo.getUser() != null && TextUtils.equals(vo.getUserId(), uid)) {
              // The speaking flag is set on the data item even when its view is not bound. Only a
              // bound view is redrawn straight away.
              vo.setSpeaking(true);
              ALayoutChat micLayout = (ALayoutChat) seatAdapter.getViewByPosition(i, R.id.item_micseat_layout);
              if (micLayout != null) {
                seatAdapter.getData().set(i, vo);
                micLayout.updateMicState(vo);
              }
              break;
            }
          }
        }
      }
    }
  }

  @Override
  public void showMemberList(MemberListResponse response) {
    // A null response or null list clears the strip and shows 0. This method relies on
    // peopleAdapter having been built in initRoomViews.
    if (response != null && response.getList() != null) {
      peopleAdapter.setList(response.getList());
      tvRoomPeopleNum.setText(CountFormatter.formatCount(response.getList().size()));
    } else {
      peopleAdapter.setList(new ArrayList<>());
      tvRoomPeopleNum.setText("0");
    }
  }

  @Override
  public void onError(String msg) {
    UiHelper.getToastHelper().show(getActivity(), msg);
  }
}
