package com.meldatra.tmyl.crypto;

public class CipherKeyManager {
    private static final CipherKeyManager INSTANCE = new CipherKeyManager();

    public static CipherKeyManager getInstance() {
        return INSTANCE;
    }
}
