package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Plays the animation of a received gift over the activity in front; a capsule-machine gift
 * plays its own animation instead of the gift's.
 */
public class GiftAnimationManager {
    private static final GiftAnimationManager INSTANCE = new GiftAnimationManager();

    public static GiftAnimationManager getInstance() {
        return INSTANCE;
    }

    /**
     * A non-empty capsuleMachineAnimate replaces animateUrl; when it is null or empty, animateUrl
     * plays.
     */
    public void playAnimation(Activity activity, String animateUrl, String capsuleMachineAnimate) {
        AnimationManager.getInstance().play(TextUtils.isEmpty(capsuleMachineAnimate) ? animateUrl : capsuleMachineAnimate);
    }
}
