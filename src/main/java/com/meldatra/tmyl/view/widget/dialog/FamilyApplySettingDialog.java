/*
 * A bottom dialog for editing how a family accepts join requests. It offers a choice among auto
 * pass, manager check and custom condition, plus minimum male and female levels picked from option
 * lists, and it saves them through an API call. setFamilyData must run before the view is created,
 * because it supplies both the initial values and the maximum levels that fill the picker lists.
 * applyModeRequest is the shared state: setFamilyData seeds it, the radio group and the two
 * pickers overwrite parts of it, and save sends it and then passes it to the success listener.
 * Clicks pass through the SingleClickAspect interval filter before handleClick dispatches them by
 * view id.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.FamilyApplyMode;
import com.meldatra.tmyl.bean.request.FamilyApplyModeRequest;
import com.meldatra.tmyl.bean.response.FamilyApplyModeResponse;
import com.meldatra.tmyl.bean.response.FamilyJumpSetResponse;
import com.meldatra.tmyl.callback.DialogClickListener;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;
import com.meldatra.tmyl.view.widget.BTextView;

import io.reactivex.disposables.Disposable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class FamilyApplySettingDialog extends BaseDialog {
    @BindView(R.id.fas_passall)
    RadioButton fasPassall;
    @BindView(R.id.fas_pass_audit)
    RadioButton fasPassAudit;
    @BindView(R.id.fas_pass_condition)
    RadioButton fasPassCondition;
    @BindView(R.id.fas_male_level)
    TextView fasMaleLevel;
    @BindView(R.id.fas_female_level)
    TextView fasFemaleLevel;
    @BindView(R.id.fas_save)
    BTextView fasSave;
    @BindView(R.id.fas_rg)
    RadioGroup fasRg;

    /**
     * Filled in onViewCreated. Entry i (0-based) stands for level i + 1.
     */
    private List<String> maleLevelOptions = new ArrayList<>();
    private List<String> femaleLevelOptions = new ArrayList<>();

    /**
     * Reassigned each time a picker is shown, so that picker's own callbacks can dismiss it.
     */
    OptionsPickerView maleLevelPicker, femaleLevelPicker;

    private FamilyJumpSetResponse jumpSetResponse;
    /**
     * The single request that save sends. Every edit in the dialog writes into it rather than into
     * the views alone.
     */
    private FamilyApplyModeRequest applyModeRequest = new FamilyApplyModeRequest();
    private String familyId;

    private ApplySuccessListener applySuccessListener;
    /**
     * Shared by every instance; it describes the execution of onClick(View).
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        // Runs when the class loads, so joinPoint is set before any click.
        initJoinPoints();
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("FamilyApplySettingDialog.java", FamilyApplySettingDialog.class);
        // The signature records one android.view.View parameter named view, matching onClick
        // below.
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.widget.dialog.FamilyApplySettingDialog", "android.view.View", "view", "", "void"), 147);
    }

    // The click is routed through SingleClickAspect, which filters repeated clicks.
    @OnClick({R.id.fas_male_level_rl, R.id.fas_female_level_rl, R.id.fas_save})
    public void onClick(View v) {
        // The clicked view is the join point's only argument, which lets findViewInMethodArgs find
        // it and apply per-view exceptions.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        handleSingleClick(this, v, clickJoinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) clickJoinPoint);
    }

    /**
     * Follows the same order as before: annotation exceptions by id, then by id name, then the
     * interval. Each path that passes stamps the last-click time before dispatching.
     */
    private static final void handleSingleClick(FamilyApplySettingDialog fas, View v, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            MethodSignature signature =(MethodSignature) proceedingJoinPoint.getSignature();
            Method method = signature.getMethod();

            // onClick here carries only @OnClick, so the 500 default interval applies unless the
            // method cannot be found.
            final boolean isAnnotationPresent = method != null && method.isAnnotationPresent(SingleClick.class);
            final int fastClickIntervalValue = isAnnotationPresent ? method.getAnnotation(SingleClick.class).value() : 500;

            View targetView = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (targetView != null) {
                final int resId = targetView.getId();

                if (isAnnotationPresent) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    for (int except : singleClick.except()) {
                        if (except == resId) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            // An excepted view skips the interval check but still records the
                            // click time.
                            handleClick(fas,v, proceedingJoinPoint);
                            return;
                        }
                    }
                    Resources resources = targetView.getResources();
                    String resPackage = targetView.getContext().getPackageName();
                    for (String exceptIdName : singleClick.exceptIdName()) {
                        // Each configured name is resolved to an id in this app's package before
                        // it is compared with the clicked view's id.
                        if (resources.getIdentifier(exceptIdName, "id", resPackage) == resId) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleClick(fas,v, proceedingJoinPoint);
                            return;
                        }
                    }
                }

                if (singleClickAspect.canClick(fastClickIntervalValue)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleClick(fas,v, proceedingJoinPoint);
                    // Returning avoids the fallback check below handling the same click a second
                    // time.
                    return;
                }
            }
            // Reached when no View was found in the arguments, or when the view path refused the
            // click.
            if (singleClickAspect.canClick(fastClickIntervalValue)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleClick(fas,v, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // If filtering fails, the click is still dispatched, so the pickers and save stay
            // usable.
            handleClick(fas,v, proceedingJoinPoint);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog window is built, to take effect.
        setStyle(STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    //允许自动通过，管理审核，自定义条件
    public void setFamilyData(String familyId, FamilyJumpSetResponse response) {
        // response must not be null, since its fields are read straight away. Call this before the
        // dialog's view is created.
        this.familyId = familyId;
        jumpSetResponse = response;

        applyModeRequest.setFamilyId(familyId);
        // Copies the current settings, so pressing save without changes resends them as they are.
        applyModeRequest.setApplyMode(response.getApplyMode());
        applyModeRequest.setMaleApplyMinLevel(response.getMaleApplyMinLevel());
        applyModeRequest.setFemaleApplyMinLevel(response.getFemaleApplyMinLevel());
    }

    public void setApplySuccessListener(ApplySuccessListener applySuccessListener) {
        this.applySuccessListener = applySuccessListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The null check sits in the loop condition, so a missing response gives empty lists. A
        // maximum of 3 gives "豪气等级1" through "豪气等级3", and a maximum of 0 or less gives none.
        for (int i = 1; jumpSetResponse != null && i <= jumpSetResponse.getMaleApplyMaxLevel(); i++) {
            maleLevelOptions.add("豪气等级" + i);
        }
        for (int i = 1; jumpSetResponse != null && i <= jumpSetResponse.getFemaleApplyMaxLevel(); i++) {
            femaleLevelOptions.add("魅力等级" + i);
        }

        if (jumpSetResponse != null) {
            // Only the three listed modes check a radio button; any other value leaves all three
            // unchecked.
            switch (jumpSetResponse.getApplyMode()) {
                case AUTO_PASS:
                    fasPassall.setChecked(true);
                    break;
                case MANAGER_CHECK:
                    fasPassAudit.setChecked(true);
                    break;
                case CUSTOM_CONDITION:
                    fasPassCondition.setChecked(true);
                    break;
            }

            // These labels use the same "LV." and "M." prefixes that the picker callbacks write
            // later.
            fasMaleLevel.setText("LV." + jumpSetResponse.getMaleApplyMinLevel());
            fasFemaleLevel.setText("M." + jumpSetResponse.getFemaleApplyMinLevel());
        }

        // Registered after the initial setChecked calls, so restoring the saved mode does not fire
        // it. The request already holds that mode from setFamilyData.
        fasRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.fas_passall:
                    applyModeRequest.setApplyMode(FamilyApplyMode.AUTO_PASS);
                    break;
                case R.id.fas_pass_audit:
                    applyModeRequest.setApplyMode(FamilyApplyMode.MANAGER_CHECK);
                    break;
                case R.id.fas_pass_condition:
                    applyModeRequest.setApplyMode(FamilyApplyMode.CUSTOM_CONDITION);
                    break;
            }
        });
    }


    /**
     * Dispatches on the clicked id: the two level rows open pickers, and save submits. The join
     * point is not used.
     */
    private static final void handleClick(FamilyApplySettingDialog fas ,View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.fas_male_level_rl:
                // The picker starts at index 0. Its callback turns the 0-based index into a level:
                // choosing the third entry gives options1 = 2, which shows "LV.3" and stores a
                // minimum level of 3.
                fas.maleLevelPicker = UiHelper.getInstance().showOptionsPicker(fas.getActivity(), "家族申请设置", fas.maleLevelOptions, 0, (options1, secondOptions, thirdOptions, v1) -> {
                    fas.fasMaleLevel.setText("LV." + (options1 + 1));
                    fas.applyModeRequest.setMaleApplyMinLevel(options1 + 1);
                    fas.maleLevelPicker.dismiss();
                }, new DialogClickListener() {
                    @Override
                    public void onCancelClick(View v) {
                        fas.maleLevelPicker.dismiss();
                    }

                    @Override
                    public void onConfirmClick(View v) {
                        // returnData hands the current wheel selection to the select callback
                        // above, which updates the label and the request. Then the picker is
                        // closed.
                        fas.maleLevelPicker.returnData();
                        fas.maleLevelPicker.dismiss();
                    }
                });
                break;
            case R.id.fas_female_level_rl:
                // Works like the male picker, but writes the female minimum level and uses the
                // "M." prefix.
                fas.femaleLevelPicker = UiHelper.getInstance().showOptionsPicker(fas.getActivity(), "家族申请设置", fas.femaleLevelOptions, 0, (options1, secondOptions, thirdOptions, v1) -> {
                    fas.fasFemaleLevel.setText("M." + (options1 + 1));
                    fas.applyModeRequest.setFemaleApplyMinLevel(options1 + 1);
                    fas.femaleLevelPicker.dismiss();
                }, new DialogClickListener() {
                    @Override
                    public void onCancelClick(View v) {
                        fas.femaleLevelPicker.dismiss();
                    }

                    @Override
                    public void onConfirmClick(View v) {
                        // Confirming pushes the selection through the select callback before
                        // closing.
                        fas.femaleLevelPicker.returnData();
                        fas.femaleLevelPicker.dismiss();
                    }
                });
                break;
            case R.id.fas_save:
                fas.save();
                break;
        }
    }

    /**
     * Sends applyModeRequest as it stands. A success shows the server's message and notifies the
     * listener with that same request object. A failure shows the error message.
     */
    private void save() {
        ApiHelper.getInstance()
                .updateFamilyApplyMode(applyModeRequest)
                .compose(MainScheduler.create(null))
                .subscribe(new ApiObserver<FamilyApplyModeResponse>() {
                    @Override
                    public void onSuccess(FamilyApplyModeResponse familyApplyModeResponse) {
                        // Uses the application context, because the dialog may already be
                        // dismissed when the reply arrives.
                        UiHelper.getToastUtil().showToast(UiHelper.getAppContext(), familyApplyModeResponse.getMessage());
                        if (applySuccessListener != null) {
                            applySuccessListener.onSuccess(applyModeRequest);
                        }
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        UiHelper.getToastUtil().showToast(UiHelper.getAppContext(), error.getErrorMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
        // Dismisses right after subscribing, without waiting for the reply, so the dialog closes
        // whatever the outcome.
        dismissAllowingStateLoss();
    }

    @Override
    protected int getDialogWidth() {
        // Full width and anchored to the bottom, matching the bottom-in style set in onCreate.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_familyapplysetting;
    }

    /**
     * Called only after a successful save, with the request that was sent.
     */
    public interface ApplySuccessListener {
        void onSuccess(FamilyApplyModeRequest request);
    }
}
