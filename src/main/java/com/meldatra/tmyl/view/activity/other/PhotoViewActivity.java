/*
 * Shows one photo full screen from the intent's url, with an optional delete button that reports
 * the photo's index back to the caller. initView reads the extras and picks the image loader. Both
 * bound views send clicks to onClick, which builds an AspectJ join point and passes it to
 * handleSingleClick for throttling before handleViewClick acts on the view id. The static join
 * point part is built once, when the class loads, and every click shares it.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseActivity;
import uk.co.senab.photoview.PhotoView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.comm.ImageLoader;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class PhotoViewActivity extends BaseActivity {
    /**
     * All instances share this; initJoinPoints sets it from the static initializer before any
     * click can arrive.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    @BindView(R.id.photoview_del)
    TextView photoviewDel;
    @BindView(R.id.photoview_img)
    PhotoView photoviewImg;
    private Bundle extras;
    private boolean isDelEnable;
    private boolean isLocalPhoto;
    private int picIndex;
    private String url;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PhotoViewActivity.java", PhotoViewActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.activity.other.PhotoViewActivity", "android.view.View", "view", "", "void"), 56);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photoview;
    }

    @Override
    public void initView(Bundle bundle) {
        // Extras must be present: a launch without them makes getExtras return null and the next
        // line throw. Missing keys fall back to an empty url, false flags and index 0.
        this.extras = getIntent().getExtras();
        this.url = this.extras.getString("url", "");
        this.isLocalPhoto = this.extras.getBoolean("isLocalPhoto", false);
        this.isDelEnable = this.extras.getBoolean("isDelEnable", false);
        this.picIndex = this.extras.getInt("picIndex", 0);
        TextView textView = this.photoviewDel;
        // The delete button shows only when the caller enables it.
        int visibility = View.GONE;
        if (this.isDelEnable) {
            visibility = View.VISIBLE;
        }
        textView.setVisibility(visibility);
        if (this.isLocalPhoto) {
            ImageLoader.loadImageNoPlaceholder(this.url, this.photoviewImg);
        } else {
            ImageLoader.loadImageNoAnimate(this.url, this.photoviewImg);
        }
    }

    @OnClick
    public void onClick(View view) {
        // The join point carries this activity and, as its argument, the clicked view, which the
        // advice reads back through getArgs.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        handleSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Around advice of SingleClickAspect: drops repeated clicks within the configured interval,
    // except for the view ids listed in the annotation.
    private static final void handleSingleClick(PhotoViewActivity photoViewActivity, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean annotated;
        int interval;
        try {
            // The throttle interval comes from the @SingleClick value on onClick when that
            // annotation is present, else it is 500; the excepted ids and id names come from the
            // same annotation.
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            if (!(method == null || !method.isAnnotationPresent(SingleClick.class))) {
                annotated = true;
            } else {
                annotated = false;
            }
            if (annotated) {
                interval = method.getAnnotation(SingleClick.class).value();
            } else {
                interval = 500;
            }
            // The view is looked up among the join point's arguments; when none is found, only the
            // interval check at the end decides.
            View clickedView = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (annotated) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    int[] except = annotation.except();
                    int length = except.length;
                    int exceptIndex = 0;
                    // An excepted id runs the click at once and ignores the interval, but it still
                    // stamps the shared last click time, so the next throttled click is measured
                    // from this one.
                    while (true) {
                        if (exceptIndex >= length) {
                            break;
                        } else if (except[exceptIndex] == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleViewClick(photoViewActivity, view, proceedingJoinPoint);
                            return;
                        } else {
                            exceptIndex++;
                        }
                    }
                    String[] exceptIdName = annotation.exceptIdName();
                    Resources resources = clickedView.getResources();
                    int nameCount = exceptIdName.length;
                    int nameIndex = 0;
                    while (nameIndex < nameCount) {
                        // Id names are resolved at click time in the clicked view's package; a
                        // name with no matching resource resolves to 0 and so matches only a view
                        // whose id is 0.
                        if (resources.getIdentifier(exceptIdName[nameIndex], "id", clickedView.getContext().getPackageName()) != id) {
                            nameIndex++;
                        } else {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleViewClick(photoViewActivity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // When canClick allows the click, the time is stamped before handleViewClick runs,
                // so the next check measures from this click.
                if (singleClickAspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleViewClick(photoViewActivity, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no view argument was found or canClick refused above; canClick is asked
            // again here with the same interval.
            if (singleClickAspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleViewClick(photoViewActivity, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any exception while reading the annotation or resources still runs the click,
            // without throttling and without stamping the time.
            handleViewClick(photoViewActivity, view, proceedingJoinPoint);
        }
    }

    private static final void handleViewClick(PhotoViewActivity photoViewActivity, View view, JoinPoint joinPoint) {
        // Only the two bound views send clicks here; any other id does nothing.
        switch (view.getId()) {
            case R.id.photoview_del:
                // The caller gets picIndex to know which photo to delete.
                photoViewActivity.setResult(RESULT_OK, new Intent().putExtra("picIndex", photoViewActivity.picIndex));
                photoViewActivity.finish();
                return;
            // Tapping the photo closes the viewer without setting a result.
            case R.id.photoview_img:
                photoViewActivity.finish();
                return;
            default:
                return;
        }
    }
}
