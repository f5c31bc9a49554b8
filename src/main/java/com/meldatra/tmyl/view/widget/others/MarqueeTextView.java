/*
 * Draws one line of text that slides from the right edge of the view to past its left edge and
 * starts again, and clicks on the view toggle the motion. init must run before the first draw,
 * because onDraw uses the paint, text and positions it computes. While scrolling is true, onDraw
 * advances the offset and invalidates itself every frame. SavedState carries the offset and the
 * scrolling flag across state saving.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;

public class MarqueeTextView extends AppCompatTextView implements View.OnClickListener {

    private float textWidth = 0;
    private float containerWidth = 0;
    private float scrollOffset = 0;
    private float y = 0;
    private float drawOriginX = 0;
    private float scrollLimit = 0;

    public boolean scrolling = false;

    private Paint paint = null;
    private String text = "";

    @Override
    @SingleClick
    public void onClick(View view) {
        if (scrolling) {
            stopScroll();
        } else {
            startScroll();
        }
    }

    public MarqueeTextView(Context context) {
        super(context);
        initView();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.setOnClickListener(this);
    }

    /**
     * Uses the view's own paint, sets it to white at 10 dp, and takes a copy of the current text,
     * so text changed later is not drawn until init runs again. If the view has not been laid out
     * yet (width 0), a width of 170 dp is assumed.
     */
    public void init(Context context) {
        paint = getPaint();
        paint.setColor(context.getResources().getColor(R.color.white));
        paint.setTextSize(DensityUtil.dp2px(context, 10.0F));
        text = getText().toString();
        textWidth = paint.measureText(text);

        containerWidth = getWidth();
        if (containerWidth == 0 && context != null) {
            containerWidth = DensityUtil.dp2px(context, 170.0F);
        }

        // Text is drawn at drawOriginX - scrollOffset, so it starts at x = containerWidth, just
        // off the right edge, and wraps once x drops below -textWidth. Example: textWidth 100 and
        // containerWidth 300 give origin 400 and limit 500, so x runs from 300 down to -100.
        // Calling init again resets the offset and discards any restored one.
        scrollOffset = textWidth;
        drawOriginX = containerWidth + textWidth;
        scrollLimit = containerWidth + textWidth * 2;

        // The baseline sits one text size below the top padding.
        y = getTextSize() + getPaddingTop();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.scrollOffset = scrollOffset;
        ss.scrolling = scrolling;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        scrollOffset = ss.scrollOffset;
        scrolling = ss.scrolling;
    }

    public static class SavedState extends BaseSavedState {
        public boolean scrolling = false;
        public float scrollOffset = 0;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the fields in the order writeToParcel writes them: first the one-element boolean
         * array, then the offset.
         */
        private SavedState(Parcel in) {
            super(in);
            boolean[] values = new boolean[1];
            in.readBooleanArray(values);
            scrolling = values[0];
            scrollOffset = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeBooleanArray(new boolean[]{scrolling});
            out.writeFloat(scrollOffset);
        }

        // required field that makes Parcelables from a Parcel
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public void startScroll() {
        scrolling = true;
        invalidate();
    }

    public void stopScroll() {
        scrolling = false;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawText(text, drawOriginX - scrollOffset, y, paint);
        if (!scrolling) {
            return;
        }
        // Moves 2.5 px per drawn frame, so the speed follows the display's refresh rate. The
        // invalidate at the end schedules the next frame, and stopping simply ends this loop.
        scrollOffset += 2.5;
        if (scrollOffset > scrollLimit) {
            scrollOffset = textWidth; // reset & repeat
        }
        invalidate();
    }
}
