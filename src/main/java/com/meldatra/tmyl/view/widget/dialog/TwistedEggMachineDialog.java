package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Twisted-egg machine of the room; closes on its button.
 */
public class TwistedEggMachineDialog extends BaseDialog {

    private String roomId;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_twisted_egg_machine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.twisted_egg_machine_content);
        contentText.setText(roomId);
        view.findViewById(R.id.twisted_egg_machine_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(String roomId) {
        this.roomId = roomId;
    }
}
