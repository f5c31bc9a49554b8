/*
 * Shows a room member's profile card as a full-width sheet at the bottom of the screen, filled
 * from a server lookup for the room and user set before showing. Once the view exists it requests
 * the member's room info. If the card is still showing when the reply arrives, it fills the views
 * and picks which actions to show from the current user's room role, the room mode and any seat
 * data passed in. Clicks lead to gifting, private chat, date invites, seat kicks, mic forbidding,
 * gender change and other screens. The management button opens a popup that is built once and
 * reused, whose items depend on role. Callers set the room and user through setDialogData or
 * setRoomAndUser before showing, and setOnGone registers a callback for every dismissal.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.comm.lib.app.AppManager;
import com.comm.lib.bus.EventBus;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.AddEntry;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.request.BanRoomSpeakRequest;
import com.meldatra.tmyl.bean.request.RoomUserInfoRequest;
import com.meldatra.tmyl.bean.response.ChangeGenderResponse;
import com.meldatra.tmyl.bean.response.RoomUserInfoConfig;
import com.meldatra.tmyl.bean.response.RoomUserInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfo;
import com.meldatra.tmyl.bean.rxbus.AtPersonEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.chatroom.role.LiveRoomType;
import com.meldatra.tmyl.chatroom.role.ManagerRole;
import com.meldatra.tmyl.chatroom.role.RoleState;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.data.AuthStatusManager;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.activity.dating.GuardRankingActivity;
import com.meldatra.tmyl.view.activity.mine.MyGradesActivity;
import com.meldatra.tmyl.view.activity.user.ReportActivity;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class UserProfileCardDialog extends DialogFragment {

    @BindView(R.id.dialog_userinfo_age_sex)
    TextView dialogUserinfoAgeSex;
    @BindView(R.id.dialog_userinfo_city)
    TextView dialogUserinfoCity;
    @BindView(R.id.dialog_userinfo_name)
    BTextView dialogUserinfoName;
    @BindView(R.id.level_img)
    ImageView levelImg;
    @BindView(R.id.dialog_userinfo_mic_down)
    TextView dialogUserinfoMicDown;
    @BindView(R.id.dialog_userinfo_modify_sex)
    TextView dialogUserinfoModifySex;
    @BindView(R.id.user_profile_card_invitation_gif)
    LinearLayout userProfileCardInvitationGif;
    @BindView(R.id.user_profile_card_invitation_message)
    TextView userProfileCardInvitationMessage;
    @BindView(R.id.user_profile_card_invitation)
    TextView userProfileCardInvitation;

    @BindView(R.id.is_vip)
    ImageView isVip;
    @BindView(R.id.user_id_tv)
    TextView userIdTv;
    @BindView(R.id.management)
    TextView management;
    @BindView(R.id.user_profile_card_couples_head)
    ImageView userProfileCardCouplesHead;
    @BindView(R.id.user_profile_card_couples_name)
    TextView userProfileCardCouplesName;
    @BindView(R.id.user_profile_card_couples)
    LinearLayout userProfileCardCouples;
    @BindView(R.id.user_profile_card_level_name)
    TextView userProfileCardLevelName;
    @BindView(R.id.user_profile_card_level)
    LinearLayout userProfileCardLevel;
    @BindView(R.id.user_profile_card_watc_head)
    ImageView userProfileCardWatcHead;
    @BindView(R.id.user_profile_card_watc_name)
    TextView userProfileCardWatcName;
    @BindView(R.id.user_profile_card_watc)
    LinearLayout userProfileCardWatc;
    @BindView(R.id.user_profile_card_invitation_head)
    NobleImageView userProfileCardInvitationHead;
    @BindView(R.id.user_profile_card_invitation_ta)
    TextView userProfileCardInvitationTa;
    @BindView(R.id.mic_close)
    TextView micClose;

    /**
     * Loading indicator created with the view; only the guard-angel request in the popup shows and
     * hides it.
     */
    private Dialog waitingDialog;

    /**
     * Kept so the duration picker's Success callback can close the picker it came from.
     */
    DialogFragment shutupDialog;
    private String roomId;
    /**
     * Starts as the caller's id and is replaced by the id in the server reply once bound, so later
     * actions use the server's value.
     */
    private String userId;
    /**
     * Seat data for the member; stays null when the card is opened through setRoomAndUser, and
     * then the mic toggle button stays hidden.
     */
    private MicVO micInfo;
    /** Run once the card is gone, whichever way it closed; may be null. */
    private Runnable onGone;

    /**
     * Latest server reply; null until loading succeeds, and read by click handlers and popup items
     * for names, avatar and manager flag.
     */
    RoomUserInfoResponse roomUserInfo;

    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    protected Unbinder unbinder;

    private View contentView;

    /**
     * Built on the first press of the management button and reused afterwards; its item visibility
     * is refreshed on each opening.
     */
    private PopupWindow morePopup;

    /**
     * Empty public constructor, which the fragment framework needs to create the class.
     */
    public UserProfileCardDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, with the bottom-slide style, so the window chrome comes only from the layout
        // and the settings applied in onStart.
        setStyle(DialogFragment.STYLE_NO_FRAME,R.style.BottomInDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this runs before the
        // layout is inflated and attached.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.dialog_user_profile_card,container);
        // Built once per view so the popup's guard-angel request can show and hide the same
        // instance.
        waitingDialog = UiHelper.loadingDialogs().createLoadingDialog(getContext(), getContext().getString(R.string.waitting));
        // Binds the annotated view fields and click handlers to the inflated layout; the returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this,contentView);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A fully transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        // Window attributes are set here because the dialog window exists by start; the card is
        // pinned to the bottom, spans the screen width and wraps its content height.
        params.gravity = Gravity.BOTTOM;
        params.width = DensityUtil.getScreenWidth(getActivity());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;;
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view references so they do not outlive the destroyed view.
        if (unbinder != null){
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after the views exist, since the result is written straight into
        // them.
        loadUserInfo();
    }

    /**
     * Requests the member's room info on the main-thread scheduler; a reply binds the views, and a
     * failure shows the server message and closes the card, which has nothing to show without
     * data.
     */
    private void loadUserInfo() {
        RoomUserInfoRequest request = new RoomUserInfoRequest(roomId,userId);
        api.getRoomUserInfo(request)
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ApiObserver<RoomUserInfoResponse>() {
                    @Override
                    public void onNext(RoomUserInfoResponse roomUserInfo) {
                        // The reply may arrive after the user has closed the card; binding is
                        // skipped then so no views of a closed card are touched.
                        if (isDialogShowing()) {
                            bindUserInfo(roomUserInfo);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        UiHelper.toasts().showText(getContext(),e.getErrorMessage());
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Stores the reply and sets every view from it. Action buttons are decided first by role and
     * mode, then the viewing-own-card case overrides them, then server config hides chat, gift and
     * gender buttons.
     */
    private void bindUserInfo(RoomUserInfoResponse roomUserInfo) {
        this.roomUserInfo = roomUserInfo;
        userId = roomUserInfo.getUserInfo().getId();
        RoleState roleState = RoomManager.getInstance().getCurrentRole();

        // The mic toggle appears only in nine-seat chat mode, with seat data given, when the
        // current role is LiveRoomType. HOLD and CLOSE seats are labelled forbidden, FORBID seats
        // are labelled open-mic, and other states keep the layout's text.
        if (RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.CHAT_9P && micInfo!=null && RoomManager.getInstance().getCurrentRole() instanceof LiveRoomType){
            micClose.setVisibility(View.VISIBLE);
            MicState state = MicState.valueOf(micInfo.getState());
            switch (state){
                case HOLD:
                    micClose.setText(R.string.mic_cmd_forbidden);
                    break;
                case CLOSE:
                    micClose.setText(R.string.mic_cmd_forbidden);
                    break;
                case FORBID:
                    micClose.setText(R.string.open_mic);
                    break;
                default:
                    break;
            }
        }else {
            micClose.setVisibility(View.GONE);
        }

        // True only when the current user has the LiveRoomType role, the member sits on a mic
        // seat, and the member is not the current user.
        boolean userOnMic = roleState instanceof LiveRoomType && RoomManager.getInstance().isUserOnMic(userId)
                && !TextUtils.equals(roomUserInfo.getUserInfo().getId(), UserManager.getInstance().getCurrentUser().getId());
        // For LiveRoomType: a seated member outside LIVE_1P mode gets the kick-down button and no
        // invite. Otherwise the invite shows in every mode but LIVE_1P, where both are hidden. For
        // any other role both are hidden.
        if (RoomManager.getInstance().getCurrentRole() instanceof LiveRoomType){
            if (userOnMic && RoomManager.getInstance().getRoomInfo().getMode()!=RoomMode.LIVE_1P){
                dialogUserinfoMicDown.setVisibility(View.VISIBLE);
                userProfileCardInvitation.setVisibility(View.GONE);
            }else {
                dialogUserinfoMicDown.setVisibility(View.GONE);
                if(RoomManager.getInstance().getRoomInfo().getMode()!=RoomMode.LIVE_1P) {
                    userProfileCardInvitation.setVisibility(View.VISIBLE);
                }else {
                    userProfileCardInvitation.setVisibility(View.GONE);
                }
            }
        }else{
            userProfileCardInvitation.setVisibility(View.GONE);
            dialogUserinfoMicDown.setVisibility(View.GONE);
        }

        // On one's own card these actions are made INVISIBLE rather than GONE, so they keep their
        // space and the layout does not shift.
        if (UserManager.getInstance().getCurrentUser().getId().equals(userId)) {
            userProfileCardInvitation.setVisibility(View.INVISIBLE);
            dialogUserinfoMicDown.setVisibility(View.INVISIBLE);
            management.setVisibility(View.INVISIBLE);
        }
        RoomUserInfoConfig config = roomUserInfo.getInfoConfig();
        userProfileCardInvitationMessage.setVisibility(config.isHideChat()?View.GONE:View.VISIBLE);
        userProfileCardInvitationGif.setVisibility(config.isHideGift()?View.GONE:View.VISIBLE);
        dialogUserinfoModifySex.setVisibility(config.isHideChangeGender()?View.GONE:View.VISIBLE);
        UserInfo userInfo = roomUserInfo.getUserInfo();
        userProfileCardInvitationHead.setNoble(userInfo.getInsignia().getNoble(),userInfo.getAvatar(),-1);
        userProfileCardLevelName.setText(getString(R.string.lv_level,userInfo.getInsignia().getUserLevel()));
        dialogUserinfoName.setText(userInfo.getNickname());
        dialogUserinfoAgeSex.setBackgroundResource(userInfo.getGender()== Gender.MALE ? R.drawable.bg_user_profile_card_male : R.drawable.bg_user_profile_card_female);
        // A drawable from resources has no bounds, and setCompoundDrawables draws with the bounds
        // it is given, so they are set to the drawable's minimum size first.
        Drawable drawable= getContext().getResources().getDrawable(userInfo.getGender()== Gender.MALE ? R.drawable.ic_sex_male_white : R.drawable.ic_sex_female_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        dialogUserinfoAgeSex.setCompoundDrawables(drawable, null, null, null);
        dialogUserinfoAgeSex.setText(""+userInfo.getAge());
        dialogUserinfoCity.setText(userInfo.getArea());
        if(userInfo.getInsignia().isVip()){
            isVip.setVisibility(View.VISIBLE);
        }else {
            isVip.setVisibility(View.GONE);
        }
        userIdTv.setText("ID:"+userId);
        // Shows the partner's name when one is set, or the vacant-seat text; the couple icon is
        // the same either way.
        if (userInfo.getInsignia() != null && !TextUtils.isEmpty(userInfo.getInsignia().getLoverName())){
            userProfileCardCouplesHead.setImageResource(R.drawable.ic_user_profile_card_couples);
            userProfileCardCouplesName.setText(userInfo.getInsignia().getLoverName());
        }else {
            userProfileCardCouplesName.setText(getActivity().getString(R.string.leave_seat_vacant));
            userProfileCardCouplesHead.setImageResource(R.drawable.ic_user_profile_card_couples);
        }
        // Same pattern for the guard: the guard's nickname when present, or the vacant-seat text
        // beside the guard icon.
        if(userInfo.getGuardUser() != null && !TextUtils.isEmpty(userInfo.getGuardUser().getNickname())){
            userProfileCardWatcName.setText(userInfo.getGuardUser().getNickname());
            userProfileCardWatcHead.setImageResource(R.drawable.ic_user_profile_card_watch);
        }else {
            userProfileCardWatcName.setText(getActivity().getString(R.string.leave_seat_vacant));
            userProfileCardWatcHead.setImageResource(R.drawable.ic_user_profile_card_watch);
        }
    }

    /**
     * Guards late async replies: true only while a dialog exists and is on screen.
     */
    private boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @SingleClick
    @OnClick({R.id.user_profile_card_level, R.id.user_profile_card_invitation_gif, R.id.user_profile_card_invitation_message, R.id.user_profile_card_modify_sex,
        R.id.user_profile_card_invitation, R.id.user_profile_card_invitation_xia, R.id.user_profile_card_couples
        ,R.id.management,R.id.user_profile_card_invitation_head,R.id.user_profile_card_invitation_ta,R.id.mic_close,R.id.user_profile_card_watc})
    public void onViewClicked(View view) {
        // Dispatches by clicked view id. Branches that hand off to another screen or dialog close
        // the card, while chat, personal home, couples and level leave it open.
        int id = view.getId();
        if (id == R.id.management) {
            showMorePopup();

        } else if (id == R.id.mic_close) {
            toggleMicForbid();
        } else if (id == R.id.user_profile_card_couples) {
            // Passes the loaded info on so the couples dialog can use it without another request.
            UiHelper.dialogs().showCouplesDialog(getFragmentManager(), roomId, userId, roomUserInfo);
        }  else if (id == R.id.user_profile_card_level) {
            MyGradesActivity.start(getActivity(),true);
        } else if (id == R.id.user_profile_card_modify_sex) {
            showChangeGenderDialog();
        }else if(id == R.id.user_profile_card_watc){
            GuardRankingActivity.start(getContext(),userId);
            dismissAllowingStateLoss();
        } else if (id == R.id.user_profile_card_invitation_gif) {
            //送礼物
            AuthStatusManager.getInstance()
                    .openGiftPanel(AppManager.getInstance().currentActivity(), userId, roomId, null, AddEntry.SEND_GIFT_ONLY, null);
            dismissAllowingStateLoss();
        } else if (id == R.id.user_profile_card_invitation_message) {
            //直接聊天
            if (UserManager.getInstance().getCurrentUser().getId().equals(userId)){
                UiHelper.toasts().showRes(getContext(),R.string.you_can_text_yourself);
                return;
            }
            RongCloudManager.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                    userId, roomUserInfo.getUserInfo().getNickname(), roomUserInfo.getUserInfo().getAvatar(), ChatSource.ROOM);
        } else if (id == R.id.user_profile_card_invitation) {
            // The activity is captured before the card is dismissed so the confirm callback and
            // the invite's toasts still have a context after this fragment detaches, when
            // getContext would return null.
            Context activity = getActivity();
            UiHelper.dialogs().showConfirmDialog(activity, null, getString(R.string.hint_dateinvite_question),
                    getString(R.string.cancel), getString(R.string.confirm), null, (view1) -> sendDateInvite(activity, view1));
            dismissAllowingStateLoss();
        } else if (id == R.id.user_profile_card_invitation_head) {
            // 个人主页
            ActivityRouter.openPersonHome(getActivity(), userId, -1);
        } else if (id == R.id.user_profile_card_invitation_ta) {
            // TA
            AtPersonEvent event = new AtPersonEvent();
            // Posts an @-mention of the member on the event bus for a subscriber to pick up, then
            // closes the card.
            event.setAtName("@" + roomUserInfo.getUserInfo().getNickname());
            EventBus.post(event);
            dismissAllowingStateLoss();
        } else if (id == R.id.user_profile_card_invitation_xia) {
            // 踢下麦
            int position = RoomManager.getInstance().getMicIndexOfUser(userId);
            if (position == -1){
                UiHelper.toasts().showRes(getContext(),R.string.hint_mic_position_error);
                return;
            }
            RoomManager.getInstance().controlMic(null,position,userId, MicCmd.KICK,null);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Sends the date invite for this room and member, and reports success or the server's error
     * message through the captured context.
     */
    private void sendDateInvite(Context context, View view) {
        AuthStatusManager.getInstance().sendDateInvite(roomId, userId, new ApiObserver<Boolean>() {
            @Override
            public void onError(ApiException e) {
                UiHelper.toasts().showText(context, e.getErrorMessage());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                UiHelper.toasts().showRes(context, R.string.dateinvite_success);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Sets the target without seat data, so the mic toggle stays hidden; must be called before
     * showing.
     */
    public void setRoomAndUser(String roomId, String userId) {
        this.roomId = roomId;
        this.userId = userId;
    }

    /**
     * Sets the target together with its seat data, which enables the mic toggle in nine-seat chat
     * mode; must be called before showing.
     */
    public void setDialogData(String roomId, String userId, MicVO micVO) {
        this.roomId = roomId;
        this.userId = userId;
        this.micInfo = micVO;
    }

    /**
     * Stores a callback that runs after any dismissal, whether by code, back press or outside
     * touch.
     */
    public void setOnGone(Runnable onGone) {
        this.onGone = onGone;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs after the framework's dismissal handling, so the callback sees the card already
        // gone.
        super.onDismiss(dialog);
        if (onGone != null) {
            onGone.run();
        }
    }

    /**
     * Turns the seat's state into a command: HOLD or CLOSE become FORBID, and FORBID becomes
     * UN_FORBID. It is reached only from the mic toggle, which shows only when seat data is set.
     */
    private void toggleMicForbid(){
        MicCmd state = null;
        MicState currentMicState = MicState.valueOf(micInfo.getState());
        switch (currentMicState){
            case HOLD:
                state = MicCmd.FORBID;
                break;
            case CLOSE:
                state = MicCmd.FORBID;
                break;
            case FORBID:
                state = MicCmd.UN_FORBID;
                break;
            default:
                break;
        }

        // Each toggle builds its own loading dialog, shown when the call starts and dismissed on
        // either outcome.
        Dialog waittingDialog = UiHelper.loadingDialogs().createLoadingDialog(getContext(), getContext().getString(R.string.waitting));
        RoomManager.getInstance().controlMic(null,micInfo.getMicPos(), micInfo.getUserId(), state,new RoomCallback<Boolean>() {
            @Override
            public void onStart() {
                waittingDialog.show();
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                waittingDialog.dismiss();
                UiHelper.toasts().showRes(getContext(),R.string.operate_success);
                // On success the card closes, since the seat state it shows is now out of date.
                dismissAllowingStateLoss();
            }

            @Override
            public void onFail(String message) {
                waittingDialog.dismiss();
                UiHelper.toasts().showText(getContext(),message);
            }
        });
    }

    /**
     * An open popup is closed first. The popup is then created if needed, its items are refreshed
     * for the current role and room mode, and it is shown below the management button.
     */
    private void showMorePopup() {
        if (morePopup != null && morePopup.isShowing()){
            morePopup.dismiss();
        }else if (morePopup == null){
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_userinfo_more,null);
            // 95dp wide and wrapping its height; focusable, so it takes input focus while open.
            morePopup = new PopupWindow(contentView, DensityUtil.dp2px(getContext(),95), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            contentView.findViewById(R.id.popup_set_manager).setOnClickListener(popupClickListener);
            contentView.findViewById(R.id.popup_grardangel).setOnClickListener(popupClickListener);
            contentView.findViewById(R.id.popup_shutup).setOnClickListener(popupClickListener);
            contentView.findViewById(R.id.popup_ban).setOnClickListener(popupClickListener);
            contentView.findViewById(R.id.popup_report).setOnClickListener(popupClickListener);
        }
        RoleState role = RoomManager.getInstance().getCurrentRole();
        // LiveRoomType counts as the room owner and ManagerRole as a chat manager. The owner gets
        // ban and mute, plus the manager item in nine-seat mode; a chat manager gets only mute and
        // report; anyone else sees only report.
        boolean isRoomOwner = role instanceof LiveRoomType;
        boolean isChatOwner = role instanceof ManagerRole;
        RoomMode roomMode = RoomManager.getInstance().getRoomInfo().getMode();
        if (isRoomOwner){
            morePopup.getContentView().findViewById(R.id.popup_set_manager).setVisibility(roomMode==RoomMode.CHAT_9P ? View.VISIBLE : View.GONE);
            markShutupItem((TextView) morePopup.getContentView().findViewById(R.id.popup_shutup));
            morePopup.getContentView().findViewById(R.id.popup_ban).setVisibility(View.VISIBLE);
            TextView setManager = morePopup.getContentView().findViewById(R.id.popup_set_manager);
            // The label offers cancel when the member is already a manager and set otherwise,
            // matching the action the click will send.
            setManager.setText(getContext().getString(roomUserInfo.getUserInfo().getInsignia().isManager() ? R.string.cancel_manager : R.string.set_manager));
        }else if (isChatOwner){
            morePopup.getContentView().findViewById(R.id.popup_set_manager).setVisibility(View.GONE);
            morePopup.getContentView().findViewById(R.id.popup_grardangel).setVisibility(View.GONE);
            markShutupItem((TextView) morePopup.getContentView().findViewById(R.id.popup_shutup));
            morePopup.getContentView().findViewById(R.id.popup_ban).setVisibility(View.GONE);
        }else {
            morePopup.getContentView().findViewById(R.id.popup_set_manager).setVisibility(View.GONE);
            morePopup.getContentView().findViewById(R.id.popup_grardangel).setVisibility(View.GONE);
            morePopup.getContentView().findViewById(R.id.popup_shutup).setVisibility(View.GONE);
            morePopup.getContentView().findViewById(R.id.popup_ban).setVisibility(View.GONE);
        }

        morePopup.showAsDropDown(management);
    }

    /**
     * One shared listener for all popup items, forwarding to onPopupItemClick.
     */
    private View.OnClickListener popupClickListener = v -> onPopupItemClick(v);

    /**
     * Handles a popup item by id, and always closes the popup afterwards, whichever item was
     * chosen.
     */
    private void onPopupItemClick(View v) {
        switch (v.getId()){
            case R.id.popup_shutup:
                // The mute item's trimmed label decides the action: text equal to the shutup
                // string asks for a mute duration, and any other text lifts the mute.
                String shuptext = ((TextView)v).getText().toString().trim();
                handleShutupChoice(TextUtils.equals(getString(R.string.shutup),shuptext));
                break;
            case R.id.popup_set_manager:
                // Sends 2 to remove manager rights when the member is a manager, else 1 to grant
                // them.
                int typeAction = roomUserInfo.getUserInfo().getInsignia().isManager()?2:1;
                RoomManager.getInstance().setRoomManager(null, userId, typeAction, new RoomCallback<Boolean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // The toast is picked from the old flag before it is flipped, so it
                        // describes the action just done. Flipping keeps the label right on the
                        // popup's next opening.
                        UiHelper.toasts().showRes(getContext(),roomUserInfo.getUserInfo().getInsignia().isManager() ? R.string.cancel_manager_success : R.string.set_manager_success);
                        roomUserInfo.getUserInfo().getInsignia().setManager(!roomUserInfo.getUserInfo().getInsignia().isManager());
                    }

                    @Override
                    public void onFail(String message) {
                        UiHelper.toasts().showText(getContext(),message);
                    }
                });
                break;
            case R.id.popup_grardangel:
                AuthStatusManager.getInstance().applyGuardAngel(roomId, userId, new ApiObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The shared loading dialog is shown in onSubscribe and dismissed on both
                        // success and error.
                        waitingDialog.dismiss();
                        UiHelper.toasts().showRes(getActivity(), R.string.handle_success);
                    }

                    @Override
                    public void onError(ApiException e) {
                        waitingDialog.dismiss();
                        UiHelper.toasts().showText(getActivity(), e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        waitingDialog.show();
                    }
                });
                break;
            case R.id.popup_ban:
                // Removes the member from the room and reports the result with a toast.
                RoomManager.getInstance().kickFromRoom(null, userId, new RoomCallback<Boolean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        UiHelper.toasts().showRes(getContext(),R.string.kick_success);
                    }

                    @Override
                    public void onFail(String message) {
                        UiHelper.toasts().showText(getContext(),message);
                    }
                });
                break;
            case R.id.popup_report:
                ReportActivity.start(getContext(), userId, null);
                break;
        }
        morePopup.dismiss();
    }

    private void markShutupItem(TextView tvShutup) {
        List<String> shutList = new ArrayList<>(1);
        shutList.add(userId);
    }

    /**
     * false lifts the mute at once by sending zero minutes; true opens the duration picker, whose
     * Success sends the chosen minutes and closes the picker.
     */
    private void handleShutupChoice(boolean canShutup) {
        if (!canShutup){
            muteRoomUser(0);
        }else {
            shutupDialog = UiHelper.dialogs().showShutupDialog(getFragmentManager(), new ShutupDialog.ShutupListener() {
                @Override
                public void Success(int banMin) {
                    muteRoomUser(banMin);
                    shutupDialog.dismiss();
                }

                @Override
                public void Close() {

                }

            });
        }
    }

    /**
     * Sends a speaking ban of the given minutes for this member in this room, where 0 lifts it.
     * After a lift a toast confirms. After a ban the confirmation dialog shows the minutes, and
     * its Close sends 0 again: banning 10 minutes, then closing, sends a second request with 0 and
     * shows the un-mute toast.
     */
    private void muteRoomUser(int time) {
        BanRoomSpeakRequest request = new BanRoomSpeakRequest();
        request.setBanMinutes(time);
        request.setRoomId(roomId);
        request.setTarget(userId);
        AuthStatusManager.getInstance().banRoomSpeak(request, new ApiObserver<Boolean>() {

            @Override
            public void onNext(Boolean aBoolean) {
                if (time == 0){
                    UiHelper.toasts().showRes(getActivity(), time==0 ? R.string.un_mute_user_success:R.string.mute_user_success);
                }else {
                    UiHelper.dialogs().showShutupOkDialog(getFragmentManager(), new ShutupOKDialog.ShutupOKListener() {
                        @Override
                        public void Close() {
                            //解除禁言
                            muteRoomUser(0);
                        }

                        @Override
                        public void Success(int banMin) {

                        }
                    },time);
                }
            }

            @Override
            public void onError(ApiException e) {
                UiHelper.toasts().showText(getActivity(), e.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Closes the card first, then asks for confirmation on the current activity. The text is built
     * from the gender string resource with the current gender and the opposite one as colored HTML
     * fragments.
     */
    private void showChangeGenderDialog() {
        dismissAllowingStateLoss();
        String current = "";
        String target = "";
        // FEMALE is shown as current in pink with male as the pink-to-blue target; any other
        // gender is treated as male, with female as the target.
        if (roomUserInfo.getUserInfo().getGender() == Gender.FEMALE) {
            current = "<font color='#FF66B2'>" + getString(R.string.female) + "</font><br/>";
            target = "<font color='#38B3FF'>" + getString(R.string.male) + "</font><br/>";
        } else {
            current = "<font color='#38B3FF'>" + getString(R.string.male) + "</font><br/>";
            target = "<font color='#FF66B2'>" + getString(R.string.female) + "</font><br/>";
        }

        String content = getString(R.string.content_changegender, current, target);
        UiHelper.dialogs().showStyledConfirmDialog(AppManager.getInstance().currentActivity(), "", content,
                getString(R.string.cancel), getString(R.string.confirm), R.color.color_00CEBF, R.color.color_00CEBF, null,
                view -> changeGender(view));
    }

    /**
     * Requests the gender change and reports through the app context, since the card was already
     * dismissed when the dialog opened.
     */
    private void changeGender(android.view.View view) {
        AuthStatusManager.getInstance().changeGender(roomId, userId, new ApiObserver<ChangeGenderResponse>() {
            @Override
            public void onNext(ChangeGenderResponse response) {
                UiHelper.toasts().showRes(UiHelper.getAppContext(), R.string.hint_changegender_succ);
            }

            @Override
            public void onError(ApiException e) {
                UiHelper.toasts().showText(UiHelper.getAppContext(), e.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }

    @Override
    public void dismissAllowingStateLoss() {
        if (morePopup != null && morePopup.isShowing()){
            morePopup.dismiss();
        }
        super.dismissAllowingStateLoss();
    }
}
