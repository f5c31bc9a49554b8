/*
 * Maps ConfigEntity key/value pairs to rows of d_config for greenDAO. createTable and dropTable
 * issue the DDL. bindValues fills parameter 1 with the key and parameter 2 with the value, and the
 * two readEntity methods read them back in that order from offset+0 and offset+1. The key is the
 * table's own primary key, so a setting is looked up, replaced or deleted by its key string, and
 * an insert does not take its key from the row id.
 */
package com.meldatra.tmyl.bean.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO data access for table d_config, keyed by the String key column.
 */
public class ConfigEntityDao extends AbstractDao<ConfigEntity, String> {

    public static final String TABLENAME = "d_config";

    public static class Properties {
        public final static Property Key = new Property(0, String.class, "key", true, "key");
        /**
         * The ordinals must match the parameter and column order used in bindValues and
         * readEntity.
         */
        public final static Property Value = new Property(1, String.class, "value", false, "value");
    }

    public ConfigEntityDao(DaoConfig config) {
        super(config);
    }

    public ConfigEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key is NOT NULL and unique, while value may be NULL, so a setting can exist with no
        // value.
        db.execSQL("CREATE TABLE " + constraint + "\"d_config\" (" +
                "\"key\" TEXT PRIMARY KEY NOT NULL ," +
                "\"value\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"d_config\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfigEntity entity) {
        // Old bindings are cleared first because the statement is reused; a null key or value
        // leaves its slot unbound, which binds SQL NULL.
        stmt.clearBindings();
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        String value = entity.getValue();
        if (value != null) {
            // A null value is stored as NULL and comes back as null through the isNull check in
            // readEntity.
            stmt.bindString(2, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfigEntity entity) {
        stmt.clearBindings();
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ConfigEntity readEntity(Cursor cursor, int offset) {
        // Each column is null-checked before getString, so a NULL value column yields a null
        // field; for example, with offset 0, column 1 holding NULL gives a value of null.
        return new ConfigEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)
        );
    }

    @Override
    public void readEntity(Cursor cursor, ConfigEntity entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(ConfigEntity entity, long rowId) {
        // Returns the entity's own key and ignores rowId, since the primary key is the text
        // column.
        return entity.getKey();
    }

    @Override
    public String getKey(ConfigEntity entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConfigEntity entity) {
        // An entity counts as keyed only when its key string is set.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on stored settings.
        return true;
    }
}
