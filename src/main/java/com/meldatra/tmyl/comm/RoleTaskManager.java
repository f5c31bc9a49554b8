package com.meldatra.tmyl.comm;

public class RoleTaskManager {
    private static final RoleTaskManager INSTANCE = new RoleTaskManager();

    public static RoleTaskManager getInstance() {
        return INSTANCE;
    }
}
