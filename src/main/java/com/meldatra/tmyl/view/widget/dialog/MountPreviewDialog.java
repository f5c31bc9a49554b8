/*
 * Shows a full-screen preview of the mount prop passed in the arguments bundle under "data": its
 * name, its title and an animation. The animation player is chosen from the file ending of the
 * animate key: SVGA plays in the SVGA view, while APNG (".png") and WebP play in the image view.
 * Clicks on the close and get buttons go to onBindClick, which builds a join point and runs the
 * single-click throttle before handleClick acts. The bound view fields are filled by the binding
 * class and nulled by its unbind, so the asynchronous loaders check them for null before drawing.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.linecorp.apng.ApngDrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.PropType;
import com.meldatra.tmyl.bean.response.PropInfo;
import com.meldatra.tmyl.comm.AnimationManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.glide.GlideApp;
import com.meldatra.tmyl.view.activity.mine.AristocraticActivity;
import com.meldatra.tmyl.view.activity.props.PropsMallActivity;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;

import top.androidman.SuperButton;

public class MountPreviewDialog extends BaseDialog {
    @BindView(R.id.svga_preview)
    SVGAImageView svgaPreview;
    @BindView(R.id.tv_prop_name)
    TextView tvPropName;
    @BindView(R.id.tv_prop_source)
    TextView tvPropSource;
    @BindView(R.id.btn_get_prop)
    SuperButton btnGetProp;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.iv_apng)
    ImageView ivImage;

    /**
     * Set only in onViewCreated from the arguments bundle. It stays null when the bundle is
     * missing, and in that case the dialog dismisses itself straight away.
     */
    private PropInfo propInfo;

    static {
        // Static members initialize in textual order, so this block assigns clickJoinPoint before
        // the field declaration below is reached. Because that declaration has no initializer, it
        // leaves the value in place.
        initJoinPoints();
    }

    /**
     * Shared by every click's join point. Giving this declaration an initializer such as "= null"
     * would overwrite the value that the static block above has already set.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints() {
        // The method signature built here names onBindClick(View), so the advice can reflect that
        // method and look for @SingleClick on it.
        Factory factory = new Factory("MountPreviewDialog.java",MountPreviewDialog.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onBindClick", "com.meldatra.tmyl.view.widget.dialog.MountPreviewDialog", "android.view.View", "view", "", "void"), 114);
    }
    /**
     * BaseDialog reads these four values to size and place the window: matching the parent in both
     * directions, centered, and using the mount preview layout.
     */
    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mount_preview;
    }

    /**
     * Both bound buttons reach this method through the binding's listeners. The join point carries
     * this dialog as both this and target, with the clicked view as its only argument.
     */
    @OnClick(value = {R.id.btn_close, R.id.btn_get_prop})
    protected void onBindClick(View view){
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onBindClickAroundAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Inlined SingleClickAspect around advice: throttles repeated clicks unless the view is excepted
    private static final void onBindClickAroundAdvice(MountPreviewDialog dialog, View view, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Any exception thrown while reading the annotation or the throttle state drops into the
        // catch below, which still runs handleClick, so a failure in the throttling never loses
        // the click.
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            // onBindClick carries no @SingleClick, so annotated is false here. As a result the
            // except lists are skipped and the default of 500 is what gets passed to canClick.
            boolean annotated = method != null && method.isAnnotationPresent(SingleClick.class);
            int interval = 500;
            if (annotated) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // The join point's arguments hold only the clicked view, so this finds that view.
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (annotated) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    // An excepted id bypasses the throttle but still records the click time, so
                    // the next ordinary click is measured from this one.
                    for (int exceptId : annotation.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleClick(dialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    // Each name is resolved as an "id" resource in the app's package and compared
                    // with the clicked id. A name that does not resolve gives 0, which matches no
                    // assigned id.
                    String[] exceptIdNames = annotation.exceptIdName();
                    Resources resources = clickedView.getResources();
                    for (String idName : exceptIdNames) {
                        if (resources.getIdentifier(idName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleClick(dialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // The click time is recorded only when a click passes, so refused clicks do not
                // push the wait further out.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleClick(dialog, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached either when no View was found among the arguments or when the check above
            // refused the click; this second check then decides.
            if (aspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleClick(dialog, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            handleClick(dialog, view, proceedingJoinPoint);
        }
    }

    /**
     * Dispatches on the view id. dismissAllowingStateLoss avoids the exception that a plain
     * dismiss throws once the host's state has been saved.
     */
    private static final void handleClick(MountPreviewDialog dialog,View view, JoinPoint joinPoint){
        switch (view.getId()){
            case R.id.btn_get_prop:
                // Noble props open AristocraticActivity from the host activity; all other props
                // open PropsMallActivity on the MOUNT type. The dialog is dismissed in both cases.
                if (dialog.propInfo.isNoble()) {
                    AristocraticActivity.start(dialog.getActivity());
                } else {
                    PropsMallActivity.start(dialog.getContext(), PropType.MOUNT);
                }
                dialog.dismissAllowingStateLoss();
                break;
            case R.id.btn_close:
                dialog.dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments there is nothing to show, so a toast reports it and the dialog closes
        // before any bound field is read.
        if (bundle == null) {
            UiHelper.getInstance().showToast(getContext(), getString(R.string.error_null_data));
            dismissAllowingStateLoss();
            return;
        }
        // The caller must put a PropInfo under "data".
        propInfo = (PropInfo) bundle.getSerializable("data");
        tvPropName.setText(propInfo.getName());
        tvPropSource.setText(propInfo.getTitle());
        // The key's ending picks the player. For example, "ride.svga" goes to loadSvga and
        // "ride.webp" goes to loadWebp. A key that is empty or has any other ending leaves both
        // views as the layout declared them.
        if (!TextUtils.isEmpty(propInfo.getAnimateKey())) {
            if (propInfo.getAnimateKey().endsWith(".svga")) {
                svgaPreview.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.GONE);
                loadSvga(propInfo.getAnimateKey());
            } else if (propInfo.getAnimateKey().endsWith(".png")) {
                svgaPreview.setVisibility(View.GONE);
                ivImage.setVisibility(View.VISIBLE);
                loadApng(propInfo.getAnimateKey());
            } else if (propInfo.getAnimateKey().endsWith(".webp")) {
                svgaPreview.setVisibility(View.GONE);
                ivImage.setVisibility(View.VISIBLE);
                loadWebp(propInfo.getAnimateKey());
            }
        }
    }

    /**
     * Looks in AnimationManager's cache by key first. On a miss, it parses the key as a URL and
     * caches the result once parsing completes, so opening the same mount again skips the
     * download. The clear flags set to false keep the drawn frames when playback stops or the view
     * detaches.
     */
    private void loadSvga(String animateKey) {
        svgaPreview.setVisibility(View.VISIBLE);
        svgaPreview.setClearsAfterDetached(false);
        svgaPreview.setClearsAfterStop(false);
        SVGAVideoEntity videoItem = AnimationManager.getInstance().getVideoItem(animateKey);

        if (videoItem != null) {
            if (svgaPreview == null) {
                return;
            }

            svgaPreview.setClearsAfterDetached(false);
            svgaPreview.setClearsAfterStop(false);
            svgaPreview.setVideoItem(videoItem);
            // Moves to frame 0 and plays from there.
            svgaPreview.stepToFrame(0, true);
        } else {
            try {
                // new URL throws for a key that is not a valid URL, and the catch below then hides
                // the SVGA view, the same result as a parse error.
                new SVGAParser(getContext())
                        .parse(new URL(animateKey), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@Nullable SVGAVideoEntity videoItem) {
                                // Parsing completes later, by which time unbind may have nulled
                                // the view; in that case nothing is drawn and nothing is cached.
                                if (svgaPreview == null) {
                                    return;
                                }

                                svgaPreview.setClearsAfterDetached(false);
                                svgaPreview.setClearsAfterStop(false);
                                svgaPreview.setVideoItem(videoItem);
                                svgaPreview.stepToFrame(0, true);

                                // Caching after display means later previews of the same key take
                                // the cached branch above.
                                AnimationManager.getInstance().putVideoItem(animateKey, videoItem);
                            }

                            @Override
                            public void onError() {
                                if (svgaPreview != null) {
                                    svgaPreview.setVisibility(View.GONE);
                                }
                            }
                        });
            } catch (Exception e) {
                if (svgaPreview != null) {
                    svgaPreview.setVisibility(View.GONE);
                }
            }

        }
    }

    private void loadApng(String animateKey) {

        // The request downloads to a File with submit() and no view target. Only the listener puts
        // anything on screen; submit() calls it on a Glide thread, so the view work is posted to
        // the main thread. Returning false lets Glide finish the request normally.
        GlideApp.with(getActivity()).asFile().load(animateKey).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                if (resource != null ){
                    if(resource.exists()){
                        // Only a downloaded file whose content is APNG is decoded; any other file
                        // is left undrawn.
                        if (ApngDrawable.Companion.isApng(resource)){
                            try {
                                ApngDrawable apng = ApngDrawable.Companion.decode(resource, null, null);
                                // Set the loop count as -1 to repeat the motion indefinitely.
                                apng.setLoopCount(-1);
                                ivImage.post(() -> {
                                    // The dialog may have closed, and unbind nulled the view, by then.
                                    if (ivImage != null) {
                                        ivImage.setImageDrawable(apng);
                                        // Once above preparation steps are complete, start the motion.
                                        apng.start();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
                return false;
            }
        })
                .submit();
    }

    /**
     * Glide loads straight into ivImage. The listener only sets animated WebP drawables to the
     * same endless loop count of -1 before Glide displays them, and returning false lets Glide set
     * the drawable itself.
     */
    private void loadWebp(String animateKey) {
        GlideApp.with(getActivity()).load(animateKey)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Static images decode to other Drawable types and are shown unchanged.
                        if (resource instanceof WebpDrawable) {
                            WebpDrawable drawable = (WebpDrawable) resource;
                            drawable.setLoopCount(-1);
                        }
                        return false;
                    }
                })
                .into(ivImage);
    }
}
