/*
 * A centered tip dialog that shows the text passed in its arguments under "tipContent" and closes
 * when its single button is pressed. The button click enters onClick, which builds a join point
 * from the static part made once in the static initializer. It hands that join point to
 * handleSingleClick, which asks SingleClickAspect whether enough time has passed since the last
 * recorded click. Only then does it call handleClick, which dismisses. The size and position
 * overrides make the dialog 270 dp wide, wrap its content in height and sit centered.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

/**
 * 通用提示弹框
 */
public class CommonTxtTipDialog extends BaseDialog {

    /**
     * Shared by every instance; it describes the execution of onClick and is built once, before
     * any click can happen.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.btn_know)
    TextView btnKnow;

    static {
        // Runs when the class loads, so joinPoint is already set by the time any onClick runs.
        initJoinPoints();
    }

    /**
     * Describes the no-argument, void, public onClick of this class as a "method-execution" static
     * part.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CommonTxtTipDialog.java", CommonTxtTipDialog.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.widget.dialog.CommonTxtTipDialog", "", "", "", "void"), 62);
    }

    // The click is routed through SingleClickAspect, which filters repeated clicks.
    @OnClick
    public void onClick() {
        // Builds a runtime join point with this dialog as both the caller and the target and with
        // no arguments. The same object is passed on twice, once as a JoinPoint and once as a
        // ProceedingJoinPoint.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this);
        handleSingleClick(this, clickJoinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) clickJoinPoint);
    }

    /**
     * Decides in a fixed order: ids listed in the annotation's except, then names in exceptIdName,
     * then the interval check. Each path that lets the click through stamps the last-click time
     * first, so the next click is measured from now.
     */
    private static final void handleSingleClick(CommonTxtTipDialog dialog, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
            Method method = signature.getMethod();

            // onClick here carries only @OnClick, so the 500 default interval is what applies
            // unless the method cannot be found.
            final boolean isAnnotationPresent = method != null && method.isAnnotationPresent(SingleClick.class);
            final int fastClickIntervalValue = isAnnotationPresent ? method.getAnnotation(SingleClick.class).value() : 500;

            // onClick takes no arguments here. When no View is found, the view-specific checks are
            // skipped and control goes straight to the plain interval check below.
            View targetView = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (targetView != null) {
                final int resId = targetView.getId();

                if (isAnnotationPresent) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    // A click on an excepted id bypasses the interval but still records its time.
                    for (int except : singleClick.except()) {
                        if (except == resId) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleClick(dialog, proceedingJoinPoint);
                            return;
                        }
                    }
                    Resources resources = targetView.getResources();
                    String resPackage = targetView.getContext().getPackageName();
                    for (String exceptIdName : singleClick.exceptIdName()) {
                        // Resolves each configured id name against this app's package and compares
                        // it with the clicked view's id.
                        if (resources.getIdentifier(exceptIdName, "id", resPackage) == resId) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleClick(dialog, proceedingJoinPoint);
                            return;
                        }
                    }
                }

                if (singleClickAspect.canClick(fastClickIntervalValue)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleClick(dialog, proceedingJoinPoint);
                    // Returning here keeps the click from being handled twice, since the fallback
                    // check below would otherwise run as well.
                    return;
                }
            }
            // Reached when no View was found, or when the view path refused the click; the same
            // interval is checked once more.
            if (singleClickAspect.canClick(fastClickIntervalValue)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleClick(dialog, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any failure in the reflection or filtering still dismisses the dialog, so the button
            // never becomes dead.
            handleClick(dialog, proceedingJoinPoint);
        }
    }

    /**
     * The join point is not used. Dismissing while allowing state loss avoids an exception if the
     * activity has already saved its state.
     */
    private static final void handleClick(CommonTxtTipDialog dialog, JoinPoint joinPoint) {
        dialog.dismissAllowingStateLoss();
    }

    @Override
    protected int getDialogWidth() {
        // 270 dp is converted to pixels using the density of the hosting activity.
        return DensityUtil.dp2px(getActivity(), 270.0F);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_txt_tip;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, the text view keeps whatever the layout gives it. A bundle without
        // the key yields an empty string.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String tipContent = arguments.getString("tipContent", "");
            tvTipContent.setText(tipContent);
        }
    }
}
