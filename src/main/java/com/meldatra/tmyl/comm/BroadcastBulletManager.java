package com.meldatra.tmyl.comm;

public class BroadcastBulletManager {
    private static final BroadcastBulletManager INSTANCE = new BroadcastBulletManager();

    public static BroadcastBulletManager getInstance() {
        return INSTANCE;
    }
}
