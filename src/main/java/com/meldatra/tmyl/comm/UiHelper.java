/*
 * Gathers the app's user feedback behind one object: toasts, one tracked loading dialog, platform
 * alert popups built here, and many feature popups that are handed to a shared DialogManager or
 * shown as fragments under fixed tags. The shared state is two static fields, the toast on screen
 * and the loading dialog, so a new toast cancels the previous one and a new loading dialog first
 * closes the old one. When a context is missing, the code falls back to the top activity and then
 * to the application. Fragment popups that need a FragmentActivity return without showing anything
 * when handed any other activity. Many methods are aliases that forward to one implementation, so
 * a change to that method reaches every alias.
 */
package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.comm.lib.app.AppManager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.AddEntry;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.MemberTab;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayScene;
import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.other.GoodImpressionPopConfig;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.CoinNotEnoughResponse;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.response.PropDetailResponse;
import com.meldatra.tmyl.bean.response.PropVO;
import com.meldatra.tmyl.bean.response.RoomUserInfoResponse;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.bean.vo.CoinProductVO;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.vo.ProductVO;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.message.content.GuestInviteDatePopupMessage;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;
import com.meldatra.tmyl.message.content.SystemWarningPopMessage;
import com.meldatra.tmyl.view.widget.dialog.AuthCancellationDialog;
import com.meldatra.tmyl.view.widget.dialog.CommBtnLeftAndRightDialog;
import com.meldatra.tmyl.view.widget.dialog.CommRightBlueDialog;
import com.meldatra.tmyl.view.widget.dialog.CommonDialog;
import com.meldatra.tmyl.view.widget.dialog.CountDownDialog;
import com.meldatra.tmyl.view.widget.dialog.DialogManager;
import com.meldatra.tmyl.view.widget.dialog.ExitRoomDialog;
import com.meldatra.tmyl.view.widget.dialog.GiftListDialog;
import com.meldatra.tmyl.view.widget.dialog.GiftListDialogHelper;
import com.meldatra.tmyl.view.widget.dialog.GrabRedPackageDialog;
import com.meldatra.tmyl.view.widget.dialog.InsufficientBalanceDialog;
import com.meldatra.tmyl.view.widget.dialog.MusicListDialog;
import com.meldatra.tmyl.view.widget.dialog.PrivacyAgreeDialog;
import com.meldatra.tmyl.view.widget.dialog.PrivateRoomLinkMicDialog;
import com.meldatra.tmyl.view.widget.dialog.QuickMsgChooseDialog;
import com.meldatra.tmyl.view.widget.dialog.RecommendPopDialog;
import com.meldatra.tmyl.view.widget.dialog.RoomRankUserListDialog;
import com.meldatra.tmyl.view.widget.dialog.SendGiftDialog;
import com.meldatra.tmyl.view.widget.dialog.ShutupDialog;
import com.meldatra.tmyl.view.widget.dialog.ShutupOKDialog;
import com.meldatra.tmyl.view.widget.dialog.SingleTeamDialog;
import com.meldatra.tmyl.view.widget.dialog.UserSignInDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The app's UI hub: application context, top activity, toasts, the loading dialog and the
 * popups. The many accessor names callers use (toast(), getToastHelper(), dialogs() ...) all
 * return this one instance; getDialogManager() returns the app's DialogManager.
 */
public class UiHelper {
    /**
     * Created when the class loads. The toast and loading state are static, so this instance
     * carries no state of its own and only serves as the receiver for the instance methods below.
     */
    private static final UiHelper INSTANCE = new UiHelper();
    /**
     * The single DialogManager that most popups below forward to. getDialogManager exposes it so
     * callers can reach popups this class does not wrap.
     */
    private static final DialogManager DIALOG_MANAGER = new DialogManager();

    /**
     * The last toast made by showToast, kept so prepareToast can cancel it; null when no toast is
     * tracked.
     */
    private static Toast currentToast;
    /**
     * The loading dialog this class currently owns. showLoading sets it and dismissLoading clears
     * it, so at most one loading dialog is tracked at a time.
     */
    private static Dialog loadingDialog;

    public static UiHelper getInstance() {
        return INSTANCE;
    }

    public static DialogManager getDialogManager() {
        return DIALOG_MANAGER;
    }

    // ---- context ----

    public static Application getApp() {
        // Reads the context from AppManager on every call and returns null when it is absent or is
        // not an Application, so every caller of getApp has to allow for null.
        Context context = AppManager.getInstance().getAppContext();
        return context instanceof Application ? (Application) context : null;
    }

    /**
     * getAppContext, getContext and appContext all return getApp's result, including its null.
     */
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
        // Any exception from currentActivity is swallowed and reported as null, so callers treat
        // it the same as having no activity and fall back to the application.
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
        // Prefers the top activity, which can host dialog windows, and falls back to the
        // application, which is enough for toasts and strings. Returns null only when both are
        // missing.
        Activity top = getTopActivity();
        return top != null ? top : getApp();
    }

    /**
     * Despite its name, this returns the same context as getTopContext.
     */
    public static Context getTag() {
        return getTopContext();
    }

    /**
     * Captures the application context before a popup needs it.
     */
    public static void init() {
        // The returned context is not stored; later calls to getApp read AppManager again each
        // time.
        getApp();
    }

    // ---- hooks run before a toast or popup ----

    /**
     * Cancels the toast on screen so that the next one replaces it.
     */
    public static void prepareToast() {
        // With no tracked toast this does nothing. Clearing the field after cancel means a second
        // call does not cancel the same toast again.
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
    }

    /**
     * beforeToast and onShowError only run prepareToast: they clear the current toast but show
     * nothing themselves.
     */
    public static void beforeToast() {
        prepareToast();
    }

    public static void onShowError() {
        prepareToast();
    }

    /**
     * afterRequest, beforeShowDialog and onShowPicker all close the tracked loading dialog, so the
     * spinner is gone before a request result, popup or picker appears.
     */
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
        // The field is read and cleared before dismissing. A repeated or nested call made during
        // dismiss therefore sees null and does nothing, and the field is empty afterwards even
        // when dismiss throws.
        Dialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog != null) {
            try {
                // dismiss can throw, for example when the activity that owned the window has been
                // destroyed. The error is only logged so that the caller carries on.
                dialog.dismiss();
            } catch (Exception e) {
                Logger.e("UiHelper: dismiss loading, " + e.getMessage());
            }
        }
    }

    /**
     * The context is not used: this closes the tracked loading dialog whichever context it was
     * shown in.
     */
    public void dismissLoading(Context context) {
        dismissLoading();
    }

    /**
     * hideLoading, dismissLoadingDialog and dismiss are further names for the static
     * dismissLoading.
     */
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

    /**
     * Every accessor from here to payDialog returns the same INSTANCE and their names carry no
     * separate behaviour. A handle from toast() can show popups and one from payDialog() can show
     * toasts.
     */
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
        // The toast is made with the application context, so it does not keep an activity alive.
        // With no context given it falls back to getApp, and a missing context or a null message
        // shows nothing.
        Context ctx = context != null ? context.getApplicationContext() : getApp();
        if (ctx == null || msg == null) {
            return;
        }
        // Cancels the previous toast first, so quick repeated calls replace one another instead of
        // queueing one after another.
        prepareToast();
        // Only short toasts are made here, and every showToast alias inherits that duration.
        currentToast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
        currentToast.show();
    }

    public void showToast(Context context, int resId) {
        // The resource is resolved with the given context, or with the application when none is
        // given. Resources.getString throws if the id is not a string resource.
        Context ctx = context != null ? context : getApp();
        if (ctx != null) {
            // The resolved text goes through the CharSequence overload, which then switches to the
            // application context for the toast itself.
            showToast(ctx, ctx.getString(resId));
        }
    }

    public void showToast(Context context, String msg) {
        // The cast selects the CharSequence overload. Without it, a String argument would resolve
        // to this same method and recurse without end.
        showToast(context, (CharSequence) msg);
    }

    /**
     * The aliases below send String text to showToast(Context, String) and int ids to the resource
     * overload. The three-argument showTip is the exception and opens a popup.
     */
    public void show(Context context, String msg) { showToast(context, msg); }

    public void show(Context context, int resId) { showToast(context, resId); }

    public void showText(Context context, String msg) { showToast(context, msg); }

    public void showTextToast(Context context, String msg) { showToast(context, msg); }

    public void showTip(Context context, String msg) { showToast(context, msg); }

    /**
     * Unlike the two-argument showTip, this opens a one-button popup with a title instead of a
     * toast.
     */
    public void showTip(Context context, String title, String content) {
        showHint(context, title, content);
    }

    public void showMessage(Context context, String msg) { showToast(context, msg); }

    public void showToastText(Context context, String msg) { showToast(context, msg); }

    public void showToastMessage(Context context, String msg) { showToast(context, msg); }

    public void showRes(Context context, int resId) { showToast(context, resId); }

    public void showTextRes(Context context, int resId) { showToast(context, resId); }

    public void showToastRes(Context context, int resId) { showToast(context, resId); }

    public void showMessageRes(Context context, int resId) { showToast(context, resId); }

    public void showResource(Context context, int resId) { showToast(context, resId); }

    public void showResToast(Context context, int resId) { showToast(context, resId); }

    // ---- loading dialogs ----

    /**
     * Shows a modal waiting dialog and keeps it as the loading dialog that dismissLoading() closes.
     */
    public Dialog showLoading(Context context, String msg) {
        // The new dialog is built before the old one is closed, so a null context returns early
        // and leaves the current loading dialog in place.
        Dialog dialog = createLoadingDialog(context, msg);
        if (dialog != null) {
            // Closes any earlier loading dialog so only the newest one is tracked. Without this
            // step the older dialog would stay on screen with no reference left to close it.
            dismissLoading();
            loadingDialog = dialog;
            dialog.show();
        }
        // Returns null when no context was given. If a caller dismisses the returned dialog
        // directly, the field still points at it until the next dismissLoading, which dismisses it
        // again inside the try block.
        return dialog;
    }

    public Dialog showWaitingDialog(Context context, String msg) {
        // The same as showLoading, including the tracking in loadingDialog.
        return showLoading(context, msg);
    }

    /**
     * Builds a waiting dialog without showing it.
     */
    public Dialog createLoadingDialog(Context context, String msg) {
        // Without a context there is no window to attach to, so this returns null and showLoading
        // shows nothing.
        if (context == null) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // Neither back nor a tap outside closes it, so only code can end it, normally through
        // dismissLoading.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * createWaitDialog and loadingDialog build the same dialog without tracking it. A dialog shown
     * from these is not closed by dismissLoading; the caller must dismiss it.
     */
    public Dialog createWaitDialog(Context context, String msg) {
        return createLoadingDialog(context, msg);
    }

    public Dialog loadingDialog(Context context, String msg) {
        return createLoadingDialog(context, msg);
    }

    // ---- plain popups ----

    /**
     * A title, a text and up to two buttons; each button closes the popup and calls its listener
     * with the button view. Null button text leaves that button out.
     */
    private Dialog alert(Context context, CharSequence title, CharSequence content, CharSequence cancel, CharSequence confirm,
                         View.OnClickListener onCancel, View.OnClickListener onConfirm, boolean cancelable) {
        // Falls back to the top activity, then to the application. When both are null the method
        // returns null and nothing is shown.
        Context ctx = context != null ? context : getTopContext();
        if (ctx == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // A null or empty title leaves the title area out completely instead of showing a blank
        // one.
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        builder.setMessage(content);
        // The one-slot array lets the click lambdas reach the dialog, which does not exist yet
        // when they are created. It is filled at create, before any click can happen.
        final AlertDialog[] holder = new AlertDialog[1];
        if (cancel != null) {
            // After a button click the platform closes the dialog by itself. The listener only
            // reports the click and gets the pressed view, which is looked up by its which value.
            builder.setNegativeButton(cancel, (d, which) -> {
                if (onCancel != null) {
                    // getButton maps which, here BUTTON_NEGATIVE, to the negative button's view,
                    // so the listener sees the exact view that was pressed.
                    onCancel.onClick(holder[0].getButton(which));
                }
            });
        }
        if (confirm != null) {
            builder.setPositiveButton(confirm, (d, which) -> {
                if (onConfirm != null) {
                    onConfirm.onClick(holder[0].getButton(which));
                }
            });
        }
        // With false, back and outside taps are ignored and only a button closes the popup. A
        // caller passing false with no confirm text would leave the popup without any way to close
        // it.
        builder.setCancelable(cancelable);
        // holder must be filled before show, so a click can never find it null.
        holder[0] = builder.create();
        holder[0].show();
        // Returning the shown dialog lets callers such as closeLater time it out.
        return holder[0];
    }

    public void showConfirmDialog(Context context, String title, String content, String cancel, String confirm,
                                  View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        // All two-button confirm variants go to DialogManager's confirm popup. The local alert
        // helper is only ever called here with no cancel button.
        DIALOG_MANAGER.showConfirmDialog(context, title, content, cancel, confirm, onCancel, onConfirm);
    }

    public void showConfirmDialog(Context context, String title, String content, String confirm, View.OnClickListener onConfirm) {
        // The cancel text comes from R.string.cancel, resolved with the given context or the
        // application. With neither available, the button text is the empty string.
        DIALOG_MANAGER.showConfirmDialog(context, title, content, getString(context, R.string.cancel), confirm, null, onConfirm);
    }

    /**
     * Passes null as the cancel listener, so only the confirm button reports back to the caller.
     */
    public void showConfirmDialog(Context context, String title, String content, String cancel, String confirm, View.OnClickListener onConfirm) {
        DIALOG_MANAGER.showConfirmDialog(context, title, content, cancel, confirm, null, onConfirm);
    }

    public void showConfirmDialog(Context context, String title, String content, String cancel, String confirm,
                                  int cancelColor, int confirmColor, View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        // The button colours need a separate styled method of DialogManager. The three named
        // aliases below call this overload unchanged.
        DIALOG_MANAGER.showConfirmStyledDialog(context, title, content, cancel, confirm, cancelColor, confirmColor, onCancel, onConfirm);
    }

    public void showStyledConfirmDialog(Context context, String title, String content, String cancel, String confirm,
                                        int cancelColor, int confirmColor, View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        showConfirmDialog(context, title, content, cancel, confirm, cancelColor, confirmColor, onCancel, onConfirm);
    }

    public void showColoredConfirmDialog(Context context, String title, String content, String cancel, String confirm,
                                         int cancelColor, int confirmColor, View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        showConfirmDialog(context, title, content, cancel, confirm, cancelColor, confirmColor, onCancel, onConfirm);
    }

    public void showLeaveConfirmDialog(Context context, String title, String content, String cancel, String confirm,
                                       int cancelColor, int confirmColor, View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        showConfirmDialog(context, title, content, cancel, confirm, cancelColor, confirmColor, onCancel, onConfirm);
    }

    public void showTransferModeDialog(Context context, String content, String price, String cancel, String confirm,
                                       int cancelColor, int confirmColor, View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        // The price goes into the title slot and the content is shown below it.
        showConfirmDialog(context, price, content, cancel, confirm, cancelColor, confirmColor, onCancel, onConfirm);
    }

    /**
     * showConfirm, showDialog and showCallDialog each forward to the showConfirmDialog overload
     * that matches their arguments.
     */
    public void showConfirm(Context context, String title, String content, String cancel, String confirm, View.OnClickListener onConfirm) {
        showConfirmDialog(context, title, content, cancel, confirm, onConfirm);
    }

    public void showConfirm(Context context, String title, String content, String confirm, View.OnClickListener onConfirm) {
        showConfirmDialog(context, title, content, confirm, onConfirm);
    }

    public void showDialog(Context context, String title, String content, String cancel, String confirm,
                           View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        showConfirmDialog(context, title, content, cancel, confirm, onCancel, onConfirm);
    }

    public void showCallDialog(Context context, String title, String content, String cancel, String confirm,
                               View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        showConfirmDialog(context, title, content, cancel, confirm, onCancel, onConfirm);
    }

    public void showAlert(Context context, String title, String content, String confirm, View.OnClickListener onConfirm) {
        // Not cancelable: the popup stays until its single button is pressed.
        alert(context, title, content, null, confirm, null, onConfirm, false);
    }

    public void showAlertDialog(Context context, String title, String content, String confirm, boolean cancelable, View.OnClickListener onConfirm) {
        alert(context, title, content, null, confirm, null, onConfirm, cancelable);
    }

    public void showAlertDialog(Context context, String title, String content, String cancel, String confirm,
                                View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        // With two buttons, this overload goes to DialogManager and not to the local alert helper.
        showConfirmDialog(context, title, content, cancel, confirm, onCancel, onConfirm);
    }

    /**
     * A prompt that closes itself after duration milliseconds.
     */
    public void showAlertDialog(Context context, String content, String checkText, String confirm, int duration) {
        // Cancelable and without a listener, so the button, back, an outside tap or the timer all
        // simply close it.
        Dialog dialog = alert(context, null, content, null, confirm, null, null, true);
        // A null dialog or a duration of zero or less leaves the popup open until the user closes
        // it.
        closeLater(dialog, duration);
    }

    public void showMessage(Context context, String title, String content) {
        // The button text is R.string.confirm. showMessage and showHint build the same popup.
        alert(context, title, content, null, getString(context, R.string.confirm), null, null, true);
    }

    public void showHint(Context context, String title, String content) {
        alert(context, title, content, null, getString(context, R.string.confirm), null, null, true);
    }

    public void showHintDialog(Context context, String title, String content, String confirm) {
        alert(context, title, content, null, confirm, null, null, true);
    }

    public void showInfoDialog(Context context, String title, String content, String confirm, View.OnClickListener onConfirm) {
        // Cancelable, so back or an outside tap closes it without calling onConfirm.
        alert(context, title, content, null, confirm, null, onConfirm, true);
    }

    public void showTipDialog(Context context, String title, int titleColor, String content, int contentColor, String cancel,
                              int cancelColor, String confirm, View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        // The listener order flips here: this method receives onConfirm before onCancel, but
        // DialogManager takes onCancel first.
        DIALOG_MANAGER.showConfirmColoredDialog(context, title, titleColor, content, contentColor, cancel, cancelColor, confirm, onCancel, onConfirm);
    }

    public void showCommonDialog(Context context, String title, int titleColor, String content, int contentColor, String cancel,
                                 int cancelColor, String confirm, View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        // Keeps showTipDialog's argument order, with the confirm listener before the cancel
        // listener.
        showTipDialog(context, title, titleColor, content, contentColor, cancel, cancelColor, confirm, onConfirm, onCancel);
    }

    public void showCommonDialog(Context context, int modelType, String title, String content, String cancel, String confirm,
                                 CommonDialog.CommonDialogListener listener) {
        DIALOG_MANAGER.showCommonDialog(context, modelType, title, content, cancel, confirm, listener);
    }

    public void showCommonDialog(Context context, int modelType, String title, String content, String topContent, String cancel,
                                 String confirm, CommonDialog.CommonDialogListener listener) {
        // topContent is appended to content on a new line, and a null topContent adds nothing. For
        // example, content "A" with topContent "B" becomes "A\nB".
        DIALOG_MANAGER.showCommonDialog(context, modelType, title, content + (topContent == null ? "" : "\n" + topContent), cancel, confirm, listener);
    }

    public void showTextDialog(FragmentManager fragmentManager, String title, String content) {
        // Shown through the fragment manager as a rule description popup with the given title and
        // text.
        DIALOG_MANAGER.showRuleDescriptionDialog(fragmentManager, title, content);
    }

    public void showDialog(FragmentManager fragmentManager, String title, String content) {
        showTextDialog(fragmentManager, title, content);
    }

    /**
     * The rules of the room ranking of the range (day, week ...).
     */
    public void showRankRuleDialog(FragmentManager fragmentManager, RangeType rangeType) {
        com.meldatra.tmyl.view.widget.dialog.RoomTotalRankRuleDialog dialog = new com.meldatra.tmyl.view.widget.dialog.RoomTotalRankRuleDialog();
        Bundle args = new Bundle();
        // The range is stored as a serializable argument under "type". Fragment arguments survive
        // the fragment being recreated, which a field set on the instance would not.
        args.putSerializable("type", rangeType);
        dialog.setArguments(args);
        // The tag names this popup in the fragment manager, so it can be looked up there by that
        // name.
        dialog.show(fragmentManager, "room_total_rank_rule");
    }

    public void showDialog(Context context, String title, String content, String leftTag, String left, String right,
                           boolean cancelable, boolean outsideCancelable, CommBtnLeftAndRightDialog.CommBtnLeftAndRightListener listener) {
        // Requires an Activity; for any other context nothing is shown and the listener is never
        // called.
        if (context instanceof Activity) {
            // The argument order changes here: leftTag moves to the end when passed to
            // DialogManager.
            DIALOG_MANAGER.showCommBtnLeftAndRightDialog((Activity) context, title, content, left, right, leftTag, listener);
        }
    }

    public void showCloseRoomDialog(Context context, String title, String content, String leftTag, String left, String right,
                                    boolean cancelable, boolean outsideCancelable, CommBtnLeftAndRightDialog.CommBtnLeftAndRightListener listener) {
        showDialog(context, title, content, leftTag, left, right, cancelable, outsideCancelable, listener);
    }

    public void showLeftAndRightDialog(Context context, String title, String content, String leftTag, String left, String right,
                                       boolean cancelable, boolean outsideCancelable, CommBtnLeftAndRightDialog.CommBtnLeftAndRightListener listener) {
        showDialog(context, title, content, leftTag, left, right, cancelable, outsideCancelable, listener);
    }

    public void showLeftRightDialog(Context context, String title, String content, String leftTag, String left, String right,
                                    CommBtnLeftAndRightDialog.CommBtnLeftAndRightListener listener) {
        // Passes true for both cancel flags.
        showDialog(context, title, content, leftTag, left, right, true, true, listener);
    }

    public void showCountDownDialog(Context context, String title, String content, long time, boolean autoCancel,
                                    CountDownDialog.ConfirmListener listener) {
        DIALOG_MANAGER.showCountDownDialog(context, title, content, time, autoCancel, listener);
    }

    public void showListDialog(Context context, String title, String[] items, AdapterView.OnItemClickListener listener) {
        // Arrays.asList wraps the array without copying it, and the list overload turns it back
        // into an array for the builder.
        showListDialog(context, title, Arrays.asList(items), listener);
    }

    /**
     * A list to pick one item from; the pick is reported like a list view's item click.
     */
    public void showListDialog(Context context, String title, List<String> items, AdapterView.OnItemClickListener listener) {
        Context ctx = context != null ? context : getTopContext();
        if (ctx == null) {
            return;
        }
        new AlertDialog.Builder(ctx).setTitle(title)
                .setItems(items.toArray(new String[0]), (d, which) -> {
                    if (listener != null) {
                        // There is no adapter view or row view here, so both are null. Position
                        // and id are both the picked index: the third item gives 2 and 2.
                        listener.onItemClick(null, null, which, which);
                    }
                }).show();
    }

    /**
     * A wheel to pick one option; the picker's button confirms the shown option.
     */
    public OptionsPickerView showOptionsPicker(Context context, String title, List list, int initialIndex,
                                               OnOptionsSelectListener listener, com.meldatra.tmyl.callback.DialogClickListener buttons) {
        // The lambda calls buttons.onConfirmClick with the clicked view when confirm is pressed. A
        // null buttons fails only at that moment, not when the picker opens.
        return DIALOG_MANAGER.showWheelDialog(context, title, list, initialIndex, listener, v -> buttons.onConfirmClick(v));
    }

    /**
     * A prompt with a "do not ask again" box; the box state is handed to the callback when the
     * prompt closes, which happens by itself after duration milliseconds.
     */
    public Dialog createPromptDialog(Context context, String content, String checkText, String confirm, int duration, CheckedCallback callback) {
        Context ctx = context != null ? context : getTopContext();
        if (ctx == null) {
            return null;
        }
        // Holds the box state in a one-slot array because the lambdas cannot assign a local
        // boolean. The builder also reads it as the initial checked state, so the box starts
        // unchecked.
        final boolean[] checked = new boolean[1];
        // The content is used as the title because a dialog with choice items shows the list in
        // place of a message.
        AlertDialog dialog = new AlertDialog.Builder(ctx).setTitle(content)
                .setMultiChoiceItems(new String[]{checkText}, checked, (d, which, isChecked) -> checked[0] = isChecked)
                .setPositiveButton(confirm, null)
                .setOnDismissListener(d -> {
                    // The dismiss listener runs however the prompt closes, whether by the button,
                    // back, an outside tap or the timer, so the callback gets the last box state
                    // in each case.
                    if (callback != null) {
                        callback.onChecked(checked[0]);
                    }
                }).create();
        dialog.show();
        // The timer starts after show, so the duration counts from when the prompt appears.
        closeLater(dialog, duration);
        return dialog;
    }

    public void showTokenExpiredDialog(Activity activity) {
        DIALOG_MANAGER.showLoginExpireDialog(activity);
    }

    public void showUpdateDialog(Context context, UpdateBean updateBean, DialogInterface.OnCancelListener listener) {
        DIALOG_MANAGER.showUpdateDialog(context, updateBean, listener);
    }

    public void showPrivacyDialog(Context context, PrivacyAgreeDialog.PrivacyDialogListener listener) {
        DIALOG_MANAGER.showPrivacyAgreeDialog(context, listener);
    }

    public void showBindMobileDialog(Context context) {
        DIALOG_MANAGER.showBindPhoneDialog(context);
    }

    public void showBindPhoneDialog(Context context) {
        DIALOG_MANAGER.showBindPhoneDialog(context);
    }

    public void showAuthCancellation(Context context, String tagId, com.meldatra.tmyl.bean.response.RealPersonVerResponse response,
                                     AuthCancellationDialog.AuthCancellationListener listener) {
        DIALOG_MANAGER.showAuthCancellationDialog(context, tagId, response, listener);
    }

    public void showGenderWarning(FragmentManager fragmentManager, com.meldatra.tmyl.view.widget.dialog.GenderWarningDialogV9.OnAuthListener listener) {
        // The listener is set on the instance, not through arguments, so it is not carried over if
        // the fragment manager recreates the popup.
        com.meldatra.tmyl.view.widget.dialog.GenderWarningDialogV9 dialog = new com.meldatra.tmyl.view.widget.dialog.GenderWarningDialogV9();
        dialog.setAuthListener(listener);
        dialog.show(fragmentManager, "gender_warning");
    }

    public Dialog showHundredResponseDialog(Activity activity, HundredResponseVO vo, boolean showRecharge) {
        return DIALOG_MANAGER.showResonateWithManyDialog(activity, vo);
    }

    public void showSystemWarning(Activity activity, SystemWarningPopMessage message) {
        DIALOG_MANAGER.showSystemWarningDialog(activity, message);
    }

    public void showRoomInvite(Activity activity, RoomInvitePopupMessage message) {
        DIALOG_MANAGER.showRoomInviteNormalDialog(activity, message);
    }

    public void showLockRoomInvite(Activity activity, RoomInvitePopupMessage message) {
        // Invites to locked rooms use the private popup, while showRoomInvite above uses the
        // normal one.
        DIALOG_MANAGER.showRoomInvitePrivateDialog(activity, message);
    }

    public void showDateInvite(Activity activity, GuestInviteDatePopupMessage message) {
        DIALOG_MANAGER.showInviteDateDialog(activity, message);
    }

    public void showInviteFriendDialog(FragmentManager fragmentManager) {
        DIALOG_MANAGER.showInviteFriendDialog(fragmentManager);
    }

    /**
     * Builds InviteFriendsDialogV2 directly instead of going through DialogManager as
     * showInviteFriendDialog does.
     */
    public void showInviteDialog(FragmentManager fragmentManager) {
        com.meldatra.tmyl.view.widget.dialog.InviteFriendsDialogV2 dialog = new com.meldatra.tmyl.view.widget.dialog.InviteFriendsDialogV2();
        dialog.show(fragmentManager, "invite_friends");
    }

    public void showInvite(FragmentManager fragmentManager) {
        showInviteDialog(fragmentManager);
    }

    public void showSignInDialog(Activity activity, UserSignInDialog.SignSuccessListener listener) {
        // Only a FragmentActivity provides the support fragment manager this popup needs. Any
        // other activity shows nothing and the listener is never called.
        if (activity instanceof FragmentActivity) {
            UserSignInDialog dialog = new UserSignInDialog();
            dialog.setSignSuccessListener(listener);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "user_sign_in");
        }
    }

    public void showCheckInResult(Context context, CheckInResponse response) {
        DIALOG_MANAGER.showSignSuccessfullyDialog(context, response);
    }

    public void showQuickMsgChooseDialog(Context context, QuickMsgChooseDialog.QuickMsgChooseListener listener) {
        // Same FragmentActivity requirement; a plain Context or Activity shows no popup.
        if (context instanceof FragmentActivity) {
            QuickMsgChooseDialog dialog = new QuickMsgChooseDialog();
            dialog.setListener(listener);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "quick_msg_choose");
        }
    }

    /**
     * The user's quick replies to pick one from.
     */
    public void showQuickReplyDialog(Context context, TextCallback callback) {
        // The cast requires an Activity; any other context throws ClassCastException before
        // anything is shown.
        DIALOG_MANAGER.showImQuickGreetDialog((Activity) context, text -> {
            // A null callback is allowed, in which case the picked text is dropped.
            if (callback != null) {
                callback.onText(text);
            }
        });
    }

    public void showRecommendPopDialog(FragmentManager fragmentManager, String nickname, RecommendPopDialog.ActionListener listener) {
        RecommendPopDialog dialog = new RecommendPopDialog();
        dialog.setData(nickname, listener);
        dialog.show(fragmentManager, "recommend_pop");
    }

    /**
     * Tells that messages need the level targetLevel; the prompt closes by itself after duration
     * milliseconds.
     */
    public void showLevelAlertDialog(FragmentManager fragmentManager, String content, int targetLevel, int duration) {
        // The title is "LV" followed by the level, so targetLevel 5 gives "LV5". The button text
        // is resolved with the application because null is passed to getString, and the popup
        // attaches to the top activity.
        closeLater(alert(getTopActivity(), "LV" + targetLevel, content, null, getString(null, R.string.confirm), null, null, true), duration);
    }

    /** The switches of the system conversation the code names: 40000 the connection assistant, 20000 the follow radar. */
    public void showDialogByCode(FragmentManager fragmentManager, String code) {
        DIALOG_MANAGER.showLinkAssistantDialog(fragmentManager, code);
    }

    // ---- pay ----

    public void showRechargeDialog(PayEntry payEntry) {
        // The coin list opens over the top activity rather than over a context supplied by the
        // caller.
        DIALOG_MANAGER.showCoinsListDialog(getTopActivity(), payEntry);
    }

    public void showPayEntry(PayEntry payEntry) {
        // Opens the pay page for the entry through the router instead of a popup. openRecharge
        // does the same for a given context.
        ActivityRouter.openPayEntry(getTopActivity(), payEntry);
    }

    public void showCoinsListDialog(Context context, PayEntry payEntry) {
        DIALOG_MANAGER.showCoinsListDialog(context, payEntry);
    }

    public void showPayDialog(Context context, PayEntry payEntry) {
        DIALOG_MANAGER.showPayListDialog(context, payEntry);
    }

    public void showPayDialog(Context context, PayEntry payEntry, CoinProductVO product, String couponId) {
        DIALOG_MANAGER.showPayDialog(context, payEntry, product, couponId);
    }

    public void showPayDialog(FragmentManager fragmentManager, PayEntry payEntry, List<ProductVO> products) {
        DIALOG_MANAGER.showAristocraticPayDialog(fragmentManager, payEntry, products);
    }

    public void showFirstFlushDialog(Context context, PayEntry payEntry, CoinProductVO product) {
        DIALOG_MANAGER.showFirstFlushDialog(context, payEntry, product);
    }

    public void showFirstFlushAndPolite2Dialog(Context context, PayEntry payEntry, CoinProductVO product,
                                               com.meldatra.tmyl.bean.response.FirstGiftPackResponse giftPack) {
        DIALOG_MANAGER.showFirstFlushAndPolite2Dialog(context, payEntry, product, giftPack);
    }

    public void showRechargeCenterDiamondDialog(Context context, PayEntry payEntry, ListCoinsResponse response) {
        DIALOG_MANAGER.showRechargeCenterDiamondDialog(context, payEntry, response);
    }

    public void showPrivilegeDialog(FragmentManager fragmentManager, com.meldatra.tmyl.bean.emums.PrivilegeEnum type, String name, String desc) {
        DIALOG_MANAGER.showAristocraticDialog(fragmentManager, type, name, desc);
    }

    public void showCoinNotEnoughDialog(Activity activity, CoinNotEnoughResponse response, PayEntry payEntry) {
        if (activity instanceof FragmentActivity) {
            InsufficientBalanceDialog dialog = new InsufficientBalanceDialog();
            dialog.setCoinData(response, payEntry);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "coin_not_enough");
        }
    }

    public void openRecharge(Context context, PayEntry payEntry) {
        ActivityRouter.openPayEntry(context, payEntry);
    }

    public void showRechargeHint(Activity activity) {
        // showRechargeHint, showPayTip, handleAibeiPay and handleUnfinishedPay all show the same
        // pay hint popup.
        DIALOG_MANAGER.showAibeiPayHintDialog(activity);
    }

    public void showPayTip(Activity activity) {
        DIALOG_MANAGER.showAibeiPayHintDialog(activity);
    }

    public void handleAibeiPay(Activity activity) {
        DIALOG_MANAGER.showAibeiPayHintDialog(activity);
    }

    public void handleUnfinishedPay(Activity activity) {
        DIALOG_MANAGER.showAibeiPayHintDialog(activity);
    }

    /**
     * Starts the purchase of a product (coins, VIP, SVIP or a noble title): the pay dialog makes the
     * order for that product id under the entry.
     */
    public void startPay(Activity activity, String productId, String couponId, boolean dialogMode, PayEntry payEntry, PayScene payScene) {
        // Only the id is filled in; every other product field keeps its default value when the
        // product reaches the pay dialog.
        CoinProductVO product = new CoinProductVO();
        product.setId(productId);
        DIALOG_MANAGER.showPayDialog(activity, payEntry, product);
    }

    public void pay(Activity activity, String productId, String couponId, boolean dialogMode, PayEntry payEntry, PayScene payScene) {
        // pay is an alias of startPay.
        startPay(activity, productId, couponId, dialogMode, payEntry, payScene);
    }

    public void openTaskPage(Activity activity) {
        // Needs a FragmentActivity for its fragment manager; any other activity returns early.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        com.meldatra.tmyl.view.widget.dialog.PartyDailyTaskDialog dialog = new com.meldatra.tmyl.view.widget.dialog.PartyDailyTaskDialog();
        dialog.show(fragmentManager, "party_daily_task");
    }

    // ---- room popups ----

    /** The grab dialog reads the envelope of the message as the server answers it (GetRedEnvelopeResponse). */
    public GrabRedPackageDialog showGrabRedPackageDialog(FragmentManager fragmentManager, RedEnvelopeMsg envelope) {
        GrabRedPackageDialog dialog = new GrabRedPackageDialog();
        Bundle args = new Bundle();
        // Copies the message fields one by one into a response object. The message's desc becomes
        // text, and the sender's avatar and name become avatar and name.
        com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse response = new com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse();
        response.setRedEnvelopeId(envelope.getRedEnvelopeId());
        response.setRedEnvelopeType(envelope.getRedEnvelopeType());
        response.setRedEnvelopeTime(envelope.getRedEnvelopeTime());
        response.setRedEnvelopeUser(envelope.getRedEnvelopeUser());
        response.setRoomId(envelope.getRoomId());
        response.setSeconds(envelope.getSeconds());
        response.setSendTimestamp(envelope.getSendTimestamp());
        response.setTitle(envelope.getTitle());
        response.setText(envelope.getDesc());
        response.setCoins(envelope.getCoins());
        response.setAvatar(envelope.getSenderAvatar());
        response.setName(envelope.getSenderName());
        // The copied object travels as a serializable argument under "redEnvelope", so it survives
        // recreation of the fragment.
        args.putSerializable("redEnvelope", response);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "grab_red_package");
        // The dialog is returned so the caller can keep a reference and close it later.
        return dialog;
    }

    public GrabRedPackageDialog showGrabRedPackage(FragmentManager fragmentManager, RedEnvelopeMsg envelope) {
        return showGrabRedPackageDialog(fragmentManager, envelope);
    }

    public MusicListDialog showMusicListDialog(FragmentManager fragmentManager) {
        MusicListDialog dialog = new MusicListDialog();
        // The music list is shown under the tag "music_list" and returned to the caller.
        dialog.show(fragmentManager, "music_list");
        return dialog;
    }

    public PrivateRoomLinkMicDialog showPrivateLinkMicDialog(Context context) {
        return DIALOG_MANAGER.showPrivateRoomLinkMicDialog(context);
    }

    public DialogFragment showPeopleDialog(FragmentManager fragmentManager) {
        RoomRankUserListDialog dialog = new RoomRankUserListDialog();
        // The tag here is the class name itself, unlike the snake_case tags used elsewhere.
        dialog.show(fragmentManager, "RoomRankUserListDialog");
        return dialog;
    }

    public DialogFragment showOnlineUserDialog(FragmentManager fragmentManager, String roomId, com.meldatra.tmyl.bean.emums.Gender gender,
                                               Integer tab, int invitePrivilege) {
        return DIALOG_MANAGER.showRoomUserListDialog(fragmentManager, roomId, gender, tab, invitePrivilege);
    }

    public void showMemberDialog(FragmentManager fragmentManager, MemberTab tab) {
        // The tab is passed by its ordinal, so reordering MemberTab's constants changes which tab
        // opens. The room comes from RoomManager, gender is null and the invite privilege is 0.
        DIALOG_MANAGER.showRoomUserListDialog(fragmentManager, currentRoomId(), null, tab.ordinal(), 0);
    }

    public void showMemberDialog(FragmentManager fragmentManager, int tab, String ownerId, com.meldatra.tmyl.bean.emums.Gender gender) {
        // The same popup with an int tab, the given gender, the room from RoomManager and an
        // invite privilege of 0.
        DIALOG_MANAGER.showRoomUserListDialog(fragmentManager, currentRoomId(), gender, tab, 0);
    }

    public void showMemberListDialog(FragmentManager fragmentManager, MemberTab tab) {
        showMemberDialog(fragmentManager, tab);
    }

    /**
     * The mic applications of the room; manage lets the owner accept or refuse them.
     */
    public void showMicApplyDialog(FragmentManager fragmentManager, List<MicVO> mics, boolean manage) {
        com.meldatra.tmyl.view.widget.dialog.RoomOnWheatApplyV2Dialog dialog = new com.meldatra.tmyl.view.widget.dialog.RoomOnWheatApplyV2Dialog();
        Bundle args = new Bundle();
        // Gender is stored as null under "gender", and manage under "lookMine".
        args.putSerializable("gender", null);
        args.putBoolean("lookMine", manage);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "mic_apply");
    }

    public void showApplyDialog(FragmentManager fragmentManager, List<MicVO> mics, boolean manage) {
        showMicApplyDialog(fragmentManager, mics, manage);
    }

    public void showSelfMicDialog(FragmentManager fragmentManager, MicVO mic) {
        DIALOG_MANAGER.showAudioRoomSelfMicDialog(fragmentManager, mic);
    }

    public void showUserDialog(FragmentManager fragmentManager, String roomId, String userId) {
        DIALOG_MANAGER.showUserProfileCardDialog(fragmentManager, roomId, userId);
    }

    public void showProfileCardDialog(FragmentManager fragmentManager, String roomId, String userId,
                                      GoodImpressionPopConfig config, Runnable onGone) {
        // showUserProfileCardDialog returns the card, and onGone is registered on it after the
        // popup has been requested.
        DIALOG_MANAGER.showUserProfileCardDialog(fragmentManager, roomId, userId).setOnGone(onGone);
    }

    public void showCouplesDialog(FragmentManager fragmentManager, String firstFaceUrl, String secondFaceUrl, RoomUserInfoResponse info) {
        DIALOG_MANAGER.showCouplesDialog(fragmentManager, firstFaceUrl, secondFaceUrl, info);
    }

    public void showLiveEndDialog(Activity activity, LiveEndInfoResponse response) {
        DIALOG_MANAGER.showTransRoomPreLiveDataDialog(activity, response);
    }

    public void showExitRoomDialog(FragmentManager fragmentManager, int topIcon, String title, String content, String left, String right,
                                   boolean isUnlock, ExitRoomDialog.ExitRoomListener listener) {
        // showImageTipDialog below is another name for this exit popup, with the same arguments in
        // the same order.
        DIALOG_MANAGER.showExitRoomDialog(fragmentManager, topIcon, title, content, left, right, isUnlock, listener);
    }

    public void showImageTipDialog(FragmentManager fragmentManager, int topIcon, String title, String content, String left, String right,
                                   boolean isUnlock, ExitRoomDialog.ExitRoomListener listener) {
        showExitRoomDialog(fragmentManager, topIcon, title, content, left, right, isUnlock, listener);
    }

    public DialogFragment showShutupDialog(FragmentManager fragmentManager, ShutupDialog.ShutupListener listener) {
        return DIALOG_MANAGER.showShutupDialog(fragmentManager, listener);
    }

    public DialogFragment showShutupOkDialog(FragmentManager fragmentManager, ShutupOKDialog.ShutupOKListener listener, int type) {
        return DIALOG_MANAGER.showShutupOkDialog(fragmentManager, listener, type);
    }

    public void showSingleTeamDialog(FragmentManager fragmentManager, String roomId, String ownerId, SingleTeamDialog.SingleTeamListener listener) {
        DIALOG_MANAGER.showSingleTeamDialog(fragmentManager, roomId, ownerId, listener);
    }

    public void showWishGiftDialog(FragmentManager fragmentManager, String roomId, String anchorId) {
        // DialogManager takes the anchor before the room, the reverse of this method's parameter
        // order.
        DIALOG_MANAGER.showAnchorWishListDialog(fragmentManager, anchorId, roomId);
    }

    public void showWishGiftDialog(FragmentManager fragmentManager, String anchorId) {
        // The room comes from RoomManager and is null when the user is not in a room.
        DIALOG_MANAGER.showAnchorWishListDialog(fragmentManager, anchorId, currentRoomId());
    }

    public void showWishGift(FragmentManager fragmentManager, String roomId, String anchorId) {
        showWishGiftDialog(fragmentManager, roomId, anchorId);
    }

    public void showCapsuleMachineDialog(FragmentManager fragmentManager, String giftId) {
        // The machine opens for the current room read from RoomManager.
        DIALOG_MANAGER.showTwistedEggMachineDialog(fragmentManager, currentRoomId());
    }

    public void showBeautyDialog(FragmentManager fragmentManager) {
        DIALOG_MANAGER.showBeautyFilterDialog(fragmentManager);
    }

    public void showBeauty(FragmentManager fragmentManager) {
        showBeautyDialog(fragmentManager);
    }

    public void showRoomSetDialog(FragmentManager fragmentManager) {
        // showRoomSettingDialog and showSet both end here, showing the settings under
        // "room_settings".
        com.meldatra.tmyl.view.widget.dialog.RoomSettingsDialog dialog = new com.meldatra.tmyl.view.widget.dialog.RoomSettingsDialog();
        dialog.show(fragmentManager, "room_settings");
    }

    public void showRoomSettingDialog(FragmentManager fragmentManager) {
        showRoomSetDialog(fragmentManager);
    }

    public void showSet(FragmentManager fragmentManager) {
        showRoomSetDialog(fragmentManager);
    }

    public void showRoomModeDialog(FragmentManager fragmentManager) {
        com.meldatra.tmyl.view.widget.dialog.SwitchRoomModeDialog dialog = new com.meldatra.tmyl.view.widget.dialog.SwitchRoomModeDialog();
        dialog.show(fragmentManager, "switch_room_mode");
    }

    public void showMode(FragmentManager fragmentManager) {
        showRoomModeDialog(fragmentManager);
    }

    public void showNoticeDialog(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        // Reached only after the FragmentActivity check above, so the cast cannot fail.
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        com.meldatra.tmyl.view.widget.dialog.VoiceNoticeDialog dialog = new com.meldatra.tmyl.view.widget.dialog.VoiceNoticeDialog();
        dialog.show(fragmentManager, "voice_notice");
    }

    public void showNotice(Activity activity) {
        showNoticeDialog(activity);
    }

    public void openRoomNotice(Activity activity) {
        showNoticeDialog(activity);
    }

    public void showRoomAwardDialog(Activity activity) {
        // showAward and openAwardPage both open this award center popup.
        DIALOG_MANAGER.showAwardCenterDialog(activity);
    }

    public void showAward(Activity activity) {
        showRoomAwardDialog(activity);
    }

    public void openAwardPage(Activity activity) {
        showRoomAwardDialog(activity);
    }

    public void showRedPackageDialog(FragmentManager fragmentManager) {
        // showRedPackageList opens this same publish popup, not a separate list.
        com.meldatra.tmyl.view.widget.dialog.PublishRoomRedPackDialog dialog = new com.meldatra.tmyl.view.widget.dialog.PublishRoomRedPackDialog();
        dialog.show(fragmentManager, "publish_room_red_pack");
    }

    public void showRedPackageList(FragmentManager fragmentManager) {
        showRedPackageDialog(fragmentManager);
    }

    public void showGiftDialog(FragmentManager fragmentManager, String anchorId, String roomId, List<MicVO> mics, AddEntry addEntry,
                               SendGiftDialog.SendGiftListener listener) {
        DIALOG_MANAGER.showSendGiftDialog(fragmentManager, anchorId, roomId, mics, addEntry, listener);
    }

    public Dialog createGiftDialog(Activity activity, List gifts, String targetId, String title, boolean inRoom, GiftListDialog.GiftListListener listener) {
        // The chat's gift panel: the gifts with their prices; sending or recharging goes to the listener.
        return GiftListDialogHelper.show(activity, gifts, targetId, title, inRoom, listener);
    }

    public Dialog createPriceDialog(Activity activity, boolean isVip) {
        // Returns the dialog that DialogManager's chat recharge popup shows for the given VIP
        // state.
        return DIALOG_MANAGER.showRechargeChatDialog(activity, isVip);
    }

    public void showPropDialog(Activity activity, PropVO prop, com.meldatra.tmyl.view.widget.dialog.UsePropsDialog.OnRefreshListener listener) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        com.meldatra.tmyl.view.widget.dialog.UsePropsDialog dialog = new com.meldatra.tmyl.view.widget.dialog.UsePropsDialog();
        Bundle args = new Bundle();
        // The prop is stored under "data" and survives recreation of the fragment, while the
        // refresh listener is a field on the instance and does not.
        args.putSerializable("data", prop);
        dialog.setArguments(args);
        dialog.setRefreshListener(listener);
        dialog.show(fragmentManager, "use_props");
    }

    public void showPropDialog(Activity activity, PropVO prop) {
        // With a null listener, the popup has nothing to report a refresh to.
        showPropDialog(activity, prop, null);
    }

    /** Another user's prop: opens its detail, where it can be bought. */
    public void showPropDialog(Activity activity, com.meldatra.tmyl.bean.response.PropInfo prop) {
        // getPid is called without a null check, so prop must not be null.
        openPropDetail(activity, prop.getPid());
    }

    public void openPropDetail(Activity activity, String propId) {
        if (activity instanceof FragmentActivity) {
            com.meldatra.tmyl.view.widget.dialog.BuyPropsDialog dialog = new com.meldatra.tmyl.view.widget.dialog.BuyPropsDialog();
            Bundle args = new Bundle();
            // Only the prop id reaches the buy popup, under "pid".
            args.putString("pid", propId);
            dialog.setArguments(args);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "buy_props");
        }
    }

    public void showSendPropsDialog(Activity activity, PropDetailResponse detail, com.meldatra.tmyl.bean.response.PropAttribute price) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        com.meldatra.tmyl.view.widget.dialog.SendPropsDialog dialog = new com.meldatra.tmyl.view.widget.dialog.SendPropsDialog();
        Bundle args = new Bundle();
        // Detail and price go in as two serializable arguments, "propDetail" and "propAttr".
        args.putSerializable("propDetail", detail);
        args.putSerializable("propAttr", price);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "send_props");
    }

    public void showPropsSuccessDialog(Activity activity, boolean bought, String content, String toUserId) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        com.meldatra.tmyl.view.widget.dialog.BuyOrSendPropsSuccessDialog dialog = new com.meldatra.tmyl.view.widget.dialog.BuyOrSendPropsSuccessDialog();
        Bundle args = new Bundle();
        args.putString("tipContent", content);
        // bought is stored under "isBuy", next to the text under "tipContent" and the receiver
        // under "toUserId".
        args.putBoolean("isBuy", bought);
        args.putString("toUserId", toUserId);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "props_success");
    }

    public void showPropSentDialog(Activity activity, boolean bought, String content, String toUserId) {
        showPropsSuccessDialog(activity, bought, content, toUserId);
    }

    /**
     * The intimacy between the user and another user.
     */
    public void showCloseFriendDialog(FragmentManager fragmentManager, String userId, String avatar, String nickname) {
        com.meldatra.tmyl.view.widget.dialog.IntimacyDialog dialog = new com.meldatra.tmyl.view.widget.dialog.IntimacyDialog();
        dialog.setData(userId);
        dialog.show(fragmentManager, "intimacy");
    }

    public void showAddManagerDialog(FragmentManager fragmentManager, com.meldatra.tmyl.view.widget.dialog.AddManagerDialog.SureListener listener) {
        com.meldatra.tmyl.view.widget.dialog.AddManagerDialog dialog = new com.meldatra.tmyl.view.widget.dialog.AddManagerDialog();
        dialog.setSureListener(listener);
        dialog.show(fragmentManager, "add_manager");
    }

    /**
     * The anchor's givers on the tab of array_every (0 this week, 1 today, 2 last week); the callback gets her places.
     */
    public void showRankingDialog(FragmentManager fragmentManager, int type, String anchorId, RankCallback callback) {
        // Binding callback::onRank dereferences callback at this line, so a null callback throws
        // before the popup opens. The two ranks are then passed on in the order DialogManager's
        // listener gives them.
        getDialogManager().showListEveryWeekDialog(fragmentManager, type, anchorId, callback::onRank);
    }

    /**
     * The auction's guest sets the reserve price: what is auctioned, for how long, and the gift bid with.
     */
    public void openPriceSetting(Activity activity) {
        if (activity instanceof FragmentActivity) {
            // Callers that are not a FragmentActivity get no popup.
            new com.meldatra.tmyl.view.widget.dialog.ReservePriceDialog()
                    .show(((FragmentActivity) activity).getSupportFragmentManager(), "reserve_price");
        }
    }

    // ---- builders ----

    public GiftDialogBuilder giftDialog() { return new GiftDialogBuilder(); }

    /**
     * Each builder accessor returns a fresh builder, so settings from one popup never carry over
     * to the next.
     */
    public GiftDialogBuilder giftDialogBuilder() { return new GiftDialogBuilder(); }

    public GiftDialogBuilder getGiftBuilder() { return new GiftDialogBuilder(); }

    public GiftDialogBuilder getGiftDialog() { return new GiftDialogBuilder(); }

    public GiftDialogBuilder giftPanel() { return new GiftDialogBuilder(); }

    /**
     * Every user card accessor returns a new, empty UserCardBuilder.
     */
    public UserCardBuilder userCardDialog() { return new UserCardBuilder(); }

    public UserCardBuilder createUserCardDialog() { return new UserCardBuilder(); }

    public UserCardBuilder getOwnerCardBuilder() { return new UserCardBuilder(); }

    public UserCardBuilder getUserInfoDialog() { return new UserCardBuilder(); }

    public UserCardBuilder getMicUserDialog() { return new UserCardBuilder(); }

    /**
     * Every confirm accessor returns a new ConfirmBuilder, whichever name is used.
     */
    public ConfirmBuilder confirmDialog() { return new ConfirmBuilder(); }

    public ConfirmBuilder builder() { return new ConfirmBuilder(); }

    public ConfirmBuilder newConfirmDialog() { return new ConfirmBuilder(); }

    public ConfirmBuilder promptDialog() { return new ConfirmBuilder(); }

    public ConfirmBuilder rightBlueDialog() { return new ConfirmBuilder(); }

    public ConfirmBuilder tipDialog() { return new ConfirmBuilder(); }

    /**
     * The gift panel for one receiver.
     */
    public static class GiftDialogBuilder {
        private String targetId;
        private boolean inRoom;
        /**
         * Stays V1 unless one of the version setters changes it.
         */
        private GiftVersion version = GiftVersion.V1;
        private SendType sendType;

        public GiftDialogBuilder setTargetUserId(String id) { targetId = id; return this; }
        public GiftDialogBuilder setTargetId(String id) { targetId = id; return this; }
        public GiftDialogBuilder targetId(String id) { targetId = id; return this; }
        public GiftDialogBuilder targetUser(String id) { targetId = id; return this; }
        public GiftDialogBuilder userId(String id) { targetId = id; return this; }
        public GiftDialogBuilder setReceiverId(String id) { targetId = id; return this; }
        public GiftDialogBuilder receiverId(String id) { targetId = id; return this; }
        /**
         * Only switches inRoom on; the id argument itself is not kept.
         */
        public GiftDialogBuilder setRoomId(String id) { inRoom = true; return this; }
        public GiftDialogBuilder setInRoom(boolean value) { inRoom = value; return this; }
        public GiftDialogBuilder inRoom(boolean value) { inRoom = value; return this; }
        public GiftDialogBuilder setLiveRoom(boolean value) { inRoom = value; return this; }
        public GiftDialogBuilder setGiftVersion(GiftVersion value) { version = value; return this; }
        public GiftDialogBuilder giftVersion(GiftVersion value) { version = value; return this; }
        public GiftDialogBuilder setVersion(GiftVersion value) { version = value; return this; }
        public GiftDialogBuilder version(GiftVersion value) { version = value; return this; }
        public GiftDialogBuilder setSendType(SendType value) { sendType = value; return this; }
        public GiftDialogBuilder sendType(SendType value) { sendType = value; return this; }

        /**
         * The gift panel (SendGiftV2Dialog) takes the room from RoomManager when in a room.
         */
        public void show(Activity activity) {
            // sendType is passed as is, so it may be null if no send type setter was called.
            new com.meldatra.tmyl.view.widget.dialog.SendGiftV2Dialog.Builder()
                    .setSendType(sendType)
                    .setUserId(targetId)
                    .setGiftVersion(version)
                    .show(activity);
        }
    }

    /**
     * The profile card of a user in a room.
     */
    public static class UserCardBuilder {
        private String roomId;
        private String userId;
        private MicVO mic;

        public UserCardBuilder setRoomId(String id) { roomId = id; return this; }
        public UserCardBuilder roomId(String id) { roomId = id; return this; }
        public UserCardBuilder setUserId(String id) { userId = id; return this; }
        public UserCardBuilder userId(String id) { userId = id; return this; }
        public UserCardBuilder withMic(MicVO value) { mic = value; return this; }

        /** A seat's card takes room and user from the seat; a member off the seats is named by the ids. */
        public void show(FragmentManager fragmentManager) {
            com.meldatra.tmyl.view.widget.dialog.UserProfileCardDialogV2.ProfileCardBuilder card =
                    new com.meldatra.tmyl.view.widget.dialog.UserProfileCardDialogV2.ProfileCardBuilder();
            (mic != null ? card.withMicVO(mic) : card.withRoomId(roomId).withUserId(userId)).show(fragmentManager);
        }
    }

    /**
     * A text with cancel and confirm buttons.
     */
    public static class ConfirmBuilder {
        private String content;
        private String cancelText;
        private String confirmText;

        public ConfirmBuilder setContent(String s) { content = s; return this; }
        public ConfirmBuilder content(String s) { content = s; return this; }
        public ConfirmBuilder message(String s) { content = s; return this; }
        public ConfirmBuilder setMessage(String s) { content = s; return this; }
        public ConfirmBuilder setTip(String s) { content = s; return this; }
        public ConfirmBuilder setCancelText(String s) { cancelText = s; return this; }
        public ConfirmBuilder cancelText(String s) { cancelText = s; return this; }
        public ConfirmBuilder negativeText(String s) { cancelText = s; return this; }
        public ConfirmBuilder leftText(String s) { cancelText = s; return this; }
        public ConfirmBuilder setLeftText(String s) { cancelText = s; return this; }
        public ConfirmBuilder setConfirmText(String s) { confirmText = s; return this; }
        public ConfirmBuilder confirmText(String s) { confirmText = s; return this; }
        public ConfirmBuilder positiveText(String s) { confirmText = s; return this; }
        public ConfirmBuilder rightText(String s) { confirmText = s; return this; }
        public ConfirmBuilder setRightText(String s) { confirmText = s; return this; }

        /**
         * The right blue dialog's left button is its btn_sure (onLeftBtnClick) and its right, blue one its btn_cancel
         * (onCancel, where the callers act): the cancel text goes left, the confirm text right.
         */
        private CommRightBlueDialog.RightBlueDialogBuilder build() {
            CommRightBlueDialog.RightBlueDialogBuilder builder = new CommRightBlueDialog.RightBlueDialogBuilder().setTip(content);
            // A null text leaves the right-blue dialog's own default text for that button.
            if (cancelText != null) {
                builder.setOkText(cancelText);
            }
            if (confirmText != null) {
                builder.setCancelText(confirmText);
            }
            return builder;
        }

        /**
         * onConfirm runs when the sure button is pressed.
         */
        public void show(Activity activity, Runnable onConfirm) {
            com.meldatra.tmyl.view.widget.dialog.CommTipDialog.TipDialogBuilder builder =
                    new com.meldatra.tmyl.view.widget.dialog.CommTipDialog.TipDialogBuilder().setTip(content);
            // Here the texts keep their natural sides, unlike build, where they are swapped.
            if (cancelText != null) {
                builder.setCancelText(cancelText);
            }
            if (confirmText != null) {
                builder.setOkText(confirmText);
            }
            // onConfirm::run dereferences onConfirm at this line, so a null onConfirm throws
            // before the dialog is shown.
            builder.showWithConfirmListener(activity, onConfirm::run);
        }

        public void showDialog(Activity activity, Runnable onConfirm) {
            // showDialog is an alias of show(Activity, Runnable).
            show(activity, onConfirm);
        }

        public void show(Activity activity, CommRightBlueDialog.RightBlueButtonListener listener) {
            // Uses the right-blue dialog with build's swapped text mapping, and reports through
            // the button listener instead of a Runnable.
            build().showWithButtonListener(activity, listener);
        }
    }

    /**
     * A picked text.
     */
    public interface TextCallback {
        void onText(String text);
    }

    /**
     * The state of a check box.
     */
    public interface CheckedCallback {
        void onChecked(boolean isChecked);
    }

    /**
     * The ranks picked in the ranking popup.
     */
    public interface RankCallback {
        /**
         * weekRank comes first, matching the order in which showRankingDialog's method reference
         * passes the two ranks.
         */
        void onRank(int weekRank, int dayRank);
    }

    private static String currentRoomId() {
        com.meldatra.tmyl.chatroom.RoomManager rm = com.meldatra.tmyl.chatroom.RoomManager.getInstance();
        // Null when there is no room info, so the member, wish and capsule popups then receive a
        // null room id.
        return rm.getRoomInfo() == null ? null : rm.getRoomInfo().getId();
    }

    private static String getString(Context context, int resId) {
        Context ctx = context != null ? context : getApp();
        // Falls back to the application. With no context at all it returns an empty string, so
        // button texts are blank instead of the call throwing.
        return ctx == null ? "" : ctx.getString(resId);
    }

    private static void closeLater(Dialog dialog, long delayMillis) {
        // Nothing is scheduled when the dialog is null, the delay is zero or negative, or the
        // dialog has no window.
        if (dialog != null && delayMillis > 0 && dialog.getWindow() != null) {
            // Posting on the decor view runs the close on the thread that owns the dialog's views.
            dialog.getWindow().getDecorView().postDelayed(() -> {
                // The user may already have closed the dialog; this check keeps dismiss from
                // running on a dialog that is no longer showing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, delayMillis);
        }
    }
}
