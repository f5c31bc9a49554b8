/*
 * Shows a number string with an optional prefix and postfix, and counts up to it with a
 * ValueAnimator over BigDecimal values. animateFromTo cancels any running animation, then either
 * starts the animator or writes the target text at once. canAnimate makes that choice and also
 * sets integerMode, which format reads on every frame.
 */
package com.meldatra.tmyl.view.widget.others;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

public class ScrollingNumTextView extends AppCompatTextView {

    private String startNumber = "0";
    private String targetNumber;

    /**
     * Length of the animation in milliseconds; zero or less makes animateFromTo skip the
     * animation.
     */
    private long duration = 500;

    private String prefix = "";
    private String postfix = "";

    private boolean integerMode = false;

    private ValueAnimator animator;

    public ScrollingNumTextView(Context context) {
        super(context);
    }

    public ScrollingNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingNumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Always counts up from "0", so a negative target fails canAnimate and is shown unformatted.
     */
    public void setNumberString(String number) {
        animateFromTo("0", number);
    }

    public void animateFromTo(String startNumber, String targetNumber) {
        this.startNumber = startNumber;
        this.targetNumber = targetNumber;

        if (animator != null) {
            animator.cancel();
        }

        if (canAnimate(startNumber, this.targetNumber) && duration > 0) {
            start();
        } else {
            // The fallback shows the raw target string with no grouping or decimal formatting, so
            // "1234.5" stays "1234.5".
            setText(prefix + targetNumber + postfix);
        }
    }

    /**
     * Read whenever text is written, so changing it during an animation affects the remaining
     * frames.
     */
    public void setPrefixString(String prefix) {
        this.prefix = prefix;
    }

    public void setPostfixString(String postfix) {
        this.postfix = postfix;
    }

    private void start() {
        animator =
                ValueAnimator.ofObject(new BigDecimalEvaluator(), new BigDecimal(startNumber), new BigDecimal(targetNumber));
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> updateText(animation));
        animator.start();
    }

    private void updateText(ValueAnimator animation) {
        BigDecimal animatedValue = (BigDecimal) animation.getAnimatedValue();
        setText(prefix + format(animatedValue) + postfix);
    }

    private String format(BigDecimal animatedValue) {
        // In decimal mode 1234.5 shows as "1,234.50"; the integer pattern has no fraction digits,
        // so intermediate frames show whole numbers.
        String pattern = integerMode ? "#,###" : "#,##0.00";
        return new DecimalFormat(pattern).format(animatedValue);
    }

    /**
     * integerMode becomes true only when both strings parse as BigInteger, as with "12" and "345";
     * "1.5" and "2" set it false. The result is true only when both parse as BigDecimal and the
     * target is not below the start, so "5" to "3" or a non-numeric target returns false.
     */
    private boolean canAnimate(String str1, String str2) {
        try {
            new BigInteger(str1);
            new BigInteger(str2);
            integerMode = true;
        } catch (Exception e) {
            integerMode = false;
            e.printStackTrace();
        }
        try {
            BigDecimal bigDecimal1 = new BigDecimal(str1);
            BigDecimal bigDecimal2 = new BigDecimal(str2);
            return bigDecimal2.compareTo(bigDecimal1) >= 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    static class BigDecimalEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            BigDecimal startBigDecimal = ((BigDecimal) startValue);
            BigDecimal endBigDicimal = ((BigDecimal) endValue);
            BigDecimal d = endBigDicimal.subtract(startBigDecimal);
            // Linear interpolation start + (end - start) * fraction, with the fraction taken from
            // its decimal string; going from 0 to 200 at 0.25 gives 50.00.
            return d.multiply(new BigDecimal(fraction + "")).add(startBigDecimal);
        }
    }
}
