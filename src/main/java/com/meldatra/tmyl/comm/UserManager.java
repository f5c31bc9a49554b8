package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.storage.SharedPrefsHelper;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.data.CallModel;
import com.meldatra.tmyl.message.content.OneKeyMatchCallMessage;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.model.ChatSource;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * The logged-in user's session. One UserInfoBean is held here and kept in the preferences under
 * KEY_USER; every getter and setter of the current user reads and writes that one field.
 */
public class UserManager {
    private static final String KEY_USER = "user.info";
    private static final UserManager INSTANCE = new UserManager();

    private UserInfoBean user;
    private boolean loaded;
    private OneKeyMatchCallMessage oneKeyMatchMessage;
    private boolean iapPay;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public static UserManager get() {
        return INSTANCE;
    }

    public static UserManager getConversationHelper() {
        return INSTANCE;
    }

    public static UserInfoBean getCurrentUser() {
        return INSTANCE.getUser();
    }

    public static String getUserId() {
        UserInfoBean current = INSTANCE.getUser();
        return current == null ? null : current.getId();
    }

    /**
     * Reads the preferences only on the first call. Later calls return the field, so a user
     * changed in place stays visible until save() writes it back.
     */
    public synchronized UserInfoBean getUser() {
        if (!loaded) {
            // Set before parsing so an unreadable stored user is parsed once, not on every call;
            // the user then stays null.
            loaded = true;
            String json = SharedPrefsHelper.getInstance().getString(KEY_USER, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    user = JsonHelper.getInstance().getGson().fromJson(json, UserInfoBean.class);
                } catch (Exception e) {
                    Logger.e("UserManager: stored user unreadable, " + e.getMessage());
                }
            }
        }
        return user;
    }

    public UserInfoBean getUserInfo() {
        return getUser();
    }

    public UserInfoBean getLoginUser() {
        return getUser();
    }

    public boolean isLoggedIn() {
        UserInfoBean current = getUser();
        // A stored user without a token counts as logged out.
        return current != null && !TextUtils.isEmpty(current.getToken());
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Replaces the session user and stores it. A user without a token keeps the token of the
     * session it updates, since profile payloads carry none.
     */
    public synchronized void saveUser(UserInfoBean info) {
        UserInfoBean current = getUser();
        // The token is carried over only when both users exist and the new one has an empty token.
        // A null info ends the session, and save() then stores an empty string.
        if (info != null && current != null && TextUtils.isEmpty(info.getToken())) {
            info.setToken(current.getToken());
        }
        user = info;
        save();
    }

    public void saveLoginUser(UserInfoBean info) {
        saveUser(info);
    }

    public void updateUser(UserInfoBean info) {
        saveUser(info);
    }

    public void setUserInfo(UserInfoBean info) {
        saveUser(info);
    }

    public void updateUserInfo(UserInfoBean info) {
        saveUser(info);
    }

    public void save(UserInfoBean info) {
        saveUser(info);
    }

    /**
     * Stores the session user after callers changed it in place.
     */
    public synchronized void save() {
        // A null user is stored as an empty string, which getUser reads as no user.
        UserInfoBean current = getUser();
        SharedPrefsHelper.getInstance().putString(KEY_USER,
                current == null ? "" : JsonHelper.getInstance().getGson().toJson(current));
    }

    public void saveUser() {
        save();
    }

    public void saveUserInfo() {
        save();
    }

    /**
     * Ends the session: the IM connection is closed and the stored user is dropped. The caller
     * opens the login screen.
     */
    public synchronized void logout(Context context) {
        // The IM connection is closed first, so nothing from it can reach the session after the
        // user is cleared.
        RongCloudManager.getInstance().logout();
        user = null;
        // Marks the user as loaded, so a later getUser returns null without reading the
        // preferences again.
        loaded = true;
        // Drops the pending match call, so the next session does not auto-answer a call from this
        // one.
        setOneKeyMatchMessage(null);
        SharedPrefsHelper.getInstance().putString(KEY_USER, "");
    }

    public void resetLogin(Activity activity) {
        logout(activity);
    }

    public void handleTokenInvalid(Activity activity) {
        UiHelper.getInstance().showTokenExpiredDialog(activity);
    }

    /**
     * Fetches the user's profile from the server, stores it and hands it to the callback.
     */
    public void loadUserInfo(Context context, RequestCallback<UserInfoBean> callback) {
        // onStart runs on the caller's thread before the request is sent; the other callbacks run
        // on the main thread.
        if (callback != null) {
            callback.onStart();
        }
        RetrofitProvider.getInstance().createService(SAPI.class).getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only status 0 with data counts as success. The user is stored before
                    // onSuccess, so the callback already sees the new profile through getUser.
                    if (response.getStatus() == 0 && response.getData() != null) {
                        saveUser(response.getData());
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    } else if (callback != null) {
                        callback.onError(response.getMsg());
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onError(throwable.getMessage());
                    }
                });
    }

    public void refreshUserInfo(Object owner, RequestCallback callback) {
        loadUserInfo(null, callback);
    }

    public void refresh() {
        loadUserInfo(null, null);
    }

    /**
     * Pay screens: in-app payers (the server's flag on the user, set until the first recharge is
     * paid) pay in an in-place dialog; others open the coin purchase screen.
     */
    public boolean isIapPay() {
        UserInfoBean current = getUser();
        return current != null && current.isIapPay();
    }

    public boolean isDialogPay() {
        return isIapPay();
    }

    public boolean isCoinDialogMode() {
        return isIapPay();
    }

    public boolean shouldShowPayDialog() {
        return isIapPay();
    }

    /** The match call that RongCloudManager keeps for the callee until the call screen auto-answers it. */
    public OneKeyMatchCallMessage getOneKeyMatchMessage() {
        return RongCloudManager.getInstance().getPendingMatchCall();
    }

    public void setOneKeyMatchMessage(OneKeyMatchCallMessage message) {
        RongCloudManager.getInstance().setPendingMatchCall(message);
    }

    /**
     * The chat with the user, titled with the user's nickname as the server has it (the user's simple info); other
     * chats with the name the IM has for them.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, ChatSource source) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfoFromCache(targetId);
        com.meldatra.tmyl.bean.emums.ChatSource chatSource;
        try {
            // Maps the IM source to the app's enum by constant name. A name without a match, or a
            // null source, falls back to OTHER.
            chatSource = com.meldatra.tmyl.bean.emums.ChatSource.valueOf(source.name());
        } catch (Exception e) {
            chatSource = com.meldatra.tmyl.bean.emums.ChatSource.OTHER;
        }
        if (type == Conversation.ConversationType.PRIVATE) {
            com.meldatra.tmyl.bean.emums.ChatSource from = chatSource;
            // Private chats wait for the server's simple info, so the chat opens only when
            // getSimpleInfo calls back. The cached IM info is not used here.
            CallModel.getInstance().getSimpleInfo(targetId, user -> RongCloudManager.getInstance().startConversation(context, type,
                    targetId, user.getNickname(), user.getAvatar(), from));
            return;
        }
        // Without cached IM info, the target id is the title and there is no portrait.
        RongCloudManager.getInstance().startConversation(context, type, targetId,
                info == null ? targetId : info.getName(), info == null || info.getPortraitUri() == null ? null : info.getPortraitUri().toString(), chatSource);
    }

    public void startChat(Context context, Conversation.ConversationType type, String targetId, ChatSource source) {
        startConversation(context, type, targetId, source);
    }

    public void openConversation(Context context, Conversation.ConversationType type, String targetId, ChatSource source) {
        startConversation(context, type, targetId, source);
    }
}
