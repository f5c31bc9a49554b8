/*
 * Swaps a LoadingAndRetryLayout into the target's place in its parent, moves the target inside it
 * as the content, binds the empty and retry views to a callback and starts by showing the content.
 * The show methods then switch which of the four children is visible. The manager keeps no other
 * state, and all four factory methods build it in the same way.
 */
package com.comm.lib.view.widgets.loadingandretry;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.comm.lib.view.base.BaseActivity;

/**
 * Shows a list or page in one of four states: loading, content, empty, or failed with a retry
 * view. generate/create/wrap/register put a LoadingAndRetryLayout in the place of the target (an
 * activity's content, a fragment's view or any view that has a parent) and hand the empty and
 * retry views to the callback.
 */
public class LoadingAndRetryManager {

    /**
     * The same object as rootView, under its own type, for reaching its child views.
     */
    public final LoadingAndRetryLayout loadingAndRetryLayout;

    /** The frame that now stands where the target stood. */
    public final View rootView;

    private LoadingAndRetryManager(Object target, LoadingAndRetryCallback callback) {
        View content;
        ViewGroup parent;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            // For an activity the target is the first child of the content frame; when that child
            // carries the BaseActivity.TITLE_BAR_FRAME tag, its second child is wrapped instead
            // and its first one stays in place.
            content = parent.getChildAt(0);
            if (BaseActivity.TITLE_BAR_FRAME.equals(content.getTag())) {
                parent = (ViewGroup) content;
                content = parent.getChildAt(1);
            }
        } else if (target instanceof Fragment) {
            // The fragment must already have its view; before then getView is null and the next
            // line throws NullPointerException.
            content = ((Fragment) target).getView();
            parent = (ViewGroup) content.getParent();
        } else if (target instanceof View) {
            content = (View) target;
            parent = (ViewGroup) content.getParent();
        } else {
            throw new IllegalArgumentException("target must be an Activity, a Fragment or a View");
        }
        loadingAndRetryLayout = new LoadingAndRetryLayout(content.getContext());
        rootView = loadingAndRetryLayout;
        if (parent != null) {
            // The index and layout params are read before removal, so the frame takes over the
            // target's exact slot and size in the parent.
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            // The target must leave its parent before setContentView can add it to the frame,
            // because a view can have only one parent.
            parent.removeView(content);
            loadingAndRetryLayout.setContentView(content);
            parent.addView(loadingAndRetryLayout, index, params);
        } else {
            // With no parent, nothing is replaced, and the caller has to attach rootView itself.
            loadingAndRetryLayout.setContentView(content);
        }
        // A null callback becomes an empty one, so bind can call every hook without null checks.
        if (callback == null) {
            callback = new LoadingAndRetryCallback() {
            };
        }
        bind(callback);
        // bind runs before this, so the hooks see the views while the content is the visible
        // state.
        showContent();
    }

    private void bind(LoadingAndRetryCallback callback) {
        View emptyView = loadingAndRetryLayout.getEmptyView();
        View retryView = loadingAndRetryLayout.getRetryView();
        // Click listeners are set before the hooks run, so a hook that sets its own listener
        // replaces these.
        emptyView.setOnClickListener(callback::onEmptyRetryClicked);
        retryView.setOnClickListener(v -> {
            // A tap on the retry view calls both retry hooks, onRetryClick first.
            callback.onRetryClick(v);
            callback.onRetryClicked(v);
        });
        // setupView gets the empty view and then the retry view, before any of the view-specific
        // hooks.
        callback.setupView(emptyView);
        callback.setupView(retryView);
        callback.setEmptyEvent(emptyView);
        callback.bindEmptyView(emptyView);
        callback.bindEmptyRetry(emptyView);
        callback.onEmptyViewCreated(emptyView);
        callback.setRetryEvent(retryView);
        callback.bindRetryView(retryView);
        callback.bindErrorView(retryView);
        callback.bindErrorRetry(retryView);
        callback.addRetryEvent(retryView);
        callback.bindReloadClick(retryView);
        callback.bindRetryClick(retryView);
        callback.onRetryViewCreated(retryView);
        callback.initRetryView(retryView);
    }

    public static LoadingAndRetryManager generate(Object target, LoadingAndRetryCallback callback) {
        return new LoadingAndRetryManager(target, callback);
    }

    public static LoadingAndRetryManager create(Object target, LoadingAndRetryCallback callback) {
        return new LoadingAndRetryManager(target, callback);
    }

    public static LoadingAndRetryManager wrap(Object target, LoadingAndRetryCallback callback) {
        return new LoadingAndRetryManager(target, callback);
    }

    public static LoadingAndRetryManager register(Object target, LoadingAndRetryCallback callback) {
        return new LoadingAndRetryManager(target, callback);
    }

    public void showLoading() {
        loadingAndRetryLayout.show(loadingAndRetryLayout.getLoadingView());
    }

    public void showContent() {
        loadingAndRetryLayout.show(loadingAndRetryLayout.getContentView());
    }

    /**
     * The same as showContent.
     */
    public void showSuccess() {
        showContent();
    }

    public void showEmpty() {
        loadingAndRetryLayout.show(loadingAndRetryLayout.getEmptyView());
    }

    public void showRetry() {
        loadingAndRetryLayout.show(loadingAndRetryLayout.getRetryView());
    }

    /**
     * The same as showRetry.
     */
    public void showError() {
        showRetry();
    }
}
