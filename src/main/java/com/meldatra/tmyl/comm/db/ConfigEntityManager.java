package com.meldatra.tmyl.comm.db;

import com.meldatra.tmyl.bean.db.ConfigEntity;
import com.meldatra.tmyl.bean.db.ConfigEntityDao;

import java.util.List;

/**
 * Keeps the server settings that the config endpoint returns and answers lookups by key.
 */
public class ConfigEntityManager {

    private final ConfigEntityDao dao;

    public ConfigEntityManager(ConfigEntityDao dao) {
        this.dao = dao;
    }

    /**
     * Replaces the stored settings with the given list; a null list keeps the stored ones.
     */
    public void saveConfigs(List<ConfigEntity> configs) {
        // An empty list is not the same as null: it clears every stored setting.
        if (configs == null) {
            return;
        }
        // The old rows are cleared first, so keys missing from the new list do not survive.
        dao.deleteAll();
        dao.insertOrReplaceInTx(configs);
    }

    /**
     * The stored value of key, or null when there is none.
     */
    public String getValue(String key) {
        // A null key yields null, the same as a key that is not stored.
        if (key == null) {
            return null;
        }
        ConfigEntity entity = dao.load(key);
        return entity == null ? null : entity.getValue();
    }

    /**
     * Same result as getValue(key).
     */
    public String getConfig(String key) {
        return getValue(key);
    }
}
