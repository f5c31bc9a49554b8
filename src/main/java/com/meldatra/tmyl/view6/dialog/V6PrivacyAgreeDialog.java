/*
 * Bottom sheet that asks the user to accept the privacy terms. Clicks on the agree and refuse
 * buttons reach onViewClicked through the ButterKnife binding. onViewClicked builds an AspectJ
 * join point and passes it to handleSingleClick, which applies a click throttle before
 * handleAgreeChoice acts. Agreeing stores "sp.permission.agree" as true, then calls the listener's
 * onAgree and dismisses; refusing calls onRefuse and dismisses. The sheet is not cancelable, so it
 * closes through these buttons.
 */
package com.meldatra.tmyl.view6.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.storage.SharedPrefsHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.utils.ClipboardUtils;
import com.meldatra.tmyl.view.widget.dialog.PrivacyAgreeDialog;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class V6PrivacyAgreeDialog extends BottomSheetDialogFragment {
    /**
     * Built once by the static initializer and reused to make a join point for every click.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;
    @BindView(R.id.dialog_permission_content)
    TextView dialogPermissionContent;
    protected PrivacyAgreeDialog.PrivacyDialogListener permissionCallback;

    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("V6PrivacyAgreeDialog.java", V6PrivacyAgreeDialog.class);
        // Describes onViewClicked as public, taking one View and returning void. handleSingleClick
        // resolves the Method from this signature to read its annotations.
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view6.dialog.V6PrivacyAgreeDialog", "android.view.View", "view", "", "void"), 60);
    }

    @OnClick({R.id.dialog_permission_agree_yes, R.id.dialog_permission_agree_no})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        handleSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A style value of 0 is the normal dialog style. The theme supplies the sheet's look.
        setStyle(0, R.style.CustomBottomSheetDialogTheme);
        // Back presses and outside taps do not dismiss the sheet.
        setCancelable(false);
    }

    // Ignores repeated clicks within the @SingleClick interval, except for the views the annotation excludes
    private static final void handleSingleClick(V6PrivacyAgreeDialog v6PrivacyAgreeDialog, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        int value;
        boolean hasAnnotation = false;
        try {
            MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
            Method method = methodSignature.getMethod();
            if (!(method == null || !method.isAnnotationPresent(SingleClick.class))) {
                hasAnnotation = true;
            }
            // 500 ms is the throttle interval unless onViewClicked carries @SingleClick, in which
            // case the annotation's value replaces it.
            value = 500;
            if (hasAnnotation) {
                value = method.getAnnotation(SingleClick.class).value();
            }
            // When the arguments include a View, its id is checked against the annotation's
            // exclusions. An excluded id skips the throttle but still updates the last-click time.
            View clickedView = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (hasAnnotation) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    int[] except = singleClick.except();
                    int length = except.length;
                    int i = 0;
                    while (i < length) {
                        if (except[i] != id) {
                            i++;
                        } else {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleAgreeChoice(v6PrivacyAgreeDialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdName = singleClick.exceptIdName();
                    Resources resources = clickedView.getResources();
                    for (String idName : exceptIdName) {
                        // getIdentifier returns 0 for a name that does not exist in the app
                        // package. Such a name then never matches the clicked id.
                        if (resources.getIdentifier(idName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleAgreeChoice(v6PrivacyAgreeDialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // canClick compares the interval with the time of the last accepted click. A
                // passing click records a new time; a failing click is dropped silently.
                if (singleClickAspect.canClick(value)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleAgreeChoice(v6PrivacyAgreeDialog, view, proceedingJoinPoint);
                    return;
                }
            }
            // Also reached when no View argument is found, so the throttle applies even without an
            // id to check.
            if (singleClickAspect.canClick(value)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleAgreeChoice(v6PrivacyAgreeDialog, view, proceedingJoinPoint);
                return;
            }
            // The click was throttled, so nothing happens.
            return;
        } catch (Exception e) {
        }
        // Any exception in the throttle check falls through to here, so the click is handled
        // without throttling rather than lost.
        handleAgreeChoice(v6PrivacyAgreeDialog, view, proceedingJoinPoint);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission_agree_v6, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binding must come first because setPrivacyContent writes into dialogPermissionContent,
        // which the binding fills.
        ButterKnife.bind(this, view);
        ClipboardUtils.setPrivacyContent(getActivity(), this.dialogPermissionContent);
    }

    private static final void handleAgreeChoice(V6PrivacyAgreeDialog v6PrivacyAgreeDialog, View view, JoinPoint joinPoint) {
        // Only the two button ids act, and any other id is ignored. Both buttons dismiss the sheet
        // whether or not a listener is set.
        switch (view.getId()) {
            case R.id.dialog_permission_agree_no:
                PrivacyAgreeDialog.PrivacyDialogListener permissionCallback = v6PrivacyAgreeDialog.permissionCallback;
                if (permissionCallback != null) {
                    permissionCallback.onRefuse();
                }
                v6PrivacyAgreeDialog.dismiss();
                return;
            case R.id.dialog_permission_agree_yes:
                // The flag is written before the callback runs, so code in onAgree that reads it
                // sees true.
                SharedPrefsHelper.getInstance().putBoolean("sp.permission.agree", true);
                PrivacyAgreeDialog.PrivacyDialogListener agreeCallback = v6PrivacyAgreeDialog.permissionCallback;
                if (agreeCallback != null) {
                    agreeCallback.onAgree();
                }
                v6PrivacyAgreeDialog.dismiss();
                return;
            default:
                return;
        }
    }

    /**
     * May be null, in which case the buttons only dismiss the sheet. It should be set before the
     * user can click.
     */
    public void setPermissionCallback(PrivacyAgreeDialog.PrivacyDialogListener permissionCallback) {
        this.permissionCallback = permissionCallback;
    }
}
