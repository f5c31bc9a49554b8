/*
 * A 300dp-wide dialog that, when its view is created, fills three text views from the
 * LiveEndInfoResponse given to setData, and closes on its button. Without data the views keep the
 * text from the layout.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Data of the live that just ended: how long it ran, the owner's income and how many watched; the
 * button closes it.
 */
public class TransRoomPreLiveDataDialog extends BaseDialog {

    private LiveEndInfoResponse liveEndInfo;

    public void setData(LiveEndInfoResponse liveEndInfo) {
        this.liveEndInfo = liveEndInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_trans_room_pre_live_data;
    }

    @Override
    protected int getDialogWidth() {
        // 300dp in pixels for the screen; at a density of 3.0 that is 900px.
        return DensityUtil.dp2px(getActivity(), 300.0f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView timeText = view.findViewById(R.id.pre_live_data_time);
        TextView incomeText = view.findViewById(R.id.pre_live_data_income);
        TextView viewersText = view.findViewById(R.id.pre_live_data_viewers);
        if (liveEndInfo != null) {
            timeText.setText(liveEndInfo.getLiveTime());
            incomeText.setText(liveEndInfo.getOwnerIncomeAmount());
            // Wrapped in String.valueOf so that the count is shown as text.
            viewersText.setText(String.valueOf(liveEndInfo.getViewPerson()));
        }
        view.findViewById(R.id.pre_live_data_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
