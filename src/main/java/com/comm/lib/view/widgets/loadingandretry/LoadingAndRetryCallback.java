package com.comm.lib.view.widgets.loadingandretry;

import android.view.View;

/**
 * What a LoadingAndRetryManager tells its screen. The hooks are called once, when the state views
 * are made: with the empty view (setEmptyEvent, bindEmptyView, bindEmptyRetry, onEmptyViewCreated),
 * with the retry view (setRetryEvent, bindRetryView, bindErrorView, bindErrorRetry, addRetryEvent,
 * bindReloadClick, bindRetryClick, onRetryViewCreated, initRetryView) and with both (setupView).
 * onRetryClick/onRetryClicked run on a tap on the retry view, onEmptyRetryClicked on a tap on the
 * empty view, unless a hook above set its own click listener.
 */
public abstract class LoadingAndRetryCallback {

    /**
     * Every hook does nothing here, so a screen overrides only those it needs. The manager uses an
     * empty subclass when given no callback.
     */
    public void setEmptyEvent(View emptyView) {
    }

    public void bindEmptyView(View emptyView) {
    }

    public void bindEmptyRetry(View emptyView) {
    }

    public void onEmptyViewCreated(View emptyView) {
    }

    /**
     * The retry hooks run after all the empty-view hooks, each once, in the order they are
     * declared here.
     */
    public void setRetryEvent(View retryView) {
    }

    public void bindRetryView(View retryView) {
    }

    public void bindErrorView(View retryView) {
    }

    public void bindErrorRetry(View retryView) {
    }

    public void addRetryEvent(View retryView) {
    }

    public void bindReloadClick(View retryView) {
    }

    public void bindRetryClick(View retryView) {
    }

    public void onRetryViewCreated(View retryView) {
    }

    public void initRetryView(View retryView) {
    }

    /**
     * Runs twice, first with the empty view and then with the retry view.
     */
    public void setupView(View stateView) {
    }

    /**
     * On each tap this runs first, then onRetryClicked.
     */
    public void onRetryClick(View retryView) {
    }

    public void onRetryClicked(View retryView) {
    }

    public void onEmptyRetryClicked(View emptyView) {
    }
}
