/*
 * Shows the anchor id given to setData as its content text and dismisses on its close button.
 * setData must run before the view is created; otherwise the text is set to null.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Binds a teacher in the room; closes on its button.
 */
public class BindingTeacherDialog extends BaseDialog {

    private String roomId;
    private String anchorId;
    private BindingTeacherListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_binding_teacher;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.binding_teacher_content);
        contentText.setText(anchorId);
        view.findViewById(R.id.binding_teacher_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(String roomId, String anchorId, BindingTeacherListener listener) {
        this.roomId = roomId;
        this.anchorId = anchorId;
        this.listener = listener;
    }

    /**
     * Declares no methods, so the listener stored by setData receives no calls from this dialog.
     */
    public interface BindingTeacherListener {
    }
}
