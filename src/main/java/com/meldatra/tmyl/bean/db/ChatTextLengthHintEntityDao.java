/*
 * Maps ChatTextLengthHintEntity objects to rows of d_chat_text_length_hint for greenDAO.
 * createTable and dropTable run raw DDL. bindValues writes uid to parameter 1 and count to
 * parameter 2, and both readEntity methods read the columns back in that same order from offset+0
 * and offset+1. The uid is the table's own primary key, so rows are found and updated by it, and
 * an insert never takes its key from the SQLite row id.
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
 * greenDAO data access for table d_chat_text_length_hint, keyed by the String uid column.
 */
public class ChatTextLengthHintEntityDao extends AbstractDao<ChatTextLengthHintEntity, String> {

    public static final String TABLENAME = "d_chat_text_length_hint";

    public static class Properties {
        /**
         * The ordinals 0 and 1 must match the column positions used by bindValues and readEntity,
         * or values land in the wrong field.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "uid");
        public final static Property Count = new Property(1, int.class, "count", false, "count");
    }

    public ChatTextLengthHintEntityDao(DaoConfig config) {
        super(config);
    }

    public ChatTextLengthHintEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both columns are NOT NULL, so every stored row has a uid and an integer count.
        db.execSQL("CREATE TABLE " + constraint + "\"d_chat_text_length_hint\" (" +
                "\"uid\" TEXT PRIMARY KEY NOT NULL ," +
                "\"count\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"d_chat_text_length_hint\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatTextLengthHintEntity entity) {
        // The statement is reused between rows, so old bindings are cleared first; when uid is
        // null, slot 1 stays unbound and so binds SQL NULL.
        stmt.clearBindings();
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
        // count is a Java int, widened to long for bindLong.
        stmt.bindLong(2, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatTextLengthHintEntity entity) {
        stmt.clearBindings();
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
        stmt.bindLong(2, entity.getCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ChatTextLengthHintEntity readEntity(Cursor cursor, int offset) {
        // The offset lets this reader work when the entity's columns do not start at column 0; for
        // example, offset 2 reads uid from column 2 and count from column 3.
        return new ChatTextLengthHintEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.getInt(offset + 1)
        );
    }

    @Override
    public void readEntity(Cursor cursor, ChatTextLengthHintEntity entity, int offset) {
        // This fills an existing object instead of allocating a new one, in the same column order
        // as above.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(ChatTextLengthHintEntity entity, long rowId) {
        // Returns the uid unchanged and ignores rowId, because the key is the text uid and not the
        // row id.
        return entity.getUid();
    }

    @Override
    public String getKey(ChatTextLengthHintEntity entity) {
        if (entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatTextLengthHintEntity entity) {
        // An entity counts as keyed only once its uid is set.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update calls on these rows.
        return true;
    }
}
