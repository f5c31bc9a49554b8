/*
 * A seek bar that draws labelled marker images over its track after the normal drawing. setMarkers
 * stores the marker values, the unit and an image resource. Each onDraw places every marker at its
 * value's share of the track and picks its image by comparing the value with the current progress.
 * setMarkers does not trigger a redraw, and unit must be non-null whenever markers are set,
 * because drawMarker calls unit.equals.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;

public class MySeekBar extends AppCompatSeekBar {
    Paint paint = new Paint();
    Rect textBounds;
    long[] markers;
    int drawable;
    String unit;
    Canvas currentCanvas;

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        currentCanvas = canvas;
        if (markers != null) {
            for (int i = 0; i < markers.length; i++) {
                drawMarker(canvas, markers[i], i);
           }
        }
    }

    public void setMarkers(long[] markers, String unit,int drawable) {
        this.markers = markers;
        this.unit = unit;
        this.drawable = drawable;
    }


    public void drawMarker(Canvas canvas, long marker, int pos) {

        textBounds = new Rect();
        int currentHeight = getMeasuredHeight();
        int currentWidth = getMeasuredWidth();
        int paddingStart = getPaddingLeft();
        // Track width is the measured width minus the left padding taken twice, scaled by marker /
        // max in integer arithmetic. Example: width 600, padding 30, max 1000 and marker 250 give
        // 540 * 250 / 1000 = 135. The marker passes through Integer.parseInt, so a value outside
        // int range throws NumberFormatException.
        int w = (currentWidth - paddingStart * 2) * Integer.parseInt(marker + "") / getMax();
        String text = marker + unit;
        // With the unit 元 the label shows the marker divided by 100 using integer division, so
        // 5000 becomes 50元.
        if (unit.equals("元")){
            text = marker / 100 + unit;
        }

        textBounds.setEmpty();
        paint.setColor(Color.WHITE);
        paint.setTextSize(DensityUtil.dp2px(getContext(), 12.0F));
        paint.getTextBounds(text, 0, text.length(), textBounds);


        // Both images are decoded from resources on every call: the caller's drawable and the
        // fixed ic_new_seekbar image.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                drawable, null);
        Bitmap bitmapBg = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_new_seekbar, null);

        int progress = getProgress();
        // The first marker always uses ic_new_seekbar. The last uses it only when progress equals
        // its value, and the middle ones use it once progress has reached them; otherwise they get
        // the caller's image. Each case has its own dp offsets, and labels sit 20 dp below the
        // vertical centre.
        if (pos == 0) {
            canvas.drawBitmap(bitmapBg, w + paddingStart - textBounds.width() / 2 + DensityUtil.dp2px(getContext(), 8.0F), currentHeight / 2.0F + textBounds.height() / 2 - DensityUtil.dp2px(getContext(), 10.0F), paint);
            canvas.drawText(text, w + paddingStart - textBounds.width() / 2 + DensityUtil.dp2px(getContext(), 13.0F), currentHeight / 2.0F + textBounds.height() / 2 + DensityUtil.dp2px(getContext(), 20.0F), paint);
        } else if (pos == markers.length - 1) {
            if (markers[pos] == progress) {
                canvas.drawBitmap(bitmapBg, w + paddingStart - textBounds.width() / 2 + DensityUtil.dp2px(getContext(), 13.0F), currentHeight / 2.0F + textBounds.height() / 2 - DensityUtil.dp2px(getContext(), 10.0F), paint);
            } else {
                canvas.drawBitmap(bitmap, w + paddingStart - textBounds.width() / 2 + DensityUtil.dp2px(getContext(), 13.0F), currentHeight / 2.0F + textBounds.height() / 2 - DensityUtil.dp2px(getContext(), 9.0F), paint);
            }
            canvas.drawText(text, w + paddingStart - textBounds.width() / 2 - DensityUtil.dp2px(getContext(), 24.0F), currentHeight / 2.0F + textBounds.height() / 2 + DensityUtil.dp2px(getContext(), 20.0F), paint);
        } else {
            if (markers[pos] <= progress) {
                canvas.drawBitmap(bitmapBg, w + paddingStart - textBounds.width() / 2 + DensityUtil.dp2px(getContext(), 5.0F), currentHeight / 2.0F + textBounds.height() / 2 - DensityUtil.dp2px(getContext(), 10.0F), paint);
            } else {
                canvas.drawBitmap(bitmap, w + paddingStart - textBounds.width() / 2 + DensityUtil.dp2px(getContext(), 5.0F), currentHeight / 2.0F + textBounds.height() / 2 - DensityUtil.dp2px(getContext(), 9.0F), paint);
            }
            canvas.drawText(text, w + paddingStart - textBounds.width() / 2, currentHeight / 2.0F + textBounds.height() / 2 + DensityUtil.dp2px(getContext(), 20.0F), paint);
        }
    }

}
