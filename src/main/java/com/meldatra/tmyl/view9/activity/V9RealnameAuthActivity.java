/*
 * Lets a user pass real-name verification in two stages that share one RealPersonRequest. A
 * confirm click is throttled by SingleClickAspect advice and then validated. The name and ID
 * number go to the presenter, and its callbacks choose between a gender-warning dialog, a
 * cancellation dialog, a toast, or starting HeadAuth2Activity. That face check reports back
 * through a HeadAuthEvent on the EventBus. Its token is added to the same request and submitted
 * through AuthNavigator. On success the user info is reloaded and the page closes, and when
 * started with hideBackBtn it also opens the main page. The scene and hideBackBtn arrive through
 * the Intent extras written by start.
 */
package com.meldatra.tmyl.view9.activity;

import android.content.Intent;
import android.content.Context;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.comm.lib.app.AppManager;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.MainThreadPoster;
import com.comm.lib.helper.thread.ThreadHelper;
import com.comm.lib.helper.validator.ValidationException;
import com.comm.lib.helper.validator.EditTextValidator;
import com.comm.lib.helper.validator.IdCardValidator;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.rxbus.HeadAuthEvent;
import com.meldatra.tmyl.bean.rxbus.MainTabRefreshEvent;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.callback.RequestCallback2;

import com.meldatra.tmyl.comm.AppSettings;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.RealnameAuthContract;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.model.AuthNavigator;
import com.meldatra.tmyl.presenter.RealnameAuthPresenter;
import com.meldatra.tmyl.view.activity.mine.HeadAuth2Activity;
import com.meldatra.tmyl.view.widget.dialog.AuthCancellationDialog;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import top.androidman.SuperConstraintLayout;

/**
 * 实名认证
 */
public class V9RealnameAuthActivity extends BaseActivity implements RealnameAuthContract.RealnameAuthView{

    /**
     * Built once in the static initializer and reused for every click to create a fresh join point
     * carrying this activity and the clicked view.
     */
    private static JoinPoint.StaticPart onBindClickStaticPart = null;

    /**
     * Accumulates state across the whole flow. The scene is set in initView, name and card number
     * in submitAuth, forcibly in the cancellation dialog, and the token in
     * submitRealPersonRequest.
     */
    private  RealPersonRequest realPersonRequest = new RealPersonRequest();

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.fl_title_bar)
    FrameLayout flTitleBar;
    @BindView(R.id.iv_real_name_tip)
    ImageView ivRealNameTip;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_real_name_desc)
    TextView tvRealNameDesc;
    @BindView(R.id.ctl_real_name)
    SuperConstraintLayout ctlRealName;
    @BindView(R.id.idcardauth_name)
    EditText idcardauthName;
    @BindView(R.id.idcardauth_number)
    EditText idcardauthNumber;
    @BindView(R.id.idcardauth_confirm)
    TextView idcardauthConfirm;
    @BindView(R.id.idcardauth_agreement)
    CheckBox idcardauthAgreement;

    /**
     * When true, the back button is hidden and handleBack does nothing, so the user cannot leave
     * by either route.
     */
    private boolean hideBackBtn ;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes onBindClick's signature, with View argument and void return, so the advice can
        // later resolve the real Method through MethodSignature and inspect its annotations.
        Factory factory = new Factory("V9RealnameAuthActivity.java", V9RealnameAuthActivity.class);
        onBindClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onBindClick", "com.meldatra.tmyl.view9.activity.V9RealnameAuthActivity",
                        "android.view.View", "view", "", "void"), 225);
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_realnameauth_v9;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(flTitleBar)
                .init();
        // The field's default, false, is passed as the fallback, so a missing extra leaves the
        // back button visible.
        hideBackBtn = getIntent().getBooleanExtra("hideBackBtn", hideBackBtn);
        // The scene is null when the page is opened through start(Context), and that null is
        // stored on the request as is.
        RealPersonCheckScene realPersonCheckScene = (RealPersonCheckScene) getIntent().getSerializableExtra("realPersonCheckScene");
        realPersonRequest.setScene(realPersonCheckScene);
        // The agreement box starts ticked or unticked according to the app config. validateInput
        // later refuses to submit while it is unticked.
        idcardauthAgreement.setChecked(AppSettings.getConfig().isAutoSelect());

        if (hideBackBtn){
            btnBack.setVisibility(View.GONE);
        }

    }


    /**
     * Back only proceeds when the page is not in hideBackBtn mode. In the LOW_INCOME or
     * WITHDRAW_INFO_FAIL scenes it shows a "complete certification first" toast instead of
     * leaving.
     */
    @Override
    public void handleBack() {
        // 低收入专用页面
        if(!hideBackBtn) {
            if (realPersonRequest != null && realPersonRequest.getScene() == RealPersonCheckScene.LOW_INCOME || realPersonRequest.getScene() == RealPersonCheckScene.WITHDRAW_INFO_FAIL) {
                UiHelper.toast().showRes(getActivity(),R.string.pleaseCompleteCertificationFirst);
            }else {
                super.handleBack();
            }

        }
    }


    @Override
    protected void registerEvents() {
        // This subscription is how the face-check result from HeadAuth2Activity returns to this
        // page and triggers the second submission.
        EventBus.subscribe(this, HeadAuthEvent.class, event -> onHeadAuthEvent(event));
    }

    public RealnameAuthPresenter createPresenter() {
        return new RealnameAuthPresenter();
    }


    /**
     * A failed check only shows a toast. The request is not submitted, and the user has to start
     * the check again.
     */
    private void onHeadAuthEvent(HeadAuthEvent event) throws Exception {
        if (event.isAuth()) {
            UiHelper.toast().showRes(getActivity(),R.string.detection_successful);
            // Posting to the main handler makes the submission, and the loading dialog it shows,
            // start from the main thread rather than from whatever thread delivered the event.
            MainThreadPoster.getMainHandler().post(() -> verifyHeadAuth(event));

        } else {
            UiHelper.toast().showRes(getActivity(),R.string.detection_failure);
        }
    }

    private void verifyHeadAuth (HeadAuthEvent event){
        submitRealPersonRequest(event.getToken());
    }
    /**
     * The second submission sends the request again with the face-check token, so the name, card
     * number, scene and forcibly flag already set on it go along too.
     */
    private void submitRealPersonRequest (String token){
        realPersonRequest.setToken(token);
        AuthNavigator.getInstance().submitRealPerson(realPersonRequest, new RequestCallback2() {
            @Override
            public void onRequestStart() {
                showLoading(R.string.waitting);
            }

            @Override
            public void onRequestFail(String message) {
                UiHelper.toast().showText(getActivity(), message);
                hideLoading();
            }

            @Override
            public void onRequestSuccess(boolean isSuccess) {
                // Success of the submission alone does not close the page; the user info is
                // reloaded first and the page finishes only in that callback.
                UserManager.getInstance().loadUserInfo(V9RealnameAuthActivity.this, new RequestCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean response) {
                        handleUserInfo(response);
                    }

                    public void handleUserInfo(UserInfoBean response) {
                        hideLoading();
                        EventBus.post(new MainTabRefreshEvent());
                        UiHelper.toast().showRes(getActivity(), R.string.auth_success);
                        finish();
                        // In hideBackBtn mode the user record is refreshed and the main page is
                        // opened after this page finishes.
                        if (hideBackBtn) {
                            UserManager.getInstance().refresh();
                            navigateTo(HybridRouter.mainPage());
                        }
                    }
                });
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onPause() {
        super.onPause();
        pauseWork();
    }
    /**
     * Both the back button and the confirm button come here. The click is passed through the
     * throttling advice rather than handled inline, and the advice decides whether onBindClickBody
     * runs.
     */
    @OnClick({R.id.btn_back, R.id.idcardauth_confirm})
    protected void onBindClick(View v){
        JoinPoint joinPoint = Factory.makeJP(onBindClickStaticPart, this, this, v);
        onBindClickAroundAdvice(this, v, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Woven SingleClick advice: throttles repeated clicks unless the view id is excepted
    private static final void onBindClickAroundAdvice(V9RealnameAuthActivity activity, View v, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // onBindClick carries no @SingleClick annotation, so annotated is false here and the
            // interval stays at its default of 500.
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean annotated = method != null && method.isAnnotationPresent(SingleClick.class);
            int interval = 500;
            if (annotated) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // The throttling key is the first View found among the join point's arguments, which
            // is the clicked view v.
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int clickedId = clickedView.getId();
                if (annotated) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    // Ids listed in the annotation's except bypass the interval check. They still
                    // refresh the shared last-click time, so they throttle the next ordinary
                    // click.
                    for (int exceptId : annotation.except()) {
                        if (exceptId == clickedId) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            onBindClickBody(activity, v, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdNames = annotation.exceptIdName();
                    Resources resources = clickedView.getResources();
                    for (String idName : exceptIdNames) {
                        // exceptIdName entries are resource names. Each is resolved to an id in
                        // the app's package and compared with the clicked id, and a name that does
                        // not resolve gives 0, which cannot match a real view id.
                        if (resources.getIdentifier(idName, "id", clickedView.getContext().getPackageName()) == clickedId) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            onBindClickBody(activity, v, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // With a clicked view, the body runs only if aspect.canClick(interval) allows it,
                // and the last-click time is then reset to now.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    onBindClickBody(activity, v, proceedingJoinPoint);
                    return;
                }
            }
            // This is the path for a join point without a View argument, or where the first
            // interval check refused. The same interval check then decides whether the body runs.
            if (aspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                onBindClickBody(activity, v, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any exception inside the throttling logic still runs the body, so a failure in the
            // advice never swallows the click.
            onBindClickBody(activity, v, proceedingJoinPoint);
        }
    }

    /**
     * The body dispatches on the view id: back goes through handleBack's scene rules, and confirm
     * starts validation and submission.
     */
    private static final void onBindClickBody(V9RealnameAuthActivity activity, View v, JoinPoint joinPoint) {
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            activity.handleBack();
        } else if (viewId == R.id.idcardauth_confirm) {
            // validateInput raises ValidationException for the first invalid input.
            // ThreadHelper.check receives it together with submitAuth, which sends the request.
            ThreadHelper.check(() -> activity.validateInput(),
                    agreed -> activity.submitAuth(agreed));
        }
    }


    /**
     * 校验输入框
     */
    private void validateInput() throws Exception {
        // Checks run in order: the name is non-empty, then the ID number passes IdCardValidator,
        // then the agreement box is ticked. The first failure throws, with its string resource or
        // message, and the later checks are skipped.
        EditTextValidator.check(idcardauthName, true).withError(R.string.hint_please_input_realname);
        IdCardValidator.check(idcardauthNumber, true).withError(R.string.hint_please_input_right_idcard);
        if (!idcardauthAgreement.isChecked()) {
            throw new ValidationException("请先同意实名认证要求");
        }
    }

    /**
     * Name and card number are trimmed before being stored on the shared request. The Boolean
     * argument is not read.
     */
    private void submitAuth(Boolean agreed) throws Exception {
        realPersonRequest.setName(idcardauthName.getText().toString().trim());
        realPersonRequest.setCardNo(idcardauthNumber.getText().toString().trim());
        ((RealnameAuthPresenter) presenter).verifyRealPerson(realPersonRequest);
    }


    @Override
    public void onVerifyStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public void onVerifyFail(String msg) {
        hideLoading();
        UiHelper.toast().showText(this, msg);
    }

    @Override
    public void onVerifyResult(RealPersonVerResponse response) {
        // Loading is hidden before branching, so neither the warning dialog nor the cancellation
        // dialog appears over a spinner.
        hideLoading();
        if (response != null) {
            if (response.isGenderWarning()) {
                // When the gender warning is set, the dialog's callback takes over, and the result
                // is only handled once the user goes through the dialog.
                UiHelper.dialogs().showGenderWarning(getSupportFragmentManager(),
                        () -> handleVerifyResponse(response));
            } else {
                handleVerifyResult(response);
            }
        } else {
            // A null response is treated like a pass and goes straight to the face check.
            HeadAuth2Activity.start(getActivity());
        }
    }

    private void handleVerifyResponse(RealPersonVerResponse response) {
        handleVerifyResult(response);
    }

    /**
     * Three outcomes. If pass is true, the face check starts. If pass is false and needConfirm is
     * true, the cancellation dialog appears. If pass is false and needConfirm is false, the server
     * message is shown as a toast and the flow stops.
     */
    private void handleVerifyResult(RealPersonVerResponse response) {
        if (!response.isPass()) {
            if (response.isNeedConfirm()) {
                UiHelper.dialogs().showAuthCancellation(AppManager.getInstance().currentActivity(),
                        getString(R.string.validation_tips2),
                        response,
                        new AuthCancellationDialog.AuthCancellationListener() {
                            @Override
                            public void onConfirm(Dialog d) {
                                d.dismiss();
                                // 再次进行检测
                                realPersonRequest.setForcibly(true);
                                HeadAuth2Activity.start(getActivity());
                            }

                            @Override
                            public void onCancel(Dialog d) {

                            }
                        });
            } else {
                UiHelper.toast().showText(getActivity(), response.getMsg());
            }
        }
        else {
            HeadAuth2Activity.start(getActivity());
        }
    }

    /**
     * Equivalent to start(context, null, false): no scene and a visible back button.
     */
    public static void start(Context context) {
        start(context, null, false);
    }

    public static void start(Context context, RealPersonCheckScene scene) {
        start(context, scene, false);
    }

    /** Opens the check for a scene; hideBackBtn hides the back button (a check that must be done). */
    public static void start(Context context, RealPersonCheckScene scene, boolean hideBackBtn) {
        Intent intent = new Intent(context, V9RealnameAuthActivity.class);
        // A null scene is stored as a null extra, which initView then reads back as null.
        intent.putExtra("realPersonCheckScene", scene);
        intent.putExtra("hideBackBtn", hideBackBtn);
        context.startActivity(intent);
    }
}
