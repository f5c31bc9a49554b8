/*
 * Runs each screen's start in a fixed order in onCreate: window set-up, the content view wrapped
 * in the built-in title bar, view binding, presenter lookup and attach, the set-up hooks, then
 * event registration. Each lifecycle callback pushes its ActivityEvent into one BehaviorSubject,
 * and lifecycle(), bindUntilEvent and bindToLifecycle all build their streams from it. The title
 * bar, its buttons and the view binding exist only when a layout id was given. Without one, the
 * title methods fall back to the window title and the right button is ignored. A single loading
 * dialog is created on first use, reused, and dismissed at the latest in onDestroy.
 */
package com.comm.lib.view.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.comm.lib.app.AppManager;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.DensityUtil;
import com.lifecycle.LifecycleSource;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base screen: shows getLayoutId(), binds its views with ButterKnife, creates its presenter
 * (initPresenter/createPresenter/providePresenter/...), attaches itself to it, then runs the set-up
 * hook the screen overrides (initView, initData, init, setUp, ...) and registerEvents(). It is a
 * LifecycleProvider, so API streams can end with it, and offers a small title bar, a loading
 * dialog and shortcuts to open other screens.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements LifecycleSource<ActivityEvent> {

    // A BehaviorSubject replays the latest event to each new subscriber, so bindToLifecycle can
    // pick the matching end event even for a stream subscribed after that event was sent.
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    // Set once in onCreate and detached in onDestroy; null when no factory hook gives a presenter.
    public P presenter;

    // The same object as presenter, under a second name for subclasses that use it.
    public P mPresenter;

    // Null when the screen has no layout, so onDestroy checks it before unbinding.
    private Unbinder unbinder;

    // Created by the first showLoadingDialog and kept for the life of the screen, so repeated
    // calls reuse one dialog.
    private ProgressDialog loadingDialog;

    /** Tags the frame of title bar and page, whose page alone a LoadingAndRetryManager covers. */
    public static final String TITLE_BAR_FRAME = "titleBarFrame";

    // Stays null, like titleView and rightButton, when the screen sets no layout; the title bar
    // methods check for that.
    private LinearLayout titleBar;

    private TextView titleView;

    private TextView rightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is sent after super.onCreate, so streams bound from here on end at DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        AppManager.getInstance().addActivity(this);
        // setupWindow runs before setContentView, so a subclass such as BaseDialogActivity can
        // shape the window before content is added.
        setupWindow(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            layoutId = getLayoutResId();
        }
        // With both layout hooks at 0, no content view is set and nothing is bound, so unbinder
        // and the title bar fields stay null.
        if (layoutId != 0) {
            setContentView(wrapWithTitleBar(layoutId));
            unbinder = ButterKnife.bind(this);
        }
        // The unchecked cast is erased to BasePresenter, so a factory that returns any other type
        // throws ClassCastException here.
        presenter = (P) firstPresenter();
        mPresenter = presenter;
        if (presenter != null) {
            // The presenter is attached before the set-up hooks, so initView, initData and the
            // rest can already call it.
            presenter.attachView(this);
        }
        runSetUpHooks(savedInstanceState);
        // registerEvents runs after every set-up hook has finished.
        registerEvents();
    }

    // This method is package-private, so subclasses in this package, such as BaseMvpActivity, can
    // add hooks around the sequence. A screen that overrides several hooks gets each one called,
    // in this order, once per onCreate.
    void runSetUpHooks(Bundle savedInstanceState) {
        initImmersionBar(savedInstanceState);
        setUpMvp(savedInstanceState);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        init(savedInstanceState);
        setUp(savedInstanceState);
        setupViews(savedInstanceState);
        setupContent(savedInstanceState);
        initContentViews(savedInstanceState);
        initData(savedInstanceState);
        initData();
    }

    // Tries the four factory hooks in turn and returns the first non-null result. Later hooks are
    // not called once one answers, and null means the screen has no presenter.
    private Object firstPresenter() {
        Object p = initPresenter();
        if (p == null) {
            p = createPresenter();
        }
        if (p == null) {
            p = providePresenter();
        }
        if (p == null) {
            p = getPresenter();
        }
        return p;
    }

    /** The layout of this screen; 0 when getLayoutResId() gives it. */
    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    /** Presenter factories: the first one that gives a presenter is used. */
    protected Object initPresenter() {
        return null;
    }

    protected Object createPresenter() {
        return null;
    }

    protected Object providePresenter() {
        return null;
    }

    protected Object getPresenter() {
        return null;
    }

    /** Set-up hooks, run in this order after the views are bound and the presenter attached. */
    protected void setupWindow(Bundle savedInstanceState) {
    }

    protected void initImmersionBar(Bundle savedInstanceState) {
    }

    protected void setUpMvp(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void init(Bundle savedInstanceState) {
    }

    protected void setUp(Bundle savedInstanceState) {
    }

    protected void setupViews(Bundle savedInstanceState) {
    }

    protected void setupContent(Bundle savedInstanceState) {
    }

    protected void initContentViews(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    /** Where the screen subscribes to the event bus; it is unsubscribed when destroyed. */
    protected void registerEvents() {
    }

    /** Teardown hook, run from onDestroy before the presenter is detached. */
    protected void realOnDestroy() {
    }

    public void refreshView() {
    }

    public Activity getActivity() {
        return this;
    }

    // ---- title bar

    /** The layout under a title bar that stays hidden until the screen sets a title. */
    private View wrapWithTitleBar(int layoutId) {
        // A vertical root holds the title bar on top, at a fixed 48dp height, and the inflated
        // page below it.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.WHITE);
        // Hidden until setPageTitle or setRightButton shows it, so screens that set no title lose
        // no space.
        titleBar.setVisibility(View.GONE);
        int height = DensityUtil.dp2px(this, 48);
        int padding = DensityUtil.dp2px(this, 12);
        TextView back = new TextView(this);
        back.setText("<");
        back.setTextColor(Color.BLACK);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        back.setGravity(Gravity.CENTER);
        back.setPadding(padding, 0, padding, 0);
        // Goes through handleBack, so a screen can override what the back arrow does.
        back.setOnClickListener(v -> handleBack());
        titleBar.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = new TextView(this);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        // Width 0 with weight 1 gives the title all the width left between the back arrow and the
        // right button.
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        rightButton = new TextView(this);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setPadding(padding, 0, padding, 0);
        // INVISIBLE rather than GONE, so the button's padding still takes room at the right before
        // setRightButton is called.
        rightButton.setVisibility(View.INVISIBLE);
        titleBar.addView(rightButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // attachToRoot true adds the page as the root's second child, under the title bar, with
        // its layout params read against this LinearLayout.
        LayoutInflater.from(this).inflate(layoutId, root, true);
        root.setTag(TITLE_BAR_FRAME);
        return root;
    }

    /** Shows the title bar with this title. */
    public void setPageTitle(CharSequence title) {
        // No title bar exists when the screen had no layout, so the window title takes the text
        // instead.
        if (titleBar == null) {
            setTitle(title);
            return;
        }
        titleView.setText(title);
        titleBar.setVisibility(View.VISIBLE);
    }

    public void setPageTitle(int titleRes) {
        setPageTitle(getString(titleRes));
    }

    public void setTitleText(CharSequence title) {
        setPageTitle(title);
    }

    public void setTitleRes(int titleRes) {
        setPageTitle(getString(titleRes));
    }

    public void setToolbarTitle(CharSequence title) {
        setPageTitle(title);
    }

    /**
     * Shows a button at the right of the title bar: its text, background and text colour (-1 keeps
     * the default) and what a click does.
     */
    public void setRightButton(int textRes, int backgroundRes, int textColor, View.OnClickListener listener) {
        if (rightButton == null) {
            return;
        }
        rightButton.setText(textRes);
        // Both 0 and -1 mean no background, leaving the TextView's default.
        if (backgroundRes != 0 && backgroundRes != -1) {
            rightButton.setBackgroundResource(backgroundRes);
        }
        // -1 equals Color.WHITE, so passing white leaves the default text colour.
        if (textColor != -1) {
            rightButton.setTextColor(textColor);
        }
        rightButton.setOnClickListener(listener);
        rightButton.setVisibility(View.VISIBLE);
        // The bar is shown as well, so a screen with a right button but no title gets the bar with
        // an empty title.
        titleBar.setVisibility(View.VISIBLE);
    }

    /** Back from the title bar; goBack() by default. */
    public void handleBack() {
        goBack();
    }

    public void goBack() {
        finish();
    }

    public void closePage() {
        finish();
    }

    public void finishPage() {
        finish();
    }

    /** Leaves this screen for home; screens that must bring the home screen up add that. */
    public void backToHome() {
        finish();
    }

    // ---- window

    /** Lays the screen out as a floating panel over the bottom part of the window. */
    public void applyFloatWindowStyle() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Two thirds of the screen height, multiplied before the integer division: a 1920px screen
        // gives 3840 / 3 = 1280px.
        params.height = DensityUtil.getScreenHeight(this) * 2 / 3;
        // Dims the screen behind the panel by half; this applies only because FLAG_DIM_BEHIND is
        // added after setAttributes.
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // A touch outside the panel finishes the screen.
        setFinishOnTouchOutside(true);
    }

    public void prepareWindow() {
        applyFloatWindowStyle();
    }

    /** Lets the content reach under a transparent status bar. */
    public void initStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the layout start under the status bar, and LAYOUT_STABLE keeps
        // the insets fixed when bars show or hide. initTitleBar then pushes the title bar down by
        // the status bar's height.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void setupStatusBar() {
        initStatusBar();
    }

    /** Keeps the title bar clear of the status bar drawn over the content. */
    public void initTitleBar() {
        if (titleBar != null) {
            // Only the top padding changes; the bar's height stays the fixed 48dp set in
            // wrapWithTitleBar.
            titleBar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        }
    }

    // ---- loading

    public void showLoading() {
        showLoadingDialog(null);
    }

    public void showLoading(int messageRes) {
        showLoadingDialog(getString(messageRes));
    }

    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    public void showLoadingDialog(String message) {
        // Shows no dialog on a window that is already going away.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Not cancelable, so back does not close it; only dismissLoadingDialog does.
            loadingDialog.setCancelable(false);
        }
        // Null or empty becomes "". A call while the dialog is showing only changes its message:
        // showLoading("a") then showLoading("b") leaves one dialog reading b.
        loadingDialog.setMessage(TextUtils.isEmpty(message) ? "" : message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoadingDialog(int messageRes) {
        showLoadingDialog(getString(messageRes));
    }

    public void showProgress(String message) {
        showLoadingDialog(message);
    }

    public void showProgress(int messageRes) {
        showLoadingDialog(getString(messageRes));
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    public void hideProgress() {
        dismissLoadingDialog();
    }

    public void dismissProgress() {
        dismissLoadingDialog();
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is already dismissed, so the hide
        // aliases can be called at any time.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // ---- navigation

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        // Null extras start the screen with a bare intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void launch(Class<?> cls) {
        openActivity(cls, null);
    }

    public void launchWithExtras(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
    }

    public void navigateTo(Class<?> cls) {
        openActivity(cls, null);
    }

    /** Stops what the screen runs in the background; the screens that run something override it. */
    public void pauseWork() {
    }

    // ---- lifecycle

    @Override
    protected void onStart() {
        super.onStart();
        // START and RESUME are sent after super, while PAUSE, STOP and DESTROY go before it, so
        // bound streams end before the activity leaves each state.
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        // DESTROY goes out first, so streams bound to the screen complete before the teardown
        // below.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // realOnDestroy runs while the presenter is still attached and the views are still bound.
        realOnDestroy();
        AppManager.getInstance().removeActivity(this);
        // Dismissing here keeps the dialog from outliving its window.
        dismissLoadingDialog();
        EventBus.unsubscribe(this);
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        // hide() returns a view that cannot be cast back to the subject, so only this class feeds
        // it events.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Ends the stream when the given event is sent: bindUntilEvent(PAUSE) stops at the next
        // onPause.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event opposite the latest one. After CREATE it ends at DESTROY,
        // after START at STOP, after RESUME at PAUSE, after PAUSE at STOP, and after STOP at
        // DESTROY. Subscribing after DESTROY signals an OutsideLifecycleException.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
