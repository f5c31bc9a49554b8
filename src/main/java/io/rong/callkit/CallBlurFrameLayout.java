/*
 * Stacks a video SurfaceView under a placeholder image inside one frame and shows one of them at a
 * time. The constructor moves the surface into this layout and applies the violation flag.
 * updateViolation and updateCameraEnable later switch which child is visible. The second combines
 * its own toggled camera state with the stored violation flag.
 */
package io.rong.callkit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 视频通话中一方被判定为违规时，视频显示变成虚化效果的图片。
 */
public class CallBlurFrameLayout extends FrameLayout {


    public CallBlurFrameLayout(Context context, SurfaceView surfaceView, boolean isViolation) {
        super(context);
        initView(context, surfaceView, isViolation);
    }

    /**
     * isMine marks the preview of this user's own camera; it is kept as the view's tag.
     */
    public CallBlurFrameLayout(Context context, SurfaceView surfaceView, boolean isMine, boolean isViolation) {
        this(context, surfaceView, isViolation);
        // Stored as a boxed Boolean, so readers must cast getTag() to Boolean; it is set only
        // after the three-argument constructor has finished building the view.
        setTag(isMine);
    }

    private ImageView callblurImg;
    private SurfaceView surfaceView;
    private boolean isViolation;
    private boolean cameraOff;

    private void initView(Context context, SurfaceView surfaceView, boolean isViolation) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_view_callblur, this);
        callblurImg = (ImageView) view.findViewById(R.id.callblur_img);
        Glide.with(context).load(R.drawable.rc_bg_call_user_blur).into(callblurImg);
        this.surfaceView = surfaceView;
        //添加前先移除有可能的父view，防止抛出找不到child的异常
        if (surfaceView.getParent() != null) {
            ViewParent parent = surfaceView.getParent();
            ((ViewGroup) parent).removeView(surfaceView);
        }
        // Index 0 puts the surface beneath the inflated image, and MATCH_PARENT makes it fill the
        // frame.
        addView(surfaceView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateViolation(isViolation);
    }

    /**
     * 更新是否违规
     *
     * @param isViolo true：违规   false:合规
     */
    public void updateViolation(boolean isViolo) {
        isViolation = isViolo;
        // Visibility here follows the argument alone and does not read cameraOff; the next
        // updateCameraEnable call recombines both flags.
        surfaceView.setVisibility(isViolo ? View.GONE : View.VISIBLE);
        callblurImg.setVisibility(isViolo ? View.VISIBLE : View.GONE);
    }

    /**
     * The camera of this preview's user was switched on or off: while off, the picture is shown
     * instead of the video.
     */
    public void updateCameraEnable() {
        // cameraOff starts false and flips on every call, so each call must match one real camera
        // change: the first call gives true, the second false.
        cameraOff = !cameraOff;
        // Video shows only when the camera is on and there is no violation; for example, cameraOff
        // false with isViolation true still hides it.
        boolean hideVideo = cameraOff || isViolation;
        surfaceView.setVisibility(hideVideo ? View.GONE : View.VISIBLE);
        callblurImg.setVisibility(hideVideo ? View.VISIBLE : View.GONE);
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
