package com.comm.lib.net.scheduler;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.api.HttpResultFunction;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for API streams: each answer is unwrapped to its data by HttpResultFunction (a
 * failed status ends the stream with an HttpError, which ApiObserver turns into an ApiException),
 * the work runs on the io threads, results come on the main thread, and, when a screen (a
 * LifecycleProvider) is given, the stream ends with that screen; a null or any other owner only
 * switches threads. defaultSchedulers(), get(), applyIoSchedulers(), verifyLifecycle() and
 * searchTransformer() do not unwrap, for streams that are no API answers.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MainScheduler {

    private MainScheduler() {
    }

    /** io -> main, nothing else: for streams that are no API answers. */
    public static <T> ObservableTransformer<T, T> defaultSchedulers() {
        // Subscription work runs on an io thread and results come on the main thread. No lifecycle
        // binding.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** API answer -> its data (HttpResultFunction: a failed status ends the stream), io -> main. */
    public static <T> ObservableTransformer<BaseResponse<T>, T> applySchedulers() {
        // A null owner binds to no lifecycle: the stream lives until it ends or is disposed.
        return bindToLifecycle(null);
    }

    // Alias of applySchedulers(), like ioToMain, ioMain and create().
    public static <T> ObservableTransformer<BaseResponse<T>, T> applyDefault() {
        return applySchedulers();
    }

    // Alias of defaultSchedulers(), like get().
    public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
        return defaultSchedulers();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> ioToMain() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> ioMain() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> create() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> get() {
        return defaultSchedulers();
    }

    /**
     * Results on the main thread, subscribed where the stream is (view events must be subscribed
     * on the main thread); nothing is unwrapped and no screen is named here to bind to.
     */
    public static <T> ObservableTransformer<T, T> verifyLifecycle() {
        // No subscribeOn, so subscription happens on the calling thread.
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }

    /** Unwrapped, io -> main, ending with the owner's lifecycle (its LifecycleProvider.bindToLifecycle). */
    public static <T> ObservableTransformer<BaseResponse<T>, T> applySchedulers(Object owner) {
        return bindToLifecycle(owner);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> bindToLifecycle(Object owner) {
        return upstream -> {
            // Unwrapping comes before observeOn, so it runs on the io thread and a failed status
            // reaches the observer on the main thread.
            Observable<T> observable = unwrap(upstream).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // An owner that is not a LifecycleProvider is not bound, and the stream outlives the
            // screen.
            if (owner instanceof LifecycleProvider) {
                // RxLifecycle ends the stream at the event opposite the current one: subscribed in
                // onResume, it ends at onPause. Subscribed in onCreate, it ends at onDestroy.
                observable = observable.compose(((LifecycleProvider) owner).bindToLifecycle());
            }
            return observable;
        };
    }

    /** io -> main, ending when the owner is destroyed. */
    public static <T> ObservableTransformer<BaseResponse<T>, T> bindUntilDestroy(Object owner) {
        return upstream -> {
            Observable<T> observable = unwrap(upstream).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            if (owner instanceof LifecycleProvider) {
                // Ends at destroy whatever the state at subscription.
                observable = observable.compose(((LifecycleProvider) owner).bindUntilEvent(destroyEvent(owner)));
            }
            return observable;
        };
    }

    /** io -> main, ending when the owner (a fragment) is detached, or an activity destroyed. */
    public static <T> ObservableTransformer<BaseResponse<T>, T> bindToLifecycleDetach(Object owner) {
        return upstream -> {
            Observable<T> observable = unwrap(upstream).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            if (owner instanceof LifecycleProvider) {
                // A fragment ends at DETACH. Any other provider is treated as an activity and ends
                // at DESTROY.
                Object event = isFragment(owner) ? FragmentEvent.DETACH : destroyEvent(owner);
                observable = observable.compose(((LifecycleProvider) owner).bindUntilEvent(event));
            }
            return observable;
        };
    }

    // Alias of bindToLifecycle(owner), like the owner-taking methods below except
    // bindUntilDestroy, searchTransformer and the ioMain variants with a suffix.
    public static <T> ObservableTransformer<BaseResponse<T>, T> applyBindToLifecycle(Object owner) {
        return bindToLifecycle(owner);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> applyBindUntilDestroy(Object owner) {
        return bindUntilDestroy(owner);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> applyScheduler(Object owner) {
        return bindToLifecycle(owner);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> applyLifecycle(Object owner) {
        return bindToLifecycle(owner);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> bindLifecycle(Object owner) {
        return bindToLifecycle(owner);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> withLifecycle(Object owner) {
        return bindToLifecycle(owner);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> bind(Object owner) {
        return bindToLifecycle(owner);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> bindTo(Object owner) {
        return bindToLifecycle(owner);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> create(Object owner) {
        return bindToLifecycle(owner);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> transform(Object owner) {
        return bindToLifecycle(owner);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> compose(Object owner) {
        return bindToLifecycle(owner);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> bindSchedulers(Object owner) {
        return bindToLifecycle(owner);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> defaultTransformer(Object owner) {
        return bindToLifecycle(owner);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> actionTransformer(Object owner) {
        return bindToLifecycle(owner);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> infoTransformer(Object owner) {
        return bindToLifecycle(owner);
    }

    /** For the place search, whose answers are no API envelopes: io -> main, bound to the owner. */
    public static <T> ObservableTransformer<T, T> searchTransformer(Object owner) {
        // Same as bindToLifecycle(owner) without the unwrap step.
        return upstream -> {
            Observable<T> observable = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            if (owner instanceof LifecycleProvider) {
                observable = observable.compose(((LifecycleProvider) owner).bindToLifecycle());
            }
            return observable;
        };
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> ioMain(Object owner) {
        return bindToLifecycle(owner);
    }

    /** io -> main bound to the owner, with the owner's loading dialog shown while the call runs. */
    public static <T> ObservableTransformer<BaseResponse<T>, T> ioMainLoading(Object owner) {
        // The dialog is shown on the subscribing thread and hidden on success, failure or
        // disposal, including when the lifecycle ends the stream.
        return upstream -> upstream.compose(MainScheduler.<T>bindToLifecycle(owner))
                .doOnSubscribe(disposable -> showLoading(owner))
                .doFinally(() -> hideLoading(owner));
    }

    /** io -> main bound to the owner; a failed call is tried once more before it fails. */
    public static <T> ObservableTransformer<BaseResponse<T>, T> ioMainRetry(Object owner) {
        // retry sits before unwrapping, so only failures of the call itself are retried. An answer
        // with a failed status is not retried.
        return upstream -> upstream.retry(1).compose(MainScheduler.<T>bindToLifecycle(owner));
    }

    /** Stays on the calling thread; results on the main thread, bound to the owner. */
    public static <T> ObservableTransformer<T, T> ioMainSync(Object owner) {
        return upstream -> {
            // No subscribeOn, so upstream work runs on the subscribing thread.
            Observable<T> observable = upstream.observeOn(AndroidSchedulers.mainThread());
            if (owner instanceof LifecycleProvider) {
                observable = observable.compose(((LifecycleProvider) owner).bindToLifecycle());
            }
            return observable;
        };
    }

    private static <T> Observable<T> unwrap(Observable<BaseResponse<T>> upstream) {
        // A failed status throws inside map, which ends the stream with that error.
        return upstream.map(response -> new HttpResultFunction<T>().unwrap(response));
    }

    private static Object destroyEvent(Object owner) {
        // Any owner that is not a fragment is treated as an activity.
        return isFragment(owner) ? FragmentEvent.DESTROY : ActivityEvent.DESTROY;
    }

    private static boolean isFragment(Object owner) {
        // Covers both AndroidX and framework fragments.
        return owner instanceof androidx.fragment.app.Fragment || owner instanceof android.app.Fragment;
    }

    private static void showLoading(Object owner) {
        // Other owner types show no dialog.
        if (owner instanceof BaseActivity) {
            ((BaseActivity) owner).showLoadingDialog(null);
        } else if (owner instanceof BaseFragment) {
            ((BaseFragment) owner).showLoadingDialog(null);
        }
    }

    private static void hideLoading(Object owner) {
        if (owner instanceof BaseActivity) {
            ((BaseActivity) owner).dismissLoadingDialog();
        } else if (owner instanceof BaseFragment) {
            ((BaseFragment) owner).dismissLoadingDialog();
        }
    }
}
