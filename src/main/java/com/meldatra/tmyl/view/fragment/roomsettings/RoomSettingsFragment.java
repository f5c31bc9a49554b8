/*
 * Settings panel for the current chat room: it reads the room's free-mic, private-mode and mute
 * flags from RoomManager, shows or hides rows by room type and role, and sends each change through
 * RoomManager.editRoomInfo. Switch toggles and the room-name save share one EditRoomInfoRequest
 * whose room id is set in onViewCreated, so onViewCreated must run before any edit. Room info from
 * ApiHelper is loaded in onLazyLoad only for non-manager voice rooms, and again after a successful
 * save. That info fills the name area and must be present before the cover or notice buttons open
 * anything. The other buttons post a RoomSettingsDialogEvent, or ask for confirmation before
 * clearing the public screen or closing the room.
 */
package com.meldatra.tmyl.view.fragment.roomsettings;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.bus.EventBus;
import com.comm.lib.helper.thread.ThreadHelper;
import com.comm.lib.helper.validator.EditTextValidator;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseFragment;
import com.kyleduo.switchbutton.SwitchButton;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.RoomType;
import com.meldatra.tmyl.bean.request.EditRoomInfoRequest;
import com.meldatra.tmyl.bean.response.ClearScreenResponse;
import com.meldatra.tmyl.bean.response.CloseRoomResponse;
import com.meldatra.tmyl.bean.response.VoiceRoomInfoResponse;
import com.meldatra.tmyl.bean.response.VoiceRoomNameVO;
import com.meldatra.tmyl.bean.rxbus.RoomSettingsDialogEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.chatroom.role.ManagerRole;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.meldatra.tmyl.view.activity.dating.VoiceRoomCoverActivity;
import com.meldatra.tmyl.view.activity.dating.VoiceRoomNoticeActivity;
import com.meldatra.tmyl.view.widget.BTextView;

import io.reactivex.disposables.Disposable;

import top.androidman.SuperButton;

/**
 * The fragment is itself the listener for all three switches, so one callback maps each switch id
 * to its request field.
 */
public class RoomSettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.btn_save)
    SuperButton btnSave;
    @BindView(R.id.et_room_name)
    EditText etRoomName;
    @BindView(R.id.ll_room_name)
    LinearLayout llRoomName;

    @BindView(R.id.switch_mic_freedom)
    SwitchButton switchMicFreedom;
    @BindView(R.id.switch_private_mode)
    SwitchButton switchPrivateMode;
    @BindView(R.id.switch_msg_mute)
    SwitchButton switchMsgMute;
    @BindView(R.id.btn_room_manager)
    BTextView btnRoomManager;
    @BindView(R.id.ll_private_mode)
    LinearLayout llPrivateMode;
    @BindView(R.id.ll_msg_mute)
    LinearLayout llMsgMute;
    @BindView(R.id.ll_clear_screen)
    LinearLayout llClearScreen;
    @BindView(R.id.btn_room_blacklist)
    BTextView btnRoomBlacklist;
    @BindView(R.id.ll_free_wheat)
    LinearLayout llFreeWheat;
    @BindView(R.id.ll_room_manager)
    LinearLayout llRoomManager;
    @BindView(R.id.rl_edit_room_name)
    RelativeLayout rlEditRoomName;
    @BindView(R.id.tv_room_name)
    BTextView tvRoomName;
    @BindView(R.id.tv_room_name_change_tip)
    TextView tvRoomNameChangeTip;
    @BindView(R.id.btn_room_cover)
    TextView btnRoomCover;  // 房间封面
    @BindView(R.id.btn_room_notice)
    TextView btnRoomNotice;  // 房间公告
    @BindView(R.id.btn_close_room)
    Button btnCloseRoom;

    /**
     * One request object is reused for the fragment's whole life. Each setter clears the other
     * fields, so a switch change or a save sends only its own value.
     */
    private EditRoomInfoRequest editRoomInfoRequest = new EditRoomInfoRequest();
    /**
     * Filled by loadRoomInfo and null until that call succeeds; while it is null the cover and
     * notice buttons do nothing.
     */
    private VoiceRoomInfoResponse voiceRoomInfo = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The initial switch states come from the room RoomManager currently holds;
        // getCurrentRoom() is called once per value, so it must return a room here.
        boolean freeMic = RoomManager.getInstance().getCurrentRoom().isFreeMic();
        boolean privateMode = RoomManager.getInstance().getCurrentRoom().isPrivateMode();
        boolean mute = RoomManager.getInstance().getCurrentRoom().isMute();
        // The room id is set once here, and every later edit request from a switch or the save
        // button reuses it.
        editRoomInfoRequest.setRoomId(RoomManager.getInstance().getCurrentRoom().getId());
        switchMicFreedom.setCheckedNoEvent(freeMic);
        switchPrivateMode.setCheckedNoEvent(privateMode);
        switchMsgMute.setChecked(mute);

        // Listeners are attached only after the initial states are applied, so restoring the saved
        // flags sends no edit request, even for switchMsgMute, which uses setChecked rather than
        // setCheckedNoEvent.
        switchMicFreedom.setOnCheckedChangeListener(this);
        switchPrivateMode.setOnCheckedChangeListener(this);
        switchMsgMute.setOnCheckedChangeListener(this);

        // Focus on the name field opens the keyboard, and losing focus closes it.
        etRoomName.setOnFocusChangeListener((v, hasFocus) -> onRoomNameFocusChanged(v, hasFocus));
    }

    private void onRoomNameFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            razerdp.util.KeyboardUtils.open(etRoomName);
        } else {
            razerdp.util.KeyboardUtils.close(etRoomName);
        }
    }

    /**
     * Fetches the room info, keeps it in voiceRoomInfo and redraws the name area through
     * showRoomName. The loading indicator is shown on subscribe and hidden on either outcome. An
     * error only shows a toast and leaves any earlier voiceRoomInfo in place.
     */
    protected void loadRoomInfo() {
        ApiHelper.getInstance()
                .getVoiceRoomInfo()
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ApiObserver<VoiceRoomInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading(R.string.waitting);
                    }

                    @Override
                    public void onSuccess(VoiceRoomInfoResponse voiceRoomInfoResponse) {
                        hideLoading();
                        voiceRoomInfo = voiceRoomInfoResponse;
                        showRoomName(voiceRoomInfoResponse);
                    }

                    @Override
                    public void onError(ApiException error) {
                        hideLoading();
                        UiHelper.getToastHelper().showToast(UiHelper.getTopActivity(), error.getErrorMsg());
                    }
                });
    }

    @butterknife.OnClick({
            R.id.btn_room_blacklist,
            R.id.btn_room_manager,
            R.id.ll_clear_screen,
            R.id.btn_close_room,
            R.id.btn_save,
            R.id.btn_room_notice,
            R.id.btn_room_cover
    })
    @SingleClick
    public void onClick(View view) {
        // The blacklist and manager buttons only post an event, and a listener outside this
        // fragment opens the matching page; clear-screen and close-room first ask for
        // confirmation.
        switch (view.getId()) {
            // 房间黑名单
            case R.id.btn_room_blacklist:
                EventBus.post(new RoomSettingsDialogEvent(RoomSettingsDialogEvent.FragmentTagType.BLACKLIST));
                break;
            // 房间管理员
            case R.id.btn_room_manager:
                EventBus.post(new RoomSettingsDialogEvent(RoomSettingsDialogEvent.FragmentTagType.MANAGER));
                break;
            // 房间封面
            case R.id.btn_room_cover:
                // Cover and notice need the loaded room info, so a tap before loadRoomInfo
                // succeeds, or in a room where it is never called, is ignored.
                if (voiceRoomInfo == null) {
                    return;
                }
                VoiceRoomCoverActivity.start2(getActivity(), voiceRoomInfo.getCoverInfo());
                break;
            // 房间公告
            case R.id.btn_room_notice:
                if (voiceRoomInfo == null) {
                    return;
                }
                VoiceRoomNoticeActivity.start(getActivity(), voiceRoomInfo.getNoticeInfo());
                break;
            // 清空公屏消息
            case R.id.ll_clear_screen:
                UiHelper.getDialogHelper().builder()
                        .setMessage("确定要清空房间内的公屏消息吗？确定后所有人都无法看到历史公屏消息")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .show(getActivity(), () -> clearPublicScreen());
                break;
            // 关闭房间
            case R.id.btn_close_room:
                UiHelper.getDialogHelper().showDialog(getActivity(),
                        "关闭房间",
                        "关闭房间会导致正在连麦的用户断开连麦，且房间内所有用户离开房间，确定要关闭房间吗？",
                        getString(R.string.cancel),
                        getString(R.string.confirm),
                        null,
                        v -> closeRoom(v));
                break;
            // 保存房间名称：校验通过后再提交
            case R.id.btn_save:
                // The name check and the save are passed together to ThreadHelper.execute;
                // saveRoomName receives a Boolean that it does not read.
                ThreadHelper.execute(() -> validateRoomName(),
                        (Boolean aBoolean) -> saveRoomName(aBoolean));
                break;
            default:
                break;
        }
    }

    /**
     * Checks etRoomName with EditTextValidator and supplies the prompt shown for an empty room
     * name.
     */
    private void validateRoomName() throws Exception {
        EditTextValidator.with(etRoomName, true)
                .showError("请输入房间名称");
    }

    /**
     * Sends the trimmed name in the shared request, so " Room A " is saved as "Room A". On success
     * it reloads the room info, and showRoomName redraws the name area from fresh data.
     */
    private void saveRoomName(Boolean aBoolean) throws Exception {
        editRoomInfoRequest.setTitle(etRoomName.getText().toString().trim());
        RoomManager.getInstance().editRoomInfo(null, editRoomInfoRequest, new RoomCallback<Object>() {
            @Override
            public void onStart() {
                showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(Object response) {
                hideLoading();
                UiHelper.getToastHelper().showToast(getActivity(), "保存成功");
                loadRoomInfo();
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                UiHelper.getToastHelper().showToast(getActivity(), errorMsg);
            }
        });
    }

    /**
     * Runs only after the user confirms. The empty onStart means no loading indicator appears, and
     * both outcomes just show a toast on the top activity.
     */
    private void clearPublicScreen() {
        RoomManager.getInstance()
                .clearPublicScreen((com.trello.rxlifecycle2.LifecycleProvider) null, new RoomCallback<ClearScreenResponse>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ClearScreenResponse response) {
                        UiHelper.getToastHelper().showToast(UiHelper.getTopActivity(), "清空公屏消息成功");
                    }

                    @Override
                    public void onError(String errorMsg) {
                        UiHelper.getToastHelper().showToast(UiHelper.getTopActivity(), errorMsg);
                    }
                });
    }

    /**
     * Runs only after the dialog is confirmed; the view argument from the dialog callback is not
     * used, and either result is reported only as a toast.
     */
    private void closeRoom(View view) {
        RoomManager.getInstance()
                .closeRoom((com.trello.rxlifecycle2.LifecycleProvider) null, new RoomCallback<CloseRoomResponse>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(CloseRoomResponse response) {
                        UiHelper.getToastHelper().showToast(UiHelper.getTopActivity(), "关闭房间成功");
                    }

                    @Override
                    public void onError(String errorMsg) {
                        UiHelper.getToastHelper().showToast(UiHelper.getTopActivity(), errorMsg);
                    }
                });
    }

    /**
     * Each switch writes only its own field, and then the whole request is sent. If the call
     * fails, the switch is set back with setCheckedNoEvent so the revert does not re-enter this
     * method. For example, turning private mode on and getting an error shows the toast and leaves
     * the switch off again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_mic_freedom:
                editRoomInfoRequest.setFreeMic(isChecked);
                break;
            case R.id.switch_private_mode:
                editRoomInfoRequest.setPrivateMode(isChecked);
                break;
            case R.id.switch_msg_mute:
                editRoomInfoRequest.setMute(isChecked);
                break;
            default:
                break;
        }
        RoomManager.getInstance().editRoomInfo(null, editRoomInfoRequest, new RoomCallback<Object>() {
            @Override
            public void onStart() {
                showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(Object response) {
                hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                ((SwitchButton) buttonView).setCheckedNoEvent(!isChecked);
                UiHelper.getToastHelper().showToast(getActivity(), errorMsg);
            }
        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Making the save button focusable in touch mode lets a tap on it take focus from
        // etRoomName, and the name field's focus listener then closes the keyboard.
        btnSave.setFocusable(true);
        btnSave.setFocusableInTouchMode(true);
        // 视频房间设置
        if (RoomManager.getInstance().getCurrentRoom().getMode().getType() == RoomType.VIDEO) {
            llFreeWheat.setVisibility(View.GONE);
            llRoomName.setVisibility(View.GONE);
            llPrivateMode.setVisibility(View.GONE);
            llMsgMute.setVisibility(View.GONE);
            llClearScreen.setVisibility(View.GONE);
            if (RoomManager.getInstance().getRole() instanceof ManagerRole) {
                llRoomManager.setVisibility(View.GONE);
            } else {
                llRoomManager.setVisibility(View.VISIBLE);
            }
            btnCloseRoom.setVisibility(View.GONE);
        } else {
            // 声音房间设置
            llFreeWheat.setVisibility(View.VISIBLE);
            llMsgMute.setVisibility(View.VISIBLE);
            llClearScreen.setVisibility(View.VISIBLE);
            // 房管
            if (RoomManager.getInstance().getRole() instanceof ManagerRole) {
                llRoomManager.setVisibility(View.GONE);
                llPrivateMode.setVisibility(View.GONE);
                llRoomName.setVisibility(View.GONE);
                btnCloseRoom.setVisibility(View.GONE);
            } else {
                llRoomManager.setVisibility(View.VISIBLE);
                llPrivateMode.setVisibility(View.VISIBLE);
                llRoomName.setVisibility(View.VISIBLE);
                btnCloseRoom.setVisibility(View.VISIBLE);
                loadRoomInfo();
            }
        }
    }

    /**
     * Draws the name area from the response's name info. No name info hides the edit box, the
     * change tip and the read-only name. An editable name shows the edit box, filled with the name
     * or left empty if there is none. Otherwise the read-only name is shown.
     */
    private void showRoomName(VoiceRoomInfoResponse response) {
        VoiceRoomNameVO nameVO = response.getNameInfo();
        if (nameVO == null) {
            rlEditRoomName.setVisibility(View.GONE);
            tvRoomNameChangeTip.setVisibility(View.GONE);
            tvRoomName.setVisibility(View.GONE);
        } else {
            tvRoomNameChangeTip.setText(nameVO.getSwitchDesc());
            if (nameVO.isEdit()) {
                rlEditRoomName.setVisibility(View.VISIBLE);
                tvRoomName.setVisibility(View.GONE);
                etRoomName.setText(TextUtils.isEmpty(nameVO.getName()) ? "" : nameVO.getName());
            } else {
                rlEditRoomName.setVisibility(View.GONE);
                tvRoomName.setVisibility(View.VISIBLE);
                // PASS shows the plain name. ACTION appends the type's value in full-width
                // brackets, and SpanUtils applies the colour and 13dp size only to that last
                // appended part, so the name keeps the default style. Any other type leaves
                // tvRoomName's previous text.
                switch (nameVO.getType()) {
                    case PASS:
                        tvRoomName.setText(nameVO.getName());
                        break;
                    case ACTION:
                        SpanUtils.with(tvRoomName)
                                .append(nameVO.getName())
                                .append(String.format("（%s）", nameVO.getType().getValue()))
                                .setForegroundColor(Color.parseColor("#ff8f2a"))
                                .setFontSize(DensityUtil.dp2px(getActivity(), 13.0F))
                                .create();
                        break;
                }
            }
        }
    }
}
