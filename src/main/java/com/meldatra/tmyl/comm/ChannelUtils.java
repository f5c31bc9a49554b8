/*
 * Answers build and server questions: the distribution channel name, a multi-line build-info text,
 * and the server address, which a JVM system property can override.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;
import android.text.TextUtils;

import java.net.URI;

public class ChannelUtils {

    public static String getChannel(Context context) {
        // The second reader is asked only when the first gives null or an empty string; "dev" is
        // used only when the second also gives null.
        String channel = com.bytedance.hume.readapk.HumeSDK.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            channel = com.meituan.android.walle.WalleChannelReader.getChannel(context);
        }
        return channel == null ? "dev" : channel;
    }

    public static String getBuildInfo() {
        StringBuilder builder = new StringBuilder();
        // Only the channel and the server address are looked up at run time; every other line is
        // fixed text.
        builder.append("targetSDK：28");
        builder.append("\n渠道号：").append(getChannel(UiHelper.getContext()));
        builder.append("\n发布日期：").append("202105191433");
        builder.append("\nVersionName：").append("5.3.6");
        builder.append("\nVersionCode：").append("536");
        builder.append("\n包名：").append("com.example.chatapp");
        builder.append("\n是否开启日志：").append("false");
        builder.append("\n服务器地址：").append(getServerUrl());
        return builder.toString();
    }

    public static void setupTracking(Context context, String appKey) {
    }


    public static String getServerUrl() {
        // When the system property is set, its value replaces the built-in address.
        return System.getProperty("tmyl.server.url", "https://api.chat.example:8443/api/2/");
    }

    /** The origin of the server setting ("http://host:port") when it is set, else the given built-in address. */
    public static String getServerOrigin(String builtIn) {
        String url = System.getProperty("tmyl.server.url");
        return url == null ? builtIn : URI.create(url).getScheme() + "://" + URI.create(url).getRawAuthority();
    }

}
