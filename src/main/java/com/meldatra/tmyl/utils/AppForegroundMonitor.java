package com.meldatra.tmyl.utils;

public class AppForegroundMonitor {
    private static final AppForegroundMonitor INSTANCE = new AppForegroundMonitor();

    public static AppForegroundMonitor getInstance() {
        return INSTANCE;
    }
}
