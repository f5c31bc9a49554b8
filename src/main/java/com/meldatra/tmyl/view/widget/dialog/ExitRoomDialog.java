/*
 * A BaseDialog fragment sized to 270 dp. setData copies the icon resource, texts and listener into
 * fields and onViewCreated applies them, so setData must run first. Both buttons go through
 * onButton, which always dismisses and then calls the listener unless it is null.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Asks before leaving a room: a top image, a title, a content text and two buttons. Both close it;
 * the left one then calls the listener's Success, the right one its Close. A button with no text
 * is hidden.
 */
public class ExitRoomDialog extends BaseDialog {

    private int topIcon;
    private String title;
    private String content;
    private String btnLeftText;
    private String btnRightText;
    private ExitRoomListener listener;

    public void setData(int topIcon, String title, String content, String btnLeftText, String btnRightText, boolean isUnlock,
                        ExitRoomListener listener) {
        this.topIcon = topIcon;
        this.title = title;
        this.content = content;
        this.btnLeftText = btnLeftText;
        this.btnRightText = btnRightText;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_exit_room;
    }

    @Override
    protected int getDialogWidth() {
        return DensityUtil.dp2px(getActivity(), 270.0f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView topView = view.findViewById(R.id.exit_room_top);
        TextView titleView = view.findViewById(R.id.exit_room_title);
        TextView contentView = view.findViewById(R.id.exit_room_content);
        TextView leftView = view.findViewById(R.id.exit_room_left);
        TextView rightView = view.findViewById(R.id.exit_room_right);
        // A topIcon of 0 means no drawable: the image is hidden and setImageResource is skipped,
        // since 0 is never a valid resource id.
        topView.setVisibility(topIcon == 0 ? View.GONE : View.VISIBLE);
        if (topIcon != 0) {
            topView.setImageResource(topIcon);
        }
        titleView.setText(title);
        // Only the content and the right button are hidden on null or empty text. The title and
        // the left button keep the visibility the layout gives them.
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        leftView.setText(btnLeftText);
        rightView.setVisibility(TextUtils.isEmpty(btnRightText) ? View.GONE : View.VISIBLE);
        rightView.setText(btnRightText);
        leftView.setOnClickListener(v -> onButton(true));
        rightView.setOnClickListener(v -> onButton(false));
    }

    /**
     * left is true for the left button, which calls Success, and false for the right one, which
     * calls Close. The dialog is dismissed even when no listener is set.
     */
    private void onButton(boolean left) {
        dismissAllowingStateLoss();
        if (listener == null) {
            return;
        }
        if (left) {
            listener.Success();
        } else {
            listener.Close();
        }
    }

    public interface ExitRoomListener {
        void Success();

        void Close();
    }
}
