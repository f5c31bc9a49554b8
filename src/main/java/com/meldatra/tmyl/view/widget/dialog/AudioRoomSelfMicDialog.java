/*
 * Shows a fixed layout, blanks its content text when the view is created and dismisses on its
 * close button. setMic only stores the mic it is given.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.bean.other.MicVO;

/**
 * Own mic in an audio room; closes on its button.
 */
public class AudioRoomSelfMicDialog extends BaseDialog {

    private MicVO mic;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_audio_room_self_mic;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.audio_room_self_mic_content);
        // Blanking here means any placeholder text in the layout never shows.
        contentText.setText("");
        view.findViewById(R.id.audio_room_self_mic_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setMic(MicVO mic) {
        this.mic = mic;
    }
}
