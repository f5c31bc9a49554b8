/*
 * Builds and shows the app's pop-up dialogs from one place, handing each one its data and
 * returning the shown instance wherever a caller may need to dismiss or keep it. Three kinds of
 * display are used. Framework Dialog subclasses are sized through their Window attributes and then
 * shown. DialogFragment subclasses get their data through setters and are shown through a
 * FragmentManager under a string tag. Activity-styled dialogs are started by an Intent whose
 * extras carry the data. The only state kept between calls is the login-expired prompt, held so
 * that a second call while it is showing does nothing. Some entry points take their host from
 * AppManager's current activity instead of a parameter, and showCoinsListDialog first fetches a
 * product list and then picks the purchase screen from the reply.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.comm.lib.app.AppManager;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.AddEntry;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.InviteScenes;
import com.meldatra.tmyl.bean.emums.MyGradesShowType;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PrivilegeEnum;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.ShareEntry;
import com.meldatra.tmyl.bean.other.GoodImpressionPopConfig;
import com.meldatra.tmyl.bean.other.JsonBean;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.other.WishInfo;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.FirstGiftPackResponse;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.bean.response.RoomUserInfoResponse;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.bean.vo.CoinProductVO;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.vo.LuckyDrawGiftVO;
import com.meldatra.tmyl.bean.vo.ProductVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.listener.ExitNoticeListener;
import com.meldatra.tmyl.message.content.GuestInviteDatePopupMessage;
import com.meldatra.tmyl.message.content.MiniInviteMessage;
import com.meldatra.tmyl.message.content.PopupNoticeMessage;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;
import com.meldatra.tmyl.message.content.SystemWarningPopMessage;
import com.meldatra.tmyl.message.content.TaskRewardMessage;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.activity.mine.TaskRedpkgActivityDialog;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;

import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Holds no state apart from the login-expired prompt, so one instance can serve any number of
 * callers. Several methods that take an Activity check instanceof FragmentActivity and silently
 * show nothing for any other kind of activity, so a caller gets no error and no dialog in that
 * case.
 */
public class DialogManager {
    /**
     * Returns at once when AppManager has no current activity. Otherwise it builds a new prompt
     * only when none is stored, the stored fragment has no Dialog, or that Dialog is not showing,
     * so repeated expiry notices while one prompt is up create no second copy. The context is cast
     * to FragmentActivity to reach its support fragment manager, so callers must pass a
     * FragmentActivity or the cast throws.
     */
    public void showLoginExpireDialog(final Context context) {
        if (AppManager.getInstance().currentActivity() == null) {
            return;
        }
        if (dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing()) {
            // Both cancel flags are false, so neither the back key nor a touch outside closes the
            // prompt; the confirm button is the exit the code provides, and it always leads to
            // logout. Title, text and width are adjusted through CircleDialog's config callbacks,
            // which receive the library's parameter objects before display.
            dialog = new com.mylhyl.circledialog.CircleDialog.Builder().setTitle(context.getString(R.string.hint))
                    .setText(context.getString(R.string.user_login_expire_or_otherlogin))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .configDialog(new com.mylhyl.circledialog.callback.ConfigDialog() {
                        @Override
                        public void onConfig(DialogParams params) {
                            params.width = 0.7f;
                        }
                    })
                    .configTitle(new ConfigTitle() {
                        @Override
                        public void onConfig(TitleParams params) {
                            params.textSize = 50;
                        }
                    })
                    .configText(new ConfigText() {
                        @Override
                        public void onConfig(TextParams params) {
                            params.textSize = 45;
                        }
                    })
                    .setPositive(context.getString(R.string.confirm), view -> {
                        // The steps run in this order: leave the room without sending a notice,
                        // log out, open the login screen from the current activity, then finish
                        // every other activity. Because the login activity is started before the
                        // others are finished, the app is never left without a screen. Any
                        // exception is caught and printed; it stops the remaining steps but keeps
                        // the click from crashing the app.
                        try {
                            RoomManager.getInstance().leaveRoomWithoutNotice(null);
                            UserManager.getInstance().logout(context);
                            // currentActivity() is read at click time, not when the prompt was
                            // built, so the login screen starts from whichever activity is in
                            // front when the user confirms.
                            AppManager.getInstance().currentActivity().startActivity(new Intent(AppManager.getInstance().currentActivity(), ActivityRouter.getLoginActivityClass()));
                            // 结束其它
                            AppManager.getInstance().finishOtherActivity(ActivityRouter.getLoginActivityClass());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).show(((FragmentActivity) context).getSupportFragmentManager());
        }
    }

    /**
     * Holds the last login-expired prompt. It is used only by showLoginExpireDialog() to suppress duplicates.
     */
    private DialogFragment dialog;

    /**
     * Forwards with a null couponId, for entry points that have no coupon to apply.
     */
    public void showPayListDialog(Context context, PayEntry payEntry) {
        showPayListDialog(context, payEntry, null);
    }

    /**
     * A new bottom-style PayListDialog is created on every call, so two quick calls give two
     * dialogs. The entry point and the coupon id, which may be null, are both set before show() is
     * called.
     */
    public void showPayListDialog(Context context, PayEntry payEntry, String couponId) {
        PayListDialog payListDialog = new PayListDialog(context, R.style.BottomInDialog);
        payListDialog.setPayEntry(payEntry);
        payListDialog.setCouponId(couponId);
        payListDialog.show();
    }

    // 发送招呼语
    public void showAddGreetingDialog(Context context, AddGreetingDialog.AddGreetingListener addGreetingListener) {
        // A fresh bottom-style dialog is built per call, and the caller's listener is attached
        // before show().
        AddGreetingDialog addGreetingDialog = new AddGreetingDialog(context, R.style.BottomInDialog);
        addGreetingDialog.setListener(addGreetingListener);
        addGreetingDialog.show();
    }

    // 发送语音招呼语
    public void showAddVoiceGreetingDialog(Context context, AddVoiceGreetingDialog.AddVoiceGreetingListener addVoiceGreetingListener) {
        // Same construction as the text greeting dialog, with a listener type specific to voice
        // greetings, attached before show().
        AddVoiceGreetingDialog addVoiceGreetingDialog = new AddVoiceGreetingDialog(context, R.style.BottomInDialog);
        addVoiceGreetingDialog.setListener(addVoiceGreetingListener);
        addVoiceGreetingDialog.show();
    }

    // 版本更新
    public Dialog showUpdateDialog(Context context, UpdateBean updateBean, DialogInterface.OnCancelListener listener) {
        // Returns null without showing anything when AppManager reports no current activity, so
        // callers must handle a null result. Otherwise it returns the shown dialog. The cancel
        // listener goes to the UpdateDialog constructor together with the update data.
        if (AppManager.getInstance().currentActivity() == null) {
            return null;
        }
        UpdateDialog updateDialog = new UpdateDialog(context, R.style.ACPLDialog, updateBean, listener);
        // The window is fetched before show() and given centered gravity and a fixed width
        // computed by DensityUtil.dp2px from 270. The same get-modify-set sequence on
        // WindowManager.LayoutParams recurs in many methods below, with only the width number
        // changing.
        Window window = updateDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 270);
        window.setAttributes(layoutParams);
        // 控制强制更新
        updateDialog.setCancelable(!updateBean.isForceUpdate());
        // Outside touches are ignored whatever the update flag says, and only the back key follows
        // the cancelable value set just above. For example, with isForceUpdate() true, neither the
        // back key nor a touch outside closes the dialog; with false, the back key does.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
        return updateDialog;
    }

    // 女性确认注册信息
    public void showRegisterFemaleDialog(Activity activity, RegisterFemaleDialog.RegisterFemaleListener registerFemaleListener) {
        // Only a FragmentActivity host gets the dialog. For any other Activity the call does
        // nothing and the listener is never attached.
        if (activity instanceof FragmentActivity) {
            RegisterFemaleDialog addGreetingDialog = new RegisterFemaleDialog(activity, R.style.ACPLDialog);
            addGreetingDialog.setListener(registerFemaleListener);
            addGreetingDialog.show();
        }
    }

    // 上周战绩
    public void showLastWeekRecordDialog(Activity activity) {
        // Same FragmentActivity gate as above. The dialog takes no data beyond the activity and
        // style.
        if (activity instanceof FragmentActivity) {
            lastWeekRecordDialog lastWeekRecordDialog = new lastWeekRecordDialog(activity, R.style.ACPLDialog);
            lastWeekRecordDialog.show();
        }
    }


    // 右下白字按钮对话框
    public void showCommBtnDialog(Activity activity, String title, String content, String btnText) {
        // Shown through the activity's support fragment manager under the tag comm_btn. Title,
        // content and button text go in through one setData call before show().
        if (activity instanceof FragmentActivity) {
            CommBtnContentDialog commBtnContentDialog = new CommBtnContentDialog();
            commBtnContentDialog.setData(title, content, btnText);
            commBtnContentDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "comm_btn");
        }
    }

    // 左右白字按钮对话框
    public void showCommBtnLeftAndRightDialog(Activity activity,
                                              String title,
                                              String content,
                                              String leftBtnTxt,
                                              String rightBtnTxt,
                                              String rightBtnTag,
                                              CommBtnLeftAndRightDialog.CommBtnLeftAndRightListener commBtnLeftAndRightListener) {
        // Not cancelable, so the back key does not close it. The right button's tag and the
        // listener are forwarded with the texts in a single setData call, and the fragment is
        // shown under comm_btn_2.
        if (activity instanceof FragmentActivity) {
            CommBtnLeftAndRightDialog commBtnLeftAndRightDialog = new CommBtnLeftAndRightDialog();
            commBtnLeftAndRightDialog.setData(title, content, leftBtnTxt, rightBtnTxt, rightBtnTag, commBtnLeftAndRightListener);
            commBtnLeftAndRightDialog.setCancelable(false);
            commBtnLeftAndRightDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "comm_btn_2");
        }
    }

    // 轰动全场
    public Dialog showResonateWithManyDialog(Activity activity, HundredResponseVO hundredResponseVO) {
        // Does no activity check and no window sizing. The shown dialog is returned, which gives
        // the caller a handle to dismiss it later.
        ResonateWithManyDialog resonateWithManyDialog = new ResonateWithManyDialog(activity, R.style.ACPLDialog);
        resonateWithManyDialog.setData(hundredResponseVO);
        resonateWithManyDialog.show();
        return resonateWithManyDialog;
    }

    // 绑定手机号
    public void showBindPhoneDialog(Context context) {
        // A null context returns early with no dialog. Once shown, the back key can close it but
        // an outside touch cannot.
        if (context == null) {
            return;
        }
        BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(context, R.style.ACPLDialog);
        Window window = bindPhoneDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 270);
        window.setAttributes(layoutParams);
        bindPhoneDialog.setCancelable(true);
        bindPhoneDialog.setCanceledOnTouchOutside(false);
        bindPhoneDialog.show();
    }

    // 注销账号
    public void showLogOutDialog(Context context, String msg, LogOutDialog.LogOutListener logOutListener) {
        // Listener and message go in through one setData call before the window is sized. The
        // dialog is cancelable by the back key but not by an outside touch, a pairing that many of
        // the centered dialogs here share.
        LogOutDialog logOutDialog = new LogOutDialog(context, R.style.ACPLDialog);
        logOutDialog.setData(logOutListener, msg);
        Window window = logOutDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 270);
        window.setAttributes(layoutParams);
        logOutDialog.setCancelable(true);
        logOutDialog.setCanceledOnTouchOutside(false);
        logOutDialog.show();
    }

    // 注销账号绑定手机号
    public void showLogoutBindphoneDialog(Context context) {
        // Same centered setup as showBindPhoneDialog, but 300 wide and with no null-context guard,
        // so context must be non-null here.
        LogoutBindphoneDialog logoutBindphoneDialog = new LogoutBindphoneDialog(context, R.style.ACPLDialog);
        Window window = logoutBindphoneDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 300);
        window.setAttributes(layoutParams);
        logoutBindphoneDialog.setCancelable(true);
        logoutBindphoneDialog.setCanceledOnTouchOutside(false);
        logoutBindphoneDialog.show();
    }

    // 授权
    public void showAuthBindphoneDialog(Context context) {
        // Centered at a fixed 300 width, closable by the back key only.
        AuthBindphoneDialog authBindphoneDialog = new AuthBindphoneDialog(context, R.style.ACPLDialog);
        Window window = authBindphoneDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 300);
        window.setAttributes(layoutParams);
        authBindphoneDialog.setCancelable(true);
        authBindphoneDialog.setCanceledOnTouchOutside(false);
        authBindphoneDialog.show();
    }

    // 注销账号绑定手机号确认
    public void showLogoutBindphoneConfirmDialog(Context context) {
        // Identical window and cancel settings to the two phone-binding dialogs above, at width
        // 300.
        LogoutBindphoneConfirmDialog logoutBindphoneConfirmDialog = new LogoutBindphoneConfirmDialog(context, R.style.ACPLDialog);
        Window window = logoutBindphoneConfirmDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 300);
        window.setAttributes(layoutParams);
        logoutBindphoneConfirmDialog.setCancelable(true);
        logoutBindphoneConfirmDialog.setCanceledOnTouchOutside(false);
        logoutBindphoneConfirmDialog.show();
    }

    // 爱贝不支持
    public void showAibeiPayHintDialog(Context context) {
        // Centered at width 270, closable by the back key but not by an outside touch.
        AibeiPayHintDialog aibeiPayHintDialog = new AibeiPayHintDialog(context, R.style.ACPLDialog);
        Window window = aibeiPayHintDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 270);
        window.setAttributes(layoutParams);
        aibeiPayHintDialog.setCancelable(true);
        aibeiPayHintDialog.setCanceledOnTouchOutside(false);
        aibeiPayHintDialog.show();
    }

    // 授权引导
    public void showPermissionHomeDialog(Context context, PermissionHomeDialog.PermissionDialogListener permissionHomeListener) {
        // The listener is set before the window is sized. Neither the back key nor an outside
        // touch closes this dialog, so it stays until code dismisses it.
        PermissionHomeDialog permissionHomeDialog = new PermissionHomeDialog(context, R.style.ACPLDialog);
        permissionHomeDialog.setListener(permissionHomeListener);
        Window window = permissionHomeDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 270);
        window.setAttributes(layoutParams);
        permissionHomeDialog.setCancelable(false);
        permissionHomeDialog.setCanceledOnTouchOutside(false);
        permissionHomeDialog.show();
    }

    // 地址选择器
    public void showPickerDialog(Context context, String title, List<JsonBean> options1Items, List<List<String>> options2Items, com.bigkoo.pickerview.listener.OnOptionsSelectListener onOptionsSelectListener) {
        // Builds a two-level options picker. options1Items fill the first wheel, and options2Items
        // supply one inner list per first-level entry for the second wheel. The selection comes
        // back through the listener given to the builder. Title and cancel text are black and
        // content text size is 20.
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, onOptionsSelectListener)
                .setTitleText(title)
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setContentTextSize(20).build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    // 活动弹窗
    public DialogFragment showZQActivitiesDialog(FragmentManager fragmentManager) {
        // The fragment is returned so the caller can dismiss it later. It is shown under the tag
        // ZQActivitiesDialog.
        ZQActivitiesDialog zQActivitiesDialog = new ZQActivitiesDialog();
        zQActivitiesDialog.show(fragmentManager, "ZQActivitiesDialog");
        return zQActivitiesDialog;
    }

    // 活动二级列表弹窗
    public void showListEveryWeekDialog(FragmentManager fragmentManager, int itemType, String title, ListEveryWeekDialog.SuccessCallback listener) {
        // setup receives the item type, title and success callback before show(), under the tag
        // everyweek.
        ListEveryWeekDialog listEveryWeekDialog = new ListEveryWeekDialog();
        listEveryWeekDialog.setup(itemType, title, listener);
        listEveryWeekDialog.show(fragmentManager, "everyweek");
    }

    // 规则说明
    public void showRuleDescriptionDialog(FragmentManager fragmentManager, String title, String content) {
        // Title and content are set before show() under the tag ruleDesc.
        RuleDescriptionDialog ruleDescriptionDialog = new RuleDescriptionDialog();
        ruleDescriptionDialog.setData(title, content);
        ruleDescriptionDialog.show(fragmentManager, "ruleDesc");
    }

    // 音乐本地
    public void showLocalMusicDialog(Context context) {
        // Given both a fixed width (310) and a fixed height (460) through dp2px. It closes on an
        // outside touch as well as on the back key.
        LocalMusicDialog localMusicDialog = new LocalMusicDialog(context, R.style.ACPLDialog);
        Window window = localMusicDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 310);
        layoutParams.height = DensityUtil.dp2px(context, 460);
        window.setAttributes(layoutParams);
        localMusicDialog.setCancelable(true);
        localMusicDialog.setCanceledOnTouchOutside(true);
        localMusicDialog.show();
    }

    // 美颜
    public DialogFragment showBeautyFilterDialog(FragmentManager fragmentManager) {
        // Cancelable, shown under room_beauty, and returned so the caller can dismiss it later.
        BeautyFilterDialog beautyFilterDialog = new BeautyFilterDialog();
        beautyFilterDialog.setCancelable(true);
        beautyFilterDialog.show(fragmentManager, "room_beauty");
        return beautyFilterDialog;
    }

    // 工具箱
    public void showRoomToolkitDialog(FragmentManager fragmentManager, String roomId, RoomMode roomMode) {
        // Room id and mode are set before show() under the tag RoomToolkitDialog.
        RoomToolkitDialog roomToolkitDialog = new RoomToolkitDialog();
        roomToolkitDialog.setData(roomId, roomMode);
        roomToolkitDialog.show(fragmentManager, "RoomToolkitDialog");
    }

    // 管理
    public void showRoomManagementDialog(FragmentManager fragmentManager, String roomId, RoomMode roomMode) {
        // Uses the same tag, RoomToolkitDialog, as showRoomToolkitDialog, so a fragment-manager
        // lookup by that tag can return either of the two dialogs.
        RoomManagementDialog RoomManagementDialog = new RoomManagementDialog();
        RoomManagementDialog.setData(roomId, roomMode);
        RoomManagementDialog.show(fragmentManager, "RoomToolkitDialog");
    }

    // 邀请好友弹窗
    public void showInviteFriendsDialog(FragmentManager fragmentManager, InviteScenes inviteScenes) {
        // The invite scene is set before the fragment is shown under InviteFriendsDialog.
        InviteFriendsDialog inviteFriendsDialog = new InviteFriendsDialog();
        inviteFriendsDialog.setInviteScenes(inviteScenes);
        inviteFriendsDialog.show(fragmentManager, "InviteFriendsDialog");
    }

    // 分享
    public void showShareDialog(FragmentManager fragmentManager, ShareEntry shareEntry, int type) {
        // The share entry and the numeric type travel together in setData. The fragment is shown
        // under invite-share.
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setData(shareEntry, type);
        shareDialog.show(fragmentManager, "invite-share");
    }

    // 贵族弹窗
    public void showAristocraticDialog(FragmentManager fragmentManager, PrivilegeEnum privilegeEnum, String noblePowerData, String noblePowerDescription) {
        // Privilege kind, power data and description go in one setData call, under the tag
        // AristocraticDialog.
        AristocraticDialog aristocraticDialog = new AristocraticDialog();
        aristocraticDialog.setData(privilegeEnum, noblePowerData, noblePowerDescription);
        aristocraticDialog.show(fragmentManager, "AristocraticDialog");

    }

    // 贵族充值弹窗
    public DialogFragment showAristocraticPayDialog(FragmentManager fragmentManager, PayEntry payEntry, List<ProductVO> privilegeProductList) {
        // Shares the tag pay with showVipPayDialog. The fragment is returned, cancelable, after
        // the pay entry and product list are set.
        AristocraticPayDialog aristocraticPayDialog = new AristocraticPayDialog();
        aristocraticPayDialog.setPayInfo(payEntry, privilegeProductList);
        aristocraticPayDialog.setCancelable(true);
        aristocraticPayDialog.show(fragmentManager, "pay");
        return aristocraticPayDialog;
    }

    // 主播愿望榜
    public void showAnchorWishListDialog(FragmentManager fragmentManager, String anchorId, String currentRoomId) {
        // Anchor id and current room id are set before show().
        AnchorWishListDialog anchorWishListDialog = new AnchorWishListDialog();
        anchorWishListDialog.setData(anchorId, currentRoomId);
        anchorWishListDialog.show(fragmentManager, "AnchorWishListDialog");
    }

    // 愿望达成
    public void showAnchorWishCompleteDialog(FragmentManager fragmentManager, String url, String sendUserName, WishInfo wishInfo, String coinNum, String wishId) {
        // The five wish-completion values are passed to setData in parameter order.
        AnchorWishCompleteDialog anchorWishCompleteDialog = new AnchorWishCompleteDialog();
        anchorWishCompleteDialog.setData(url, sendUserName, wishInfo, coinNum, wishId);
        anchorWishCompleteDialog.show(fragmentManager, "AnchorWishCompleteDialog");
    }

    // 挂件排行
    public RoseRankDialog showRoseRankDialog(FragmentManager fragmentManager, String url, String roseId, String hanghouId) {
        // setData receives hanghouId first, then url, then roseId, which differs from this
        // method's parameter order; keep that mapping when editing either side. The fragment is
        // returned so the caller can dismiss it.
        RoseRankDialog roseRankDialog = new RoseRankDialog();
        roseRankDialog.setData(hanghouId, url, roseId);
        roseRankDialog.setCancelable(true);
        roseRankDialog.show(fragmentManager, "rose_rank");
        return roseRankDialog;
    }

    // 组队
    public DialogFragment showSingleTeamDialog(FragmentManager fragmentManager, String roomId, String title, SingleTeamDialog.SingleTeamListener singleTeamListener) {
        // Room id, title and listener go in one setData call. The fragment is cancelable and
        // returned.
        SingleTeamDialog singleTeamDialog = new SingleTeamDialog();
        singleTeamDialog.setData(roomId, title, singleTeamListener);
        singleTeamDialog.setCancelable(true);
        singleTeamDialog.show(fragmentManager, "single_team");
        return singleTeamDialog;
    }

    // 申请上麦者名单
    public DialogFragment showRoomOnWheatApplyDialog(FragmentManager fragmentManager, String roomId, List<MicVO> micVOS) {
        // Shares the tag room_userlist with showRoomUserListDialog. The mic list is passed with
        // the room id before show().
        RoomOnWheatAapplyDialog roomOnWheatAapplyDialog = new RoomOnWheatAapplyDialog();
        roomOnWheatAapplyDialog.setData(roomId, micVOS);
        roomOnWheatAapplyDialog.setCancelable(true);
        roomOnWheatAapplyDialog.show(fragmentManager, "room_userlist");
        return roomOnWheatAapplyDialog;
    }

    // 扭扭蛋机
    public DialogFragment showTwistedEggMachineDialog(FragmentManager fragmentManager, String roomId) {
        // Not cancelable, so the back key does not close it. It is shown under the tag
        // SmashingTheEggAwardDialog, the same string showSmashingTheEggAwardDialog uses.
        TwistedEggMachineDialog twistedEggMachineDialog = new TwistedEggMachineDialog();
        twistedEggMachineDialog.setCancelable(false);
        twistedEggMachineDialog.setData(roomId);
        twistedEggMachineDialog.show(fragmentManager, "SmashingTheEggAwardDialog");
        return twistedEggMachineDialog;
    }

    // 显示可抽取的礼物
    public DialogFragment showObtainGiftsDialog(FragmentManager fragmentManager, List<LuckyDrawGiftVO> showToObtainGifsDialog) {
        // The list of drawable gifts is handed over before show(), and the fragment is returned.
        ShowToObtainGifsDialog showToObtainGifsDialogFragment = new ShowToObtainGifsDialog();
        showToObtainGifsDialogFragment.setData(showToObtainGifsDialog);
        showToObtainGifsDialogFragment.show(fragmentManager, "ShowToObtainGifsDialog");
        return showToObtainGifsDialogFragment;
    }


    // 砸蛋奖励
    public DialogFragment showSmashingTheEggAwardDialog(FragmentManager supportFragmentManager, String returnCount) {
        // The return count arrives as a String and is passed through unchanged. The fragment is
        // cancelable and returned.
        SmashingTheEggAwardDialog smashingTheEggAwardDialog = new SmashingTheEggAwardDialog();
        smashingTheEggAwardDialog.setData(returnCount);
        smashingTheEggAwardDialog.setCancelable(true);
        smashingTheEggAwardDialog.show(supportFragmentManager, "SmashingTheEggAwardDialog");
        return smashingTheEggAwardDialog;
    }

    // 情侣头像
    public void showCouplesDialog(FragmentManager fragmentManager, String firstFaceUrl, String secondFaceUrl, RoomUserInfoResponse roomUserInfoResponse) {
        // Both face URLs and the room user response are set before show() under CouplesDialog.
        CouplesDialog couplesDialog = new CouplesDialog();
        couplesDialog.setData(firstFaceUrl, secondFaceUrl, roomUserInfoResponse);
        couplesDialog.show(fragmentManager, "CouplesDialog");
    }

    public void showExitRoomDialog(FragmentManager fragmentManager, int storeStatus, String title, String content, String btnLeftText, String btnRightText, boolean isUnlock, ExitRoomDialog.ExitRoomListener listener) {
        // Store status, the four texts, the unlock flag and the listener go to setData in
        // parameter order.
        ExitRoomDialog exitRoomDialog = new ExitRoomDialog();
        exitRoomDialog.setData(storeStatus, title, content, btnLeftText, btnRightText, isUnlock, listener);
        exitRoomDialog.show(fragmentManager, "ExitRoomDialog");
    }

    /**
     * 我的战绩弹窗
     */
    public void showMyGradesDialog(FragmentManager fragmentManager, MyGradesShowType type, String title, int weekCount, String rightBtnText, String keepBtnText) {
        // Show type, title, week count and both button texts are set before show().
        MyGradesDialog myGradesDialog = new MyGradesDialog();
        myGradesDialog.setData(type, title, weekCount, rightBtnText, keepBtnText);
        myGradesDialog.show(fragmentManager, "MyGradesDialog");
    }

    //房间在线名单
    public DialogFragment showRoomOnlineUserDialog(FragmentManager fragmentManager, String roomid, int onlineCount) {
        // Room id and online count are set. The fragment is cancelable and returned.
        RoomOnlineUserDialog roomOnlineUserDialog = new RoomOnlineUserDialog();
        roomOnlineUserDialog.setData(roomid, onlineCount);
        roomOnlineUserDialog.setCancelable(true);
        roomOnlineUserDialog.show(fragmentManager, "RoomOnlineUserDialog");
        return roomOnlineUserDialog;
    }

    //添加我的愿望（礼物列表）
    public void showAddMyWishGifListDialog(FragmentManager fragmentManager, String roomId, AddMyWishGifDialog.AddMyWishGifListener listener) {
        // The listener type comes from AddMyWishGifDialog and is passed through unchanged to the
        // list dialog.
        AddMyWishGifListDialog addMyWishGifListDialog = new AddMyWishGifListDialog();
        addMyWishGifListDialog.setData(roomId, listener);
        addMyWishGifListDialog.show(fragmentManager, "AddMyWishGifListDialog");
    }

    //添加我的愿望
    public void showAddMyWishGifDialog(FragmentManager fragmentManager, String roomId, int giftId, MyWishGifDialog.MyWishGifListener listener) {
        // The listener type comes from MyWishGifDialog. Room id and gift id are set with it.
        AddMyWishGifDialog addMyWishGifDialog = new AddMyWishGifDialog();
        addMyWishGifDialog.setData(roomId, giftId, listener);
        addMyWishGifDialog.show(fragmentManager, "AddMyWishGifDialog");
    }

    //我的愿望
    public void showMyWishGifDialog(FragmentManager fragmentManager, String roomId) {
        // Shown under the tag AnchorWishCompleteDialog, the same string
        // showAnchorWishCompleteDialog uses.
        MyWishGifDialog myWishGifDialog = new MyWishGifDialog();
        myWishGifDialog.setData(roomId);
        myWishGifDialog.show(fragmentManager, "AnchorWishCompleteDialog");
    }

    // 房间用户列表
    public DialogFragment showRoomUserListDialog(FragmentManager fragmentManager, String roomId, Gender gender, Integer tab, int invitePrivilege) {
        // setData takes the tab before the gender, unlike this method's parameter order. tab is a
        // boxed Integer, so a null tab reaches setData as null.
        RoomUserListDialog roomUserListDialog = new RoomUserListDialog();
        roomUserListDialog.setData(roomId, tab, gender, invitePrivilege);
        roomUserListDialog.setCancelable(true);
        roomUserListDialog.show(fragmentManager, "room_userlist");
        return roomUserListDialog;
    }

    //签到
    public void showSignSuccessfullyDialog(Context context, CheckInResponse checkInResponse) {
        //签到成功弹窗

        SignSuccessfullyDialog signSuccessfullyDialog = new SignSuccessfullyDialog(context, R.style.ACPLDialog);
        // The check-in response is set before sizing. The dialog is centered at width 300 and
        // closable by the back key only.
        signSuccessfullyDialog.setData(checkInResponse);
        Window    window = signSuccessfullyDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 300);
        window.setAttributes(layoutParams);
        signSuccessfullyDialog.setCancelable(true);
        signSuccessfullyDialog.setCanceledOnTouchOutside(false);
        signSuccessfullyDialog.show();
    }

    // 购钻弹窗
    public void showCoinsListDialog(Context context, PayEntry payEntry) {
        // Fetches the coin product list for payEntry and chooses one of three purchase screens
        // from the reply. Nothing is shown until the request returns, and a failed request shows
        // nothing because onError has an empty body. Each screen opens on AppManager's current
        // activity as it is when the reply arrives.
        RetrofitProvider.getInstance().createService(SAPI.class)
                .getCoins2List(new ListCoinsRequest(payEntry))
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object result) {
                        // The observer is untyped, so the reply is cast here. A reply of another
                        // type would throw ClassCastException.
                        ListCoinsResponse listCoinsResponse = (ListCoinsResponse) result;
                        // The branches are checked in order, and the gift-pack flag wins over the
                        // first-charge flag. Both of those branches use PayEntry.FIRST_PAY instead
                        // of the caller's payEntry. Only when both flags are false does the
                        // recharge centre get the caller's payEntry and the whole response.
                        // Example: gift pack false and first charge true opens the first-charge
                        // screen with getFirstChargeProduct().
                        if (listCoinsResponse.isShowFirstGiftPack()) {
                            UiHelper.getInstance().showFirstFlushAndPolite2Dialog(AppManager.getInstance().currentActivity(), PayEntry.FIRST_PAY, listCoinsResponse.getFirstChargeProduct(), listCoinsResponse.getGiftPackResponse());
                        } else if (listCoinsResponse.isShowFirstCharge()) {
                            UiHelper.getInstance().showFirstFlushDialog(AppManager.getInstance().currentActivity(), PayEntry.FIRST_PAY, listCoinsResponse.getFirstChargeProduct());
                        } else {
                            UiHelper.getInstance().showRechargeCenterDiamondDialog(AppManager.getInstance().currentActivity(), payEntry, listCoinsResponse);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }

                    // The Disposable passed here is not stored, so the request runs to completion
                    // whatever happens to the screen that asked for it.
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    // 购钻弹窗
    public void showFirstFlushDialog(Context context, PayEntry mPayEntry, CoinProductVO coinProductVO) {
        // Starts an activity-styled dialog. The extras coinProductVO and payEntry carry the data,
        // and this compiles only because both types fit one of Intent's Parcelable or Serializable
        // putExtra overloads. No FLAG_ACTIVITY_NEW_TASK is added, so context should be an
        // Activity.
        Intent intent = new Intent(context, TheFirstFlushAndPoliteDialog.class);
        intent.putExtra("coinProductVO", coinProductVO);
        intent.putExtra("payEntry", mPayEntry);
        context.startActivity(intent);
    }

    // 购钻弹窗
    public void showFirstFlushAndPolite2Dialog(Context context, PayEntry mPayEntry, CoinProductVO coinProductVO, FirstGiftPackResponse firstGiftPackResponse) {
        // Same as the first-charge screen plus the gift pack response under giftPackResponse; the
        // extra keys must match what the started activity reads.
        Intent intent = new Intent(context, TheFirstFlushAndPolite2Dialog.class);
        intent.putExtra("coinProductVO", coinProductVO);
        intent.putExtra("giftPackResponse", firstGiftPackResponse);
        intent.putExtra("payEntry", mPayEntry);
        context.startActivity(intent);
    }


    // 钻石充值中心
    public void showRechargeCenterDiamondDialog(Context context, PayEntry mPayEntry, ListCoinsResponse payEntry) {
        // The third parameter, whatever its name, is the ListCoinsResponse and is stored under
        // listCoinsResponse. mPayEntry goes under payEntry.
        Intent intent = new Intent(context, RechargeCenterDiamondDialog.class);
        intent.putExtra("listCoinsResponse", payEntry);
        intent.putExtra("payEntry", mPayEntry);
        context.startActivity(intent);
    }

    // 购钻弹窗
    public void showPayDialog(Context context, PayEntry mPayEntry, CoinProductVO coinProductVO) {
        // Forwards with a null coupon id.
        showPayDialog(context, mPayEntry, coinProductVO, null);
    }

    public void showPayDialog(Context context, PayEntry mPayEntry, CoinProductVO coinProductVO, String couponId) {
        // The coupon goes under the key coupon_id and may be null when the three-argument overload
        // is used.
        Intent intent = new Intent(context, PayDialog.class);
        intent.putExtra("coinProductVO", coinProductVO);
        intent.putExtra("payEntry", mPayEntry);
        intent.putExtra("coupon_id", couponId);
        context.startActivity(intent);
    }


    // 充值聊天(购买钻石 或 开通会员)
    // true 购买钻石 false 开通会员
    public Dialog showRechargeChatDialog(Activity activity, boolean isShowRecharge) {
        // One layout serves two modes chosen by isShowRecharge. true shows the coin-shortage title
        // and text with only the coin button visible. false shows the VIP title and text with only
        // the VIP button. The built MaterialDialog is returned after show().
        View view = View.inflate(activity, R.layout.dialog_recharge_chat, null);
        final MaterialDialog materialDialog = new MaterialDialog.Builder(activity).customView(view, false).build();
        TextView rechargeTitle = view.findViewById(R.id.recharge_chat_title);
        TextView rechargeContent = view.findViewById(R.id.recharge_chat_content);
        rechargeTitle.setText(activity.getString(isShowRecharge ? R.string.coin_not_enough : R.string.open_vipservice));
        rechargeContent.setText(activity.getString(isShowRecharge ? R.string.hint_recharge_chat_coin : R.string.open_vip_content));
        Button rechargeChatCoin = view.findViewById(R.id.recharge_chat_coin);
        rechargeChatCoin.setVisibility(isShowRecharge ? View.VISIBLE : View.GONE);
        Button rechargeChatVip = view.findViewById(R.id.recharge_chat_vip);
        rechargeChatVip.setVisibility(isShowRecharge ? View.GONE : View.VISIBLE);
        ImageView rechargeChatClose = view.findViewById(R.id.recharge_chat_close);
        // Dismisses first, then picks a path by UserManager's coin-dialog mode. true goes through
        // UiHelper to the coin list flow, and false starts BuyCoinActivity; both use
        // PayEntry.SEND_MSG.
        rechargeChatCoin.setOnClickListener(v -> {
            materialDialog.dismiss();
            if (UserManager.getInstance().isCoinDialogMode()) {
                UiHelper.getInstance().showCoinsListDialog(activity, PayEntry.SEND_MSG);
            } else {
                BuyCoinActivity.start(activity, PayEntry.SEND_MSG);
            }
        });
        // Unlike the coin button, this one opens the VIP screen without dismissing, so the dialog
        // stays open beneath it.
        rechargeChatVip.setOnClickListener(v -> {
            ActivityRouter.openVip(activity, PayEntry.SEND_MSG);
        });
        rechargeChatClose.setOnClickListener(v -> {
            materialDialog.dismiss();
        });


        // The width is changed after build() and before show(). The dialog is cancelable by the
        // back key but not by an outside touch.
        WindowManager.LayoutParams layoutParams = materialDialog.getWindow().getAttributes();
        layoutParams.width = DensityUtil.dp2px(activity, 270);
        materialDialog.getWindow().setAttributes(layoutParams);
        materialDialog.setCancelable(true);
        materialDialog.setCanceledOnTouchOutside(false);
        materialDialog.show();
        return materialDialog;
    }



    public Dialog showVideoRingerVipDialog(Activity activity, int sex,
                                           VideoRingerVipDialog.VideoRingerVipListener videoRingerVipListener) {
        // The sex value goes to the constructor. The window is centered at the full width
        // DensityUtil.getScreenWidth reports, and outside-touch behaviour is left at the dialog's
        // default.
        VideoRingerVipDialog videoRingerVipDialog = new VideoRingerVipDialog(activity, R.style.ACPLDialog, sex);
        videoRingerVipDialog.setListener(videoRingerVipListener);
        Window window = videoRingerVipDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.getScreenWidth(activity);
        window.setAttributes(layoutParams);
        videoRingerVipDialog.setCancelable(true);
        videoRingerVipDialog.show();
        return videoRingerVipDialog;
    }

    // 多引导获取VIP挽留
    public void showBuyVipLeaveDialog(Context context, View.OnClickListener onClickListener) {
        // Built from dialog_buyvip_leave. Confirm dismisses and then calls onClickListener if one
        // was given, while the other button only dismisses. The cancel flags keep MaterialDialog's
        // defaults.
        View view = View.inflate(context, R.layout.dialog_buyvip_leave, null);
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context).customView(view, false).build();
        TextView buyvipLeaveConfirmBtn = view.findViewById(R.id.dialog_buyvip_leave_confirm);
        TextView buyvipLeaveThinkBtn = view.findViewById(R.id.dialog_buyvip_leave_think);
        buyvipLeaveConfirmBtn.setOnClickListener(v -> {
            materialDialog.dismiss();
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
        buyvipLeaveThinkBtn.setOnClickListener(v -> {
            materialDialog.dismiss();
        });
        WindowManager.LayoutParams layoutParams = materialDialog.getWindow().getAttributes();
        layoutParams.width = DensityUtil.dp2px(context, 270);
        materialDialog.getWindow().setAttributes(layoutParams);
        materialDialog.show();
    }

    // 倒计时
    public void showCountDownDialog(Context context, String title, String content, long time, boolean autoCancelDialog, CountDownDialog.ConfirmListener confirmListener) {
        // Content, time, auto-cancel flag and confirm listener are set before sizing. Both cancel
        // paths are then disabled, so only code can close the dialog.
        CountDownDialog countDownDialog = new CountDownDialog(context, R.style.ACPLDialog);
        countDownDialog.setContent(content);
        countDownDialog.setTime(time);
        countDownDialog.setAutoCancelDialog(autoCancelDialog);
        countDownDialog.setConfirmListener(confirmListener);

        Window window = countDownDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 270);
        window.setAttributes(layoutParams);

        countDownDialog.setCancelable(false);
        countDownDialog.setCanceledOnTouchOutside(false);
        countDownDialog.show();
    }

    // 开场白弹窗
    public void showPopupNoticeDialog(Context context, PopupNoticeMessage popupNoticeMessage, View.OnClickListener onClickListener) {
        // The message goes to the constructor and again through setMessage, and the leave action
        // is attached with setOnClickListenerForLeave. The back key and outside touches are both
        // disabled.
        PopupNoticeDialog popupNoticeDialog = new PopupNoticeDialog(context, R.style.ACPLDialog, popupNoticeMessage);
        popupNoticeDialog.setMessage(popupNoticeMessage);
        popupNoticeDialog.setOnClickListenerForLeave(onClickListener);

        Window window = popupNoticeDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 270);
        window.setAttributes(layoutParams);

        popupNoticeDialog.setCancelable(false);
        popupNoticeDialog.setCanceledOnTouchOutside(false);
        popupNoticeDialog.show();
    }

    // 通话结束钻石弹窗
    public void showCallEndGoldDialog(Context context, int goldCount) {
        // The coin count is set before show(). The dialog is centered at width 270 and closable by
        // the back key only.
        CallEndGoldDialog callEndGoldDialog = new CallEndGoldDialog(context, R.style.ACPLDialog);
        callEndGoldDialog.setGoldCount(goldCount);
        Window window = callEndGoldDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 270);
        window.setAttributes(layoutParams);

        callEndGoldDialog.setCancelable(true);
        callEndGoldDialog.setCanceledOnTouchOutside(false);
        callEndGoldDialog.show();
    }

    // 呼叫选择弹窗
    public void showCallChooseDialog(Activity activity, GetCallInfoResponse getCallInfoResponse, CallChooseDialog.CallChooseListener callChooseListener) {
        // Cancelable, shown under call_choose, and only for a FragmentActivity host.
        if (activity instanceof FragmentActivity) {
            CallChooseDialog callChooseDialog = new CallChooseDialog();
            callChooseDialog.setCancelable(true);
            callChooseDialog.setData(getCallInfoResponse, callChooseListener);
            callChooseDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "call_choose");
        }
    }

    // 选择器
    public com.bigkoo.pickerview.view.OptionsPickerView showWheelDialog(Context context, String title, List list, int initialIndex, com.bigkoo.pickerview.listener.OnOptionsSelectListener onOptionsSelectListener, View.OnClickListener onClickListener) {
        // Builds a single-wheel picker on the layout dialog_wheel, where tv_title shows the title
        // and tv_add runs onClickListener. initialIndex -1 starts the wheel in the middle: a
        // 7-item list starts at 7/2 = 3, a 6-item list also at 3, and an empty list at 0. Any
        // other value is used as the start index unchanged. The picker is returned after show().
        com.bigkoo.pickerview.view.OptionsPickerView timePickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, onOptionsSelectListener)
                .setLayoutRes(R.layout.dialog_wheel, view -> {
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    TextView tv_add = view.findViewById(R.id.tv_add);
                    tv_title.setText(title);
                    tv_add.setOnClickListener(onClickListener);
                })
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(5)
                .isAlphaGradient(true)
                .isCenterLabel(true)
                .setSelectOptions(initialIndex == -1 ? (list.size() / 2) : initialIndex)
                .build();
        timePickerView.setPicker(list);
        timePickerView.show();
        return timePickerView;
    }

    // 确定取消提示框
    public void showConfirmDialog(Context context, String title, String content, String cancelContent, String confirmContent, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // Builds a plain Dialog from dialog_confirm at a fixed 300 width. Title, content and
        // cancel button are each hidden when their text is null or empty, while the confirm button
        // always stays visible. An empty cancelContent therefore gives a one-button dialog.
        View dialogView = View.inflate(context, R.layout.dialog_confirm, null);
        final Dialog dialog = new Dialog(context, R.style.ACPLDialog);
        dialog.setContentView(dialogView);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DensityUtil.dp2px(context, 300);
        dialog.getWindow().setAttributes(layoutParams);

        TextView titleTv = dialogView.findViewById(R.id.dialog_confirm_title);
        TextView contentTv = dialogView.findViewById(R.id.dialog_confirm_content);
        TextView cancelTv = dialogView.findViewById(R.id.dialog_confirm_cancel);
        TextView confirmTv = dialogView.findViewById(R.id.dialog_confirm_confirm);

        contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        cancelTv.setVisibility(TextUtils.isEmpty(cancelContent) ? View.GONE : View.VISIBLE);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        // Content is parsed as HTML only when it contains "<br". For example, "a<br>b" shows on
        // two lines, while "a<b>x</b>" shows its tags as plain text. The isEmpty test comes first
        // so contains is never called on a null content.
        if (!TextUtils.isEmpty(content) && content.contains("<br")) {
            contentTv.setText(Html.fromHtml(content));
        } else {
            contentTv.setText(content);
        }
        cancelTv.setText(cancelContent);
        confirmTv.setText(confirmContent);

        // Each button calls dismiss() before its listener, so the listener runs after this dialog
        // is gone. A null listener is allowed and just dismisses.
        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });

        confirmTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });

        dialog.show();
    }

    public void showRuleDialog(Context context, String title, String content, String cancelContent, View.OnClickListener cancelListener) {
        // Single-button variant built on dialog_rule. The one button, held as cancelTv, is the
        // view dialog_rule_confirm and gets cancelContent and cancelListener. Title and content
        // hide when empty, and the "<br" HTML check is null-guarded as in showConfirmDialog.
        View dialogView = View.inflate(context, R.layout.dialog_rule, null);
        final Dialog dialog = new Dialog(context, R.style.ACPLDialog);
        dialog.setContentView(dialogView);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DensityUtil.dp2px(context, 300);
        dialog.getWindow().setAttributes(layoutParams);

        TextView titleTv = dialogView.findViewById(R.id.dialog_rule_title);
        TextView contentTv = dialogView.findViewById(R.id.dialog_rule_content);
        TextView cancelTv = dialogView.findViewById(R.id.dialog_rule_confirm);

        contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(content) && content.contains("<br")) {
            contentTv.setText(Html.fromHtml(content));
        } else {
            contentTv.setText(content);
        }
        cancelTv.setText(cancelContent);

        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });

        dialog.show();
    }

    // 彩色字体确定取消提示框
    public void showConfirmColoredDialog(Context context, String title, int titleColor, String content, int contentColor, String cancelContent, int colorId, String confirmContent, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // Colour arguments are resource ids, and 0 keeps the layout's colour. A non-zero
        // titleColor or contentColor is resolved through getColor. A non-zero colorId also
        // recolours the cancel button and swaps its background to bg_bubble_left2. Content is set
        // to text size 12.
        View dialogView = View.inflate(context, R.layout.dialog_confirm, null);
        final Dialog dialog = new Dialog(context, R.style.ACPLDialog);
        dialog.setContentView(dialogView);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DensityUtil.dp2px(context, 300);
        dialog.getWindow().setAttributes(layoutParams);

        TextView titleTv = dialogView.findViewById(R.id.dialog_confirm_title);
        ImageView titleImg = dialogView.findViewById(R.id.titleImg);
        if (titleColor != 0) {
            titleTv.setTextColor(context.getResources().getColor(titleColor));
        }
        TextView contentTv = dialogView.findViewById(R.id.dialog_confirm_content);
        if (contentColor != 0) {
            contentTv.setTextColor(context.getResources().getColor(contentColor));
        }
        contentTv.setTextSize(12);

        TextView cancelTv = dialogView.findViewById(R.id.dialog_confirm_cancel);
        TextView confirmTv = dialogView.findViewById(R.id.dialog_confirm_confirm);

        contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        cancelTv.setVisibility(TextUtils.isEmpty(cancelContent) ? View.GONE : View.VISIBLE);
        if (colorId != 0) {
            cancelTv.setTextColor(context.getResources().getColor(colorId));
            cancelTv.setBackgroundResource(R.drawable.bg_bubble_left2);
        }
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        // contains is called with no null check here, so content must be non-null, even though an
        // empty string still hides the content view.
        if (content.contains("<br")) {
            contentTv.setText(Html.fromHtml(content));
        } else {
            contentTv.setText(content);
        }
        cancelTv.setText(cancelContent);
        confirmTv.setText(confirmContent);

        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });

        confirmTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });

        dialog.show();
    }

    // 样式的弹窗
    public void showConfirmStyledDialog(Context context, String title, String content, String cancelContent, String confirmContent, int leftBack, int rightBack, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // leftBack and rightBack act only as switches. Any non-zero leftBack gives the cancel
        // button the colour color_00CEBF and bg_bubble_left, and any non-zero rightBack gives
        // confirm bg_bubble_right. Their actual values are not used as resources.
        View dialogView = View.inflate(context, R.layout.dialog_confirm, null);
        final Dialog dialog = new Dialog(context, R.style.ACPLDialog);
        dialog.setContentView(dialogView);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DensityUtil.dp2px(context, 300);
        dialog.getWindow().setAttributes(layoutParams);

        TextView titleTv = dialogView.findViewById(R.id.dialog_confirm_title);
        TextView contentTv = dialogView.findViewById(R.id.dialog_confirm_content);
        TextView cancelTv = dialogView.findViewById(R.id.dialog_confirm_cancel);
        TextView confirmTv = dialogView.findViewById(R.id.dialog_confirm_confirm);

        if (leftBack != 0) {
            cancelTv.setTextColor(context.getResources().getColor(R.color.color_00CEBF));
            cancelTv.setBackgroundResource(R.drawable.bg_bubble_left);
        }
        if (rightBack != 0) {
            confirmTv.setBackgroundResource(R.drawable.bg_bubble_right);
        }

        contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        cancelTv.setVisibility(TextUtils.isEmpty(cancelContent) ? View.GONE : View.VISIBLE);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        // As in the coloured variant, content must be non-null because contains is called on it
        // directly.
        if (content.contains("<br")) {
            contentTv.setText(Html.fromHtml(content));
        } else {
            contentTv.setText(content);
        }
        cancelTv.setText(cancelContent);
        confirmTv.setText(confirmContent);

        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });

        confirmTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });

        dialog.show();
    }

    // 直播时间提示
    public void showLiveTimeDialog(Context context, String title, String content, String cancelContent, String confirmContent, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // Uses the layout dialog_live_time with the same view ids as dialog_confirm, so the wiring
        // matches showConfirmDialog. The title colour is forced to black_333333 whatever the
        // layout sets, and content must be non-null for the "<br" check.
        View dialogView = View.inflate(context, R.layout.dialog_live_time, null);
        final Dialog dialog = new Dialog(context, R.style.ACPLDialog);
        dialog.setContentView(dialogView);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DensityUtil.dp2px(context, 300);
        dialog.getWindow().setAttributes(layoutParams);

        TextView titleTv = dialogView.findViewById(R.id.dialog_confirm_title);
        TextView contentTv = dialogView.findViewById(R.id.dialog_confirm_content);
        TextView cancelTv = dialogView.findViewById(R.id.dialog_confirm_cancel);
        TextView confirmTv = dialogView.findViewById(R.id.dialog_confirm_confirm);


        contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        cancelTv.setVisibility(TextUtils.isEmpty(cancelContent) ? View.GONE : View.VISIBLE);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleTv.setTextColor(context.getResources().getColor(R.color.black_333333));
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (content.contains("<br")) {
            contentTv.setText(Html.fromHtml(content));
        } else {
            contentTv.setText(content);
        }
        cancelTv.setText(cancelContent);
        confirmTv.setText(confirmContent);

        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });

        confirmTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });

        dialog.show();
    }

    //绑定老师
    public void showBindingTeacherDialog(FragmentManager fragmentManager, String roomId, String anchorId, BindingTeacherDialog.BindingTeacherListener bindingTeacherListener) {
        // Room id, anchor id and listener are set before show().
        BindingTeacherDialog bindingTeacherDialog = new BindingTeacherDialog();
        bindingTeacherDialog.setData(roomId, anchorId, bindingTeacherListener);
        bindingTeacherDialog.show(fragmentManager, "openBindingTeacherDialog");
    }

    //公司招募
    public void showMatcherRecruitDialog(FragmentManager fragmentManager, MatcherRecruitDialog.MatcherRecruitListener matcherRecruitListener) {
        // Only the listener is set before the fragment is shown.
        MatcherRecruitDialog matcherRecruitDialog = new MatcherRecruitDialog();
        matcherRecruitDialog.setListener(matcherRecruitListener);
        matcherRecruitDialog.show(fragmentManager, "MatcherRecruitDialog");
    }


    // 开场白提示弹窗
    public void showConfirmGreenDialog(Context context, String title, String content, String cancelContent, String confirmContent, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // Same as showConfirmDialog except that the confirm button gets the btn_comm_live
        // background, and content must be non-null because the "<br" check has no guard.
        View dialogView = View.inflate(context, R.layout.dialog_confirm, null);
        final Dialog dialog = new Dialog(context, R.style.ACPLDialog);
        dialog.setContentView(dialogView);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DensityUtil.dp2px(context, 300);
        dialog.getWindow().setAttributes(layoutParams);

        TextView titleTv = dialogView.findViewById(R.id.dialog_confirm_title);
        TextView contentTv = dialogView.findViewById(R.id.dialog_confirm_content);
        TextView cancelTv = dialogView.findViewById(R.id.dialog_confirm_cancel);
        TextView confirmTv = dialogView.findViewById(R.id.dialog_confirm_confirm);

        contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        cancelTv.setVisibility(TextUtils.isEmpty(cancelContent) ? View.GONE : View.VISIBLE);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        if (content.contains("<br")) {
            contentTv.setText(Html.fromHtml(content));
        } else {
            contentTv.setText(content);
        }
        cancelTv.setText(cancelContent);
        confirmTv.setBackgroundResource(R.drawable.btn_comm_live);
        confirmTv.setText(confirmContent);
        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
        confirmTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
        dialog.show();
    }

    // 送礼
    public DialogFragment showSendGiftDialog(FragmentManager fragmentManager, String anchorId, String roomId, List<MicVO> micVOS, AddEntry addEntry, SendGiftDialog.SendGiftListener sendGiftListener) {
        // Anchor, room, mic list, entry and listener go in one setData call. The fragment is
        // cancelable and returned.
        SendGiftDialog sendGiftDialog = new SendGiftDialog();
        sendGiftDialog.setData(anchorId, roomId, micVOS, addEntry, sendGiftListener);
        sendGiftDialog.setCancelable(true);
        sendGiftDialog.show(fragmentManager, "gift");
        return sendGiftDialog;
    }


    public void showTransRoomPreLiveDataDialog(Activity context, LiveEndInfoResponse liveEndInfoResponse) {
        // The parameter is named context but typed Activity. Only a FragmentActivity gets the
        // live-data fragment.
        if (context instanceof FragmentActivity) {
            TransRoomPreLiveDataDialog transRoomPreLiveDataDialog = new TransRoomPreLiveDataDialog();
            transRoomPreLiveDataDialog.setData(liveEndInfoResponse);
            transRoomPreLiveDataDialog.setCancelable(true);
            transRoomPreLiveDataDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "trans_room_pre_livedata");
        }
    }

    //女生好印象
    public void showFemaleCardDialog(FragmentManager fragmentManager, String femaleUserName, String anchorName, GoodImpressionPopConfig goodImpressionPopConfig, FemaleCardDialog.FemaleCardListener femaleCardListener) {
        // Names, config and listener are set before the cancelable fragment is shown.
        FemaleCardDialog femaleCardDialog = new FemaleCardDialog();
        femaleCardDialog.setData(femaleUserName, anchorName, goodImpressionPopConfig, femaleCardListener);
        femaleCardDialog.setCancelable(true);
        femaleCardDialog.show(fragmentManager, "FemaleCardDialog");
    }


    /**
     * Anchored to the bottom at full window width. Both the back key and outside touches close it,
     * and the concrete type is returned.
     */
    public PrivateRoomLinkMicDialog showPrivateRoomLinkMicDialog(Context context) {
        PrivateRoomLinkMicDialog dialog = new PrivateRoomLinkMicDialog(context, R.style.BottomInDialog);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    //房间内快捷招呼语弹窗
    public RoomQuickGreetDialog showRoomQuickGreetDialog(Context context) {
        // Bottom-anchored at full width with a fixed height of dp2px(280), closable both ways, and
        // returned.
        RoomQuickGreetDialog dialog = new RoomQuickGreetDialog(context, R.style.BottomInDialog);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dp2px(context, 280);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    //im快捷招呼语弹窗
    public void showImQuickGreetDialog(Activity activity, ImQuickGreetDialog.GreetChooseListener greetChooseListener) {
        // The listener is attached before show(). Nothing happens for a non-FragmentActivity.
        if (activity instanceof FragmentActivity) {
            ImQuickGreetDialog dialog = new ImQuickGreetDialog();
            dialog.setListener(greetChooseListener);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "im_quick_greet");
        }
    }

    //房间红包
    public void showSendRoomRedpkgDialog(Activity activity) {
        // Cancelable, shown under send_room_redpkg, FragmentActivity hosts only.
        if (activity instanceof FragmentActivity) {
            SendRoomRedpkgDialog dialog = new SendRoomRedpkgDialog();
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "send_room_redpkg");
        }
    }

    // 消息头像卡片
    public UserProfileCardDialog showUserProfileCardDialog(FragmentManager fragmentManager, String roomId, String userId) {
        // Room and user ids are set. The fragment is returned and shown under room_userinfo.
        UserProfileCardDialog userProfileCardDialog = new UserProfileCardDialog();
        userProfileCardDialog.setRoomAndUser(roomId, userId);
        userProfileCardDialog.setCancelable(true);
        userProfileCardDialog.show(fragmentManager, "room_userinfo");
        return userProfileCardDialog;
    }

    // 消息头像卡片
    public void showUserProfileCardForMic(FragmentManager fragmentManager, MicVO micVO) {
        // Reads the room id and user id from micVO, so micVO and its user must both be non-null.
        // It uses the same room_userinfo tag as showUserProfileCardDialog.
        UserProfileCardDialog userProfileCardDialog = new UserProfileCardDialog();
        userProfileCardDialog.setDialogData(micVO.getRoomId(), micVO.getUser().getId(), micVO);
        userProfileCardDialog.setCancelable(true);
        userProfileCardDialog.show(fragmentManager, "room_userinfo");
    }

    // 更换绑定手机
    public void showBindUpdatePhoneDialog(Context context) {
        // A null context returns early. The dialog is centered at width 310 and closable by the
        // back key only.
        if (context == null) {
            return;
        }
        BindUpdatePhoneDialog bindPhoneDialog = new BindUpdatePhoneDialog(context, R.style.ACPLDialog);
        Window window = bindPhoneDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 310);
        window.setAttributes(layoutParams);
        bindPhoneDialog.setCancelable(true);
        bindPhoneDialog.setCanceledOnTouchOutside(false);
        bindPhoneDialog.show();
    }

    // 消息绑定手机号
    public void showMessageBindPhoneDialog(Context context, int tagId, MessageBindPhoneDialog.BindPhoneDialogListener listener) {
        if (context == null) {
            return;
        }
        // Tag id and listener are set between reading and writing the window attributes. A null
        // context returns before anything is built.
        MessageBindPhoneDialog bindPhoneDialog = new MessageBindPhoneDialog(context, R.style.ACPLDialog);
        Window window = bindPhoneDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        bindPhoneDialog.setData(tagId, listener);
        layoutParams.width = DensityUtil.dp2px(context, 310);
        window.setAttributes(layoutParams);
        bindPhoneDialog.setCancelable(true);
        bindPhoneDialog.setCanceledOnTouchOutside(false);
        bindPhoneDialog.show();
    }


    // 更换绑定手机
    public void showAuthUpdatePhoneDialog(Context context, AuthUpdatePhoneDialog.AuthUpdatePhoneListener authUpdatePhoneListener) {
        if (context == null) {
            return;
        }
        // Unlike the other phone dialogs, the listener goes to the constructor rather than a
        // setter.
        AuthUpdatePhoneDialog bindPhoneDialog = new AuthUpdatePhoneDialog(context, R.style.ACPLDialog, authUpdatePhoneListener);
        Window window = bindPhoneDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 310);
        window.setAttributes(layoutParams);
        bindPhoneDialog.setCancelable(true);
        bindPhoneDialog.setCanceledOnTouchOutside(false);
        bindPhoneDialog.show();
    }


    // 禁言时长选择弹窗
    public DialogFragment showShutupDialog(FragmentManager supportFragmentManager, ShutupDialog.ShutupListener listener) {
        // Only the listener is set, and the fragment is returned.
        ShutupDialog shutupDialog = new ShutupDialog();
        shutupDialog.setListener(listener);
        shutupDialog.show(supportFragmentManager, "shutup");
        return shutupDialog;
    }

    public DialogFragment showShutupOkDialog(FragmentManager supportFragmentManager, ShutupOKDialog.ShutupOKListener listener, int type) {
        // Listener and type go in one setData call, under the tag shutupOk.
        ShutupOKDialog shutupDialog = new ShutupOKDialog();
        shutupDialog.setData(listener, type);
        shutupDialog.show(supportFragmentManager, "shutupOk");
        return shutupDialog;
    }

    public void showLinkAssistantDialog(FragmentManager fragmentManager, String roomId) {
        // Room id is set, and the fragment is cancelable.
        LinkAssistantdialog linkAssistantdialog = new LinkAssistantdialog();
        linkAssistantdialog.setCancelable(true);
        linkAssistantdialog.setRoomId(roomId);
        linkAssistantdialog.show(fragmentManager, "link_assistant");
    }


    public void showCheckBoxPromptCountDownDialog(Context context, String title, String content, String checkboxPrompt,  int countDown) {
        // Title, content, checkbox prompt and count are set before sizing. The dialog is closable
        // by the back key only.
        CheckBoxPromptCountDownDialog checkBoxPromptCountDownDialog = new CheckBoxPromptCountDownDialog(context, R.style.ACPLDialog);
        checkBoxPromptCountDownDialog.setData(title, content, checkboxPrompt, countDown);

        WindowManager.LayoutParams layoutParams = checkBoxPromptCountDownDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 270);
        checkBoxPromptCountDownDialog.getWindow().setAttributes(layoutParams);

        checkBoxPromptCountDownDialog.setCancelable(true);
        checkBoxPromptCountDownDialog.setCanceledOnTouchOutside(false);
        checkBoxPromptCountDownDialog.show();
    }

    // 语聊房提示
    public void showChatPriceHintDialog(FragmentManager supportFragmentManager,String content, int payAType, int price) {
        // setData takes the pay type, then the price, then the content, a different order from
        // this method's parameters.
        ChatPriceHintDialog chatPriceHintDialog = new ChatPriceHintDialog();
        chatPriceHintDialog.setCancelable(true);
        chatPriceHintDialog.setData(payAType, price, content);
        chatPriceHintDialog.show(supportFragmentManager, "chatprice_hint");
    }

    public void showTodayFateDialog(Context context, FateDayResponse response, TodayFateDialog.TodayFateListener listener) {
        // Response and listener are set. The dialog is centered at width 330 and closable by the
        // back key only.
        TodayFateDialog dialog = new TodayFateDialog(context, R.style.ACPLDialog);
        dialog.setData(response, listener);
        Window                      window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 330);
        window.setAttributes(layoutParams);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showTaskRewardDialog(Context context, TaskRewardMessage message) {
        // Wraps the message in a Bundle under task_reward and starts TaskRedpkgActivityDialog.
        // putSerializable compiles only because TaskRewardMessage is Serializable.
        Intent intent = new Intent(context, TaskRedpkgActivityDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("task_reward", message);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public void showPrivacyAgreeDialog(Context context, PrivacyAgreeDialog.PrivacyDialogListener listener) {
        // Width is fixed at 310 and height wraps its content. Neither the back key nor an outside
        // touch closes it.
        PrivacyAgreeDialog dialog = new PrivacyAgreeDialog(context, R.style.ACPLDialog);
        dialog.setListener(listener);
        Window                      window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 310);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showHomeBindPhoneJGDialog(Context context, long second, String hintContent, String exitContent, HomeBindPhoneJGDialog.HomeBindPhoneJGListener homeBindPhoneJGListener) {
        // The context is passed to setData as well as to the constructor, along with the seconds
        // value, both texts and the listener. Both cancel paths are disabled.
        HomeBindPhoneJGDialog homeBindPhoneJGDialog = new HomeBindPhoneJGDialog(context, R.style.ACPLDialog);
        homeBindPhoneJGDialog.setData(context, second, hintContent, exitContent, homeBindPhoneJGListener);

        Window window = homeBindPhoneJGDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 270);
        window.setAttributes(layoutParams);

        homeBindPhoneJGDialog.setCancelable(false);
        homeBindPhoneJGDialog.setCanceledOnTouchOutside(false);
        homeBindPhoneJGDialog.show();
    }

    //通用常规两个选项弹窗
    public void showCommonDialog(Context context, int modelType, String title, String content, String cancelText, String confirmText, CommonDialog.CommonDialogListener listener) {
        // modelType is forwarded with the texts and listener through setData. Both cancel paths
        // are disabled.
        CommonDialog commonDialog = new CommonDialog(context, R.style.ACPLDialog);
        commonDialog.setData(modelType, title, content, cancelText, confirmText, listener);

        Window window = commonDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 270);
        window.setAttributes(layoutParams);

        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
    }


    //实人认证
    public void showAuthCancellationDialog(Context context, String tagId, RealPersonVerResponse realPersonVerResponse, AuthCancellationDialog.AuthCancellationListener listener) {
        // Centered at width 330. The tag id, verification response and listener are set first, and
        // both cancel paths are disabled.
        AuthCancellationDialog authCancellationDialog = new AuthCancellationDialog(context, R.style.ACPLDialog);
        authCancellationDialog.setData(tagId, realPersonVerResponse, listener);

        Window window = authCancellationDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 330);
        window.setAttributes(layoutParams);

        authCancellationDialog.setCancelable(false);
        authCancellationDialog.setCanceledOnTouchOutside(false);
        authCancellationDialog.show();
    }

    // 首页封号(曝光恢复)
    public void showImageAuthenticationDialog(Activity activity, String data) {
        // Casts activity to FragmentActivity without an instanceof check, so any other Activity
        // throws ClassCastException. It shares the tag account_lock with showAccountLockDialog.
        ImageAuthenticationDialog imageAuthenticationDialog = new ImageAuthenticationDialog();
        imageAuthenticationDialog.setCancelable(false);
        imageAuthenticationDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "account_lock");
    }

    //提现列表引导绑定手机验证
    public void showWithDrawAuthenticationDialog(Context context, String imgUrl) {
        // The image URL is set before sizing. Both cancel paths are disabled.
        WithDrawAuthenticationDialog withDrawAuthenticationDialog = new WithDrawAuthenticationDialog(context, R.style.ACPLDialog);
        withDrawAuthenticationDialog.setImageUrl(imgUrl);

        Window window = withDrawAuthenticationDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 270);
        window.setAttributes(layoutParams);

        withDrawAuthenticationDialog.setCancelable(false);
        withDrawAuthenticationDialog.setCanceledOnTouchOutside(false);
        withDrawAuthenticationDialog.show();
    }

    //通用常规两个选项title弹窗
    public void showCommonDialogWithTitle(Context context, String title, String topContent, String cancelText, String confirmText, String bottomIcon, CommonDialog.CommonDialogListener listener) {
        // Same CommonDialog class as showCommonDialog, filled through setTitleData with a bottom
        // icon instead of a model type.
        CommonDialog commonDialog = new CommonDialog(context, R.style.ACPLDialog);
        commonDialog.setTitleData(title, topContent, cancelText, confirmText, bottomIcon, listener);

        Window window = commonDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 270);
        window.setAttributes(layoutParams);

        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
    }

    public void showCommon2Dialog(Activity activity, int modelType, String title, String content, String topIcon, String cancelText, Common2Dialog.Common2DialogListener listener) {
        // Cancelable fragment shown under the literal tag doalog_commone2.
        if (activity instanceof FragmentActivity) {
            Common2Dialog common2Dialog = new Common2Dialog();
            common2Dialog.setData(modelType, title, content, topIcon, cancelText, listener);
            common2Dialog.setCancelable(true);
            common2Dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "doalog_commone2");
        }
    }

    //通用WEB弹窗
    public void showCommWebDialog(Activity activity, String title, String content, String confirmText) {
        // Not cancelable by the back key. Title, content and confirm text are set first.
        if (activity instanceof FragmentActivity) {
            CommWebDialog commWebDialog = new CommWebDialog();
            commWebDialog.setData(title, content, confirmText);
            commWebDialog.setCancelable(false);
            commWebDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "doalog_commone_web");
        }
    }

    //爱的基金
    public void showLoveFundDialog(Activity activity) {
        // Cancelable, FragmentActivity hosts only.
        if (activity instanceof FragmentActivity) {
            LoveFundDialog dialog = new LoveFundDialog();
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "love_fund");
        }
    }


    //幸运转盘
    public void showLuckyTurntableDialog(Activity activity) {
        // Cancelable, FragmentActivity hosts only.
        if (activity instanceof FragmentActivity) {
            LuckyTurntableDialog dialog = new LuckyTurntableDialog();
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "lucky_turntable");
        }
    }

    //编辑房间公告
    public void showEditRoomNoticeDialog(Activity activity) {
        // Cancelable, FragmentActivity hosts only.
        if (activity instanceof FragmentActivity) {
            EditRoomNoticeDialog dialog = new EditRoomNoticeDialog();
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "room_notice_edit");
        }
    }

    //奖励中心
    public void showAwardCenterDialog(Activity activity) {
        // Cancelable, FragmentActivity hosts only.
        if (activity instanceof FragmentActivity) {
            AwardCenterDialog dialog = new AwardCenterDialog();
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "award_center");
        }
    }

    //房间邀约弹窗（正常）
    public void showRoomInviteNormalDialog(Activity activity, RoomInvitePopupMessage message) {
        // The popup message is set before show() under live_invite_normal.
        if (activity instanceof FragmentActivity) {
            RoomInviteNormalDialog dialog = new RoomInviteNormalDialog();
            dialog.setMessage(message);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "live_invite_normal");
        }
    }

    //房间邀约弹窗（专属）
    public void showRoomInvitePrivateDialog(Activity activity, RoomInvitePopupMessage message) {
        // Same flow as the normal invite, under live_invite_private.
        if (activity instanceof FragmentActivity) {
            RoomInvitePrivateDialog dialog = new RoomInvitePrivateDialog();
            dialog.setMessage(message);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "live_invite_private");
        }
    }

    //房间邀约约会消息
    public void showInviteDateDialog(Context context, GuestInviteDatePopupMessage message) {
        // The message is set. The dialog is centered at width 270 and neither the back key nor an
        // outside touch closes it.
        InviteDateDialog inviteDateDialog = new InviteDateDialog(context, R.style.ACPLDialog);
        inviteDateDialog.setMessage(message);

        Window window = inviteDateDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dp2px(context, 270);
        window.setAttributes(layoutParams);

        inviteDateDialog.setCancelable(false);
        inviteDateDialog.setCanceledOnTouchOutside(false);
        inviteDateDialog.show();
    }

    //系统警告
    public void showSystemWarningDialog(Activity activity, SystemWarningPopMessage smessage) {
        // Not cancelable by the back key, and the warning message is set first.
        if (activity instanceof FragmentActivity) {
            SystemWarningDialog dialog = new SystemWarningDialog();
            dialog.setMessage(smessage);
            dialog.setCancelable(false);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "system_warning");
        }
    }

    // 确认登录封号(曝光恢复)
    public void showAccountLockDialog(Activity activity, String data) {
        // The data string is passed to setData. The fragment is not cancelable by the back key.
        if (activity instanceof FragmentActivity) {
            AccountLockDialog accountLockDialog = new AccountLockDialog();
            accountLockDialog.setData(data);
            accountLockDialog.setCancelable(false);
            accountLockDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "account_lock");
        }
    }

    // VIP支付
    public DialogFragment showVipPayDialog(FragmentManager fragmentManager, PayEntry payEntry, ListVipsResponse listVipsResponse) {
        // Shares the tag pay with showAristocraticPayDialog. The fragment is cancelable and
        // returned.
        VipPayDialog vipPayDialog = new VipPayDialog();
        vipPayDialog.setData(payEntry, listVipsResponse);
        vipPayDialog.setCancelable(true);
        vipPayDialog.show(fragmentManager, "pay");
        return vipPayDialog;
    }

    // 青少年模式
    public DialogFragment showTeenageModeDialog(FragmentManager fragmentManager, NonageModeStateResponse nonageModeStateResponse) {
        // The nonage state response is set. The fragment is cancelable and returned.
        TeenageModeDialog teenageModeDialog = new TeenageModeDialog();
        teenageModeDialog.setData(nonageModeStateResponse);
        teenageModeDialog.setCancelable(true);
        teenageModeDialog.show(fragmentManager, "teenage_mode");
        return teenageModeDialog;
    }

    // 迷你房邀请弹窗
    public void showMiniInviteDialog(MiniInviteMessage message) {
        // Takes its host from AppManager's current activity, so callers need no activity. When
        // there is no current activity, or it is not a FragmentActivity, nothing is shown.
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity != null && (activity instanceof FragmentActivity)) {
            MiniInviteDialog miniInviteDialog = new MiniInviteDialog();
            miniInviteDialog.setMessage(message);
            miniInviteDialog.setCancelable(false);
            miniInviteDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "miniinvite");
        }
    }

    //ar麦位点击自己头像弹窗
    public void showAudioRoomSelfMicDialog(FragmentManager fragmentManager, MicVO mic) {
        // The mic is set, and the fragment is cancelable.
        AudioRoomSelfMicDialog selfMicDialog = new AudioRoomSelfMicDialog();
        selfMicDialog.setMic(mic);
        selfMicDialog.setCancelable(true);
        selfMicDialog.show(fragmentManager, "arselfmic");
    }

    public void showLeaveAppHasMsgUnreadDialog(FragmentManager fragmentManager, Conversation conversation, ExitNoticeListener listener) {
        // Conversation and exit listener go in one setData call.
        LeaveAppHasMsgUnreadDialog dialog = new LeaveAppHasMsgUnreadDialog();
        dialog.setData(conversation, listener);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "lahmu");
    }

    public void showLeaveAppShareDialog(FragmentManager fragmentManager, ExitNoticeListener listener) {
        // Only the exit listener is set before show().
        LeaveAppShareDialog dialog = new LeaveAppShareDialog();
        dialog.setListener(listener);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "leave_app_share");
    }

    public void showGenderWarningDialog(FragmentManager fragmentManager, GenderWarningDialog.GenderWarningListener listener) {
        // The listener is set, and the fragment is cancelable.
        GenderWarningDialog dialog = new GenderWarningDialog();
        dialog.setListener(listener);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "gender_warning");
    }

    public void showMsgUIWithdrawDialog(FragmentManager fragmentManager) {
        // Cancelable, shown under female_f_w_p with no data.
        MsgUIWithdrawDialog dialog = new MsgUIWithdrawDialog();
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "female_f_w_p");
    }

    public void showInviteFriendDialog(FragmentManager fragmentManager) {
        // Cancelable, shown under invite_friend with no data.
        InviteFriendDialog dialog = new InviteFriendDialog();
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "invite_friend");
    }


    //  定位权限
    public void showLocRequireDialog(Context context) {
        // Starts LocRequireDialog with no extras. The context should be an Activity because no
        // new-task flag is added.
        Intent intent = new Intent(context, LocRequireDialog.class);
        context.startActivity(intent);
    }

    //成为派对会员
    public void showBecomePartyVipDialog(FragmentManager fragmentManager) {
        // Cancelable, shown under party_vip.
        BecomePartyVipDialog dialog = new BecomePartyVipDialog();
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "party_vip");
    }

    /**
     * The rules of the room's gift ranking.
     */
    public void showRoomRankHelp(FragmentManager fragmentManager) {
        // Creates and shows the fragment in one expression and keeps no reference to it, so the
        // caller gets no handle to dismiss it.
        new RoomRankRuleDialog().show(fragmentManager, "room_rank_rule");
    }
}
