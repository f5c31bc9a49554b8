package com.meldatra.tmyl.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * The key of a user's socket messages: the MD5 of the user id, as 32 hex digits (an AES-128 key
 * for CryptoUtil). Keys are computed once per user id.
 */
public class CipherKeyManager {
    private static final CipherKeyManager INSTANCE = new CipherKeyManager();

    private final Map<String, String> keys = new HashMap<>();

    public static CipherKeyManager getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized keeps the HashMap lookup and put atomic across threads.
     */
    public synchronized String getKey(String userId) {
        // null and an empty id share one cache entry and one key.
        String id = userId == null ? "" : userId;
        String key = keys.get(id);
        // Entries are never removed, so the map grows by one per distinct user id.
        if (key == null) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(id.getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    // Formatter prints a negative byte unsigned, so each byte gives two digits: -1
                    // gives ff, 10 gives 0a; 16 bytes make 32 digits.
                    hex.append(String.format("%02x", b));
                }
                key = hex.toString();
            } catch (Exception e) {
                // MD5 is required on every Java platform, so this only turns the checked exception
                // unchecked.
                throw new IllegalStateException(e);
            }
            keys.put(id, key);
        }
        return key;
    }
}
