/*
 * Shows a beckoning dating-game panel for a voice room, made of a host seat, a strip of game
 * steps, the guest mic seats and a horizontal strip of room members, and turns taps into game
 * commands or listener callbacks. Room state is read from the RoomManager singleton.
 * updateMicSeats first refreshes the game window (buttons, steps and seat adapter) and then splits
 * the mic list into the host seat at index 0 and the guest seats. updateGameButtons stores the
 * game button's action as a view tag, and handleGameButton reads it back later. Host-seat taps,
 * the join button and blank guest seats all reach the owner through the one OperateListener, each
 * with a different position value.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.util.DensityUtil;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.MemberTab;
import com.meldatra.tmyl.bean.emums.RoomGameStep;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.request.RoomGameOperateRequest;
import com.meldatra.tmyl.bean.response.BeckoningWindow;
import com.meldatra.tmyl.bean.response.GameWindow;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.chatroom.DownloadManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.message.content.ExpressionMessage;
import com.meldatra.tmyl.utils.CountFormatter;
import com.meldatra.tmyl.view.adapter.RoomPeopleListAdapter;
import com.meldatra.tmyl.view.adapter.room.AViewBeckoningAdapter;
import com.meldatra.tmyl.view.adapter.room.RoomGameStepAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 邂逅游戏控件
 */
public class AViewBeckoning extends FrameLayout implements ALayoutBeckoning.OnBlankMicSeatClickListener {

    /**
     * Callback for seat and join requests: position is 0 for the host seat, the adapter's position
     * for a blank guest seat, and null when the join button is pressed.
     */
    public interface OperateListener {

        void onOperate(Integer position);

    }

    @BindView(R.id.master_avatar)
    ALayoutAuction masterAvatar;

    @BindView(R.id.master_name)
    TextView masterName;

    @BindView(R.id.master_empty_hint)
    TextView masterEmptyHint;

    @BindView(R.id.master_master_iv)
    ImageView masterMasterIv;

    @BindView(R.id.master_help)
    ImageView masterHelp;

    @BindView(R.id.step_list)
    RecyclerView stepList;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.beckoning_rv)
    RecyclerView beckoningRv;

    @BindView(R.id.room_people_list)
    RecyclerView roomPeopleList;

    @BindView(R.id.tv_room_people_num)
    TextView tvRoomPeopleNum;

    @BindView(R.id.next)
    TextView next;

    @BindView(R.id.game_handle)
    TextView gameHandle;

    /**
     * Created once in initView and reused by every later update, so they are never replaced.
     */
    private RoomGameStepAdapter gameStepAdapter;
    private AViewBeckoningAdapter beckoningAdapter;
    private RoomPeopleListAdapter peopleListAdapter;
    /**
     * May stay null; every call site checks it before calling.
     */
    private OperateListener listener;

    /**
     * Handles the four bound views. Next sends the NEXT command. The people count opens the
     * free-member dialog only when the current activity is a FragmentActivity. Help opens the game
     * window's help URL.
     */
    @SingleClick
    @OnClick({R.id.master_help, R.id.next, R.id.game_handle, R.id.tv_room_people_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                DownloadManager.getInstance().operateGame(getContext(), RoomGameOperateRequest.OpCmd.NEXT);
                break;
            case R.id.game_handle:
                handleGameButton();
                break;
            case R.id.tv_room_people_num:
                Activity activity = AppManager.getInstance().currentActivity();
                if(activity instanceof FragmentActivity){
                    UiHelper.getInstance().showMemberListDialog(((FragmentActivity) activity).getSupportFragmentManager(), MemberTab.FREE_MEMBER);
                }
                break;
            case R.id.master_help:
                // Needs room info with a non-null game window, or this chain fails.
                HybridRouter.open(getContext(), null, RoomManager.getInstance().getRoomInfo().getGameWindow().getHelpUrl(), false, true);
                break;
        }
    }

    public AViewBeckoning(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Inflates with this view as root, so the layout's children attach straight to this
     * FrameLayout before binding. The step adapter is seeded with the game progress at
     * construction time, so room info and its game window must already exist when this view is
     * inflated.
     */
    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_beckoning, this);
        ButterKnife.bind(this, view);
        gameStepAdapter = new RoomGameStepAdapter(R.layout.item_beckoning_step, RoomManager.getInstance().getRoomInfo().getGameWindow().getGameProgress(), false);
        // Both seat and step lists refuse vertical scrolling, so they do not scroll on their own
        // inside the panel.
        stepList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        stepList.setAdapter(gameStepAdapter);

        beckoningAdapter = new AViewBeckoningAdapter();
        beckoningAdapter.setOnBlankMicSeatClickListener(this);
        beckoningRv.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        beckoningRv.setAdapter(beckoningAdapter);

        peopleListAdapter = new RoomPeopleListAdapter(R.layout.item_room_people_list_small);
        roomPeopleList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The guard stops a repeated setup from stacking a second 3dp spacing decoration.
        if(roomPeopleList.getItemDecorationCount() == 0){
            roomPeopleList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(getContext(), 3), 0));
        }
        roomPeopleList.setAdapter(peopleListAdapter);
        // Tapping a member avatar opens that member's user card for the current room.
        peopleListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if(AppManager.getInstance().currentActivity() instanceof FragmentActivity){
                UiHelper.getInstance().userCardDialog()
                        .setRoomId(RoomManager.getInstance().getRoomInfo().getId())
                        .setUserId(peopleListAdapter.getItem(position).getId())
                        .show(((FragmentActivity) getContext()).getSupportFragmentManager());
            }
        });

        // A tap on the host seat is reported as position 0, the same index the host has in the mic
        // list.
        masterAvatar.setOnHostSeatClickListener((s, integer) -> {
            if (this.listener != null) {
                listener.onOperate(0);
            }
        });
    }

    public void setViewBeckoningInterface(OperateListener listener) {
        this.listener = listener;
    }

    /**
     * Tag 0 sends START, tag 1 asks the listener with a null position, and tag 2 sends END. With
     * no tag yet, because updateGameButtons has not run, a tap does nothing.
     */
    private void handleGameButton() {
        if (gameHandle.getTag() != null) {
            int type = (int) gameHandle.getTag();
            if (type == 0) {
                DownloadManager.getInstance().operateGame(getContext(), RoomGameOperateRequest.OpCmd.START);
            } else if (type == 1) {
                if (this.listener != null) {
                    listener.onOperate(null);
                }
            } else if (type == 2) {
                DownloadManager.getInstance().operateGame(getContext(), RoomGameOperateRequest.OpCmd.END);
            }
        }
    }

    /**
     * A null response or list shows an empty strip and "0". Otherwise the count is the formatted
     * list size.
     */
    public void setRoomPeopleList(MemberListResponse response){
        if(response == null || response.getList() == null){
            peopleListAdapter.setList(new ArrayList<>());
            tvRoomPeopleNum.setText("0");
        }else {
            peopleListAdapter.setList(response.getList());
            tvRoomPeopleNum.setText(CountFormatter.format(response.getList().size()));
        }
    }

    /**
     * Scans by id so that a member already shown is not added twice and the count is not inflated.
     * A new member goes to the front, and the count is taken from the adapter, so 3 shown plus a
     * new id gives 4.
     */
    public void addMemberToList(String memberId, String avatar){
        boolean hasMember = false;
        for(MemberVO member : peopleListAdapter.getData()){
            if(TextUtils.equals(member.getId(), memberId)){
                hasMember = true;
                break;
            }
        }
        if(!hasMember){
            MemberVO member = new MemberVO();
            member.setId(memberId);
            member.setAvatar(avatar);
            peopleListAdapter.addData(0, member);
            tvRoomPeopleNum.setText(CountFormatter.format(peopleListAdapter.getItemCount()));
        }
    }

    /**
     * The count is recomputed from the adapter whether or not the id was present.
     */
    public void removeMember(String id){
        peopleListAdapter.removeMemberById(id);
        tvRoomPeopleNum.setText(CountFormatter.format(peopleListAdapter.getItemCount()));
    }

    /**
     * The game window is refreshed first, whatever the list holds. Seats change only when the list
     * size equals the mode's person count, and otherwise they keep their previous state. Index 0
     * is the host, and the rest go to the guest adapter as a subList view of the same list.
     */
    public void updateMicSeats(List<MicVO> micVOList) {
        GameWindow gameWindow = RoomManager.getInstance().getRoomInfo().getGameWindow();
        updateGameWindow(gameWindow);

        if (micVOList != null && micVOList.size() == RoomMode.BECKONING.getPerson()) {
            MicVO masterMicVO = micVOList.get(0);
            masterAvatar.updateMic(masterMicVO);//房主Mic
            masterName.setText(masterMicVO.hasUser() ? masterMicVO.getUser().getNickname() : "虚位以待");
            // The empty-seat hint shows only to the room owner while the host seat is empty.
            masterEmptyHint.setVisibility(RoomManager.getInstance().isRoomOwner() && !micVOList.get(0).hasUser() ? View.VISIBLE : View.GONE);
            beckoningAdapter.setMicList(micVOList.subList(1, micVOList.size()));
        }
    }

    /**
     * Without beckoning data nothing changes. The seat adapter holds one item that wraps the whole
     * window, which is why setExpression looks up seat views at adapter position 0.
     */
    public void updateGameWindow(GameWindow gameWindow) {
        BeckoningWindow mGameWindow = gameWindow.getBeckoning();

        if (mGameWindow != null) {
            updateGameButtons(mGameWindow.getGameStep());
            gameStepAdapter.setList(gameWindow.getGameProgress());
            beckoningAdapter.setList(Arrays.asList(mGameWindow));
        }
    }

    /**
     * Target 0 goes to the host avatar, and targets 1 to 6 map to the mic views inside the single
     * adapter item. Any other target, such as 7, leaves id at -1 and is ignored. The layout is
     * null when that item is not bound.
     */
    public void setExpression(ExpressionMessage expressionMessage) {
        if (expressionMessage.getExpressionMsg() == null) {
            return;
        }
        int id = -1;
        if (expressionMessage.getTargetPos() == 0) {
            masterAvatar.loadExpression(expressionMessage.getExpressionMsg().getExpressMove());
        } else {
            switch (expressionMessage.getTargetPos()) {
                case 1:
                    id = R.id.mic1;
                    break;
                case 2:
                    id = R.id.mic2;
                    break;
                case 3:
                    id = R.id.mic3;
                    break;
                case 4:
                    id = R.id.mic4;
                    break;
                case 5:
                    id = R.id.mic5;
                    break;
                case 6:
                    id = R.id.mic6;
                    break;
            }
            if (id != -1) {
                ALayoutBeckoning layout = (ALayoutBeckoning) beckoningAdapter.getViewByPosition(0, id);
                if (layout != null) {
                    layout.showExpression(expressionMessage.getExpressionMsg().getExpressMove());
                }
            }
        }
    }

    /**
     * During SELF_INTRO and CHOOSE_ADORE the host sees Next and End (tag 2), while others see Join
     * (tag 1) only when they are not on a mic. In later steps Next is hidden and only the host
     * gets End. With no step, the host gets Start (tag 0) and others get Join unless they are on a
     * mic.
     */
    private void updateGameButtons(RoomGameStep gameStep) {
        boolean isHost = DownloadManager.getInstance().isHost();
        if (gameStep != null) {
            switch (gameStep) {
                case SELF_INTRO:
                case CHOOSE_ADORE:
                    if (isHost) {
                        next.setVisibility(View.VISIBLE);
                        gameHandle.setVisibility(View.VISIBLE);
                        gameHandle.setText("结束游戏");
                        gameHandle.setTag(2);
                    } else {
                        next.setVisibility(View.GONE);
                        gameHandle.setVisibility(RoomManager.getInstance().isOnMic() ? View.GONE : View.VISIBLE);
                        gameHandle.setText("参与游戏");
                        gameHandle.setTag(1);
                    }
                    break;
                case SHOW_ADORE:
                case ROMANTIC_TRAVEL:
                    next.setVisibility(View.GONE);
                    if (isHost) {
                        gameHandle.setVisibility(View.VISIBLE);
                        gameHandle.setText("结束游戏");
                        gameHandle.setTag(2);
                    } else {
                        // The tag from an earlier step is kept, but a GONE button receives no
                        // taps.
                        gameHandle.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            next.setVisibility(View.GONE);
            if (isHost) {
                gameHandle.setVisibility(View.VISIBLE);
                gameHandle.setText("开始游戏");
            } else if (RoomManager.getInstance().isOnMic()) {
                gameHandle.setVisibility(View.GONE);
            } else {
                gameHandle.setVisibility(View.VISIBLE);
                gameHandle.setText("参与游戏");
            }
            // The tag is set even when the button is hidden, so it always matches the no-step
            // state.
            gameHandle.setTag(isHost ? 0 : 1);
        }
    }

    /**
     * Compares the host avatar's tag with the user id as strings. A match runs the host avatar's
     * speaking animation, and otherwise the adapter clears the guest seat whose tag matches.
     */
    public void clearMicUser(String userId) {
        Object s = masterAvatar.getTag();
        if (s != null && TextUtils.equals(String.valueOf(s), userId)) {
            masterAvatar.startSpeakingAnimation();
        } else {
            if (beckoningAdapter != null) {
                beckoningAdapter.clearSeatByTag(userId);
            }
        }
    }

    /**
     * Forwards the blank guest seat's position unchanged, so the listener can tell it apart from
     * the host's 0 only by value.
     */
    @Override
    public void onBlankMicSeatClick(int position) {
        if (this.listener != null) {
            listener.onOperate(position);
        }
    }
}
