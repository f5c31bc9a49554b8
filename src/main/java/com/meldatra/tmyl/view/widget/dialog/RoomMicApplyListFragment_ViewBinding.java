/*
 * Binds RoomMicApplyListFragment's RecyclerView to its field when the fragment's view is created.
 * On unbind, which the fragment calls from onDestroyView, it sets the field back to null.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;

/**
 * 麦位申请列表
 */
public class RoomMicApplyListFragment_ViewBinding implements Unbinder {
    private RoomMicApplyListFragment target;

    public RoomMicApplyListFragment_ViewBinding(RoomMicApplyListFragment target, View source) {
        this.target = target;

        target.roommicapplylistList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.roommicapplylist_list, "field 'roommicapplylistList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RoomMicApplyListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // A second unbind finds target null and throws.
        this.target = null;

        target.roommicapplylistList = null;
    }
}
