/*
 * Shows a top dialog of room actions in a four-column grid and runs the tapped action. Once the
 * user is confirmed to be in a room, the item list is built from the room mode's menu flags and
 * the user's mic role. Most items open another dialog or page through the router and close this
 * one. Minimizing and exiting are passed to the optional MenuListener. The wish item first asks
 * the server whether a wish is still allowed today.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.app.AppManager;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomMenu;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.floating.FloatWindowManager;
import com.meldatra.tmyl.chatroom.mic.ChatRoomMode;
import com.meldatra.tmyl.chatroom.mic.ManagerRole;
import com.meldatra.tmyl.chatroom.mic.MicRole;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.utils.OverlayPermissionUtil;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class RoomMenuDialog extends BaseDialog implements OnItemClickListener {

    /**
     * Callbacks for the two actions the host handles itself; both are skipped when no listener is
     * set.
     */
    public interface MenuListener {

        void onRoomMinimized();

        void onExit();
    }

    @BindView(R.id.roommenu_list)
    RecyclerView roommenuList;
    private MenuListener menuListener;

    private BaseQuickAdapter<RoomMenu, BaseViewHolder> menuAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment needs the style set before its dialog is built, so it is set in onCreate
        // rather than later.
        setStyle(DialogFragment.STYLE_NO_FRAME, com.meldatra.tmyl.R.style.TopInDialog);
    }

    @Override
    protected int getDialogWidth() {
        // Content width, full height and top gravity place the menu as a panel at the top of the
        // screen.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.TOP;
    }

    @Override
    protected int getLayoutId() {
        return com.meldatra.tmyl.R.layout.dialog_roommenu;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!RoomManager.getInstance().isInRoom()) {
            // 不在房间内
            dismissAllowingStateLoss();
            return;
        }
        // Items are added in a fixed order, which is the order they appear in the grid. For a role
        // that is neither a chat room mode nor a manager, in a mode that allows minimizing, the
        // list is invite, minimize, exit.
        List<RoomMenu> menuList = new ArrayList<>();
        // 根据在麦上的身份显示功能选项
        RoomMode roomMode = RoomManager.getInstance().getRoomInfo()
                .getMode();
        MicRole role = RoomManager.getInstance().getMicRole();
        boolean isRoomMode = role instanceof ChatRoomMode;
        boolean isManagerMode = role instanceof ManagerRole;
        // Mode switching needs the mode's flag and either role. Settings need only the role. Gift,
        // award and beauty need their flag and the chat room mode role itself, not a manager role.
        if (roomMode.hasRoomModeMenu() && (isRoomMode || isManagerMode)) {
            // 语聊房模式切换
            menuList.add(RoomMenu.ROOM_MODE);
        }
        boolean isSetVisible = isRoomMode || isManagerMode;
        if (isSetVisible) {
            // 语聊房设置
            menuList.add(RoomMenu.ROOM_SET);
        }
        if (roomMode.hasRoomGiftMenu() && isRoomMode) {
            menuList.add(RoomMenu.ROOM_GIFT);
        }
        if (roomMode.hasRoomAwardMenu() && isRoomMode) {
            menuList.add(RoomMenu.ROOM_AWARD);
        }
        if (roomMode.hasRoomBeautyMenu() && isRoomMode) {
            menuList.add(RoomMenu.ROOM_BEAUTY);
        }
        // Invite and exit are added for every role and mode.
        menuList.add(RoomMenu.ROOM_INVITE);
        if (roomMode.hasRoomMinMenu()) {
            // 房间最小化
            menuList.add(RoomMenu.ROOM_MIN);
        }
        // 退出房间
        menuList.add(RoomMenu.ROOM_EXIT);

        // With four columns, a full list of eight items fills two rows.
        roommenuList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuAdapter = new BaseQuickAdapter<RoomMenu, BaseViewHolder>(com.meldatra.tmyl.R.layout.item_roommenu, menuList) {
            @Override
            protected void convert(BaseViewHolder helper, RoomMenu item) {
                bindMenu(helper, item);
            }

            protected void bindMenu(BaseViewHolder viewHolder, RoomMenu roomMenu) {
                viewHolder.setImageResource(com.meldatra.tmyl.R.id.item_roommenu_icon, roomMenu.getIcon());
                viewHolder.setText(com.meldatra.tmyl.R.id.item_roommenu_title, roomMenu.getTitle());
            }
        };
        roommenuList.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item is read from the adapter's list, so the position matches the order built above.
        RoomMenu roomMenu = menuAdapter.getItem(position);
        switch (roomMenu) {
            case ROOM_MODE:
                // 模式选择
                UiHelper.getRouter().showRoomModeDialog(getParentFragmentManager());
                dismissAllowingStateLoss();
                break;
            case ROOM_SET:
                // 设置
                UiHelper.getRouter().showRoomSettingDialog(getParentFragmentManager());
                dismissAllowingStateLoss();
                break;
            case ROOM_GIFT:
                // 先检查今天是否还能许愿
                checkDailyWish();
                break;
            case ROOM_AWARD:
                UiHelper.getRouter().openAwardPage(getActivity());
                dismissAllowingStateLoss();
                break;
            case ROOM_INVITE:
                // 邀请好友
                dismissAllowingStateLoss();
                UiHelper.getRouter().showInviteDialog(getParentFragmentManager());
                break;
            case ROOM_BEAUTY:
                // 美颜
                dismissAllowingStateLoss();
                UiHelper.getRouter().showBeautyDialog(getParentFragmentManager());
                break;
            case ROOM_MIN:
                // With the permission granted, the menu closes, a floating window opens using the
                // application context, and the listener is told the room was minimized.
                if (OverlayPermissionUtil.checkOverlayPermission(getActivity(), false)) {
                    dismissAllowingStateLoss();
                    FloatWindowManager.showFloatWindow(UiHelper.getAppContext());
                    if (menuListener != null) {
                        menuListener.onRoomMinimized();
                    }
                } else {
                    //未开启悬浮窗权限时，弹窗提示拉起权限
                    UiHelper.getRouter().showLeftAndRightDialog(getActivity(),
                            "收起房间",
                            "为了方便您在其他界面收听派对语音内容，请打开悬浮窗权限",
                            null,
                            "稍后再说",
                            "立即开启",
                            true,
                            true, new CommBtnLeftAndRightDialog.CommBtnLeftAndRightListener() {

                                // Declining the permission prompt is treated as leaving the room.
                                @Override
                                public void onLeftBtnClick() {
                                    if (menuListener != null) {
                                        menuListener.onExit();
                                    }
                                }

                                @Override
                                public void onRightBtnClick() {
                                    // Opens the system overlay permission page for this package,
                                    // started from the current foreground activity because this
                                    // menu is already dismissed.
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + UiHelper.getAppContext().getPackageName()));
                                    AppManager.getInstance().currentActivity().startActivity(intent);
                                }
                            });
                    // The menu closes right after the prompt is shown; the prompt's buttons do not
                    // depend on it.
                    dismissAllowingStateLoss();
                }
                break;
            case ROOM_EXIT:
                // 退出房间，回调给外部处理
                dismissAllowingStateLoss();
                if (menuListener != null) {
                    menuListener.onExit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检查是否有"许愿"次数
     */
    private void checkDailyWish() {
        // Loading is shown on subscribe and hidden on every outcome; once the menu is destroyed
        // (its loading goes with its view) the answer is dropped. The response must be a Boolean:
        // true means a wish can still be added today.
        ApiHelper.getApi().getIsRepeatWishes().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<Object>() {

            @Override
            public void onError(ApiException apiError) {
                // On failure the menu stays open and shows the server's message.
                hideLoading();
                UiHelper.getToastUtil().show(getContext(), apiError.getErrorMsg());
            }

            @Override
            public void onSubscribe(Disposable d) {
                showLoading(R.string.waitting);
            }

            @Override
            public void onNext(Object o) {
                hideLoading();
                // A response that is not a Boolean throws here.
                boolean repetition = (boolean) o;
                if (repetition) {
                    // The wish dialog is opened for the room creator's id and this menu closes; if
                    // no wish is allowed, a toast is shown and the menu stays open.
                    dismissAllowingStateLoss();
                    UiHelper.getRouter().showWishGiftDialog(getParentFragmentManager(),
                            RoomManager.getInstance().getRoomInfo().getCreator().getId());
                } else {
                    UiHelper.getToastUtil().show(getActivity(),
                            R.string.you_can_only_add_wishes_once_day);
                }
            }
        });
    }
}
