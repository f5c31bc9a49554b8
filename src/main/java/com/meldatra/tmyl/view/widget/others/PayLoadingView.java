/*
 * Draws a circular status indicator in one of three states chosen by setState: 0 spins a 90 degree
 * arc over a ring, 1 animates a check mark, and 2 animates a cross. Each onDraw recomputes the
 * circle geometry from the measured size. While an animation is unfinished, onDraw calls
 * invalidate so the next frame advances it by a fixed step. setState resets the check or cross
 * counters so that animation replays from the start, while the spinner's angle carries over
 * between uses.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meldatra.tmyl.R;

public class PayLoadingView extends View {

  private float centerX;
  private float centerY;


  private float radius;//半径
  private float strokeWidth;

  private Paint paint;


    /*--------------------------对钩---------------------------*/

  private int checkColor;
  /**
   * Pixels added to the check and cross stroke lengths on each frame.
   */
  private int step = 10; //多少*划动一次
  /**
   * Marks that the check's second stroke has been seeded from the end point of the first stroke.
   */
  private boolean checkSecondStarted = false;

  //对勾左标识开始的x坐标
  private int checkStartX;

  //对勾第一次线的y长度
  private int checkFirstProgress = 0;
  private int checkFirstProgressY = 0;
  //对勾第二次线的y长度
  private int checkSecondProgress = 0;
  private int checkSecondProgressY = 0;


  /*--------------------------×---------------------------*/

  private int crossColor;
  // 第一条线开始的x坐标
  private int crossStartX;

  // 第二条线开始的x坐标
  private int crossSecondX;
  // 开始的y坐标
  private int crossStartY;

  private int crossLimit;

  private int crossFirstProgress = 0;
  private int crossFirstProgressY = 0;

  private int crossSecondProgress = 0;
  private int crossSecondProgressY = 0;


  /*--------------------------进度---------------------------*/
  // 背景色
  private int bgColor;
  // 进度条颜色
  private int progressColor;
  // 角度间隔
  private final int angleStep = 6;
  /**
   * Each frame draws a 90 degree arc and then advances startAngle by 6 degrees, so one full turn
   * takes 60 frames.
   */
  private final int sweepAngle = 90;
  // 开始角度
  private int startAngle = 0;


  /**
   * 0 is progress, 1 is check and 2 is cross; any other value draws nothing.
   */
  private int mState;//状态

  public PayLoadingView(Context context) {
    this(context, null);
  }


  public PayLoadingView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PayLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // In the layout editor neither the attributes nor the paint are set up, and onDraw skips
    // drawing there too, so the null paint is never used.
    if (!isInEditMode()) {
      readAttributes(context, attrs);
      init();
    }
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PayLoadingView);
    try {
      // The stroke defaults to 5 px.
      strokeWidth = ta.getDimension(R.styleable.PayLoadingView_payStrokeWidth, 5);
      bgColor = ta.getColor(R.styleable.PayLoadingView_payBgColor, Color.parseColor("#f2f5f8"));
      progressColor =
          ta.getColor(R.styleable.PayLoadingView_payProgressColor, Color.parseColor("#6050FF"));
      checkColor = ta.getColor(R.styleable.PayLoadingView_payCheckColor, Color.parseColor("#6050FF"));
      crossColor = ta.getColor(R.styleable.PayLoadingView_payCrossColor, Color.parseColor("#6050FF"));
    } finally {
      // Recycled in finally so the TypedArray is released even if reading an attribute throws.
      ta.recycle();
    }

  }

  private void init() {
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeWidth(strokeWidth);
    // Starts in the spinning progress state.
    mState = 0;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (!isInEditMode()) {
      drawState(canvas);
    }
  }


  /**
   * 绘制进度或者状态
   */
  private void drawState(Canvas canvas) {

    // The arc bounds are inset by strokeWidth: for a 200 px view with a 5 px stroke they span 5 to
    // 195, giving radius 95 and centre 100.
    RectF Rect = new RectF();
    Rect.left =  Rect.top = strokeWidth;
    Rect.right = getMeasuredWidth() - strokeWidth;
    Rect.bottom = getMeasuredHeight() - strokeWidth;
    radius = (Rect.right - Rect.left) / 2;
    centerX = getMeasuredWidth() / 2;
    centerY = getMeasuredHeight() / 2;
    switch (mState) {
      case 0: // 绘制进度

        //画背景色
        paint.setColor(bgColor);
        canvas.save();
        canvas.drawCircle(centerX, centerY, radius, paint);

        //画进度
        paint.setColor(progressColor);
        canvas.drawArc(Rect, startAngle, sweepAngle, false, paint);
        startAngle += angleStep;
        // Wraps the angle back into 0 to 359, e.g. 354 plus 6 gives 360, which becomes 0.
        if (startAngle >= 360){
          startAngle = startAngle - 360;
        }
        // Invalidating from onDraw keeps the spinner redrawing every frame for as long as the
        // state stays 0.
        invalidate();
        break;
      case 1: // 绘制对钩

        //画背景色
        paint.setColor(checkColor);
        canvas.save();
        canvas.drawCircle(centerX, centerY, radius, paint);

        drawCheck(canvas);

        break;
      case 2: // 绘制×号

        //画背景色
        paint.setColor(crossColor);
        canvas.save();
        canvas.drawCircle(centerX, centerY, radius, paint);

        //画×号
        drawCross(canvas);
        break;
      default:
        break;
    }
  }

  //绘制对勾
  private void drawCheck(Canvas canvas) {

    // The first, down-right stroke grows 10 px per frame until it reaches a third of the radius:
    // with radius 95 the limit is about 31.7, so it stops at 40 after four frames.
    if (checkFirstProgress < radius / 3) {
      checkFirstProgress += step;
      checkFirstProgressY += step;
    }
    // The check starts a fifth of the width left of centre, e.g. x = 60 for a 200 px view.
    checkStartX = (int) (centerX - getMeasuredWidth() / 5);
    canvas.drawLine(checkStartX, centerX, checkStartX + checkFirstProgress,
        centerX + checkFirstProgressY, paint);

    if (checkFirstProgress >= radius / 3) {
      // The second stroke starts where the first ends and then climbs up and to the right by 10 px
      // in x and y on each frame.
      if (!checkSecondStarted) {
        checkSecondProgress = checkFirstProgress;
        checkSecondProgressY = checkFirstProgressY;
        checkSecondStarted = true;
      }
      checkSecondProgress += step;
      checkSecondProgressY -= step;
      canvas.drawLine(checkStartX + checkFirstProgress, centerX + checkFirstProgressY,
          checkStartX + checkSecondProgress, centerX + checkSecondProgressY, paint);
    }

    // Frames stop once the second stroke's x extent passes the radius; with radius 95 that happens
    // when it reaches 100.
    if (checkSecondProgress <= radius){
      invalidate();
    }
  }


  //绘制×号
  private void drawCross(Canvas canvas) {

    // Both lines start a fifth of the width either side of centre and run two fifths of the width:
    // for a 200 px view the first goes down-left from x 140 and the second down-right from x 60,
    // each reaching 80 px in eight frames.
    crossStartX = (int) (centerX + getMeasuredWidth() / 5);
    crossStartY = (int) (centerX - getMeasuredWidth() / 5);
    crossSecondX = (int) (centerX - getMeasuredWidth() / 5);

    crossLimit = getMeasuredWidth() * 2 / 5;

    if (crossFirstProgress < crossLimit) {
      crossFirstProgress += step;
      crossFirstProgressY += step;
    }
    canvas.drawLine(crossStartX, crossStartY, crossStartX - crossFirstProgress,
        crossStartY + crossFirstProgressY, paint);

    // The second line starts only after the first has reached crossLimit, and its x length is
    // capped at that limit.
    if (crossFirstProgress >= crossLimit) {
      crossSecondProgress += step;
      crossSecondProgressY += step;
      if (crossSecondProgress > crossLimit) {
        crossSecondProgress = crossLimit;
      }
      canvas.drawLine(crossSecondX, crossStartY, crossSecondX + crossSecondProgress,
          crossStartY + crossSecondProgressY, paint);
    }

    // Redrawing stops once the second line has reached crossLimit.
    if (crossSecondProgress < crossLimit){
      invalidate();
    }
  }

  public int getState() {
    return mState;
  }

  /**
   * Resetting the counters lets the check or cross replay from the start each time its state is
   * set; every call triggers a redraw.
   */
  public void setState(int state) {
    mState = state;
    switch (mState) {
      case 0:
        break;
      case 1: //对钩状态
        checkSecondStarted = false;
        checkFirstProgress = 0;
        checkFirstProgressY = 0;
        checkSecondProgress = 0;
        checkSecondProgressY = 0;
        break;
      case 2:
        //×号状态，恢复状态2的参数
        crossFirstProgress = 0;
        crossFirstProgressY = 0;
        crossSecondProgress = 0;
        crossSecondProgressY = 0;
        break;
    }
    invalidate();
  }

}
