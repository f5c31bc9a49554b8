package com.meldatra.tmyl.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.storage.SharedPrefsHelper;
import com.meldatra.tmyl.bean.request.MsgCheckRequest;
import com.meldatra.tmyl.bean.response.MsgCheckResponse;
import com.meldatra.tmyl.comm.AppConfigManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.widget.dialog.PermissionAgreeDialog;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

/**
 * The user's consent to the service terms before login or registration, the chat with customer
 * service, and the server's check of an anchor's message before it is sent.
 */
public class CustomerServiceManager {
    /**
     * Once true under this key, checkAgreement skips the popup on every later call.
     */
    private static final String KEY_AGREED = "sp.permission.agree";

    public static class Holder {
        /**
         * Holder idiom: the JVM creates the instance once, on first use, without locking.
         */
        private static final CustomerServiceManager INSTANCE = new CustomerServiceManager();

        public static CustomerServiceManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Runs listener at once when the user has agreed before; else asks with the agreement popup,
     * which stores the consent and then runs it.
     */
    public void checkAgreement(Activity activity, PermissionAgreeDialog.AgreeListener listener) {
        // The default of false means a first run always asks.
        if (SharedPrefsHelper.getInstance().getBoolean(KEY_AGREED, false)) {
            listener.onAgree();
            return;
        }
        PermissionAgreeDialog dialog = new PermissionAgreeDialog(activity);
        // The listener is set before show, so agreeing in the popup can run it.
        dialog.listener = listener;
        dialog.show();
    }

    public void checkPermissionAgree(Activity activity, PermissionAgreeDialog.AgreeListener listener) {
        checkAgreement(activity, listener);
    }

    /**
     * The chat with the customer service account the server's settings name.
     */
    public void openChat(Activity activity) {
        String serviceId = AppConfigManager.getInstance().getValue("customerServiceId");
        // A missing or empty service id only shows a toast; no chat opens.
        if (TextUtils.isEmpty(serviceId)) {
            UiHelper.getInstance().showToast(activity, "customer service unavailable");
            return;
        }
        UserManager.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, serviceId, ChatSource.OTHER);
    }

    public void msgCheck(String toUid, String content, ApiObserver<MsgCheckResponse> observer) {
        // Each call is a new request; the caller's observer gets the result and any error.
        ApiHelper.getApi().msgCheck(new MsgCheckRequest(toUid, content))
                .compose(MainScheduler.applySchedulers())
                .subscribe(observer);
    }
}
