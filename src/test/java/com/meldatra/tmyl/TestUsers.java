package com.meldatra.tmyl;

import backend.BackendStandIn;

import com.meldatra.tmyl.comm.JsonHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Test helper: registers accounts on the backend stand-in over HTTP, acts as them, and signs the app in. */
public final class TestUsers {

    /**
     * A single client shared by every request, so connections are reused.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private TestUsers() {
    }

    /** A registered account (SMS code, then the registration form with an avatar), as the backend answers it. */
    public static UserInfoBean register(BackendStandIn backend, String mobile, String nickname, String gender) {
        // The code is requested first so that smsCodeFor has one to return.
        call(backend, null, "user/v1/getSmsCode", "{\"mobile\":\"" + mobile + "\"}");
        // Registers in one saveReg request carrying mobile and code, with no separate login.
        // JsonObject escapes the values.
        JsonObject form = new JsonObject();
        form.addProperty("mobile", mobile);
        form.addProperty("code", backend.smsCodeFor(mobile));
        form.addProperty("nickname", nickname);
        form.addProperty("gender", gender);
        JsonObject avatar = new JsonObject();
        avatar.addProperty("key", "avatar/" + mobile + ".png");
        form.add("avatar", avatar);
        // Uses the app's Gson, so fields map as in the app. The status is not checked, and a
        // missing data gives null.
        return JsonHelper.getInstance().getGson().fromJson(call(backend, null, "user/v2/saveReg", form.toString())
                .get("data"), UserInfoBean.class);
    }

    /** Registers the account and makes it the app's signed-in user. */
    public static UserInfoBean signIn(BackendStandIn backend, String mobile, String nickname, String gender) {
        UserInfoBean user = register(backend, mobile, nickname, gender);
        UserManager.getInstance().saveUser(user);
        return user;
    }

    /** One request as the given account (token may be null); the whole answer envelope. */
    public static JsonObject call(BackendStandIn backend, String token, String path, String json) {
        // The path is appended to backend.url() as it is.
        Request.Builder request = new Request.Builder().url(backend.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            // Sends the token header only when a token is given.
            request.header("token", token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            // try-with-resources closes the response. A body that is not a JSON object throws from
            // the parser, not as IOException.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            // Wrapped so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Lets the requests run on their threads and their answers reach the main thread. */
    public static void waitFor(BooleanSupplier condition) {
        // Same 5 s limit as Session.waitFor, failing silently too.
        Session.waitFor(condition);
    }
}
