package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.comm.lib.app.AppManager;
import com.meldatra.tmyl.view.widget.dialog.DialogManager;

/**
 * The app's UI hub: application context, top activity, toasts, the loading dialog and the
 * popups. The many accessor names callers use (toast(), getToastHelper(), dialogs() ...) all
 * return this one instance; getDialogManager() returns the app's DialogManager.
 */
public class UiHelper {
    private static final UiHelper INSTANCE = new UiHelper();
    private static final DialogManager DIALOG_MANAGER = new DialogManager();

    private static Application application;
    private static Toast currentToast;
    private static Dialog loadingDialog;

    public static UiHelper getInstance() {
        return INSTANCE;
    }

    public static DialogManager getDialogManager() {
        return DIALOG_MANAGER;
    }

    // ---- context ----

    public static Application getApp() {
        if (application == null) {
            Activity top = getTopActivity();
            if (top != null) {
                application = top.getApplication();
            } else {
                try {
                    application = (Application) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null);
                } catch (Exception e) {
                    Logger.e("UiHelper: no application, " + e.getMessage());
                }
            }
        }
        return application;
    }

    public static Context getAppContext() {
        return getApp();
    }

    public static Context getContext() {
        return getApp();
    }

    public static Context appContext() {
        return getApp();
    }

    public static Activity getTopActivity() {
        try {
            return AppManager.getInstance().currentActivity();
        } catch (Exception e) {
            return null;
        }
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static Context getTopContext() {
        Activity top = getTopActivity();
        return top != null ? top : getApp();
    }

    public static Context getTag() {
        return getTopContext();
    }

    /**
     * Captures the application context before a popup needs it.
     */
    public static void init() {
        getApp();
    }

    // ---- hooks run before a toast or popup ----

    /**
     * Cancels the toast on screen so that the next one replaces it.
     */
    public static void prepareToast() {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
    }

    public static void beforeToast() {
        prepareToast();
    }

    public static void onShowError() {
        prepareToast();
    }

    public static void afterRequest() {
        dismissLoading();
    }

    public static void beforeShowDialog() {
        dismissLoading();
    }

    public static void onShowPicker() {
        dismissLoading();
    }

    // ---- loading dialog ----

    public static void dismissLoading() {
        Dialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Logger.e("UiHelper: dismiss loading, " + e.getMessage());
            }
        }
    }

    public static void hideLoading() {
        dismissLoading();
    }

    public static void dismissLoadingDialog() {
        dismissLoading();
    }

    public static void dismiss() {
        dismissLoading();
    }

    // ---- accessor names for this helper ----

    public static UiHelper get() { return INSTANCE; }

    public static UiHelper getDefaultInstance() { return INSTANCE; }

    public static UiHelper toast() { return INSTANCE; }

    public static UiHelper toasts() { return INSTANCE; }

    public static UiHelper toaster() { return INSTANCE; }

    public static UiHelper toastUtil() { return INSTANCE; }

    public static UiHelper getToast() { return INSTANCE; }

    public static UiHelper getToasts() { return INSTANCE; }

    public static UiHelper getToaster() { return INSTANCE; }

    public static UiHelper getToastHelper() { return INSTANCE; }

    public static UiHelper getToastUtil() { return INSTANCE; }

    public static UiHelper getDialogHelper() { return INSTANCE; }

    public static UiHelper dialogs() { return INSTANCE; }

    public static UiHelper dialog() { return INSTANCE; }

    public static UiHelper dialogUtil() { return INSTANCE; }

    public static UiHelper getDialogs() { return INSTANCE; }

    public static UiHelper appDialogs() { return INSTANCE; }

    public static UiHelper getAlertDialogs() { return INSTANCE; }

    public static UiHelper getAlertHelper() { return INSTANCE; }

    public static UiHelper getChatDialogs() { return INSTANCE; }

    public static UiHelper getCommDialog() { return INSTANCE; }

    public static UiHelper getCommonDialog() { return INSTANCE; }

    public static UiHelper getConfirmDialog() { return INSTANCE; }

    public static UiHelper getConfirmHelper() { return INSTANCE; }

    public static UiHelper getGiftPanel() { return INSTANCE; }

    public static UiHelper getLoading() { return INSTANCE; }

    public static UiHelper getLoadingFactory() { return INSTANCE; }

    public static UiHelper getLoadingHelper() { return INSTANCE; }

    public static UiHelper loading() { return INSTANCE; }

    public static UiHelper loadingDialogs() { return INSTANCE; }

    public static UiHelper getNavigator() { return INSTANCE; }

    public static UiHelper getPayHelper() { return INSTANCE; }

    public static UiHelper getPayInstance() { return INSTANCE; }

    public static UiHelper getPayManager() { return INSTANCE; }

    public static UiHelper getPayTipHelper() { return INSTANCE; }

    public static UiHelper getProgress() { return INSTANCE; }

    public static UiHelper getPropHelper() { return INSTANCE; }

    public static UiHelper getRechargeHelper() { return INSTANCE; }

    public static UiHelper getRouter() { return INSTANCE; }

    public static UiHelper getSignInHelper() { return INSTANCE; }

    public static UiHelper getTextDialogs() { return INSTANCE; }

    public static UiHelper payDialog() { return INSTANCE; }

    // ---- toasts ----

    public void showToast(Context context, CharSequence msg) {
        Context ctx = context != null ? context.getApplicationContext() : getApp();
        if (ctx == null || msg == null) {
            return;
        }
        prepareToast();
        currentToast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
        currentToast.show();
    }

    public void showToast(Context context, int resId) {
        Context ctx = context != null ? context : getApp();
        if (ctx != null) {
            showToast(ctx, ctx.getString(resId));
        }
    }
}
