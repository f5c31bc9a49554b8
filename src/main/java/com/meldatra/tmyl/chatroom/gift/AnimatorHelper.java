/*
 * Builds the ObjectAnimators for one gift banner and chains them in an AnimatorSet. The chain is a
 * horizontal slide for the sender and the gift, a scale pulse for the count, a delayed vertical
 * move, and a final move back. The caller makes each animator with the factory methods, then
 * passes them to playTogether, which starts the set and returns it.
 */
package com.meldatra.tmyl.chatroom.gift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * The animators of a gift banner: it flies in, its count pulses once per combo, then it floats up
 * and goes back to its place.
 */
public class AnimatorHelper {

    public static ObjectAnimator animateTranslation(View target, float from, float to, long duration, TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", from, to);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Each run scales from 1.5 down to 0.8 and settles at 1 over 300 ms. setRepeatCount adds that
     * many extra runs, so repeatCount 2 gives three pulses, 900 ms in all.
     */
    public static ObjectAnimator createRepeat(View target, int repeatCount) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.5f, 0.8f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.5f, 0.8f, 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY);
        animator.setRepeatCount(repeatCount);
        animator.setDuration(300);
        return animator;
    }

    /**
     * The start delay is added before the move begins, so inside playTogether's chain it leaves a
     * pause after the pulse ends.
     */
    public static ObjectAnimator animateWithDelay(View target, float from, float to, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", from, to);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    //飞入(人与礼物同时) -> 连击计数 -> 上飘消失 -> 复位
    public static AnimatorSet playTogether(ObjectAnimator flyIn, ObjectAnimator giftFlyIn, ObjectAnimator repeat, ObjectAnimator flyUp, ObjectAnimator restore) {
        AnimatorSet set = new AnimatorSet();
        set.play(flyIn).with(giftFlyIn);
        // The pulse waits for giftFlyIn, not flyIn, so a longer flyIn would still be running when
        // the count starts.
        set.play(repeat).after(giftFlyIn);
        set.play(flyUp).after(repeat);
        set.play(restore).after(flyUp);
        set.start();
        return set;
    }
}
