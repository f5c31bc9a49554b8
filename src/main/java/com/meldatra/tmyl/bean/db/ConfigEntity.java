package com.meldatra.tmyl.bean.db;

/**
 * One server setting, a key and its value, as the config endpoint returns it and as it is kept in
 * table d_config by ConfigEntityDao.
 */
public class ConfigEntity {

    /**
     * Primary key of d_config, so two entries cannot share a key.
     */
    private String key;
    /**
     * May be null, since the column allows NULL.
     */
    private String value;

    public ConfigEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public ConfigEntity() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
