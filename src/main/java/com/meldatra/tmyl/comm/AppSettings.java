/*
 * Serves one RegConfigBean that is loaded lazily and kept in memory. It is read from the
 * preferences the first time it is used, and written back to them each time a new one is set.
 * getRegConfig and setRegConfig are synchronized on the single instance, so the lazy load and a
 * concurrent set cannot interleave. The convenience getters all go through getRegConfig, so they
 * work on a non-null bean.
 */
package com.meldatra.tmyl.comm;

import android.text.TextUtils;

import com.comm.lib.storage.SharedPrefsHelper;
import com.meldatra.tmyl.bean.emums.GlobalUIVersion;
import com.meldatra.tmyl.bean.response.RegConfigBean;

/**
 * The server's global switches (RegConfigBean: UI version, audit mode, auto-select), kept in
 * memory and in the preferences under KEY_REG_CONFIG so they hold from the next start on.
 */
public class AppSettings {
    private static final String KEY_REG_CONFIG = "reg.config";
    private static final AppSettings INSTANCE = new AppSettings();

    private RegConfigBean regConfig;
    private Boolean enableSoftwareEncoder;

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public static RegConfigBean getConfig() {
        return INSTANCE.getRegConfig();
    }

    /**
     * Loads once. An empty stored value, an unparseable one, or a JSON "null" (which Gson turns
     * into null) falls back to a default RegConfigBean. After the first call regConfig is
     * non-null, so the preferences are not read again.
     */
    public synchronized RegConfigBean getRegConfig() {
        if (regConfig == null) {
            String json = SharedPrefsHelper.getInstance().getString(KEY_REG_CONFIG, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    regConfig = JsonHelper.getInstance().getGson().fromJson(json, RegConfigBean.class);
                } catch (Exception e) {
                    Logger.e("AppSettings: stored config unreadable, " + e.getMessage());
                }
            }
            if (regConfig == null) {
                regConfig = new RegConfigBean();
            }
        }
        return regConfig;
    }

    /**
     * A null config is ignored, so the cached value and the stored JSON both stay as they were.
     * Otherwise memory and preferences are replaced together.
     */
    public synchronized void setRegConfig(RegConfigBean config) {
        if (config == null) {
            return;
        }
        regConfig = config;
        SharedPrefsHelper.getInstance().putString(KEY_REG_CONFIG, JsonHelper.getInstance().getGson().toJson(config));
    }

    public boolean isLiveAuditMode() {
        return getRegConfig().isLiveAuditMode();
    }

    public boolean isAutoSelect() {
        return getRegConfig().isAutoSelect();
    }

    public GlobalUIVersion getGlobalUIVersion() {
        GlobalUIVersion version = getRegConfig().getGlobalUIVersion();
        // A config without a UI version reads as V3.
        return version == null ? GlobalUIVersion.V3 : version;
    }

    /**
     * Null while no setting is known, so callers keep the encoder's default.
     */
    public Boolean getEnableSoftwareEncoder() {
        return enableSoftwareEncoder;
    }
}
