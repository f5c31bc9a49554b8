/*
 * Routes the app's navigation. It picks which screen, fragment or external app to open from the
 * global UI version setting, the current user's gender and profile flags, and the payment mode,
 * then starts it with an Intent or the target screen's own start helper. The shared state lives in
 * the UserManager and AppSettings singletons. Methods such as openWallet and openTalentSettings
 * read getUser() without a login check, so they expect a user to be loaded. The last four methods
 * are aliases that only forward to other methods here.
 */
package com.meldatra.tmyl.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.comm.lib.app.AppManager;
import com.comm.lib.util.AppUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.comm.ActionCallback;
import com.meldatra.tmyl.comm.AppSettings;
import com.meldatra.tmyl.comm.BindPhoneManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.mine.ChatChargingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.FemaleTalentPriceSettingActivity;
import com.meldatra.tmyl.view.activity.mine.TalentAuthActivity;
import com.meldatra.tmyl.view.activity.mine.TalentPriceSettingActivity;
import com.meldatra.tmyl.view.activity.mine.V3BuyVipActivity;
import com.meldatra.tmyl.view.activity.other.InviteAwardActivity;
import com.meldatra.tmyl.view9.activity.V9BindPhoneActivity;
import com.meldatra.tmyl.view_v2.activity.V2RegisterOnekeyActivity;
import com.meldatra.tmyl.view9.activity.V9LoginActivity;
import com.meldatra.tmyl.view9.activity.V9PersonHomeActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.activity.wallet.ThePurseGainsActivity;
import com.meldatra.tmyl.view.activity.wallet.WalletAnchorActivity;
import com.meldatra.tmyl.view.fragment.HomeFragment;
import com.meldatra.tmyl.view.fragment.MomentFragment;
import com.meldatra.tmyl.view4.activity.V4RegisterOnekeyActivity;
import com.meldatra.tmyl.view_v2.fragment.V2MomentFragment;

public class ActivityRouter {
    /**
     * TextUtils.isEmpty is true for both null and "", so either one shows a toast and starts
     * nothing.
     */
    public static void openBrowser(final Context context, final String openTitle, final String url, final boolean isActionbarEnable) {
        //验证url
        if (TextUtils.isEmpty(url)) {
            UiHelper.getInstance().showToast(context, "url is invalid: empty");
            return;
        }

        Intent intent = new Intent(context, CommBrowserActivity.class);
        /**
         * 相对路径补全为完整地址
         */
        if (url.contains("http://") || url.contains("https://")) {
            intent.putExtra("url", url);
        } else {
            intent.putExtra("url", "https://app.example:8443" + url);
        }
        // openInviteAward uses the same three extra keys, so both screens receive the url, action
        // bar flag and title in one form.
        intent.putExtra("isActionbarEnable", isActionbarEnable);
        intent.putExtra("title", openTitle);
        context.startActivity(intent);
    }

    /**
     * 打开充值页面
     */
    public static void openBuyVip(Context context, PayEntry entry) {
        V3BuyVipActivity.start(context, entry);
    }

    public static Class getPersonHomeClass() {
        return V9PersonHomeActivity.class;
    }

    /**
     * 启动支付
     */
    public static void openPayEntry(Context context, PayEntry payEntry) {
        // Passes a null couponId, which the three-argument overload forwards as-is to either
        // payment path.
        openPayEntry(context, payEntry, null);
    }

    /** As above; the order takes the coupon off its price when one is given. */
    public static void openPayEntry(Context context, PayEntry payEntry, String couponId) {
        // When isIapPay is true, the pay-list dialog opens over the given context. Otherwise the
        // coin screen starts from AppManager's current activity, not from the context passed in.
        boolean isIap = UserManager.getInstance().isIapPay();

        if (isIap) {
            UiHelper.getDialogManager().showPayListDialog(context, payEntry, couponId);
        } else {
            BuyCoinActivity.start(AppManager.getInstance().currentActivity(), payEntry, couponId);
        }
    }

    public static Class getMainActivityClass() {
        return MainActivity.class;
    }

    public static Class getLoginActivityClass() {
        // Both branches return the same class, so the UI version does not change the login screen.
        switch (AppSettings.getInstance().getGlobalUIVersion()) {
            case V4:
                return V9LoginActivity.class;
            default:
                return V9LoginActivity.class;
        }
    }

    public static Class getRegisterActivityClass() {
        // Only V4 gets its own register screen; every other version, including unlisted ones, gets
        // the V2 screen.
        switch (AppSettings.getInstance().getGlobalUIVersion()) {
            case V4:
                return V4RegisterOnekeyActivity.class;
            default:
                return V2RegisterOnekeyActivity.class;
        }
    }

    public static HomeFragment createMainFragment() {
        // Both branches build the same fragment type.
        switch (AppSettings.getInstance().getGlobalUIVersion()) {
            case V4:
                return new HomeFragment();
            default:
                return new HomeFragment();
        }
    }

    public static Fragment createMomentFragment() {
        // The return type is the base Fragment because V4 and the other versions get unrelated
        // fragment classes.
        switch (AppSettings.getInstance().getGlobalUIVersion()) {
            case V4:
                return new V2MomentFragment();
            default:
                return new MomentFragment();
        }
    }

    public static void openPersonHome(Context context, String userId, int momentId) {
        // Both branches make the same call, so the UI version has no effect here.
        switch (AppSettings.getInstance().getGlobalUIVersion()) {
            case V4:
                V9PersonHomeActivity.start(context, false, userId, momentId);
                break;
            default:
                V9PersonHomeActivity.start(context, false, userId, momentId);
                break;
        }
    }

    public static void openWallet(Context context) {
        Intent intent = new Intent();
        // Only MALE goes to the anchor wallet. FEMALE, a null gender or any other value opens the
        // gains screen.
        if (UserManager.getInstance().getUser().getGender() == Gender.MALE) {
            intent.setClass(context, WalletAnchorActivity.class);
        } else {
            intent.setClass(context, ThePurseGainsActivity.class);
        }
        context.startActivity(intent);
    }

    public static boolean isPersonHomeActivity(Context context) {
        // instanceof is false for a null context.
        return context instanceof V9PersonHomeActivity;
    }

    public static void startBindMobile(Activity activity) {
        // Bind is required: the phone binding screen opens in bind mode. Otherwise main opens. The
        // caller is always finished, so it leaves the back stack either way.
        Intent intent = new Intent(activity, needsMobileBind() ? V9BindPhoneActivity.class : getMainActivityClass());
        // The "bind" type extra is added whichever class was chosen, so the main screen also
        // receives it.
        intent.putExtra("type", "bind");
        activity.startActivity(intent);
        activity.finish();
    }

    public static void runByGender(Activity activity, Gender gender, ActionCallback callback) {
        // FEMALE maps to type 3 and MALE to 2. A null gender or any other value falls through to
        // 4.
        if (gender != null && gender == Gender.FEMALE) {
            runWithType(activity, 3, callback);
        } else if (gender != null && gender == Gender.MALE) {
            runWithType(activity, 2, callback);
        } else {
            runWithType(activity, 4, callback);
        }
    }

    public static void runWithType(Activity activity, int type, ActionCallback callback) {
        // The wrapper forwards start, end and success unchanged but replaces any failure message
        // with a fixed string, so the manager's own text never reaches the caller. callback is
        // dereferenced on each event, so it must be non-null.
        BindPhoneManager.getInstance().start(activity, type, new ActionCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onEnd() {
                callback.onEnd();
            }

            @Override
            public void onFail(String msg) {
                callback.onFail("获取失败");
            }

            @Override
            public void onSuccess(String msg) {
                callback.onSuccess(msg);
            }
        });
    }

    /**
     * 用户需要绑定手机
     */
    public static boolean needsMobileBind() {
        // A logged-out user never needs binding. Otherwise binding is needed only for a female
        // user whose mobile is null or empty.
        if (!UserManager.getInstance().isLoggedIn()) return false;

        return UserManager.getInstance().getUser().getGender() == Gender.FEMALE &&
                TextUtils.isEmpty(UserManager.getInstance().getUser().getMobile());
    }

    /**
     * 女用户需要验证
     */
    public static boolean needsFaceVerify() {
        if (!UserManager.getInstance().isLoggedIn()) return false;

        // The response is checked for null before isNeedFaceVer is read. A user whose response is
        // missing never needs verification.
        return UserManager.getInstance().getUser().getGender() == Gender.FEMALE &&
                UserManager.getInstance().getUser().getFaceVerifyResponse() != null &&
                UserManager.getInstance().getUser().getFaceVerifyResponse().isNeedFaceVer();
    }

    public static void openTalentSettings(Context context) {
        Intent intent = new Intent();
        // In the old price version, a male user gets the talent price screen and everyone else
        // gets chat charging. In the new version, talent income switched off leads to the auth
        // screen whatever the gender; switched on, a male user gets the talent price screen and
        // everyone else gets the female price screen.
        if (UserManager.getInstance().getUser().isOldChatPriceVersion()) {
            if (UserManager.getInstance().getUser().getGender() == Gender.MALE) {
                intent.setClass(context, TalentPriceSettingActivity.class);
            } else {
                intent.setClass(context, ChatChargingSettingsActivity.class);
            }
        } else {
            if (!UserManager.getInstance().getUser().isEnableTalentIncome()) {
                intent.setClass(context, TalentAuthActivity.class);
            } else {
                if (UserManager.getInstance().getUser().getGender() == Gender.MALE) {
                    intent.setClass(context, TalentPriceSettingActivity.class);
                } else {
                    intent.setClass(context, FemaleTalentPriceSettingActivity.class);
                }
            }
        }
        context.startActivity(intent);
    }

    /**
     * QQ聊天
     */
    public static void openQq(Context context, String qqNumber) {
        // The chat link opens only when the listed package is installed; otherwise a
        // string-resource toast is shown. The number is concatenated without encoding. A failure
        // to start is logged and swallowed.
        if (AppUtil.isAppInstalled(context, "com.tencent.mobileqq")) {
            try {
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            UiHelper.getInstance().showToast(context, context.getString(R.string.hint_qq_not_install));
        }
    }

    /**
     * 会自动识别alipays,alipayqr之类
     */
    public static void openViewIntent(Context context, String url) {
        // Uri.parse on null, or a scheme that no app handles, throws inside the try. The exception
        // is printed and dropped, so the caller gets no sign that nothing opened.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void openInviteAward(final Context context, final String openTitle, final String url, final boolean isActionbarEnable) {
        // Completes the URL the same way openBrowser does but opens the invite award screen
        // instead of the browser.
        Intent intent = new Intent(context, InviteAwardActivity.class);
        /**
         * 相对路径补全为完整地址
         */
        if (url.contains("http://") || url.contains("https://")) {
            intent.putExtra("url", url);
        } else {
            intent.putExtra("url", "https://app.example:8443" + url);
        }
        intent.putExtra("isActionbarEnable", isActionbarEnable);
        intent.putExtra("title", openTitle);
        context.startActivity(intent);
    }

    /**
     * Login screen of registration page version v2: the one-key register screen of the UI version.
     */
    public static Class getLoginV2ActivityClass() {
        // Delegates to getRegisterActivityClass, so V4 gets the V4 register screen and other
        // versions get V2.
        return getRegisterActivityClass();
    }

    /**
     * open and openWebPage are identical pass-throughs to openBrowser, with the same empty-url
     * toast and URL completion.
     */
    public static void open(Context context, String openTitle, String url, boolean isActionbarEnable) {
        openBrowser(context, openTitle, url, isActionbarEnable);
    }

    public static void openWebPage(Context context, String openTitle, String url, boolean isActionbarEnable) {
        openBrowser(context, openTitle, url, isActionbarEnable);
    }

    /**
     * Same as openBuyVip.
     */
    public static void openVip(Context context, PayEntry entry) {
        openBuyVip(context, entry);
    }

    /**
     * Same as openTalentSettings, with the same price-version, income and gender branches.
     */
    public static void openChatPriceSetting(Context context) {
        openTalentSettings(context);
    }
}
