package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;

import java.util.function.BooleanSupplier;

/** Accounts registered on the backend stand-in the way the login screens do, and a wait for answers, for tests that start signed in. */
public final class TestSession {

    private TestSession() {
    }

    /** A registered account (SMS code login, then the profile), as the user info the server answers. */
    public static UserInfoBean register(BackendStandIn backend, String mobile, String nickname) throws Exception {
        post(backend, null, "user/v1/getSmsCode", "{\"mobile\":\"" + mobile + "\"}");
        String code = backend.smsCodeFor(mobile);
        JsonObject user = post(backend, null, "user/v1/login/mobile", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}");
        // The token from the login answer signs every later request for this account.
        String token = user.get("token").getAsString();
        // The JSON is built by joining strings, so mobile and nickname must hold no quotes or
        // backslashes. The avatar key comes from the mobile, so each account gets its own.
        post(backend, token, "user/v2/saveReg", "{\"nickname\":\"" + nickname + "\",\"gender\":\"MALE\",\"avatar\":{\"key\":\"avatar-" + mobile + ".png\"}}");
        // Detail is fetched after saveReg so the answer carries the saved profile.
        return new Gson().fromJson(post(backend, token, "userCenter/v1/detail", "{}"), UserInfoBean.class);
    }

    /** Registers the account and makes it the app's signed-in user. */
    public static UserInfoBean as(BackendStandIn backend, String mobile, String nickname) throws Exception {
        UserInfoBean user = register(backend, mobile, nickname);
        UserManager.getInstance().saveUser(user);
        // Logs out of IM so no connection from an earlier user stays. connect() opens one for this
        // user.
        io.rong.imlib.RongIMClient.getInstance().logout();
        return user;
    }

    /** Signs the app in as the account (as it stands on the server now), connected to the IM hub (what it was sent meanwhile reaches it). */
    public static void connect(BackendStandIn backend, UserInfoBean user) throws Exception {
        // Fetched again so that server-side changes since register, such as bought coins, reach
        // the app.
        UserManager.getInstance().saveUser(new Gson().fromJson(post(backend, user.getToken(), "userCenter/v1/detail", "{}"), UserInfoBean.class));
        // The logout comes before connectIm, so the connection is made as the user just saved.
        io.rong.imlib.RongIMClient.getInstance().logout();
        com.meldatra.tmyl.comm.RongCloudManager.getInstance().connectIm();
        // Session.waitFor gives up after about 5 s without failing. A connection that never comes
        // shows up only in later assertions.
        waitFor(() -> user.getId().equals(io.rong.imlib.RongIMClient.getInstance().getCurrentUserId()));
    }

    /** The data of the envelope of one request made with the token; a refusal throws. */
    public static JsonObject post(BackendStandIn backend, String token, String path, String json) throws Exception {
        JsonObject envelope = com.meldatra.tmyl.TestUsers.call(backend, token, path, json);
        // Status 0 is success. Any other status throws with the server's msg.
        if (envelope.get("status").getAsInt() != 0) {
            throw new IllegalStateException(envelope.get("msg").getAsString());
        }
        // Data that is null or not an object becomes an empty object. Members it lacks then read
        // as null.
        return envelope.get("data").isJsonObject() ? envelope.getAsJsonObject("data") : new JsonObject();
    }

    /** Buys the first coin product and pays it through the stand-in's test-only call: 60 coins. */
    public static void buyCoins(BackendStandIn backend, UserInfoBean user) throws Exception {
        backend.payOrderForTest(post(backend, user.getToken(), "pay/alipay", "{\"pid\":\"p1\"}").get("abTransid").getAsString());
    }

    /** Lets the requests run on their threads and their answers reach the main thread, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        com.meldatra.tmyl.Session.waitFor(condition);
    }

    /** Whether a dialog that is showing holds the text. */
    public static boolean dialogShows(String text) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Only an exact, whole-text match counts.
            if (dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean holds(android.view.View view, String text) {
        // Unlike Session.withText, this also looks inside invisible views.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (holds(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
