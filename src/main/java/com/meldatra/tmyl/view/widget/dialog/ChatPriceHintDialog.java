package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Tells the user about the chat price: the hint text and the level it names. The button closes it
 * and can only be pressed once time (milliseconds) has passed.
 */
public class ChatPriceHintDialog extends BaseDialog {

    public String content;
    public int level;
    public int time;

    /**
     * Call before showing; onViewCreated reads these fields once.
     */
    public void setData(int level, int time, String content) {
        this.level = level;
        this.time = time;
        this.content = content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_price_hint;
    }

    @Override
    protected int getDialogWidth() {
        // Fixed 270dp wide, turned into pixels for the screen density.
        return DensityUtil.dp2px(getActivity(), 270.0f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.chat_price_hint_content);
        TextView levelText = view.findViewById(R.id.chat_price_hint_level);
        View confirm = view.findViewById(R.id.chat_price_hint_confirm);
        contentText.setText(content);
        levelText.setText(String.valueOf(level));
        confirm.setOnClickListener(v -> dismissAllowingStateLoss());
        // With time 0 or less the button works at once. Otherwise it starts disabled; for example,
        // time 3000 enables it after three seconds.
        confirm.setEnabled(time <= 0);
        if (time > 0) {
            // Posted on the button view, so the enabling runs on the UI thread.
            confirm.postDelayed(() -> confirm.setEnabled(true), time);
        }
    }
}
