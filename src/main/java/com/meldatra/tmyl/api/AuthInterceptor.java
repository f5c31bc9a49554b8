/*
 * Sends each logged-in request with Authorization and Accept-Language headers, then reads the
 * whole reply to see whether its status is 4, and if so shows the token-expired dialog unless the
 * splash screen is current. A rebuilt response is returned so callers can still read the body.
 * Without a login the request passes through unchanged.
 */
package com.meldatra.tmyl.api;

import com.comm.lib.app.AppManager;
import com.comm.lib.bean.BaseResponse;
import com.comm.lib.util.LanguageUtils;
import com.google.gson.Gson;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.activity.other.SplashActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        if (UserManager.getInstance().isLoggedIn()) {

            Response response = chain.proceed(chain.request().newBuilder()
                    .addHeader("Authorization", UserManager.getInstance().getLoginUser().getToken())
                    .addHeader("Accept-Language", LanguageUtils.getLanguage())
                    .build());

            //--- 单独处理token过期
            ResponseBody backenBody = response.body();
            // string() consumes the body, which can only be read once, so the text is kept and
            // wrapped in a new body below.
            String responseJsonStr = backenBody.string();
            Gson gson = new Gson();
            try {
                BaseResponse baseResponse = gson.fromJson(responseJsonStr, BaseResponse.class);
                // A body that is not JSON, or that parses to null, ends in the catch and is only
                // logged; the response is still returned.
                if(baseResponse.getStatus() == 4
                        && !(AppManager.getInstance().currentActivity() instanceof SplashActivity)){
                    UiHelper.getInstance().showTokenExpiredDialog(AppManager.getInstance().currentActivity());
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                backenBody.close();
            }
            //创建一个新的response给应用层处理
            ResponseBody newBody = ResponseBody.create(backenBody.contentType(), responseJsonStr);
            return response.newBuilder().body(newBody).build();

        } else {
            return chain.proceed(chain.request());
        }
    }
}
