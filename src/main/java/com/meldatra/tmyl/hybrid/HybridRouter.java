/*
 * Gathers the app's navigation behind static methods. Web URLs are checked and then go either to
 * the floating browser screen or, through ActivityRouter, to the normal browser. Pay, VIP and
 * super VIP entries, user home pages and the fixed screens each forward to a single target. Many
 * methods are aliases that call the same target with the same arguments, so changing a target
 * changes every alias that uses it. The class keeps no state.
 */
package com.meldatra.tmyl.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.SVipVersion;
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsActivity;
import com.meldatra.tmyl.view.activity.mine.TalentAuthActivity;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.activity.wallet.BuySVIPActivity;
import com.meldatra.tmyl.view9.activity.V9CertificationCenterActivity;
import com.meldatra.tmyl.view9.activity.V9PersonHomeActivity;

/**
 * Opens the app's pages by purpose: web pages (in the browser screen, or the floating one),
 * pay entries, user pages and the fixed screens. Web paths without a host are completed by
 * ActivityRouter.openBrowser.
 */
public class HybridRouter {

    // ---- web pages ----

    public static void open(Context context, String title, String url) {
        // Defaults: the title bar is shown and the page does not float.
        open(context, title, url, true, false);
    }

    /**
     * floating opens the page in the floating browser over the current screen.
     */
    public static void open(Context context, String title, String url, boolean actionbar, boolean floating) {
        // TextUtils.isEmpty covers both null and "", so the user sees a toast and nothing opens.
        if (TextUtils.isEmpty(url)) {
            UiHelper.getInstance().showToast(context, "url is invalid: empty");
            return;
        }
        if (floating) {
            Intent intent = new Intent(context, CommFloatBrowserActivity.class);
            intent.putExtra("url", url.contains("://") ? url : "https://app.example:8443" + (url.startsWith("/") ? url : "/" + url));
            intent.putExtra("isActionbarEnable", actionbar);
            intent.putExtra("title", title);
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or Android throws; an Activity context keeps the new screen
            // in its own task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            // On the normal browser path, only a leading slash is ensured: "pay/index" becomes
            // "/pay/index", while "/pay" and full URLs are kept. The host is left to
            // ActivityRouter.openBrowser.
            ActivityRouter.openBrowser(context, title, url.contains("://") || url.startsWith("/") ? url : "/" + url, actionbar);
        }
    }

    public static void openWebPage(Context context, String title, String url) {
        // Same as open(context, title, url).
        open(context, title, url, true, false);
    }

    public static void openWebPage(Context context, String title, String url, boolean actionbar) {
        // Keeps the caller's title bar choice and never floats.
        open(context, title, url, actionbar, false);
    }

    public static void openWebPage(Context context, String title, String url, boolean actionbar, boolean floating) {
        open(context, title, url, actionbar, floating);
    }

    public static void openUrl(Context context, String url) {
        // Opens with a null title and the default flags.
        open(context, null, url, true, false);
    }

    public static void openUrl(Context context, String title, String url) {
        open(context, title, url, true, false);
    }

    /**
     * A room banner: its jump link opens in the browser.
     */
    public static void open(Context context, String title, String roomId, AdsPictureVO ad, boolean actionbar, boolean floating) {
        // A null ad opens nothing. Otherwise its jump link goes through the URL checks above, so
        // an empty link shows the toast.
        if (ad != null) {
            open(context, title, ad.getJumpLink(), actionbar, floating);
        }
    }

    public static void openAdPage(Context context, String title, String roomId, AdsPictureVO ad, boolean actionbar, boolean floating) {
        open(context, title, roomId, ad, actionbar, floating);
    }

    public static void openAds(Context context, String title, AdsPictureVO ad, boolean actionbar, boolean floating) {
        // A banner with no room id.
        open(context, title, null, ad, actionbar, floating);
    }

    // ---- pay ----

    public static void open(Context context, PayEntry payEntry) {
        // Most pay aliases below forward to ActivityRouter.openPayEntry with the entry unchanged.
        ActivityRouter.openPayEntry(context, payEntry);
    }

    public static void openRecharge(Context context, PayEntry payEntry) {
        ActivityRouter.openPayEntry(context, payEntry);
    }

    public static void openRecharge(PayEntry payEntry, String avatar) {
        // Without a context argument, the page opens from UiHelper.getTopContext().
        ActivityRouter.openPayEntry(UiHelper.getTopContext(), payEntry);
    }

    public static void openRechargePage(Context context, PayEntry payEntry) {
        ActivityRouter.openPayEntry(context, payEntry);
    }

    public static void openCoinRecharge(Context context, PayEntry payEntry) {
        ActivityRouter.openPayEntry(context, payEntry);
    }

    public static void openPay(Context context, PayEntry payEntry) {
        ActivityRouter.openPayEntry(context, payEntry);
    }

    /** The recharge whose order uses the coupon chosen. */
    public static void openPay(Context context, PayEntry payEntry, String couponId) {
        // The coupon id is passed to openPayEntry together with the entry.
        ActivityRouter.openPayEntry(context, payEntry, couponId);
    }

    public static void openPayPage(Context context, PayEntry payEntry) {
        ActivityRouter.openPayEntry(context, payEntry);
    }

    public static void startPay(Context context, PayEntry payEntry) {
        ActivityRouter.openPayEntry(context, payEntry);
    }

    public static void startPay(PayEntry payEntry, String productId) {
        ActivityRouter.openPayEntry(UiHelper.getTopContext(), payEntry);
    }

    public static void openVipRecharge(Context context, PayEntry payEntry) {
        // VIP entries go to ActivityRouter.openBuyVip instead of openPayEntry.
        ActivityRouter.openBuyVip(context, payEntry);
    }

    public static void openVisitorUnlock(Context context) {
        // Uses the fixed RECENT_VISITORS entry.
        ActivityRouter.openBuyVip(context, PayEntry.RECENT_VISITORS);
    }

    public static void openSvip(Context context) {
        // Every super VIP alias below ends here, always with page version V1_0.
        BuySVIPActivity.start(context, SVipVersion.V1_0);
    }

    public static void openSuperVip(Context context) {
        openSvip(context);
    }

    public static void openSvipPage(Context context) {
        openSvip(context);
    }

    public static void openBuySvip(Context context) {
        openSvip(context);
    }

    public static void openChatPrice(Context context) {
        // The chat price is set on the talent settings screen.
        ActivityRouter.openTalentSettings(context);
    }

    // ---- users ----

    public static void open(Context context, boolean isVideo, String userId, int position) {
        // All four user-page methods pass isVideo, userId and position straight to
        // V9PersonHomeActivity.start.
        V9PersonHomeActivity.start(context, isVideo, userId, position);
    }

    public static void openUserPage(Context context, boolean isVideo, String userId, int position) {
        open(context, isVideo, userId, position);
    }

    public static void openUserHome(Context context, boolean isVideo, String userId, int position) {
        open(context, isVideo, userId, position);
    }

    public static void openUserProfile(Context context, boolean isVideo, String userId, int position) {
        open(context, isVideo, userId, position);
    }

    public static void openVisitors(Context context) {
        MyVisitorsActivity.start(context);
    }

    // ---- screens ----

    public static Class getMainActivityClass() {
        // mainPage returns the same class, and both defer to ActivityRouter.
        return ActivityRouter.getMainActivityClass();
    }

    public static Class mainPage() {
        return ActivityRouter.getMainActivityClass();
    }

    public static Class authPage() {
        // authPage and getVerifyCenterActivity name the same certification screen.
        return V9CertificationCenterActivity.class;
    }

    public static Class getVerifyCenterActivity() {
        return V9CertificationCenterActivity.class;
    }

    public static Class getInteractAuthPage() {
        // Returns the talent verification screen class.
        return TalentAuthActivity.class;
    }

    /**
     * After login: the main page opens and the login screen closes.
     */
    public static void launch(Activity activity) {
        // Signed in from the login or registration screens: the IM connects as this user.
        RongCloudManager.getInstance().connectIm();
        // The IM connection is started before the main page opens, and the main page is started
        // before finish(), so the calling screen closes only after handing over.
        activity.startActivity(new Intent(activity, ActivityRouter.getMainActivityClass()));
        activity.finish();
    }

    /**
     * The rooms are listed on the main page.
     */
    public static void openRoomList(Context context) {
        // Starts the main activity with no extras; openLive takes the same path.
        context.startActivity(new Intent(context, ActivityRouter.getMainActivityClass()));
    }

    public static void openLive(Context context) {
        openRoomList(context);
    }

    public static void openTaskCenter(Context context) {
        // Opens the V2 task center.
        TaskCenterV2Activity.start(context);
    }
}
