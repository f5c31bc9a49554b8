/*
 * Base for fragment dialogs. Subclasses give a layout id and may override the size, gravity,
 * full-screen and touch-outside hooks. onCreateView inflates the layout, onViewCreated binds it
 * with ButterKnife, and onStart applies the hooks to the window. Each lifecycle callback pushes a
 * FragmentEvent into a BehaviorSubject, so RxJava streams composed with bindUntilEvent or
 * bindToLifecycle end with the fragment. A lazily made ProgressDialog serves the loading methods
 * and is dismissed when the view is destroyed.
 */
package com.meldatra.tmyl.view.widget.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.comm.lib.bus.EventBus;
import com.lifecycle.LifecycleSource;
import com.meldatra.tmyl.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's fragment dialogs: inflates getLayoutId() as contentView, binds its views with
 * ButterKnife, and sizes and places its window (width, height, gravity) when it starts. API streams
 * can end with it (it is a LifecycleProvider), and it shows a loading dialog on request.
 */
public abstract class BaseDialog extends DialogFragment implements LifecycleSource<FragmentEvent> {

    /**
     * A BehaviorSubject replays the latest event to new subscribers, which bindToLifecycle needs
     * to pick the matching end event for a stream subscribed mid-lifecycle.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /** The inflated layout. */
    protected View contentView;

    /**
     * Set in onViewCreated and cleared in onDestroyView, so views are bound only between those two
     * calls.
     */
    private Unbinder unbinder;

    private ProgressDialog loadingDialog;

    public BaseDialog() {
        // setStyle must run before the dialog is built in onCreateDialog; calling it in the
        // constructor covers every subclass.
        setStyle(STYLE_NO_FRAME, R.style.ACPLDialog);
    }

    protected abstract int getLayoutId();

    /** Window size and place; the getWindow* and the short get* hooks are other spellings of these. */
    protected int getDialogWidth() {
        // Each size or gravity hook falls through three levels, e.g. getDialogWidth to
        // getWindowWidth to getWidth, which gives MATCH_PARENT. An override at any level changes
        // the result, but one at an outer level hides overrides below it.
        return getWindowWidth();
    }

    protected int getDialogHeight() {
        return getWindowHeight();
    }

    protected int getDialogGravity() {
        return getWindowGravity();
    }

    protected int getWindowWidth() {
        return getWidth();
    }

    protected int getWindowHeight() {
        return getHeight();
    }

    protected int getWindowGravity() {
        return getGravity();
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getHeight() {
        // Defaults: full width, height of the content, centred.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /** A full-screen dialog fills the screen whatever size the hooks give. */
    protected boolean isFullscreen() {
        return false;
    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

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
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Subclasses that call super.onViewCreated first can use their ButterKnife fields right
        // after it.
        unbinder = ButterKnife.bind(this, view);
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and then the
        // touch-outside setting is skipped.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        // The window exists only once the dialog is created; applyWindowAttributes dereferences it
        // without a check, so this guard must stay.
        if (getDialog() != null && getDialog().getWindow() != null) {
            applyWindowParams(isFullscreen());
        }
    }

    /** Sizes and places the dialog's window; applyWindowAttributes is another name of this hook. */
    protected void applyWindowParams(boolean isFullscreen) {
        applyWindowAttributes(isFullscreen);
    }

    protected void applyWindowAttributes(boolean isFullscreen) {
        Window window = getDialog().getWindow();
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = getDialogGravity();
        // Full screen overrides width and height but not gravity; e.g. a subclass returning
        // Gravity.BOTTOM with isFullscreen true still gets BOTTOM in its params.
        params.width = isFullscreen ? ViewGroup.LayoutParams.MATCH_PARENT : getDialogWidth();
        params.height = isFullscreen ? ViewGroup.LayoutParams.MATCH_PARENT : getDialogHeight();
        window.setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // On the way down the event is pushed before super, mirroring the way up where it follows
        // super, so streams bound to PAUSE, STOP and later events end before the fragment tears
        // down.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // The loading dialog is closed before unbinding so it is not left showing over a view that
        // is gone.
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling it makes a later onDestroyView skip unbind(), which would otherwise throw
            // because the binding is already cleared.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        EventBus.unsubscribe(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    public boolean isShowing() {
        // False before the dialog is created and after it is gone.
        return getDialog() != null && getDialog().isShowing();
    }

    /** The FragmentManager this dialog is added to (fragment 1.1 has no such getter of its own). */
    public FragmentManager getParentFragmentManager() {
        // requireFragmentManager throws IllegalStateException when the fragment is not added.
        return requireFragmentManager();
    }

    /** Shows fragment in the container, hiding the one shown there before, and keeps it on the back stack. */
    protected void showFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        Fragment current = fragmentManager.findFragmentById(containerId);
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Example: with A shown in the container and B passed in, A is hidden and the change goes
        // on the back stack under tag, so Back shows A again. Passing A while A is current only
        // shows it and adds nothing to the back stack.
        if (current != null && current != fragment) {
            transaction.hide(current);
            transaction.addToBackStack(tag);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        // Allows state loss, so a call after the activity saved its state does not throw, but the
        // change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    protected void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        showFragment(fragmentManager, containerId, fragment, tag);
    }

    // ---- loading

    public void showLoading(int messageRes) {
        showLoading(getString(messageRes));
    }

    public void showLoading(String message) {
        Activity activity = getActivity();
        // With no live activity the request is dropped silently.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
            // Built once and reused; the user cannot cancel it, so only the hide and dismiss
            // methods or onDestroyView close it.
            loadingDialog.setCancelable(false);
        }
        // A null message is shown as no text.
        loadingDialog.setMessage(TextUtils.isEmpty(message) ? "" : message);
        // Repeated calls only update the message of a dialog already shown.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoadingDialog(int messageRes) {
        showLoading(messageRes);
    }

    public void showProgress(int messageRes) {
        showLoading(messageRes);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    public void dismissProgress() {
        hideLoading();
    }

    // ---- LifecycleProvider

    @NonNull
    @Override
    public Observable<FragmentEvent> lifecycle() {
        // hide() hands out a read-only view, so callers cannot push events of their own.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment ends the stream at the event paired with the last one seen; e.g. a stream
        // subscribed after START ends at STOP.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
