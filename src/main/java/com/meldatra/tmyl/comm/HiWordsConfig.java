package com.meldatra.tmyl.comm;

/**
 * The greetings offered for a quick hello, "|"-separated, from the server's app settings.
 */
public class HiWordsConfig {

    /**
     * The raw stored text, still joined by "|"; split it before offering the greetings.
     */
    public static String getHiWords() {
        return AppConfigManager.getInstance().getValue("hiWords");
    }
}
