package com.comm.lib.view.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.lifecycle.LifecycleSource;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base fragment: inflates getLayoutId(), binds its views with ButterKnife, creates and attaches its
 * presenter, runs the set-up hooks (initView, initData, onInit, initContent, registerEvents, ...)
 * and, the first time it is shown to the user, the lazy hooks (lazyInit, onLazyLoad, lazyLoad);
 * onVisible/onInvisible follow each change of visibility. It is a LifecycleProvider, so API streams
 * can end with it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements LifecycleSource<FragmentEvent> {

    // Replays the latest event, so a stream bound later still knows the fragment's current state.
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public P presenter;

    public P mPresenter;

    /** Whether the fragment is shown to the user now. */
    protected boolean visible;

    /** When back was last pressed, for screens that ask for a second press. */
    protected long lastBackPressTime;

    private Unbinder unbinder;

    private ProgressDialog loadingDialog;

    // Never reset, so the lazy hooks run once per fragment instance, even when its view is
    // rebuilt.
    private boolean lazyLoaded;

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first layout hook that is not 0 wins, in the order getLayoutId, getLayoutResId,
        // getLayoutId2, getLayoutId3.
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            layoutId = getLayoutResId();
        }
        if (layoutId == 0) {
            layoutId = getLayoutId2();
        }
        if (layoutId == 0) {
            layoutId = getLayoutId3();
        }
        if (layoutId == 0) {
            // The Fragment's own onCreateView decides here. When it gives no view,
            // onActivityCreated skips every set-up hook.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // Views are bound and the presenter attached here, so that a subclass's onViewCreated may
        // use them before it calls super.
        View view = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is made only once. When the view is rebuilt from the back stack, the
        // existing presenter, still attached, is kept.
        if (presenter == null) {
            presenter = (P) firstPresenter();
            mPresenter = presenter;
            if (presenter != null) {
                presenter.attachView(this);
            }
        }
        return view;
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    /** The set-up hooks run once the subclass's onViewCreated has built its adapters and requests. */
    @Override
    @CallSuper
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() == null) {
            // no view was made (a room screen that closes itself when no room is joined)
            return;
        }
        // Fixed order: initView, onInit, initContent, initData, initEvents, then the three
        // event-registration hooks.
        initView(savedInstanceState);
        onInit(savedInstanceState);
        initContent();
        initData(savedInstanceState);
        initEvents();
        registerEvents();
        registerRxBus();
        subscribeEvents();
    }

    // Package-private, so BaseMvpFragment can extend this chain with getPresenter().
    Object firstPresenter() {
        Object p = initPresenter();
        if (p == null) {
            p = createPresenter();
        }
        if (p == null) {
            p = providePresenter();
        }
        if (p == null) {
            p = obtainPresenter();
        }
        if (p == null) {
            p = newPresenter();
        }
        if (p == null) {
            p = createPresenter2();
        }
        if (p == null) {
            // The first non-null result wins, and later factories are not called.
            p = newRankPresenter();
        }
        return p;
    }

    /** The layout of this fragment; the first of these hooks that is not 0 is used. */
    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected int getLayoutId2() {
        return 0;
    }

    protected int getLayoutId3() {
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

    protected Object obtainPresenter() {
        return null;
    }

    protected Object newPresenter() {
        return null;
    }

    protected Object createPresenter2() {
        return null;
    }

    protected Object newRankPresenter() {
        return null;
    }

    /** Set-up hooks, run in this order after onViewCreated (see onActivityCreated). */
    protected void initView(Bundle savedInstanceState) {
    }

    protected void onInit(Bundle savedInstanceState) {
    }

    protected void initContent() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initEvents() {
    }

    /** Where the fragment subscribes to the event bus; it is unsubscribed when destroyed. */
    protected void registerEvents() {
    }

    protected void registerRxBus() {
    }

    protected void subscribeEvents() {
    }

    /** Lazy hooks: run once, the first time the fragment is shown to the user. */
    protected void lazyInit() {
    }

    protected void onLazyLoad() {
    }

    protected void lazyLoad(Bundle arguments) {
    }

    /** Visibility hooks: each time the fragment is shown to the user, or hidden. */
    protected void onVisible() {
    }

    protected void onFragmentVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onInvisible() {
    }

    public void onPageShown() {
    }

    /** New arguments for a fragment that is already shown. */
    public void onNewBundle(Bundle bundle) {
    }

    /** Reloads what the fragment shows. */
    public void refresh() {
    }

    /** Shows the content these new arguments name (onNewBundle). */
    public void refresh(Bundle extras) {
        onNewBundle(extras);
    }

    /** Lets go of what the fragment holds; finalRelease is the last time, as the host closes. */
    public void release(boolean finalRelease) {
    }

    /** Back pressed in the host; true when the fragment used it. */
    public boolean onBackPressed() {
        return false;
    }

    /** The host asks whether the fragment takes this back press (LiveRoomActivity). */
    public boolean interceptBackPressed() {
        return onBackPressed();
    }

    /** The base back handling once a screen's own checks let the user go: closes the host. */
    public boolean handleBackPressed() {
        finish();
        return true;
    }

    /** Closes the host activity. */
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** The FragmentManager this fragment is added to (fragment 1.1 has no such getter of its own). */
    public FragmentManager getParentFragmentManager() {
        // requireFragmentManager throws IllegalStateException when the fragment is not added.
        return requireFragmentManager();
    }

    public boolean isViewDestroyed() {
        return getView() == null;
    }

    public boolean isActivityGone() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public boolean isFragmentInvalid() {
        return !isAdded() || isDetached() || isActivityGone();
    }

    public boolean isInactive() {
        return isFragmentInvalid() || isViewDestroyed();
    }

    // ---- visibility

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // The fragment counts as visible only when it is not hidden and its user-visible hint is
        // true.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        // Always reports invisible. dispatchVisible ignores this when the fragment is already
        // invisible.
        dispatchVisible(false);
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Changes made before onResume are ignored here; onResume reads the state then.
        if (isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            // The fragment is visible only when both the hint is true and it is not hidden.
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    private void dispatchVisible(boolean show) {
        // Repeated calls with the same state do nothing, so the hooks fire only on real changes.
        if (show == visible) {
            return;
        }
        visible = show;
        if (show) {
            if (!lazyLoaded) {
                // Set before the hooks run, so they cannot run twice even if a hook changes
                // visibility.
                lazyLoaded = true;
                lazyInit();
                onLazyLoad();
                // getArguments() is null when the fragment was given no arguments.
                lazyLoad(getArguments());
            }
            onVisible();
            onFragmentVisible();
            onUserVisible();
            onPageShown();
        } else {
            onInvisible();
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
        Activity activity = getActivity();
        // Without a live activity there is no window for a dialog, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
            // Created once, on the activity context, and reused. It is not cancelable, so back
            // does not close it.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(TextUtils.isEmpty(message) ? "" : message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoadingDialog(int messageRes) {
        showLoadingDialog(getString(messageRes));
    }

    public void showProgressDialog(String message) {
        showLoadingDialog(message);
    }

    public void showProgressDialog(int messageRes) {
        showLoadingDialog(getString(messageRes));
    }

    public void showProgress() {
        showLoadingDialog(null);
    }

    public void showProgress(boolean show) {
        if (show) {
            showLoadingDialog(null);
        } else {
            dismissLoadingDialog();
        }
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

    public void dismissWaitDialog() {
        dismissLoadingDialog();
    }

    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    public void hideProgressDialog() {
        dismissLoadingDialog();
    }

    public void hideProgress() {
        dismissLoadingDialog();
    }

    public void dismissProgress() {
        dismissLoadingDialog();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // ---- navigation

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Activity activity = getActivity();
        // Does nothing when the fragment is detached.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void launch(Class<?> cls) {
        openActivity(cls, null);
    }

    public void launch(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
    }

    public void launchActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void launchActivity(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
    }

    public void launchActivityWithExtras(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
    }

    // ---- lifecycle

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed and views unbound with the view. The presenter is detached only
        // in onDestroy, so it outlives a view dropped for the back stack.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        // Unsubscribed in onDestroy, not onDestroyView. A back-stacked fragment without a view
        // still receives events, so handlers check isViewDestroyed().
        EventBus.unsubscribe(this);
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends at the matching event, for example CREATE_VIEW at DESTROY_VIEW and RESUME at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
