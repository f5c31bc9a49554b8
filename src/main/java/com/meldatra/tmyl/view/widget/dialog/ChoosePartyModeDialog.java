/*
 * Bottom-anchored dialog that lets the user pick a video or voice party mode and open a room, or
 * go straight into a default voice room. Room types arrive as a serialized argument under "data".
 * onViewCreated checks them, updateModeVisibility decides which sections show, and each list fills
 * a TagFlowLayout of selectable tags. Pressing create runs submitMode, which writes the chosen
 * mode into a reused OpenRoomRequest and checks the agreement box. createRoom then checks call,
 * matching and RTC state before asking RoomManager to open the room. On success the user enters
 * the new room, the dialog closes and the optional create listener is told.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.OpenRoomRequest;
import com.meldatra.tmyl.bean.response.GetRoomTypesResponseV2;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.vo.RoomModeVO;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.OneKeyMatch;
import com.meldatra.tmyl.comm.AppConfigManager;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;
import com.meldatra.tmyl.view.widget.BTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

/**
 * 用户选择派对模式弹窗
 */
public class ChoosePartyModeDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    BTextView tvTitle;

    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    @BindView(R.id.tv_create_video_tip)
    BTextView tvCreateVideoTip;

    @BindView(R.id.tfl_video_mode)
    TagFlowLayout tflVideoMode;

    @BindView(R.id.tv_create_voice_tip)
    BTextView tvCreateVoiceTip;

    @BindView(R.id.tfl_voice_mode)
    TagFlowLayout tflVoiceMode;

    @BindView(R.id.btn_create_party)
    BTextView btnCreateParty;

    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;

    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;

    @BindView(R.id.btn_live_protocol)
    TextView btnLiveProtocol;

    @BindView(R.id.btn_homeowner_protocol)
    TextView btnHomeownerProtocol;

    @BindView(R.id.tv_join_voice_tip)
    BTextView tvJoinVoiceTip;

    @BindView(R.id.btn_join_voice)
    BTextView btnJoinVoice;

    private OpenRoomRequest openRoomRequest;
    /**
     * Set from the arguments in onViewCreated; onClick and updateModeVisibility read it
     * afterwards.
     */
    private GetRoomTypesResponseV2 roomTypes;
    /**
     * Optional; called with null only after a room has been created and entered.
     */
    private RequestCallback createListener;

    /**
     * The request is built once and reused, so a mode written by an earlier submit stays in it
     * until a later submit replaces it.
     */
    public ChoosePartyModeDialog() {
        openRoomRequest = new OpenRoomRequest();
    }

    /**
     * One handler for all five clickable views; the two protocol buttons open web pages with an
     * empty title, whose URLs are read from app config keys.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_live_protocol, R.id.btn_homeowner_protocol, R.id.btn_create_party, R.id.btn_join_voice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_live_protocol:
                HybridRouter.openWebPage(getActivity(), "", AppConfigManager.getInstance().getConfig().getValue("liveBroadcastContract"), true);
                break;
            case R.id.btn_homeowner_protocol:
                HybridRouter.openWebPage(getActivity(), "", AppConfigManager.getInstance().getConfig().getValue("homeOwnerContract"), true);
                break;
            case R.id.btn_create_party:
                submitMode();
                break;
            case R.id.btn_join_voice:
                // The join button is made visible only when a default voice room id exists, so
                // this id is non-empty when reached through the UI.
                RoomManager.getInstance().enterRoom(getContext(), roomTypes.getDefaultVoiceRoomId(), null, false);
                dismissAllowingStateLoss();
                break;
            default:
        }
    }

    public void setCreateListener(RequestCallback createListener) {
        this.createListener = createListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Expects the room types under the key "data"; getArguments must not be null at this
        // point.
        roomTypes = (GetRoomTypesResponseV2)getArguments().getSerializable("data");
        // Bails out only when nothing at all is offered: no video modes, no voice modes and no
        // default voice room. Any one of the three is enough to keep the dialog open.
        if (roomTypes == null || ((roomTypes.getVideoList() == null || roomTypes.getVideoList().isEmpty()) && (roomTypes.getVoiceList() == null || roomTypes.getVoiceList().isEmpty()) && TextUtils.isEmpty(roomTypes.getDefaultVoiceRoomId()))) {
            UiHelper.getInstance().showToast(getActivity(), getString(R.string.error_null_data));
            dismissAllowingStateLoss();
            return;
        }
        // Visibility is settled first, then both adapters are attached, even for a section that
        // was just hidden.
        updateModeVisibility();

        setupFlowLayout(tflVideoMode, roomTypes.getVideoList(), R.drawable.selector_choose_party_mode_video);
        setupFlowLayout(tflVoiceMode, roomTypes.getVoiceList(), R.drawable.selector_choose_party_mode_voice);
    }

    /**
     * Each tag is a TextView inflated from the item layout and showing the mode's title. The
     * background resource is passed in so video and voice tags can be styled apart.
     */
    private void setupFlowLayout(TagFlowLayout flowLayout, ArrayList<RoomModeVO> list, final int background) {
        flowLayout.setAdapter(new TagAdapter<RoomModeVO>(list) {
            @Override
            public View getView(FlowLayout parent, int position, RoomModeVO roomModeVO) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_choose_party_mode, parent, false);
                tv.setText(roomModeVO.getTitle());
                tv.setBackgroundResource(background);
                return tv;
            }
        });
        // Every selection change in either group is routed to onModeSelectionChanged along with
        // the layout it came from.
        flowLayout.setOnSelectListener(selectPosSet -> onModeSelectionChanged(flowLayout, selectPosSet));
    }

    /**
     * Finds the source group by reference comparison, then notifies the other group's adapter that
     * its data changed, so that group rebuilds its tags.
     */
    private void onModeSelectionChanged(TagFlowLayout flowLayout, Set<Integer> selectPosSet) {
        if (flowLayout == tflVideoMode) {
            tflVoiceMode.getAdapter().notifyDataChanged();
        }
        if (flowLayout == tflVoiceMode) {
            tflVideoMode.getAdapter().notifyDataChanged();
        }
    }

    /**
     * Together with the height and gravity overrides, this makes the dialog span the full width,
     * size to its content and sit at the bottom of the screen.
     */
    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_party_mode;
    }


    //根据可用的房间类型切换视频/语音区域及按钮的显示
    private void updateModeVisibility() {
        // With no video modes, the protocol row and create button depend on the default voice
        // room. If it is present, only the join path remains, so both are hidden. If it is absent,
        // onViewCreated guarantees that voice modes exist, so creation stays available.
        if (roomTypes.getVideoList() == null || roomTypes.getVideoList().isEmpty()) {
            tvCreateVideoTip.setVisibility(View.GONE);
            tflVideoMode.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(roomTypes.getDefaultVoiceRoomId())) {
                llProtocol.setVisibility(View.GONE);
                btnCreateParty.setVisibility(View.GONE);
            }else{
                llProtocol.setVisibility(View.VISIBLE);
                btnCreateParty.setVisibility(View.VISIBLE);
            }
        } else {
            // When video modes exist, the protocol row and create button keep the visibility the
            // layout declares.
            tvCreateVideoTip.setVisibility(View.VISIBLE);
            tflVideoMode.setVisibility(View.VISIBLE);
        }
        // A default voice room replaces the voice mode list with a join button, and the create
        // button becomes video-only with its own label and background. Example: two video modes,
        // three voice modes and a default id give visible video tags and create button, hidden
        // voice tags and a visible join button.
        if (!TextUtils.isEmpty(roomTypes.getDefaultVoiceRoomId())) {
            tvCreateVoiceTip.setVisibility(View.GONE);
            tflVoiceMode.setVisibility(View.GONE);
            tvJoinVoiceTip.setVisibility(View.VISIBLE);
            btnJoinVoice.setVisibility(View.VISIBLE);
            btnCreateParty.setText("开启视频派对");
            btnCreateParty.setBackgroundResource(R.drawable.bg_fc9f9c_ff588b_a100d5_r22);
        } else {
            // Without a default room, the voice list shows only when it has entries, and the
            // create button takes the general label.
            if (roomTypes.getVoiceList() == null || roomTypes.getVoiceList().isEmpty()) {
                tvCreateVoiceTip.setVisibility(View.GONE);
                tflVoiceMode.setVisibility(View.GONE);
            } else {
                tvCreateVoiceTip.setVisibility(View.VISIBLE);
                tflVoiceMode.setVisibility(View.VISIBLE);
            }
            tvJoinVoiceTip.setVisibility(View.GONE);
            btnJoinVoice.setVisibility(View.GONE);
            btnCreateParty.setText("开启派对吧");
            btnCreateParty.setBackgroundResource(R.drawable.bg_create_party_btn);
        }
    }

    /**
     * Checks run in this order: a selection exists, the selected mode is supported, then the
     * agreement is accepted. The first failure shows a toast and stops.
     */
    private void submitMode() {
        if (tflVoiceMode.getSelectedList().isEmpty() && tflVideoMode.getSelectedList().isEmpty()) {
            UiHelper.getInstance().showToast(getContext(), "请选择房间模式");
            return;
        }
        if (!tflVoiceMode.getSelectedList().isEmpty()) {
            // Only the first index the selected set yields is used. A null mode aborts the whole
            // submit with a toast saying the mode is unsupported.
            for (int index : tflVoiceMode.getSelectedList()) {
                RoomModeVO roomModeVO = (RoomModeVO)tflVoiceMode.getAdapter().getItem(index);
                if (roomModeVO.getMode() == null) {
                    UiHelper.getInstance().showToast(getContext(), "房间更新-当前版本暂不支持该房间模式");
                    return;
                } else {
                    openRoomRequest.setMode(roomModeVO.getMode());
                    break;
                }
            }
        }
        // Runs after the voice check, so if both groups have a selection, the video mode
        // overwrites the voice mode in the request.
        if (!tflVideoMode.getSelectedList().isEmpty()) {
            for (int index : tflVideoMode.getSelectedList()) {
                RoomModeVO roomModeVO = (RoomModeVO)tflVideoMode.getAdapter().getItem(index);
                if (roomModeVO.getMode() == null) {
                    UiHelper.getInstance().showToast(getContext(), "房间更新-当前版本暂不支持该房间模式");
                    return;
                } else {
                    openRoomRequest.setMode(roomModeVO.getMode());
                    break;
                }
            }
        }
        // Agreement is checked last, after the mode has already been written into the reused
        // request.
        if (!cbProtocol.isChecked()) {
            UiHelper.getInstance().showToast(getContext(), "请先同意《直播服务协议》《房主责任协议》");
            return;
        }
        createRoom(openRoomRequest);
    }

    /**
     * Refuses to open a room while a call is active, while one-key matching runs, or while the RTC
     * engine is uninitialized, each case with its own toast. Only when all three checks pass does
     * it show a loading indicator and call openRoom.
     */
    public void createRoom(OpenRoomRequest openRoomRequest) {
        if (CallManager.getInstance().isInCall()) {
            UiHelper.getInstance().showToastRes(getActivity(), R.string.hint_enter_room_error_calling);
        } else if (OneKeyMatch.matching) {
            UiHelper.getInstance().showToastRes(getActivity(), R.string.hint_enter_room_error_matching);
        } else if (!RoomManager.getInstance().getRtcEngine().isInitialized(UiHelper.getAppContext())) {
            UiHelper.getInstance().showToast(getActivity(), "rtc引擎未初始化，请尝试重启app");
        } else {
            showLoading(R.string.room_creating);
            RoomManager.getInstance().openRoom(null, openRoomRequest, new RoomCallback() {

                @Override
                public void onSuccess(Object data) {
                    // The result is cast to RoomInfoResponse; data of any other type would throw
                    // here.
                    onRoomCreated((RoomInfoResponse) data);
                }

                @Override
                public void onStart() {
                    // The loading indicator is dismissed when the request starts as well, and
                    // again on success or failure.
                    dismissLoading();
                }

                // Not a RoomCallback method; it is called only from onSuccess. It enters the new
                // room by id, closes the dialog, then notifies the listener if one is set.
                public void onRoomCreated(RoomInfoResponse response) {
                    dismissLoading();
                    RoomManager.getInstance().enterRoom(getActivity(), response.getId(), null, false);
                    dismissAllowingStateLoss();
                    if (createListener != null) {
                        createListener.onSuccess(null);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    dismissLoading();
                    // Shows the server message through the application context rather than the
                    // dialog's activity.
                    UiHelper.getInstance().showToast(UiHelper.getAppContext(), msg);
                }
            });
        }
    }


}
