/*
 * A centred, fixed-width dialog lists the room modes the current room can switch to and shows them
 * in a three-column grid. When the current mode is OPEN_3P, the only option is LOCK_3P along with
 * a tip. A voice room gets the modes from getAudioSwitchMode, and any other room gets a toast and
 * the dialog closes. A tap only records the choice in the adapter's selectedPosition. OK then
 * either routes LOCK_3P through AuthNavigator or asks RoomManager to change to the chosen voice
 * mode.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.app.AppManager;
import com.comm.lib.util.DensityUtil;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomType;
import com.meldatra.tmyl.bean.response.ChangeModeResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.model.AuthNavigator;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import top.androidman.SuperButton;

public class SwitchRoomModeDialog extends BaseDialog {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;

    @BindView(R.id.btn_cancel)
    SuperButton btnCancel;
    @BindView(R.id.btn_ok)
    SuperButton btnOk;

    private RoomModeAdapter roomModeAdapter;

    @Override
    protected int getDialogWidth() {
        // Fixed width of 315dp, converted to pixels for the current screen density; the height
        // wraps its content.
        return DensityUtil.dp2px(getActivity(), 315);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_switch_room_mode;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rcvData.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Both grid spacing values are given in dp and converted to pixels here.
        rcvData.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getContext(), 7.5f), DensityUtil.dip2px(getContext(), 10f)));

        List<RoomMode> roomModes = new ArrayList<>();
        // Requires RoomManager to have a current room; the options are chosen from its mode.
        RoomMode roomMode = RoomManager.getInstance().getCurrentRoom().getMode();
        // Checked before the type test, so OPEN_3P always gets only LOCK_3P, whatever its room
        // type.
        if(roomMode == RoomMode.OPEN_3P){
            tvTip.setText(R.string.hint_trans_roommode);
            roomModes.add(RoomMode.LOCK_3P);
        }else if(roomMode.getType() == RoomType.VOICE){
            roomModes.addAll(roomMode.getAudioSwitchMode());
        }else{
            UiHelper.getToastHelper().show(getActivity(), "房间模式获取失败");
            // Returns before the adapter is created, so the grid stays empty while the dialog
            // closes.
            dismissAllowingStateLoss();
            return ;
        }
        roomModeAdapter = new RoomModeAdapter(roomModes);
        roomModeAdapter.setOnItemClickListener((adapter, itemView, position) -> onItemSelected(adapter, itemView, position));
        rcvData.setAdapter(roomModeAdapter);
    }

    /**
     * A tap only records the choice; nothing is applied until OK is pressed.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        roomModeAdapter.setSelectedPosition(position);
    }

    @SingleClick
    @OnClick({R.id.btn_close, R.id.btn_cancel, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()){
            // Close and cancel both just dismiss the dialog without changing anything.
            case R.id.btn_close:
            case R.id.btn_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_ok:
                confirmSwitch();
                break;
        }
    }

    /**
     * With no selection it shows a toast and keeps the dialog open. Otherwise the dialog is
     * dismissed first, so the later steps run on AppManager's current activity or the application
     * context rather than on this dialog. For LOCK_3P it shows a hint if the room is already in
     * that mode; otherwise it picks the guest or no-guest flow depending on whether the guest seat
     * holds a user.
     */
    private void confirmSwitch() {
        RoomMode roomMode = roomModeAdapter.getSelectedMode();
        if(roomMode == null){
            UiHelper.getToastHelper().show(getActivity(), "请先选择一种房间模式");
            return;
        }
        dismissAllowingStateLoss();
        if(roomMode == RoomMode.LOCK_3P){
            if (RoomManager.getInstance().getCurrentRoom().getMode() == RoomMode.LOCK_3P) {
                UiHelper.getToastHelper().showResource(getContext(), R.string.hint_current_room_mode_private);
            }else if(RoomManager.getInstance().getGuestSeat().getUser()!=null) {
                AuthNavigator.getInstance().handleWithGuest(AppManager.getInstance().currentActivity());
            }else {
                AuthNavigator.getInstance().handleWithoutGuest(AppManager.getInstance().currentActivity());
            }
        }else {
            if(roomMode.getType() == RoomType.VOICE){
                // Callback toasts use the application context, which stays valid after this dialog
                // has been dismissed.
                RoomManager.getInstance().changeMode(null, roomMode, new RoomCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Object data) {
                        onSwitchSuccess((ChangeModeResponse)data);
                    }

                    public void onSwitchSuccess(ChangeModeResponse response) {
                        UiHelper.getToastHelper().show(UiHelper.getAppContext(), "房间模式转换成功");
                    }

                    @Override
                    public void onSwitchError(String message) {
                        UiHelper.getToastHelper().show(UiHelper.getAppContext(), message);
                    }
                });
            }
        }
    }

    /**
     * Single-choice adapter that tracks the choice by position, with -1 meaning nothing is chosen
     * yet.
     */
    static class RoomModeAdapter extends BaseQuickAdapter<RoomMode, BaseViewHolder> {

        private int selectedPosition = -1;

        @Override
        protected void convert(BaseViewHolder helper, RoomMode item) {
            TextView tvRoomName = helper.getView(R.id.tv_room_name);
            tvRoomName.setText(item.getDesc());
            Resources res = getContext().getResources();
            Drawable drawable = res.getDrawable(item.getRoomIcon());
            tvRoomName.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            // The selected row and the other rows get a different selected state and text colour;
            // the comparison uses the holder's absolute position in the adapter.
            if(helper.getAbsoluteAdapterPosition() == selectedPosition) {
                tvRoomName.setSelected(true);
                tvRoomName.setTextColor(Color.parseColor("#FF6A9E"));
            } else {
                tvRoomName.setSelected(false);
                tvRoomName.setTextColor(Color.parseColor("#A7A7AE"));
            }
        }

        public RoomModeAdapter(List<RoomMode> modeList) {
            super(R.layout.item_switch_room_mode, modeList);
        }

        /**
         * Tapping the row that is already chosen does nothing, so a choice can't be cleared by
         * tapping it again. For example, going from 0 to 2 stores 2 and rebinds every row, so row
         * 0 loses its highlight.
         */
        public void setSelectedPosition(int position) {
            if(selectedPosition == position) {
                return;
            }
            selectedPosition = position;
            notifyDataSetChanged();
        }

        public RoomMode getSelectedMode() {
            // Returns null while nothing is chosen, and confirmSwitch turns that into a toast.
            return selectedPosition == -1 ? null : getItem(selectedPosition);
        }

    }

}
