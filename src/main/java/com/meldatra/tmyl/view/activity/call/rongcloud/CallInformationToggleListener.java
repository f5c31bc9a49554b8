/*
 * Toggles the call-information overlay on each click of the large video preview. When it shows the
 * overlay, it also queues the activity's EVENT_FULL_SCREEN message for 5 seconds later.
 */
package com.meldatra.tmyl.view.activity.call.rongcloud;

import android.view.View;

import com.meldatra.tmyl.bean.aop.SingleClick;

class CallInformationToggleListener implements View.OnClickListener {
    final SSingleCallActivity activity;

    CallInformationToggleListener(SSingleCallActivity activity) {
        this.activity = activity;
    }

    @SingleClick(500)
    @Override
    public void onClick(View v) {
        if (activity.isInformationShow) {
            activity.hideVideoCallInformation();
        } else {
            activity.showVideoCallInformation();
            // The delayed message is only queued on the show branch; hiding sends nothing.
            activity.handler.sendEmptyMessageDelayed(activity.EVENT_FULL_SCREEN, 5000);
        }
    }
}
