/*
 * A BaseDialog fragment. setData keeps two face URLs and a RoomUserInfoResponse in fields, and
 * onViewCreated sets the content text to empty. The close view dismisses with
 * dismissAllowingStateLoss, which does not throw after the host has saved its state.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.bean.response.RoomUserInfoResponse;

/**
 * Couple avatars of two users; closes on its button.
 */
public class CouplesDialog extends BaseDialog {

    private String firstFaceUrl;
    private String secondFaceUrl;
    private RoomUserInfoResponse roomUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_couples;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.couples_content);
        contentText.setText("");
        view.findViewById(R.id.couples_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * Call this before showing, so the fields are set by the time the view is built.
     */
    public void setData(String firstFaceUrl, String secondFaceUrl, RoomUserInfoResponse roomUserInfo) {
        this.firstFaceUrl = firstFaceUrl;
        this.secondFaceUrl = secondFaceUrl;
        this.roomUserInfo = roomUserInfo;
    }
}
