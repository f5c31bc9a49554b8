/*
 * setData stores a room id and a list of mic entries before the view is created; onViewCreated
 * then shows how many entries the list holds and wires the close view.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.bean.other.MicVO;
import java.util.List;

/**
 * Who applied to take a mic in the room; closes on its button.
 */
public class RoomOnWheatAapplyDialog extends BaseDialog {

    private String roomId;
    private List<MicVO> micVOS;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_on_wheat_aapply;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.room_on_wheat_aapply_content);
        // Only the count is shown: a null list reads "0", and a list with three entries reads "3".
        contentText.setText(micVOS == null ? "0" : String.valueOf(micVOS.size()));
        view.findViewById(R.id.room_on_wheat_aapply_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * The list is kept by reference, so entries added to it before the view is created are
     * included in the count.
     */
    public void setData(String roomId, List<MicVO> micVOS) {
        this.roomId = roomId;
        this.micVOS = micVOS;
    }
}
