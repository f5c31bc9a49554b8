/*
 * Swaps the two video previews of a connected call when the small preview is clicked. It takes the
 * single child out of each container and puts each into the other container. The large container
 * gets the activity's large layout params. It then flips the surface z-order so that whichever
 * view now sits in the small container draws on top. Last, it shows the name of the user whose
 * view moved into the large container, using the moved view's tag as the user id.
 */
package com.meldatra.tmyl.view.activity.call.rongcloud;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;

import io.rong.callkit.util.CallKitUtils;
import io.rong.callkit.CallBlurFrameLayout;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

class PreviewSwapClickListener implements View.OnClickListener {
    final SSingleCallActivity activity;

    PreviewSwapClickListener(SSingleCallActivity activity) {
        this.activity = activity;
    }

    @SingleClick(500)
    @Override
    public void onClick(View v) {
        // Any exception is caught and printed, so a click is harmless if a container is empty or
        // no user info is found.
        try {
            CallBlurFrameLayout smallVideo = (CallBlurFrameLayout) activity.mSPreviewContainer.getChildAt(0);
            CallBlurFrameLayout largeVideo = (CallBlurFrameLayout) activity.mLPreviewContainer.getChildAt(0);
            activity.mLPreviewContainer.removeAllViews();
            activity.mSPreviewContainer.removeAllViews();
            // The view moving to the large container loses on-top ordering, and the view moving to
            // the small container gains it. Without this, the large surface could cover the small
            // one.
            smallVideo.getSurfaceView().setZOrderOnTop(false);
            smallVideo.getSurfaceView().setZOrderMediaOverlay(false);
            activity.mLPreviewContainer.addView(smallVideo, activity.mLargeLayoutParams);
            largeVideo.getSurfaceView().setZOrderOnTop(true);
            largeVideo.getSurfaceView().setZOrderMediaOverlay(true);
            activity.mSPreviewContainer.addView(largeVideo);
            // With no tag or an empty tag, the swap still happens but the name label is left
            // unchanged.
            if (smallVideo.getTag() == null || TextUtils.isEmpty(smallVideo.getTag().toString())) {
                return;
            }
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(smallVideo.getTag().toString());
            ((TextView) activity.mUserInfoContainer.findViewById(R.id.rc_voip_user_name)).setText(CallKitUtils.textRestrict(userInfo.getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
