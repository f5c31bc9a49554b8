package com.comm.lib.helper.thread;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.comm.lib.app.AppManager;
import com.comm.lib.helper.validator.ValidationException;
import com.comm.lib.util.ToastUtil;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Runs input checks, then the step that uses the input: execute/run/check/runChecks(checks, next)
 * run checks and, when none failed, next(true). A failed check (ValidationException) is shown to
 * the user as a toast and puts the focus on its field; next is not run. Other failures are
 * not caught.
 */
public final class ThreadHelper {

    private ThreadHelper() {
    }

    public static void execute(Action checks, Consumer<Boolean> next) {
        try {
            // A check stops the chain by throwing ValidationException. Only that type becomes a
            // toast.
            checks.run();
        } catch (ValidationException e) {
            showFailure(e);
            return;
        } catch (RuntimeException e) {
            // Rethrown as is, so the Exception branch below does not wrap it.
            throw e;
        } catch (Exception e) {
            // Action.run() may throw checked exceptions. These are wrapped unchecked.
            throw new RuntimeException(e);
        }
        try {
            // next always receives true, and only after every check passed. Its failures are not
            // shown to the user.
            next.accept(true);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void run(Action checks, Consumer<Boolean> next) {
        execute(checks, next);
    }

    public static void check(Action checks, Consumer<Boolean> next) {
        execute(checks, next);
    }

    public static void runChecks(Action checks, Consumer<Boolean> next) {
        execute(checks, next);
    }

    private static void showFailure(ValidationException e) {
        View view = e.getView();
        // Context comes from the field, else the newest activity, else the application context,
        // which may be null.
        Context context = view != null ? view.getContext() : null;
        if (context == null) {
            Activity current = AppManager.getInstance().currentActivity();
            context = current != null ? current : AppManager.getInstance().getAppContext();
        }
        if (view != null) {
            // Focus moves before the toast appears.
            view.requestFocus();
        }
        ToastUtil.show(context, e.getMessage());
    }
}
