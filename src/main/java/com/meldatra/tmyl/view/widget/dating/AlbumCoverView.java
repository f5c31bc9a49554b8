/*
 * Draws a spinning vinyl record: a border, a disc bitmap, a cover bitmap that turns with the disc,
 * and a needle that swings onto and off the disc. updateLayout fixes sizes, positions and pivots
 * when the layout changes to a nonzero size, and onDraw turns those points and two angles into one
 * matrix per bitmap. start posts a self-repeating task on the handler that advances the shared
 * disc angle, and it animates the needle in; pause removes that task and animates the needle out.
 * setCoverBitmap swaps the cover at any time, reusing unitSize or a fallback when layout has not
 * run yet.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;

/**
 * Description:黑胶唱片封面
 **/
public class AlbumCoverView extends View implements ValueAnimator.AnimatorUpdateListener {
    /**
     * VIEW相关
     */
    private Matrix discMatrix;
    private Matrix coverMatrix;
    private Matrix needleMatrix;

    /**
     * 绘制相关
     */
    private int unitSize;       // 单元尺寸
    /**
     * Drawn unrotated around the disc in onDraw, with its bounds grown by borderPadding on every
     * side.
     */
    private Drawable borderDrawable;    //边框
    private Bitmap discBitmap;      //光盘
    private Bitmap coverBitmap;     //封面
    private Bitmap needleBitmap;    //唱针
    private float discRotation = 0;     // 唱盘及音乐封面的旋转角度
    /**
     * 0 puts the needle on the disc and -25 swings it off; the two animators sweep between these
     * values over 300 ms.
     */
    private float needleRotation = 0;   // 唱针的旋转角度
    private boolean isPlaying = false;
    private int borderWidth;
    private int borderPadding;
    /**
     * Positions are top-left corners and pivots are points, all in view pixels and all set by
     * updateLayout.
     */
    private Point discPosition = new Point();       // 唱盘位置
    private Point coverPosition = new Point();      // 封面位置
    private Point needlePosition = new Point();     // 唱针位置
    private Point discPivot = new Point();         // 唱盘的旋转中心
    private Point coverPivot = new Point();        // 封面的旋转中心
    private Point needlePivot = new Point();       // 唱针的旋转中心

    /**
     * While playing, each tick adds 0.5 degrees every 50 ms, which is 10 degrees a second or one
     * full turn in 36 seconds, and the angle wraps from 360 back to 0.
     */
    private Runnable rotationTask = new Runnable() {
        @Override
        public void run() {
            if (isPlaying) {
                discRotation += 0.5f;
                if (discRotation >= 360) {
                    discRotation = 0;
                }
                invalidate();
            }
            // The task reposts itself whether or not it is playing, so the loop ends only when
            // pause removes it from the handler.
            mHandler.postDelayed(this, 50);
        }
    };

    private Handler mHandler;
    private ValueAnimator needleInAnimator;
    private ValueAnimator needleOutAnimator;

    public AlbumCoverView(Context context) {
        this(context, null);
    }

    public AlbumCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout passes that keep the same bounds skip the rescale, so the bitmaps are not scaled
        // again for nothing.
        if (changed){
            updateLayout();
        }
    }

    private void init() {
        mHandler = new Handler();
        discMatrix = new Matrix();
        coverMatrix = new Matrix();
        needleMatrix = new Matrix();

        borderDrawable = getResources().getDrawable(R.drawable.play_page_cover_border_shape);
        discBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.play_page_disc);
        coverBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ktv_music_cover_default);
        needleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.play_page_needle);

        borderWidth = dp2px(1);
        borderPadding = dp2px(1);

        // Both animators report to onAnimationUpdate, which copies each animated value into
        // needleRotation.
        needleInAnimator = ValueAnimator.ofFloat(-25, 0);
        needleInAnimator.setDuration(300);
        needleInAnimator.addUpdateListener(this);

        needleOutAnimator = ValueAnimator.ofFloat(0, -25);
        needleOutAnimator.setDuration(300);
        needleOutAnimator.addUpdateListener(this);
    }

    private void updateLayout() {
        if (getWidth()==0||getHeight()==0){
            return;
        }
        // Everything is measured in eighths of the shorter side: for an 800 by 1000 view, unitSize
        // is 100, the disc is 600 square, the cover 400 square and the needle 200 by 300.
        unitSize = Math.min(getWidth(), getHeight()) / 8;

        // The bitmaps held at that moment are rescaled, so each later layout change scales the
        // previous result rather than the decoded resource.
        discBitmap = scaleBitmap(discBitmap,unitSize * 6,unitSize * 6);
        coverBitmap = scaleBitmap(coverBitmap,unitSize * 4,unitSize * 4);
        needleBitmap = scaleBitmap(needleBitmap,unitSize * 2,unitSize * 3);

        // Half the needle height is left free above the disc for the needle; in the 800 by 1000
        // example the margin is 150, the disc sits at (100, 150) and the cover at (200, 250).
        int margin = needleBitmap.getHeight() / 2;

        discPosition.x = (getWidth() - discBitmap.getWidth()) / 2;
        discPosition.y = margin;
        coverPosition.x = (getWidth() - coverBitmap.getWidth()) / 2;
        coverPosition.y = (discBitmap.getHeight() - coverBitmap.getHeight()) / 2 + margin;
        // In the example the needle's left edge is at 400 - 200 / 6 = 367 and its top is 4 dp
        // above the disc.
        needlePosition.x = getWidth() / 2 - needleBitmap.getWidth() / 6;
        needlePosition.y = discPosition.y - dp2px(4);

        // 设置旋转的中心点
        discPivot.x = getWidth() / 2;
        // Disc and cover share one pivot at the disc centre, (400, 450) in the example, so they
        // turn as one; the needle turns about the top edge of the view at its horizontal centre.
        discPivot.y = discBitmap.getHeight() / 2 + margin;
        coverPivot.x = discPivot.x;
        coverPivot.y = discPivot.y;
        needlePivot.x = discPivot.x;
        needlePivot.y = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制黑胶边框
        borderDrawable.setBounds(discPosition.x - borderPadding, discPosition.y - borderPadding,
                discPosition.x + discBitmap.getWidth() + borderPadding,
                discPosition.y + discBitmap.getHeight() + borderPadding);
        borderDrawable.draw(canvas);

        // 绘制唱盘
        discMatrix.setRotate(discRotation, discPivot.x, discPivot.y);
        // preTranslate first moves the bitmap to its position and setRotate then turns the result
        // about the pivot, which is why every pivot is kept in view coordinates and not in bitmap
        // coordinates.
        discMatrix.preTranslate(discPosition.x, discPosition.y);
        canvas.drawBitmap(discBitmap, discMatrix, null);

        // 绘制封面
        coverMatrix.setRotate(discRotation, coverPivot.x, coverPivot.y);
        coverMatrix.preTranslate(coverPosition.x, coverPosition.y);
        canvas.drawBitmap(coverBitmap, coverMatrix, null);

        // 绘制唱杆
        needleMatrix.setRotate(needleRotation, needlePivot.x, needlePivot.y);
        needleMatrix.preTranslate(needlePosition.x, needlePosition.y);
        canvas.drawBitmap(needleBitmap, needleMatrix, null);
    }

    /**
     * 设置唱针状态
     * @param on  true唱针在唱片上  false唱针在唱片外
     */
    public void setNeedleOn(boolean on) {
        // Sets the angle at once without animating, unlike start and pause.
        needleRotation = on ? 0 : -25;
        invalidate();
    }

    /**
     * 重置封面图片
     * @param context 上下文
     * @param bitmap 新的bitmap
     */
    public void setCoverBitmap(Context context, Bitmap bitmap) {
        // Before the first layout unitSize is 0, so a 50 dp square is assumed; at density 3 that
        // is 150 / 8 = 18 and the cover becomes 72 pixels square.
        if (unitSize == 0) {
            unitSize = DensityUtil.dip2px(context, 50) / 8;
        }
        // The previous cover is recycled here. A bitmap passed in at exactly the target size is
        // copied, so the cover held here never belongs to the caller.
        Bitmap scaled = scaleBitmap(bitmap,unitSize * 4,unitSize * 4);
        if (scaled != null && scaled == bitmap) {
            scaled = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
        }
        if (!coverBitmap.isRecycled()) {
            coverBitmap.recycle();
        }
        coverBitmap = scaled;
        // Disc and cover share this angle, so resetting it shows the new cover upright.
        discRotation = 0;
        invalidate();
    }

    /**
     * 开始播放
     */
    public void start() {
        // Without this guard a second start would post the task twice and turn the disc at double
        // speed; the guard in pause likewise keeps the needle from swinging out twice.
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        mHandler.post(rotationTask);
        needleInAnimator.start();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (! isPlaying) {
            return;
        }
        isPlaying = false;
        mHandler.removeCallbacks(rotationTask);
        needleOutAnimator.start();
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value comes from whichever needle animator is running.
        needleRotation = (float) animation.getAnimatedValue();
        invalidate();
    }

    private int dp2px(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 1 dp at density 2.75 is 2.75 +
        // 0.5 = 3.25, which gives 3.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 设置bitmap大小
     * @param source 原来的bitmap
     * @param newWidth 新的宽
     * @param newHeight 新的高
     */
    private Bitmap scaleBitmap(Bitmap source, int newWidth, int newHeight) {
        if (null == source) {
            return null;
        }
        Bitmap result = source;

        // When the size already matches, the same object is returned, and setCoverBitmap relies on
        // that identity; a null source gives null.
        if (result.getWidth() != newWidth || result.getHeight() != newHeight) {
            result = Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
        }

        return result;
    }
}
