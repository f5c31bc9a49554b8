/*
 * Maps FriendEntity objects to the single-column greenDAO table d_friend, whose only column, uid,
 * is the text primary key. The bindValues overloads write uid into statement slot 1, and the read
 * methods take it back from a cursor at a column offset. Properties.Uid, the DDL and both bindings
 * must all name the same column.
 */
package com.meldatra.tmyl.bean.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FriendEntityDao extends AbstractDao<FriendEntity, String> {

    public static final String TABLENAME = "d_friend";

    public static class Properties {
        public final static Property Uid = new Property(0, String.class, "uid", true, "uid");
    }


    public FriendEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FriendEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS "d_friend" (...),
        // so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"d_friend\" (" +
                "\"uid\" TEXT PRIMARY KEY NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"d_friend\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendEntity entity) {
        // Clearing first stops a reused statement from keeping the previous entity's uid when this
        // entity's uid is null; slot 1 then stays NULL, which the NOT NULL column rejects.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendEntity entity) {
        // Must stay identical to the DatabaseStatement overload above.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FriendEntity readEntity(Cursor cursor, int offset) {
        FriendEntity entity = new FriendEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FriendEntity entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(FriendEntity entity, long rowId) {
        // The key is the uid itself, so the SQLite rowId is not needed.
        return entity.getUid();
    }
    
    @Override
    public String getKey(FriendEntity entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(FriendEntity entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
