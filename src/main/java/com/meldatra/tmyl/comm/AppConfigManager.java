package com.meldatra.tmyl.comm;

/**
 * The server's key/value app settings (contract links, feature switches), as stored by the
 * config entity manager of the database.
 */
public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this same instance, so getInstance().getConfig().getValue(key) reads the same
     * settings as getInstance().getValue(key).
     */
    public AppConfigManager getConfig() {
        return this;
    }

    /**
     * Reads through to the database on every call; this class keeps no copy of its own.
     */
    public String getValue(String key) {
        return DatabaseManager.getInstance().getConfigEntityManager().getValue(key);
    }

    public String getString(String key) {
        return getValue(key);
    }
}
