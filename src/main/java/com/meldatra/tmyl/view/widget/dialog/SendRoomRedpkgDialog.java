/*
 * Shows the room red-packet layout with its content text set empty when the view is created; the
 * close button is the only control it wires.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Sends a red packet in the room; closes on its button.
 */
public class SendRoomRedpkgDialog extends BaseDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_room_redpkg;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.send_room_redpkg_content);
        contentText.setText("");
        // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
        // where a plain dismiss would throw.
        view.findViewById(R.id.send_room_redpkg_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
