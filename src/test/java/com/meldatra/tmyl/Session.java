package com.meldatra.tmyl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import backend.BackendStandIn;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test support: a registered user signed in through the app's own API, and a wait for answers to reach the screen. */
public final class Session {

    private Session() {
    }

    /** Registers the number with the stand-in (SMS code, login, registration) and makes it the app's session user. */
    public static UserInfoBean signIn(BackendStandIn backend, String mobile, String nickname, Gender gender) {
        SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
        api.getSmsCode(new SmsCodeRequest(mobile)).blockingFirst();
        UserInfoBean user = api.loginMobile(new LoginMobileRequest(mobile, backend.smsCodeFor(mobile))).blockingFirst().getData();
        UserManager.getInstance().saveUser(user);
        SaveRegRequest reg = new SaveRegRequest();
        reg.setNickname(nickname);
        reg.setGender(gender);
        reg.setBirth(631152000000L);
        UserManager.getInstance().saveUser(api.saveReg(reg).blockingFirst().getData());
        return UserManager.getInstance().getUser();
    }

    /** Ends the session, so that the next test's app does not start with this user. */
    public static void signOut() {
        UserManager.getInstance().saveUser(null);
    }

    /**
     * Clicks a view. ButterKnife's click debounce waits for a main-looper message that a test's looper reset drops,
     * which would leave every later click ignored, and the app's SingleClick throttle reads a clock that each test
     * starts again; the time that passes between tests lets clicks through again.
     */
    public static void click(View view) {
        letClicksThrough();
        view.performClick();
        letClicksThrough();
    }

    private static void letClicksThrough() {
        SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(0);
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The latest private text message between the signed-in user and the other, as "sender: text" (IM stand-in), or null. */
    public static String lastMessage(String otherId) {
        List<Message> latest = new ArrayList<>();
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, otherId, 1,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        latest.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        return latest.isEmpty() ? null : latest.get(0).getSenderUserId() + ": " + ((TextMessage) latest.get(0).getContent()).getContent();
    }

    /** Lets the requests run on their threads and their answers reach the main looper. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
