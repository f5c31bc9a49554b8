/*
 * Draws a rounded button whose look depends on an integer state. State 0 fills it with colorNormal
 * and centers an optional bitmap plus text, state 1 paints a progress background with a
 * colorProgress fill rising from the bottom in proportion to progress over maxProgress, and state
 * 2 fills it with colorFinishedBg and centers the text. Colors, sizes, radius and bitmap are read
 * once from XML attributes in the constructor, which then builds the paints used by every draw.
 * onDraw always paints the background first, so the label lies over the fill. State, progress as
 * an int, and text are carried through SavedState.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.meldatra.tmyl.R;

public class MusicDownLoadView extends View {
    private float bitmapPadding;
    private float buttonRadius;
    private int colorFinishedBg;
    private int colorNormal;
    private int colorProgress;
    private int colorProgressBg;
    private int colorText;
    private int colorTextFinished;
    private CharSequence currentText;
    private int maxProgress;
    private int minProgress;
    private float progress;
    private int textColorProgress;
    private float textSize;
    private Paint bitmapPaint = null;
    private Paint bgPaint = null;
    private Bitmap mBitmap = null;
    private volatile Paint mTextPaint = null;
    private int mState = 0;
    private float targetProgress;
    private ValueAnimator animator = null;

    public MusicDownLoadView(Context context) {
        this(context, null);
    }

    public MusicDownLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicDownLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set to -1 before the edit-mode check, and init overwrites it with 0 outside edit mode.
        // In edit mode the constructor returns before any paint exists, which is why onDraw also
        // skips drawing there.
        this.progress = -1.0f;
        if (isInEditMode()) {
            return;
        }
        readAttributes(context, attrs);
        init();
        setupAnimator();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Values come from the MusicDownloadProgressButton styleable, and each getter falls back
        // to its literal default when the attribute is absent. The finally block recycles the
        // TypedArray even if a lookup throws.
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.MusicDownloadProgressButton);
        try {
            this.buttonRadius = attr.getDimension(R.styleable.MusicDownloadProgressButton_mdpButtonRadius, 0.0f);
            // getDimension returns pixels, so the fallback here is 12 pixels.
            this.textSize = attr.getDimension(R.styleable.MusicDownloadProgressButton_mdpTextSize, 12.0f);
            this.bitmapPadding = attr.getDimension(R.styleable.MusicDownloadProgressButton_mdpBitmapPadding, 0.0f);
            // decodeResource returns null when the resource cannot be decoded; drawLabel checks
            // for a null mBitmap and then centers the text alone.
            this.mBitmap = BitmapFactory.decodeResource(getResources(), attr.getResourceId(R.styleable.MusicDownloadProgressButton_mdpBitmap, 0));
            this.colorNormal = attr.getColor(R.styleable.MusicDownloadProgressButton_mdpColorNormal, Color.parseColor("#FF6B9C"));
            this.colorProgressBg = attr.getColor(R.styleable.MusicDownloadProgressButton_mdpColorProgressBg, Color.parseColor("#eeeef0"));
            this.colorProgress = attr.getColor(R.styleable.MusicDownloadProgressButton_mdpColorProgress, Color.parseColor("#2DD6AB"));
            this.colorFinishedBg = attr.getColor(R.styleable.MusicDownloadProgressButton_mdpColorFinishedBg, Color.parseColor("#eeeef0"));
            this.colorText = attr.getColor(R.styleable.MusicDownloadProgressButton_mdpColorText, Color.parseColor("#ffffff"));
            this.textColorProgress = attr.getColor(R.styleable.MusicDownloadProgressButton_mdpTextColorProgress, Color.parseColor("#A7A7AE"));
            this.colorTextFinished = attr.getColor(R.styleable.MusicDownloadProgressButton_mdpColorTextFinished, Color.parseColor("#A7A7AE"));
        } finally {
            attr.recycle();
        }
    }

    private void init() {
        // drawBackground divides progress by maxProgress, so progress is read on a 0 to
        // maxProgress scale.
        this.maxProgress = 100;
        this.minProgress = 0;
        this.progress = 0.0f;
        this.bgPaint = new Paint();
        this.bgPaint.setAntiAlias(true);
        this.bgPaint.setStyle(Paint.Style.FILL);
        this.mTextPaint = new Paint();
        this.mTextPaint.setAntiAlias(true);
        this.mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.mTextPaint.setTextSize(this.textSize);
        // The second call below keeps the same type and only swaps the layer paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, this.mTextPaint);
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        // The software layer gives the view its own offscreen bitmap, and the SRC_ATOP fill in
        // drawBackground composites against it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, this.bitmapPaint);
        this.mState = 0;
        invalidate();
    }

    private void setupAnimator() {
        // Runs from 0 to 1 over 500 ms; updateProgress uses each animated value as the fraction of
        // the remaining gap to close.
        this.animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(500L);
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                updateProgress(valueAnimator);
            }
        });
    }

    private void updateProgress(ValueAnimator valueAnimator) {
        float factor = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Moves progress toward targetProgress by the animated fraction of the current gap. For
        // example, progress 20, targetProgress 60 and factor 0.5 give 20 + 40 * 0.5 = 40, and at
        // factor 1 progress lands exactly on targetProgress.
        this.progress += (this.targetProgress - this.progress) * factor;
        invalidate();
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        drawContent(canvas);
    }

    private void drawContent(Canvas canvas) {
        drawBackground(canvas);
        drawLabel(canvas);
    }

    private void drawBackground(Canvas canvas) {
        RectF rectF = new RectF();
        rectF.left = 0.0f;
        rectF.top = 0.0f;
        rectF.right = getMeasuredWidth();
        rectF.bottom = getMeasuredHeight();
        this.bgPaint.setStyle(Paint.Style.FILL);
        switch (this.mState) {
            case 0:
                this.bgPaint.setColor(this.colorNormal);
                canvas.drawRoundRect(rectF, this.buttonRadius, this.buttonRadius, this.bgPaint);
                return;
            case 1:
                float progressQ = this.progress;
                float mmax = this.maxProgress + 0.0f;
                float p = progressQ / mmax;
                this.bgPaint.setColor(this.colorProgressBg);
                canvas.save();
                canvas.drawRoundRect(rectF, this.buttonRadius, this.buttonRadius, this.bgPaint);
                // SRC_ATOP keeps the progress color only where the rounded background was just
                // drawn, so the square fill takes on the rounded corners.
                PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
                this.bgPaint.setColor(this.colorProgress);
                this.bgPaint.setXfermode(mode);
                // The fill's top edge sits at the view height times one minus the fraction. A
                // 100-pixel-high view at progress 30 of 100 gets top = 100 * 0.7 = 70, so the fill
                // covers y 70 to 100 and grows upward as progress rises.
                float top = (rectF.bottom * (1.0f - p)) - 0.0f;
                canvas.drawRect(rectF.left, top, rectF.right, rectF.bottom, this.bgPaint);
                canvas.restore();
                // The xfermode is cleared after use because bgPaint is shared with the other
                // states, which would otherwise draw with SRC_ATOP too.
                this.bgPaint.setXfermode(null);
                return;
            case 2:
                this.bgPaint.setColor(this.colorFinishedBg);
                canvas.drawRoundRect(rectF, this.buttonRadius, this.buttonRadius, this.bgPaint);
                return;
            default:
                return;
        }
    }

    private void drawLabel(Canvas canvas) {
        // Computes the baseline for vertically centered text. Ascent is negative, so subtracting
        // half of it moves the baseline below the midline, and y then lifts it by a quarter of
        // descent; with height 40, ascent -12 and descent 3 this gives 26 and then 25.25.
        float baseline = (canvas.getHeight() / 2.0f) - (this.mTextPaint.ascent() / 2.0f);
        float y = baseline - (this.mTextPaint.descent() / 4.0f);
        // A null text is replaced by an empty string and stored, so the measuring and drawing
        // below always have a string.
        if (this.currentText == null) {
            this.currentText = "";
        }
        float mTextWidth = this.mTextPaint.measureText(this.currentText.toString());
        switch (this.mState) {
            case 0:
                Bitmap bitmap = this.mBitmap;
                if (bitmap != null) {
                    float bitmapWidth = bitmap.getWidth();
                    float bitmapHeight = this.mBitmap.getHeight();
                    float totalWidth = mTextWidth + bitmapWidth + this.bitmapPadding;
                    // Centers bitmap and text as one block. View width 200, text width 60, bitmap
                    // width 24 and padding 8 give a block of 92 and startX 54, so the text starts
                    // at 86.
                    float startX = (getMeasuredWidth() - totalWidth) / 2.0f;
                    canvas.drawBitmap(this.mBitmap, startX, (canvas.getHeight() / 2.0f) - (bitmapHeight / 2.0f), this.bitmapPaint);
                    this.mTextPaint.setShader(null);
                    this.mTextPaint.setColor(this.colorText);
                    canvas.drawText(this.currentText.toString(), startX + bitmapWidth + this.bitmapPadding, y, this.mTextPaint);
                    return;
                }
                this.mTextPaint.setShader(null);
                this.mTextPaint.setColor(this.colorText);
                canvas.drawText(this.currentText.toString(), (getMeasuredWidth() - mTextWidth) / 2.0f, y, this.mTextPaint);
                return;
            case 1:
                // State 1 text uses textColorProgress, the value behind getTextColor and
                // setTextColor.
                this.mTextPaint.setColor(this.textColorProgress);
                canvas.drawText(this.currentText.toString(), (getMeasuredWidth() - mTextWidth) / 2.0f, y, this.mTextPaint);
                return;
            case 2:
                this.mTextPaint.setColor(this.colorTextFinished);
                canvas.drawText(this.currentText.toString(), (getMeasuredWidth() - mTextWidth) / 2.0f, y, this.mTextPaint);
                return;
            default:
                return;
        }
    }

    public int getState() {
        return this.mState;
    }

    /**
     * Redraws only when the state actually changes. Values other than 0, 1 and 2 hit the default
     * branches and draw nothing.
     */
    public void setState(int state) {
        if (this.mState != state) {
            this.mState = state;
            invalidate();
        }
    }

    public void setCurrentText(CharSequence text) {
        this.currentText = text;
        invalidate();
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float progress) {
        // Only stores the value; it shows up on the next draw, such as one caused by setState or
        // setCurrentText.
        this.progress = progress;
    }

    public float getButtonRadius() {
        return this.buttonRadius;
    }

    public void setButtonRadius(float buttonRadius) {
        this.buttonRadius = buttonRadius;
    }

    public int getTextColor() {
        return this.textColorProgress;
    }

    public void setTextColor(int textColor) {
        this.textColorProgress = textColor;
    }

    public int getMinProgress() {
        return this.minProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public int getMaxProgress() {
        return this.maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    @Override // android.view.View
    public void onRestoreInstanceState(Parcelable state) {
        // The cast requires the SavedState produced by onSaveInstanceState, and progress comes
        // back as the whole number that was saved.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.mState = ss.state;
        this.progress = ss.progress;
        this.currentText = ss.text;
    }

    /**
     * Carries state, progress and text across instance-state save and restore; progress is held as
     * an int, so any fraction is lost.
     */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private int progress;
        private int state;
        private String text;

        public SavedState(Parcelable superState, int progress, int state, String text) {
            super(superState);
            this.progress = progress;
            this.state = state;
            this.text = text;
        }

        private SavedState(Parcel in) {
            super(in);
            // Reads in the same order writeToParcel writes (progress, state, text); changing one
            // order without the other misreads the parcel.
            this.progress = in.readInt();
            this.state = in.readInt();
            this.text = in.readString();
        }

        @Override // android.view.View.BaseSavedState, android.view.AbsSavedState, android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.progress);
            out.writeInt(this.state);
            out.writeString(this.text);
        }
    }

    @Override // android.view.View
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Progress is cast to int, so 42.7 is saved as 42, and a null text is saved as an empty
        // string.
        return new SavedState(superState, (int) this.progress, this.mState, this.currentText == null ? "" : this.currentText.toString());
    }
}
