/*
 * setData must be called before the view is created, because onViewCreated reads the nickname and
 * the listener only once, to fill the name and wire the three buttons. Both action buttons dismiss
 * first and then call the listener, which may be null.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Bottom sheet on a recommended user: "not interested" or "dislike" tells the listener and closes
 * it, cancel only closes it.
 */
public class RecommendPopDialog extends BaseDialog {

    /**
     * Shown as the sheet's name line; a null nickname shows empty text.
     */
    private String nickname;
    private ActionListener listener;

    public void setData(String nickname, ActionListener listener) {
        this.nickname = nickname;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recommend_pop;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView nameText = view.findViewById(R.id.recommend_pop_name);
        nameText.setText(nickname);
        view.findViewById(R.id.recommend_pop_not_interested).setOnClickListener(v -> {
            // dismissAllowingStateLoss lets the sheet close even after the host has saved its
            // state.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onNotInterested();
            }
        });
        view.findViewById(R.id.recommend_pop_dislike).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onDislike();
            }
        });
        view.findViewById(R.id.recommend_pop_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * Either method is called from a button click after the sheet has begun to close.
     */
    public interface ActionListener {
        void onNotInterested();

        void onDislike();
    }
}
