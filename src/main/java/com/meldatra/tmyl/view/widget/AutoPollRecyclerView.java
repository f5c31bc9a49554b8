/*
 * Makes a RecyclerView scroll by itself. start() posts a runnable every 50 ms that scrolls 2 px on
 * both axes and posts itself again while both the running and canRun flags are set. stop() clears
 * running and removes the pending post. A finger down pauses the scroll, and releasing, cancelling
 * or an outside touch resumes it once start() has been called.
 */
package com.meldatra.tmyl.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    //轮询的间距
    private static final int TIME_AUTO_POLL = 50;
    //轮询
    PollRunnable pollTask = new PollRunnable(this);
    //是否在滚动
    private boolean running;
    //是否允许自动的滚动
    private boolean canRun;

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        //如果正在运行，先停止
        if (running) {
            // Removing the pending post first keeps a repeated start() from queuing a second chain
            // of runnables, which would double the scroll speed.
            stop();
        }
        //开启滚动
        canRun = true;
        running = true;
        postDelayed(pollTask, TIME_AUTO_POLL);

    }

    public void stop() {
        running = false;
        removeCallbacks(pollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // Resumes only after start() has set canRun at least once, so touching a list that
                // was never started does not start it.
                if (canRun) {
                    start();
                }
                break;
            case MotionEvent.ACTION_DOWN://按下时停止滚动
                if (running) {
                    stop();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }


    static class PollRunnable implements Runnable {
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public PollRunnable(AutoPollRecyclerView view) {
            viewRef = new WeakReference<AutoPollRecyclerView>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            if (view == null) {
                return;
            }
            if (view.running && view.canRun) {
                view.scrollBy(2, 2);
                // Posting this same instance again chains the 50 ms ticks, and lets stop() remove
                // it with removeCallbacks.
                view.postDelayed(view.pollTask, TIME_AUTO_POLL);
            }
        }
    }


}
