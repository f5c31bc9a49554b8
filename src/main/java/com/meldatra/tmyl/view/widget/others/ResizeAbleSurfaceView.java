/*
 * Lets a caller force a SurfaceView to exact pixel dimensions: setFixedSize2 stores the size,
 * sizes the surface buffer to match and requests a new layout, and onMeasure then reports that
 * size instead of the normal measurement.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 支持设置SurfaceView大小的View
 */
public class ResizeAbleSurfaceView extends SurfaceView {

  /**
   * -1 means unset; onMeasure uses the stored size only when both dimensions are set.
   */
  private int mWidth = -1;
  private int mHeight = -1;

  public ResizeAbleSurfaceView(Context context) {
    super(context);
  }

  public ResizeAbleSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ResizeAbleSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (-1 != mWidth && -1 != mHeight) {
      setMeasuredDimension(mWidth, mHeight);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  public void setFixedSize2(int width, int height) {
    mWidth = width;
    mHeight = height;
    // Sets the surface buffer size as well as the view size, then requestLayout runs onMeasure
    // again with the new values.
    getHolder().setFixedSize(width, height);
    requestLayout();
    invalidate();
  }
}
