/*
 * Shows a chat-room member's profile card as a bottom-anchored dialog, with the actions the viewer
 * may take on that member. A ProfileCardBuilder is serialized into the dialog's arguments.
 * onViewCreated reads it back, and loadUserInfo then fetches the member's room data. When that
 * request succeeds, the response is stored in roomUserInfo and drives the play-card list and every
 * button's visibility and label, based on the server config, the viewer's room role, the room mode
 * and whether the card is the viewer's own. View clicks go through a click-throttling step before
 * handleClick dispatches them. The manager popup and the later manager, blacklist and mute actions
 * all read and update the same roomUserInfo.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.AppManager;
import com.comm.lib.bus.EventBus;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.emums.ProfileCardPlayType;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomRole;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.other.ProfileCardEntity;
import com.meldatra.tmyl.bean.request.BanRoomSpeakRequest;
import com.meldatra.tmyl.bean.request.RoomUserInfoRequest;
import com.meldatra.tmyl.bean.response.ChangeGenderResponse;
import com.meldatra.tmyl.bean.response.GameWindow;
import com.meldatra.tmyl.bean.response.RoomUserInfoConfig;
import com.meldatra.tmyl.bean.response.RoomUserInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfo;
import com.meldatra.tmyl.bean.rxbus.AtPersonEvent;
import com.meldatra.tmyl.chatroom.DownloadManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.chatroom.mic.ChatRoomMode;
import com.meldatra.tmyl.chatroom.mic.ManagerRole;
import com.meldatra.tmyl.chatroom.mic.MicRole;

import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.message.extension.MyFamilyInfo;
import com.meldatra.tmyl.model.AuthNavigator;
import com.meldatra.tmyl.view.activity.dating.AuctionResultsActivity;
import com.meldatra.tmyl.view.activity.dating.GuardRankingActivity;
import com.meldatra.tmyl.view.activity.family.FamilyDetailActivity;
import com.meldatra.tmyl.view.activity.mine.MyGradesActivity;
import com.meldatra.tmyl.view.activity.user.ReportActivity;
import com.meldatra.tmyl.view.adapter.UserProfileCardPlayAdapter;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import top.androidman.SuperButton;

public class UserProfileCardDialogV2 extends BaseDialog {
   private static JoinPoint.StaticPart staticPart;
   @BindView(R.id.btn_at_user)
   TextView btnAtUser;
   @BindView(R.id.btn_close_mic)
   TextView btnCloseMic;
   @BindView(R.id.btn_manager)
   TextView btnManager;
   @BindView(R.id.btn_modify_gender)
   TextView btnModifyGender;
   @BindView(R.id.btn_private_chat)
   TextView btnPrivateChat;
   @BindView(R.id.btn_report)
   TextView btnReport;
   @BindView(R.id.btn_send_gift)
   TextView btnSendGift;
   @BindView(R.id.btn_serving_wheat)
   TextView btnServingWheat;
   @BindView(R.id.btn_user_info)
   TextView btnUserInfo;
   /**
    * Null until loadUserInfo succeeds; initUI, buildPlayCards, the manager menu and most click
    * branches dereference it, so they must only run after a successful load.
    */
   private RoomUserInfoResponse roomUserInfo;
   /**
    * Built lazily on the first manager-button click and then reused, so its item labels are set
    * once and afterwards kept current by the toggle callbacks.
    */
   private PopupWindow popupWindow;
   /**
    * Deserialized from the arguments; roomId, micVO and userId below are copied out of it in
    * onViewCreated.
    */
   private UserProfileCardDialogV2.ProfileCardBuilder builder;
   @BindView(R.id.iv_props)
   ImageView ivProps;
   @BindView(R.id.iv_user_head)
   NobleImageView ivUserHead;
   @BindView(R.id.ll_bottom_operate)
   LinearLayout llBottomOperate;
   @BindView(R.id.ll_user_property)
   LinearLayout llUserProperty;
   @BindView(R.id.rcv_user_play)
   RecyclerView rcvUserPlay;
   @BindView(R.id.tv_owner_tip)
   TextView tvOwnerTip;
   @BindView(R.id.tv_user_city)
   SuperButton tvUserCity;
   @BindView(R.id.tv_user_id)
   SuperButton tvUserId;
   @BindView(R.id.tv_user_name)
   TextView tvUserName;
   @BindView(R.id.tv_user_sex)
   TextView tvUserSex;
   @BindView(R.id.view_divider_chat)
   View viewDividerChat;
   @BindView(R.id.view_divider_gift)
   View viewDividerGift;
   @BindView(R.id.view_divider_user_info)
   View viewDividerUserInfo;
   @BindView(R.id.view_divider_wheat)
   View viewDividerWheat;
   /**
    * Seat data of the member, only set when the builder used withMicVO; null otherwise, in which
    * case the close-mic button stays hidden.
    */
   private MicVO micVO;
   private String roomId;
   private String userId;

   @OnClick
   public void onClick(final View view) {
      // Wraps this call in a join point so aroundSingleClick can inspect the method signature and
      // the clicked view before handleClick runs.
      JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
      aroundSingleClick(this
         , view
         , joinPoint
         , SingleClickAspect.aspectOf()
         , (ProceedingJoinPoint)joinPoint);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The arguments carry the serialized builder; without them there is no room or user to load,
      // so the dialog shows an error toast and closes.
      Bundle arguments = this.getArguments();
      if (arguments == null) {
         UiHelper.toast().show(this.getActivity(), this.getString(R.string.error_null_data));
         this.dismissAllowingStateLoss();
         return;
      }

      // The key must match the one used in ProfileCardBuilder.show.
      this.builder = (UserProfileCardDialogV2.ProfileCardBuilder)arguments.getSerializable("builder");
      this.roomId = this.builder.roomId;
      this.micVO = this.builder.micVO;
      this.userId = this.builder.userId;
      // The network load starts only after the builder fields are copied, because the request is
      // built from roomId and userId.
      this.loadUserInfo();
   }

   private void initRecyclerView() {
      // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the play cards scroll sideways, with 5
      // dp of spacing added by the decoration.
      this.rcvUserPlay.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
      this.rcvUserPlay.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this.getContext(), 5.0F), 0));
      // buildPlayCards reads roomUserInfo, so this method must run only after the response has
      // been stored.
      UserProfileCardPlayAdapter adapter = new UserProfileCardPlayAdapter(this.buildPlayCards());
      this.rcvUserPlay.setAdapter(adapter);
      adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
         this.onPlayItemClick(adapter, quickAdapter, itemView, position);
      });
   }

   private void onPlayItemClick(UserProfileCardPlayAdapter adapter, BaseQuickAdapter quickAdapter, View itemView, int position) {
      // Looks the card up by position in the adapter; only the five play types below react, and
      // any other card type does nothing when tapped.
      ProfileCardEntity entity = adapter.getItem(position);
      switch (entity.getPlayType()) {
         case CLOSE_FRIEND:
            // The close-friend dialog needs the avatar and nickname, so the tap is ignored when
            // the response has no user info.
            if (this.roomUserInfo.getUserInfo() != null) {
               UiHelper.appDialogs().showCloseFriendDialog(this.getChildFragmentManager(), this.userId, this.roomUserInfo.getUserInfo().getAvatar(), this.roomUserInfo.getUserInfo().getNickname());
            }
            break;
         case AUCTION_RESULTS:
            AuctionResultsActivity.start(this.getContext(), this.userId);
            break;
         case PARTY_LEVEL:
            MyGradesActivity.start(this.getActivity(), true);
            break;
         case GUARDIAN:
            GuardRankingActivity.start(this.getContext(), this.userId);
            break;
         case HIS_FAMILY:
            MyFamilyInfo familyInfo = this.roomUserInfo.getFamilyInfo();
            if (familyInfo != null) {
               // If the viewer has a family and it matches this member's family, the tap opens the
               // family group chat; otherwise, for example when the viewer has no family id, it
               // opens the family detail page.
               if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getFamilyId())
                  && TextUtils.equals(UserManager.getInstance().getUser().getFamilyId(), familyInfo.getFamilyId())) {
                  UserManager.getInstance()
                     .startConversation(this.getContext(), Conversation.ConversationType.GROUP, familyInfo.getFamilyId(), ChatSource.OTHER);
               } else {
                  FamilyDetailActivity.start(this.getActivity(), familyInfo.getFamilyId(), null);
               }
            }
      }
   }

   /**
    * Fetches this member's card data. The request is bound to the lifecycle through
    * MainScheduler, and it shows a loading indicator while it is in flight.
    */
   private void loadUserInfo() {
      // Each call issues a new request; the card stays unpopulated until onRoomUserInfo runs.
      RoomUserInfoRequest request = new RoomUserInfoRequest(this.roomId, this.userId);
      ApiHelper.getInstance().getRoomUserInfo(request).compose(MainScheduler.create()).subscribe(new ApiObserver() {
         @Override
         public void onSuccess(Object result) {
            // The observer is untyped, so the result is cast to the expected response type here.
            onRoomUserInfo((RoomUserInfoResponse)result);
         }

         public void onRoomUserInfo(RoomUserInfoResponse response) {
            UserProfileCardDialogV2.this.hideLoading();
            // If the viewer has left the room while the request was in flight, the card is closed
            // rather than shown with stale room data.
            if (!RoomManager.getInstance().isInRoom()) {
               UserProfileCardDialogV2.this.dismissAllowingStateLoss();
               return;
            }

            // Views are filled only while the dialog is still on screen; if it was dismissed
            // during the request, the response is dropped.
            if (UserProfileCardDialogV2.this.isDialogShowing()) {
               UserProfileCardDialogV2.this.contentView.setVisibility(View.VISIBLE);
               // Stored before the two init calls because both of them read roomUserInfo.
               UserProfileCardDialogV2.this.roomUserInfo = response;
               UserProfileCardDialogV2.this.initRecyclerView();
               UserProfileCardDialogV2.this.initUI();
            }
         }

         @Override
         public void onError(ApiException error) {
            // On failure the loading indicator is hidden, the server message is toasted with the
            // application context, and the card is closed, so the dialog never stays open without
            // data.
            UserProfileCardDialogV2.this.hideLoading();
            UiHelper.toast().show(UiHelper.appContext(), error.getErrorMessage());
            UserProfileCardDialogV2.this.dismissAllowingStateLoss();
         }

         @Override
         public void onSubscribe(Disposable disposable) {
            // Shown as soon as the request is subscribed and hidden in both the success and the
            // error paths.
            UserProfileCardDialogV2.this.showLoading(R.string.waitting);
         }
      });
   }

   private boolean isDialogShowing() {
      // getDialog can be null once the fragment is detached, so it is checked before isShowing.
      return this.getDialog() != null && this.getDialog().isShowing();
   }

   private void initUI() {
      // Each hide flag in the server config turns one button off, together with its divider, or
      // back on; the explicit VISIBLE branches reset views that a previous state may have hidden.
      RoomUserInfoConfig config = this.roomUserInfo.getInfoConfig();
      if (config.isHideChat()) {
         this.viewDividerChat.setVisibility(View.GONE);
         this.btnPrivateChat.setVisibility(View.GONE);
      } else {
         this.viewDividerChat.setVisibility(View.VISIBLE);
         this.btnPrivateChat.setVisibility(View.VISIBLE);
      }

      if (config.isHideGift()) {
         this.viewDividerGift.setVisibility(View.GONE);
         this.btnSendGift.setVisibility(View.GONE);
      } else {
         this.viewDividerGift.setVisibility(View.VISIBLE);
         this.btnSendGift.setVisibility(View.VISIBLE);
      }

      if (config.isHideProfile()) {
         this.viewDividerUserInfo.setVisibility(View.GONE);
         this.btnUserInfo.setVisibility(View.GONE);
      } else {
         this.viewDividerUserInfo.setVisibility(View.VISIBLE);
         this.btnUserInfo.setVisibility(View.VISIBLE);
      }

      if (config.isHideChangeGender()) {
         this.btnModifyGender.setVisibility(View.GONE);
      } else {
         this.btnModifyGender.setVisibility(View.VISIBLE);
      }

      if (config.isShowUserId()) {
         this.tvUserId.setVisibility(View.VISIBLE);
         // The user id label shows the id passed in through the builder, not an id read from the
         // response.
         this.tvUserId.setText(this.userId);
      } else {
         this.tvUserId.setVisibility(View.GONE);
      }

      // The viewer's own role, fetched once and reused for the seat button, the close-mic button
      // and the manager/report choice.
      MicRole role = RoomManager.getInstance().getMyRole();
      this.updateWheatButton(role);
      this.updateCloseMicButton(role);
      // The owner tip depends on the member's role as returned by the server, not on the viewer's
      // role.
      if (this.roomUserInfo.getUserInfo().getRole() == RoomRole.OWNER) {
         this.tvOwnerTip.setVisibility(View.VISIBLE);
      } else {
         this.tvOwnerTip.setVisibility(View.GONE);
      }

      // Viewers with neither role get only Report. A ChatRoomMode viewer always gets the manager
      // menu. A ManagerRole viewer gets it only for plain members and gets Report when looking at
      // an owner or another manager. When the manager button is visible, Report is INVISIBLE so it
      // still takes up space.
      if (!(role instanceof ChatRoomMode) && !(role instanceof ManagerRole)) {
         this.btnManager.setVisibility(View.GONE);
         this.btnReport.setVisibility(View.VISIBLE);
      } else if (!(role instanceof ManagerRole)
         || this.roomUserInfo.getUserInfo().getRole() != RoomRole.OWNER && this.roomUserInfo.getUserInfo().getRole() != RoomRole.MANAGER) {
         this.btnManager.setVisibility(View.VISIBLE);
         this.btnReport.setVisibility(View.INVISIBLE);
      } else {
         this.btnManager.setVisibility(View.GONE);
         this.btnReport.setVisibility(View.VISIBLE);
      }

      // Runs after the role checks on purpose so it overrides them: on the viewer's own card the
      // seat, manager, report and @ buttons are always hidden, whatever the role.
      if (UserManager.getInstance().getUser().getId().equals(this.userId)) {
         this.viewDividerWheat.setVisibility(View.GONE);
         this.btnServingWheat.setVisibility(View.GONE);
         this.btnManager.setVisibility(View.INVISIBLE);
         this.btnReport.setVisibility(View.INVISIBLE);
         this.btnAtUser.setVisibility(View.GONE);
      }

      UserInfo userInfo = this.roomUserInfo.getUserInfo();
      // A -1 is passed as the last argument to the head view; its meaning lies with
      // NobleImageView.
      this.ivUserHead
         .setNobleWithUrl(userInfo.getInsignia().getTxkUrl(), userInfo.getInsignia().getNoble(), userInfo.getAvatar(), -1);
      this.tvUserName.setText(userInfo.getNickname());
      // An empty area hides the city label instead of showing a blank chip.
      if (TextUtils.isEmpty(userInfo.getArea())) {
         this.tvUserCity.setVisibility(View.GONE);
      } else {
         this.tvUserCity.setVisibility(View.VISIBLE);
         this.tvUserCity.setText(userInfo.getArea());
      }

      // The sex chip shows the age as its text; only its icon and background change with gender,
      // and every non-FEMALE value gets the male style.
      this.tvUserSex.setText(String.valueOf(userInfo.getAge()));
      if (userInfo.getGender() == Gender.FEMALE) {
         this.tvUserSex
            .setCompoundDrawablesWithIntrinsicBounds(this.getContext().getResources().getDrawable(R.drawable.ic_room_female_tip), null, null, null);
         this.tvUserSex.setBackgroundResource(R.drawable.bg_room_female);
      } else {
         this.tvUserSex
            .setCompoundDrawablesWithIntrinsicBounds(this.getContext().getResources().getDrawable(R.drawable.ic_room_male_tip), null, null, null);
         this.tvUserSex.setBackgroundResource(R.drawable.bg_room_male);
      }

      // The prop icon appears only when the member carries prop info; handleClick checks the same
      // condition before opening the prop dialog.
      if (userInfo.getPropInfo() != null) {
         this.ivProps.setVisibility(View.VISIBLE);
         ImageLoader.load(userInfo.getPropInfo().getIcon(), this.ivProps);
      } else {
         this.ivProps.setVisibility(View.GONE);
      }
   }

   public void updateCloseMicButton(MicRole role) {
      // The close-mic toggle is offered only to ChatRoomMode or ManagerRole viewers, only in
      // CHAT_9P rooms, and only when the card was opened from a seat; otherwise it is INVISIBLE,
      // keeping its layout space.
      if (!(role instanceof ChatRoomMode) && !(role instanceof ManagerRole)) {
         this.btnCloseMic.setVisibility(View.INVISIBLE);
      } else if (RoomManager.getInstance().getRoom().getMode() == RoomMode.CHAT_9P && this.micVO != null) {
         this.btnCloseMic.setVisibility(View.VISIBLE);
         // CLOSE and HOLD seats get the forbid label and FORBID seats get the open label, matching
         // the commands toggleMic sends; any other state keeps the previous text.
         switch (MicState.valueOf(this.micVO.getState())) {
            case CLOSE:
            case HOLD:
               this.btnCloseMic.setText(R.string.mic_cmd_forbidden);
               break;
            case FORBID:
               this.btnCloseMic.setText(R.string.open_mic);
         }
      } else {
         this.btnCloseMic.setVisibility(View.INVISIBLE);
      }
   }

   public void updateWheatButton(MicRole role) {
      // Picks whether the seat button shows and which label it uses. LIVE_1P rooms never show it,
      // AUCTION rooms follow the auction rules, and every other mode falls to the role-based
      // default.
      RoomMode mode = RoomManager.getInstance().getRoom().getMode();
      // onMic picks the label: on mic shows the take-down text, off mic the bring-up text, in
      // every branch that shows the button.
      boolean onMic = RoomManager.getInstance().isOnMic(this.userId);
      // Compares the id from the response, not this.userId, to the logged-in user.
      boolean isSelf = TextUtils.equals(this.roomUserInfo.getUserInfo().getId(), UserManager.getInstance().getUser().getId());
      switch (mode) {
         case LIVE_1P:
            this.viewDividerWheat.setVisibility(View.GONE);
            this.btnServingWheat.setVisibility(View.GONE);
            break;
         case AUCTION:
            // In an auction room nobody is offered a seat action on their own card.
            if (isSelf) {
               this.viewDividerWheat.setVisibility(View.GONE);
               this.btnServingWheat.setVisibility(View.GONE);
               return;
            }

            // When DownloadManager.isHost() is false, the viewer needs canManageAuction to see the
            // button, and the button then works on the auction seat.
            if (!DownloadManager.getInstance().isHost()) {
               if (RoomManager.getInstance().canManageAuction()) {
                  // A ManagerRole viewer cannot move a manager or the owner, so the button is
                  // hidden for them.
                  if (role instanceof ManagerRole
                     && (this.roomUserInfo.getUserInfo().getRole() == RoomRole.MANAGER || this.roomUserInfo.getUserInfo().getRole() == RoomRole.OWNER)) {
                     this.viewDividerWheat.setVisibility(View.GONE);
                     this.btnServingWheat.setVisibility(View.GONE);
                     return;
                  }

                  GameWindow gameWindow = RoomManager.getInstance().getRoom().getGameWindow();
                  // The current auction guest already holds the auction seat, so no seat action is
                  // offered; each link of the chain is null-checked because the game window or its
                  // auction may be absent.
                  if (gameWindow != null
                     && gameWindow.getAuction() != null
                     && gameWindow.getAuction().getGuest() != null
                     && TextUtils.equals(gameWindow.getAuction().getGuest().getId(), this.userId)) {
                     this.viewDividerWheat.setVisibility(View.GONE);
                     this.btnServingWheat.setVisibility(View.GONE);
                     return;
                  }

                  this.viewDividerWheat.setVisibility(View.VISIBLE);
                  this.btnServingWheat.setVisibility(View.VISIBLE);
                  if (onMic) {
                     this.btnServingWheat.setText("抱下竞拍位");
                  } else {
                     this.btnServingWheat.setText("抱上竞拍位");
                  }
               } else {
                  this.viewDividerWheat.setVisibility(View.GONE);
                  this.btnServingWheat.setVisibility(View.GONE);
               }
            } else if (DownloadManager.getInstance().isMicMode()) {
               this.viewDividerWheat.setVisibility(View.VISIBLE);
               this.btnServingWheat.setVisibility(View.VISIBLE);
               if (onMic) {
                  this.btnServingWheat.setText("抱下麦");
               } else {
                  this.btnServingWheat.setText("抱上麦");
               }
            } else {
               // When isHost() is true and isMicMode() is false, the current auction guest is
               // excluded just as in the auction-manager path, and everyone else gets the ordinary
               // mic labels.
               GameWindow hostGameWindow = RoomManager.getInstance().getRoom().getGameWindow();
               if (hostGameWindow != null
                  && hostGameWindow.getAuction() != null
                  && hostGameWindow.getAuction().getGuest() != null
                  && TextUtils.equals(hostGameWindow.getAuction().getGuest().getId(), this.userId)) {
                  this.viewDividerWheat.setVisibility(View.GONE);
                  this.btnServingWheat.setVisibility(View.GONE);
               } else {
                  this.viewDividerWheat.setVisibility(View.VISIBLE);
                  this.btnServingWheat.setVisibility(View.VISIBLE);
                  if (onMic) {
                     this.btnServingWheat.setText("抱下麦");
                  } else {
                     this.btnServingWheat.setText("抱上麦");
                  }
               }
            }
            break;
         default:
            // In all other modes only ChatRoomMode or ManagerRole viewers see the seat button.
            if (!(role instanceof ChatRoomMode) && !(role instanceof ManagerRole)) {
               this.viewDividerWheat.setVisibility(View.GONE);
               this.btnServingWheat.setVisibility(View.GONE);
               return;
            }

            // Shown when the card is not the viewer's own and the viewer is not a ManagerRole
            // looking at a manager or the owner; for example, a ChatRoomMode viewer can move a
            // manager, but a ManagerRole viewer cannot.
            if (!isSelf && (!(role instanceof ManagerRole) || this.roomUserInfo.getUserInfo().getRole() != RoomRole.MANAGER && this.roomUserInfo.getUserInfo().getRole() != RoomRole.OWNER)) {
               this.viewDividerWheat.setVisibility(View.VISIBLE);
               this.btnServingWheat.setVisibility(View.VISIBLE);
               if (onMic) {
                  this.btnServingWheat.setText("抱下麦");
               } else {
                  this.btnServingWheat.setText("抱上麦");
               }
            } else {
               this.viewDividerWheat.setVisibility(View.GONE);
               this.btnServingWheat.setVisibility(View.GONE);
            }
      }

   }

   private void inviteToWheat() {
      // One callback serves both invite paths; its toasts use the application context, so they
      // still show after this card has been dismissed.
      RoomCallback callback = new RoomCallback<Object>() {
         @Override
         public void onStart() {
         }

         @Override
         public void onSuccess(Object result) {
            UiHelper.toast().showRes(UiHelper.appContext(), R.string.invite_success);
         }

         @Override
         public void onError(String error) {
            UiHelper.toast().show(UiHelper.appContext(), error);
         }
      };
      // When isHost() is true in an auction room, the viewer first chooses between two seats in a
      // list dialog; in every other case the invite goes out with no seat position, leaving the
      // seat to RoomManager.
      if (RoomManager.getInstance().getRoom().getMode() == RoomMode.AUCTION && DownloadManager.getInstance().isHost()) {
         // Uses getActivity, which works here because handleClick calls this before dismissing the
         // card.
         UiHelper.dialogs().showListDialog(this.getActivity(), "抱麦位置选择", Arrays.asList("嘉宾位", "竞拍位"), (parent, itemView, position, id) -> {
            this.onWheatOptionSelected(callback, parent, itemView, position, id);
         });
      } else {
         RoomManager.getInstance().inviteToMic(RoomManager.getInstance().getRoom().getId(), this.userId, null, callback);
      }
   }

   private void onWheatOptionSelected(RoomCallback callback, AdapterView parent, View itemView, int position, long id) {
      // The first option is the guest seat, which sits at position 9
      Integer micPos = null;
      // Any other choice, here the second entry, leaves micPos null.
      if (position == 0) {
         micPos = 9;
      }

      RoomManager.getInstance().inviteToMic(RoomManager.getInstance().getRoom().getId(), this.userId, micPos, callback);
   }

   private void toggleMic() {
      // Maps the seat's current state to the opposite command: CLOSE and HOLD send FORBID and
      // FORBID sends UN_FORBID, matching the labels set in updateCloseMicButton.
      MicCmd cmd = null;
      switch (MicState.valueOf(this.micVO.getState())) {
         case CLOSE:
            cmd = MicCmd.FORBID;
            break;
         case HOLD:
            cmd = MicCmd.FORBID;
            break;
         case FORBID:
            cmd = MicCmd.UN_FORBID;
      }

      // The loading dialog is created up front and shown from onStart, so it is only visible while
      // the command is running.
      final Dialog loadingDialog = UiHelper.dialogs().loadingDialog(this.getContext(), this.getContext().getString(R.string.waitting));
      // Acts on the seat's own position and user id from micVO, so the card must have been opened
      // through withMicVO.
      RoomManager.getInstance().sendMicCmd(null, this.micVO.getMicPos(), this.micVO.getUserId(), cmd, new RoomCallback<Object>() {
         @Override
         public void onStart() {
            loadingDialog.show();
         }

         @Override
         public void onSuccess(Object result) {
            // Success closes both the loading dialog and the card; failure closes only the loading
            // dialog, so the viewer can retry.
            loadingDialog.dismiss();
            UiHelper.toast().showRes(UserProfileCardDialogV2.this.getContext(), R.string.operate_success);
            UserProfileCardDialogV2.this.dismissAllowingStateLoss();
         }

         @Override
         public void onError(String error) {
            loadingDialog.dismiss();
            UiHelper.toast().show(UserProfileCardDialogV2.this.getContext(), error);
         }
      });
   }

   private void showChangeGender() {
      // The card is dismissed before the confirmation is built, so the confirm dialog is shown on
      // the app's current activity instead of through this fragment.
      this.dismissAllowingStateLoss();
      String currentGender;
      String targetGender;
      // The current and target genders are HTML font spans with line breaks, placed into the
      // content string; a FEMALE member is offered male, and any other value is offered female.
      if (this.roomUserInfo.getUserInfo().getGender() == Gender.FEMALE) {
         currentGender = "<font color='#FF66B2'>" + this.getString(R.string.female) + "</font><br/>";
         targetGender = "<font color='#38B3FF'>" + this.getString(R.string.male) + "</font><br/>";
      } else {
         currentGender = "<font color='#38B3FF'>" + this.getString(R.string.male) + "</font><br/>";
         targetGender = "<font color='#FF66B2'>" + this.getString(R.string.female) + "</font><br/>";
      }

      String content = this.getString(R.string.content_changegender, currentGender, targetGender);
      UiHelper.appDialogs()
         .showConfirmDialog(AppManager.getInstance().currentActivity(), "", content, this.getString(R.string.cancel), this.getString(R.string.confirm), R.color.color_00CEBF, R.color.color_00CEBF, null, view -> {
            this.changeGender(view);
         });
   }

   private void changeGender(View view) {
      // Only a toast results; the member's gender stored in roomUserInfo is not updated, which
      // makes no difference because the card has already been dismissed.
      AuthNavigator.getInstance().changeGender(this.roomId, this.userId, new ApiObserver() {
         @Override
         public void onSubscribe(Disposable disposable) {
         }

         @Override
         public void onSuccess(Object result) {
            onChangeGenderSuccess((ChangeGenderResponse)result);
         }

         public void onChangeGenderSuccess(ChangeGenderResponse response) {
            UiHelper.toast().showRes(UiHelper.appContext(), R.string.hint_changegender_succ);
         }

         @Override
         public void onError(ApiException error) {
            UiHelper.toast().show(UiHelper.appContext(), error.getErrorMessage());
         }
      });
   }

   private List<ProfileCardEntity> buildPlayCards() {
      // Builds the horizontal play cards from the response; with no insignia or no config the list
      // comes back empty.
      UserInfo userInfo = this.roomUserInfo.getUserInfo();
      RoomUserInfoConfig config = this.roomUserInfo.getInfoConfig();
      ArrayList<ProfileCardEntity> cards = new ArrayList<>();
      if (userInfo.getInsignia() != null && config != null) {
         // The party level label is "LV." followed by the user level, for example level 12 gives
         // "LV.12".
         ProfileCardEntity partyLevel = new ProfileCardEntity(ProfileCardPlayType.PARTY_LEVEL
            , "LV." + userInfo.getInsignia().getUserLevel());
         // The close-friend card shows the lover name or, when it is empty, a fixed placeholder
         // text.
         ProfileCardEntity closeFriend = new ProfileCardEntity(ProfileCardPlayType.CLOSE_FRIEND
            , TextUtils.isEmpty(userInfo.getInsignia().getLoverName()) ? "虚位以待" : userInfo.getInsignia().getLoverName());
         new ProfileCardEntity(ProfileCardPlayType.GUARDIAN
            , userInfo.getGuardUser() != null && !TextUtils.isEmpty(userInfo.getGuardUser().getNickname()) ? userInfo.getGuardUser().getNickname() : "虚位以待");
         // Male members get the pride level card and all others the charm level card; both read
         // the same wgLevel, and a null level shows as "LV.0".
         ProfileCardEntity wealthLevel = new ProfileCardEntity(userInfo.getGender() == Gender.MALE
            ? ProfileCardPlayType.PRIDE_LEVEL
            : ProfileCardPlayType.CHARM_LEVEL
            , userInfo.getInsignia().getWgLevel() == null ? "LV.0" : "LV." + userInfo.getInsignia().getWgLevel());
         // The cards are added in a fixed order: party level, close friend, auction results unless
         // the config hides it, family when present, and the gender-based level last.
         cards.add(partyLevel);
         cards.add(closeFriend);
         if (!this.roomUserInfo.getInfoConfig().isHideAuctionRecord()) {
            cards.add(new ProfileCardEntity(ProfileCardPlayType.AUCTION_RESULTS, "查看"));
         }

         MyFamilyInfo familyInfo = this.roomUserInfo.getFamilyInfo();
         if (familyInfo != null) {
            cards.add(new ProfileCardEntity(ProfileCardPlayType.HIS_FAMILY, familyInfo.getName()));
         }

         cards.add(wealthLevel);
         return cards;
      } else {
         return cards;
      }
   }

   private void showManagerMenu() {
      // Only called while popupWindow is null, so the menu views and their listeners are set up
      // once per dialog.
      this.popupWindow = new PopupWindow(this.getContext());
      this.popupWindow
         .setContentView(LayoutInflater.from(this.getContext()).inflate(R.layout.layout_profile_card_manager, null));
      this.popupWindow.setWidth(DensityUtil.dp2px(this.getContext(), 100.0F));
      // -2 is WRAP_CONTENT, so the menu is 100 dp wide and only as tall as its items.
      this.popupWindow.setHeight(-2);
      // A ColorDrawable of 0 is fully transparent, so only the inflated layout is drawn.
      this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
      this.popupWindow.setFocusable(true);
      this.popupWindow.setTouchable(true);
      this.popupWindow.setOutsideTouchable(true);
      View menuContent = this.popupWindow.getContentView();
      TextView btnSetManager = (TextView)menuContent.findViewById(R.id.btn_set_manager);
      TextView btnMenuReport = (TextView)menuContent.findViewById(R.id.btn_report);
      TextView btnSetBlacklist = (TextView)menuContent.findViewById(R.id.btn_set_blacklist);
      TextView btnSetMute = (TextView)menuContent.findViewById(R.id.btn_set_mute);
      int managerVisibility;
      // Only a ChatRoomMode viewer can grant or revoke the manager role; for everyone else that
      // item is GONE.
      if (!(RoomManager.getInstance().getMyRole() instanceof ChatRoomMode)) {
         managerVisibility = View.GONE;
      } else {
         managerVisibility = View.VISIBLE;
      }

      btnSetManager.setVisibility(managerVisibility);
      UserInfo userInfo = this.roomUserInfo.getUserInfo();
      // Each label shows the action opposite to the member's current state: manager flag,
      // blacklist flag, and whether a mute time is present.
      if (userInfo.getInsignia().isManager()) {
         btnSetManager.setText("取消管理员权限");
      } else {
         btnSetManager.setText("设为房间管理员");
      }

      if (this.roomUserInfo.isBlocked()) {
         btnSetBlacklist.setText("取消房间黑名单");
      } else {
         btnSetBlacklist.setText("设为房间黑名单");
      }

      if (this.roomUserInfo.getMuteTime() != null) {
         btnSetMute.setText("解除禁言");
      } else {
         btnSetMute.setText("禁言");
      }

      // The listeners capture the item TextViews so each toggle can rewrite its own label once the
      // request succeeds.
      btnSetManager.setOnClickListener(clicked -> this.onSetManagerClick(btnSetManager, clicked));
      btnMenuReport.setOnClickListener(clicked -> this.onReportClick(clicked));
      btnSetBlacklist.setOnClickListener(clicked -> this.onBlacklistClick(btnSetBlacklist, clicked));
      btnSetMute.setOnClickListener(clicked -> this.onMuteClick(btnSetMute, clicked));
   }

   private void onSetManagerClick(TextView view, View clicked) {
      this.toggleManager(view);
   }

   private void onReportClick(View clicked) {
      ReportActivity.start(this.getContext(), this.userId, null);
   }

   private void onBlacklistClick(TextView view, View clicked) {
      this.changeBlacklist(view);
   }

   private void onMuteClick(TextView view, View clicked) {
      this.toggleMute(view);
   }

   private void toggleManager(TextView view) {
      UserInfo userInfo = this.roomUserInfo.getUserInfo();
      // Revoking the manager role needs a confirmation; granting it goes straight to the request.
      if (userInfo.getInsignia().isManager()) {
         UiHelper.appDialogs()
            .confirmDialog()
            .content(this.getString(R.string.cancel_manager_tip))
            .negativeText("再想想")
            .positiveText("确定取消")
            .show(this.getActivity(), () -> {
               this.cancelManager(view);
            });
      } else {
         this.changeManager(view, false);
      }
   }

   private void cancelManager(TextView view) {
      this.changeManager(view, true);
   }

   /**
    * The boolean maps to the numeric action, for example cancel true sends 2; the callback uses
    * the same flag to pick its toast and label.
    */
   private void changeManager(TextView view, boolean cancel) {
      // 2 revokes the manager role, 1 grants it
      int action;
      if (cancel) {
         action = 2;
      } else {
         action = 1;
      }

      RoomManager.getInstance().setManager(null, this.userId, action, new RoomCallback<Object>() {
         @Override
         public void onSuccess(Object result) {
            UiHelper.toast().showRes(UserProfileCardDialogV2.this.getContext(), cancel ? R.string.cancel_manager_success : R.string.set_manager_success);
            // The local manager flag is flipped so the next toggleManager and the label read the
            // new state without reloading.
            UserProfileCardDialogV2.this.roomUserInfo.getUserInfo().getInsignia().setManager(!cancel);
            if (cancel) {
               view.setText("设为房间管理员");
            } else {
               view.setText("取消管理员权限");
            }

            // The popup closes only on success; on error it stays open with its old label.
            UserProfileCardDialogV2.this.popupWindow.dismiss();
         }

         @Override
         public void onStart() {
         }

         @Override
         public void onError(String error) {
            UiHelper.toast().show(UserProfileCardDialogV2.this.getContext(), error);
         }
      });
   }

   /**
    * 切换黑名单
    */
   private void changeBlacklist(TextView view) {
      // The current blocked flag is captured before the request and passed to setBlacklist; on
      // success, blocked true is reported as removal and false as addition.
      final boolean blocked = this.roomUserInfo.isBlocked();
      RoomManager.getInstance().setBlacklist((String)null, this.userId, blocked, new RoomCallback<Object>() {
         @Override
         public void onSuccess(Object result) {
            if (blocked) {
               UiHelper.toast().show(UserProfileCardDialogV2.this.getContext(), "取消黑名单成功");
               view.setText("设为房间黑名单");
            } else {
               UiHelper.toast().show(UserProfileCardDialogV2.this.getContext(), "设置黑名单成功");
               view.setText("取消房间黑名单");
            }

            // The local flag is flipped only after success, so a failed request leaves both the
            // label and the state as they were.
            UserProfileCardDialogV2.this.roomUserInfo.setBlocked(!blocked);
         }

         @Override
         public void onStart() {
         }

         @Override
         public void onError(String error) {
            UiHelper.toast().show(UserProfileCardDialogV2.this.getContext(), error);
         }
      });
   }

   private void toggleMute(TextView view) {
      final TextView muteView = view;
      // The decision rests on the item's visible text: any text other than the mute label means
      // the member is muted, so the ban is lifted with 0 minutes; otherwise the duration dialog
      // asks for the minutes first.
      if (!TextUtils.equals(view.getText().toString(), "禁言")) {
         this.banSpeak(view, 0, true);
      } else {
         UiHelper.appDialogs().showShutupDialog(this.getChildFragmentManager(), new ShutupDialog.ShutupListener() {
            @Override
            public void Close() {
            }

            @Override
            public void Success(int banMinutes) {
               // The minutes chosen in the duration dialog go straight into a new ban request.
               UserProfileCardDialogV2.this.banSpeak(muteView, banMinutes, false);
            }
         });
      }

   }

   /**
    * Sends one request that either sets a ban of banMinutes or lifts one when cancel is true; the
    * final copies let the anonymous observer use these values.
    */
   private void banSpeak(TextView view, int banMinutes, boolean cancel) {
      final boolean cancelBan = cancel;
      final int minutes = banMinutes;
      final TextView muteView = view;
      BanRoomSpeakRequest request = new BanRoomSpeakRequest();
      request.setCancel(cancel);
      request.setBanMinutes(banMinutes);
      request.setRoomId(this.roomId);
      request.setTarget(this.userId);
      AuthNavigator.getInstance().banRoomSpeak(request, new ApiObserver<Object>() {
         @Override
         public void onSubscribe(Disposable disposable) {
         }

         @Override
         public void onSuccess(Object result) {
            // A lifted ban resets the label to the mute text; a new ban switches it to the unmute
            // text and then shows the result dialog with the chosen minutes.
            if (cancelBan) {
               UiHelper.toast().showRes(UserProfileCardDialogV2.this.getActivity(), R.string.un_mute_user_success);
               muteView.setText("禁言");
            } else {
               muteView.setText("解除禁言");
               UiHelper.appDialogs().showShutupOkDialog(UserProfileCardDialogV2.this.getChildFragmentManager(), new ShutupOKDialog.ShutupOKListener() {
                  @Override
                  public void Close() {
                     // Closing the result dialog calls banSpeak again with cancel true, lifting
                     // the ban that was just set.
                     UserProfileCardDialogV2.this.banSpeak(muteView, 0, true);
                  }

                  @Override
                  public void Success(int value) {
                  }
               }, minutes);
            }

         }

         @Override
         public void onError(ApiException error) {
            // Errors only toast the server message; the label is left unchanged.
            UiHelper.toast().show(UserProfileCardDialogV2.this.getActivity(), error.getErrorMessage());
         }
      });
   }

   @Override
   protected int getDialogWidth() {
      // -1 is MATCH_PARENT, so the card spans the full screen width.
      return -1;
   }

   @Override
   protected int getDialogHeight() {
      // -2 is WRAP_CONTENT, so the height follows the content.
      return -2;
   }

   @Override
   protected int getDialogGravity() {
      // Together with the width and height above, this anchors the card at the bottom of the
      // screen.
      return Gravity.BOTTOM;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.dialog_user_profile_card_v2;
   }

   private static final void handleClick(UserProfileCardDialogV2 dialog, final View view, JoinPoint joinPoint) {
      // Dispatches every bound click by view id; the user-info button and the head image open the
      // same user page.
      switch (view.getId()) {
         case R.id.btn_user_info:
         case R.id.iv_user_head:
            HybridRouter.openUserPage(dialog.getActivity(), false, dialog.userId, -1);
            break;
         case R.id.btn_modify_gender:
            dialog.showChangeGender();
            break;
         case R.id.btn_serving_wheat:
            // A position of -1 means the member holds no seat: members on a seat are kicked, the
            // rest are invited, and the card closes in both cases.
            int micPos = RoomManager.getInstance().getMicPos(dialog.userId);
            if (micPos != -1) {
               RoomManager.getInstance().sendMicCmd(null, micPos, dialog.userId, MicCmd.KICK, null);
            } else {
               dialog.inviteToWheat();
            }
            dialog.dismissAllowingStateLoss();
            break;
         case R.id.btn_private_chat:
            // Opening a private chat with yourself is refused with a toast instead of starting a
            // conversation.
            if (UserManager.getInstance().getUser().getId().equals(dialog.userId)) {
               UiHelper.toast().showRes(dialog.getContext(), R.string.you_can_text_yourself);
            } else {
               UserManager.getInstance().startConversation(dialog.getActivity(), Conversation.ConversationType.PRIVATE, dialog.userId, ChatSource.ROOM);
            }
            break;
         case R.id.btn_report:
            ReportActivity.start(dialog.getContext(), dialog.userId, null);
            break;
         case R.id.btn_at_user:
            // The event carries "@" plus the nickname, for example "@Ann"; whoever listens on the
            // bus inserts it, and the card closes.
            AtPersonEvent event = new AtPersonEvent();
            event.setAtName("@" + dialog.roomUserInfo.getUserInfo().getNickname());
            EventBus.post(event);
            dialog.dismissAllowingStateLoss();
            break;
         case R.id.btn_send_gift:
            // Opens the gift dialog aimed at this member and closes the card.
            UiHelper.appDialogs().giftDialog().version(GiftVersion.V1).sendType(SendType.SEND_LIVE).targetUser(dialog.userId).show(dialog.getActivity());
            dialog.dismissAllowingStateLoss();
            break;
         case R.id.btn_close_mic:
            dialog.toggleMic();
            break;
         case R.id.btn_manager:
            // The menu is built on the first tap only; each tap shows it below the manager button
            // with a 5 dp offset.
            if (dialog.popupWindow == null) {
               dialog.showManagerMenu();
            }

            dialog.popupWindow.showAsDropDown(dialog.btnManager, 0, DensityUtil.dp2px(dialog.getContext(), 5.0F));
            break;
         case R.id.iv_props:
            // The prop dialog opens only when the member has a prop and the card is not the
            // viewer's own.
            if (dialog.roomUserInfo.getUserInfo().getPropInfo() != null && !TextUtils.equals(dialog.userId, UserManager.getInstance().getUser().getId())) {
               UiHelper.appDialogs().showPropDialog(dialog.getActivity(), dialog.roomUserInfo.getUserInfo().getPropInfo());
            }
      }

   }

   // Click throttling woven in from SingleClickAspect: ids listed in @SingleClick bypass the interval check
   private static final void aroundSingleClick(UserProfileCardDialogV2 dialog, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
      // The interval is the annotation's value on onClick, or 500 ms when the annotation is
      // absent; clicked views listed in the annotation's except ids or except id names skip the
      // interval check but still record the click time.
      try {
         Method method = ((MethodSignature)proceedingJoinPoint.getSignature()).getMethod();
         int hasAnnotation;
         if (method != null && method.isAnnotationPresent(SingleClick.class)) {
            hasAnnotation = 1;
         } else {
            hasAnnotation = 0;
         }

         int interval;
         if (hasAnnotation != 0) {
            interval = method.getAnnotation(SingleClick.class).value();
         } else {
            interval = 500;
         }

         // The clicked view is taken from the join point's arguments; when none is found, only the
         // plain interval check below applies.
         View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
         if (clickedView != null) {
            int clickedId = clickedView.getId();
            int[] exceptIds;
            int exceptCount;
            if (hasAnnotation != 0) {
               SingleClick annotation = method.getAnnotation(SingleClick.class);
               exceptIds = annotation.except();
               exceptCount = exceptIds.length;

               for(int i = 0; i < exceptCount; ++i) {
                  if (exceptIds[i] == clickedId) {
                     SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                     handleClick(dialog, view, proceedingJoinPoint);
                     return;
                  }
               }

               String[] exceptIdNames = annotation.exceptIdName();
               Resources resources = clickedView.getResources();
               int nameCount = exceptIdNames.length;

               for(int i = 0; i < nameCount; ++i) {
                  String idName = exceptIdNames[i];
                  // Each except entry is given as an id name and resolved to a numeric id in the
                  // app's package before it is compared with the clicked view's id.
                  if (resources.getIdentifier(idName, "id", clickedView.getContext().getPackageName()) == clickedId) {
                     SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                     handleClick(dialog, view, proceedingJoinPoint);
                     return;
                  }
               }
            }

            // A click that comes too soon after the last recorded one is dropped; a click that
            // passes updates the shared last-click time before it is handled.
            if (aspect.canClick(interval)) {
               SingleClickAspect.setLastClickTime(System.currentTimeMillis());
               handleClick(dialog, view, proceedingJoinPoint);
               return;
            }
         }

         if (aspect.canClick(interval)) {
            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
            handleClick(dialog, view, proceedingJoinPoint);
         }

      } catch (Exception e) {
         // If inspecting the annotation or arguments throws, the click is handled without
         // throttling, so a failure here never swallows it.
         handleClick(dialog, view, proceedingJoinPoint);
      }
   }

   private static void initJoinPoints() {
      Factory factory;
      // Describes the public onClick(View) method so the throttle can find the @SingleClick
      // annotation on it by reflection.
      staticPart = (factory = new Factory("UserProfileCardDialogV2.java", UserProfileCardDialogV2.class))
         .makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.widget.dialog.UserProfileCardDialogV2", "android.view.View", "view", "", "void"), 185);
   }

   static {
      // Runs once when the class loads, so staticPart is ready before the first click.
      initJoinPoints();
   }

   /**
    * Carries the seat, room id and user id into the dialog; being Serializable, it is stored whole
    * in the arguments, so its field values must be serializable too when the bundle is written.
    */
   public static class ProfileCardBuilder implements Serializable {
      private MicVO micVO;
      private String roomId;
      private String userId;

      /**
       * Creates a fresh dialog for each call, stores this builder under the key onViewCreated
       * reads, and shows it as cancelable under a fixed tag.
       */
      public void show(FragmentManager manager) {
         UserProfileCardDialogV2 dialog = new UserProfileCardDialogV2();
         dialog.setCancelable(true);
         Bundle bundle = new Bundle();
         bundle.putSerializable("builder", this);
         dialog.setArguments(bundle);
         dialog.show(manager, "user_profile_card");
      }

      /**
       * Takes room and user ids from the seat, so a withRoomId or withUserId call made after this
       * one overrides them, and one made before it is overwritten.
       */
      public UserProfileCardDialogV2.ProfileCardBuilder withMicVO(MicVO micVO) {
         this.micVO = micVO;
         this.roomId = micVO.getRoomId();
         this.userId = micVO.getUserId();
         return this;
      }

      /**
       * Used when there is no seat; micVO then stays null, which hides the close-mic button.
       */
      public UserProfileCardDialogV2.ProfileCardBuilder withRoomId(String roomId) {
         this.roomId = roomId;
         return this;
      }

      /**
       * The id the card loads and acts on; it is also compared with the logged-in user's id to
       * detect the viewer's own card.
       */
      public UserProfileCardDialogV2.ProfileCardBuilder withUserId(String userId) {
         this.userId = userId;
         return this;
      }
   }
}
