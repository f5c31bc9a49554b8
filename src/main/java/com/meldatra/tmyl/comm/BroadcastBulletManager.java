/*
 * Bullets may be enqueued from any thread: each is added to a locked queue, and the show step is
 * posted to the main thread. The showing flag, guarded by the instance lock, makes showNext return
 * early while a bullet is on screen, so at most one shows at a time. When a bullet finishes, its
 * callback removes its view, clears the flag and calls showNext again, which chains through the
 * queue until it is empty.
 */
package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meldatra.tmyl.message.content.BroadcastBulletMessage;
import com.meldatra.tmyl.view.widget.BroadcastBulletView;

import java.util.LinkedList;

/**
 * Queues the broadcast bullets of the chat rooms and shows them one after another, each sliding
 * across the top of the activity in front.
 */
public class BroadcastBulletManager {
    private static final BroadcastBulletManager INSTANCE = new BroadcastBulletManager();

    private final LinkedList<BroadcastBulletMessage> queue = new LinkedList<>();
    private boolean showing;

    public static BroadcastBulletManager getInstance() {
        return INSTANCE;
    }

    public void enqueue(BroadcastBulletMessage message) {
        if (message == null) {
            return;
        }
        synchronized (this) {
            queue.add(message);
        }
        MainThreadPosterHolder.post(this::showNext);
    }

    private void showNext() {
        BroadcastBulletMessage message;
        // Polling and setting showing under one lock means two posted calls cannot both take a
        // message.
        synchronized (this) {
            if (showing || queue.isEmpty()) {
                return;
            }
            message = queue.poll();
            showing = true;
        }
        Activity activity = UiHelper.getTopActivity();
        // With no usable activity the polled bullet is dropped, not requeued, and the next one is
        // tried. Each such pass removes one entry, so the recursion ends once the queue is empty.
        if (activity == null || activity.isFinishing()) {
            synchronized (this) {
                showing = false;
            }
            showNext();
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        BroadcastBulletView view = new BroadcastBulletView(activity, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.START;
        // A left margin of the full screen width places the view just past the right edge, off
        // screen, when it is added.
        params.leftMargin = activity.getResources().getDisplayMetrics().widthPixels;
        root.addView(view, params);
        view.bindMessage(message, animator -> {
            root.removeView(view);
            synchronized (this) {
                showing = false;
            }
            showNext();
        });
    }

    /**
     * The main-looper Handler is created the first time post is called, when this holder class is
     * loaded.
     */
    private static class MainThreadPosterHolder {
        private static final android.os.Handler HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());

        static void post(Runnable runnable) {
            HANDLER.post(runnable);
        }
    }
}
