package com.meldatra.tmyl.comm;

/**
 * Fixed facts about this app build.
 */
public class AppConfig {

    /**
     * The build's description (channel, version, server) shown in the about popup.
     */
    public static String getAppInfo() {
        return ChannelUtils.getBuildInfo();
    }

    /**
     * Registration asks the user to accept the privacy terms first.
     */
    public static boolean needPrivacyAgree() {
        // Always true, so registration always shows the privacy terms first.
        return true;
    }
}
