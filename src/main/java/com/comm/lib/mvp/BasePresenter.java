package com.comm.lib.mvp;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base presenter: creates its model through createModel() and talks to the view it is attached to.
 */
public abstract class BasePresenter<V, M> {

    /**
     * model and mModel are set once, to the same object. Reassigning one does not change the
     * other.
     */
    public M model;

    public M mModel;

    private V view;

    @SuppressWarnings("unchecked")
    public BasePresenter() {
        // createModel() runs inside the superclass constructor, before subclass fields are
        // initialized, so an override must not rely on them. The unchecked cast fails only where
        // the value is used as M.
        model = (M) createModel();
        mModel = model;
    }

    /**
     * The model of this presenter; null when the presenter needs none.
     */
    protected Object createModel() {
        return null;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /** Lets go of the view; retainInstance tells that the screen is kept across a restart. */
    public void detachView(boolean retainInstance) {
        // retainInstance is ignored: the view is always dropped.
        detachView();
    }

    public V getView() {
        return view;
    }

    /**
     * The view itself, for the lifecycle-bound transformers.
     */
    public Object getLifecycleProvider() {
        // MainScheduler binds to lifecycle only when this object is a LifecycleProvider.
        return view;
    }

    /**
     * Null when detached, when a fragment has no host yet, or when the view is of another type.
     */
    public Context getContext() {
        Object v = view;
        if (v instanceof Context) {
            return (Context) v;
        }
        if (v instanceof Fragment) {
            return ((Fragment) v).getContext();
        }
        if (v instanceof android.app.Fragment) {
            return ((android.app.Fragment) v).getActivity();
        }
        if (v instanceof View) {
            return ((View) v).getContext();
        }
        return null;
    }
}
