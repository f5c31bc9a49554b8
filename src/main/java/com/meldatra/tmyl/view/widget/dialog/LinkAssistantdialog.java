/*
 * onViewCreated picks one of two sets of switches by comparing roomId with the connection
 * assistant id, shows the matching title, and binds the remind and stealth buttons to the user's
 * stored MsgSwitchVO. bind wires each button so that a click asks AuthStatusManager to change that
 * switch, disables the button while waiting, then shows and stores the state the server returns.
 * store maps a switch type to the matching setter, and the user record is saved after it.
 * setRoomId must be called before the view is created.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MsgSwitchType;
import com.meldatra.tmyl.bean.vo.MsgSwitchVO;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.data.AuthStatusManager;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.reactivex.disposables.Disposable;

/**
 * The switches of a system conversation, named by its id: "40000" the connection assistant, "20000"
 * the follow radar. Each has a remind and a stealth switch; a tap switches it at the server
 * (msg/v1/msgSwitch), which answers the new state.
 */
public class LinkAssistantdialog extends BaseDialog {
    private static final String CONNECTION_ASSISTANT = "40000";

    private String roomId;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_link_assistant;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any other room id, including null, shows the follow radar switches.
        boolean connection = CONNECTION_ASSISTANT.equals(roomId);
        ((TextView) view.findViewById(R.id.link_assistant_content)).setText(connection ? R.string.connection_assistant : R.string.follow_radar);
        // With no stored switches, a fresh MsgSwitchVO gives the initial states, and later answers
        // are not stored because the check in onNext finds none.
        MsgSwitchVO switches = UserManager.getInstance().getUserInfo().getMsgSwitch();
        if (switches == null) {
            switches = new MsgSwitchVO();
        }
        bind(view.findViewById(R.id.link_assistant_remind), connection ? MsgSwitchType.CONNECTION_REMIND : MsgSwitchType.FOLLOW_REMIND,
                connection ? switches.isConnection_remind() : switches.isFollow_remind());
        bind(view.findViewById(R.id.link_assistant_stealth), connection ? MsgSwitchType.CONNECTION_STEALTH : MsgSwitchType.FOLLOW_STEALTH,
                connection ? switches.isConnection_stealth() : switches.isFollow_stealth());
        view.findViewById(R.id.link_assistant_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    private void bind(CompoundButton button, MsgSwitchType type, boolean on) {
        button.setChecked(on);
        // A CompoundButton toggles its checked state before the click listener runs, so the button
        // already shows the new state while the request is out.
        button.setOnClickListener(v -> AuthStatusManager.getInstance().setMsgSwitch(type, new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The button stays disabled until an answer or error arrives, so taps cannot start
                // overlapping requests.
                button.setEnabled(false);
            }

            @Override
            public void onNext(Boolean state) {
                button.setEnabled(true);
                // The server's state wins over the toggled one. For example, a tap from on to off
                // that the server answers with true leaves the button on.
                button.setChecked(state);
                MsgSwitchVO switches = UserManager.getInstance().getUserInfo().getMsgSwitch();
                if (switches != null) {
                    store(switches, type, state);
                    UserManager.getInstance().save();
                }
            }

            @Override
            public void onError(ApiException e) {
                button.setEnabled(true);
                // Flips back the toggle the click made: a switch that was on, tapped to off, and
                // failed shows on again.
                button.setChecked(!button.isChecked());
                UiHelper.getToast().showToast(getActivity(), e.getErrorMessage());
            }
        }));
    }

    /**
     * FOLLOW_STEALTH and any other type fall to the default branch.
     */
    private static void store(MsgSwitchVO switches, MsgSwitchType type, boolean state) {
        switch (type) {
            case CONNECTION_REMIND:
                switches.setConnection_remind(state);
                break;
            case CONNECTION_STEALTH:
                switches.setConnection_stealth(state);
                break;
            case FOLLOW_REMIND:
                switches.setFollow_remind(state);
                break;
            default:
                switches.setFollow_stealth(state);
                break;
        }
    }

    /** The system conversation's id: "40000" or "20000". */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
