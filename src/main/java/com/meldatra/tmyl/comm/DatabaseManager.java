/*
 * Opens the app's local SQLite database once and hands out three entity managers built on it. The
 * first getInstance call does all the work: it opens the database for writing, creates any missing
 * tables, starts a DAO session and wraps the config, friend and chat-text-length-hint DAOs. Every
 * later caller shares that same session and those same managers.
 */
package com.meldatra.tmyl.comm;

import android.database.sqlite.SQLiteDatabase;

import com.meldatra.tmyl.bean.db.DaoMaster;
import com.meldatra.tmyl.bean.db.DaoSession;
import com.meldatra.tmyl.comm.db.ChatTextLengthHintManager;
import com.meldatra.tmyl.comm.db.ConfigEntityManager;
import com.meldatra.tmyl.comm.db.FriendEntityManager;

public class DatabaseManager {

    private ConfigEntityManager configEntityManager;
    private FriendEntityManager friendEntityManager;
    private ChatTextLengthHintManager chatTextLengthHintManager;

    private DaoSession daoSession;
    private DaoMaster daoMaster;

    public static DatabaseManager getInstance() {
        return DatabaseManagerHolder.INSTANCE;
    }

    private static class DatabaseManagerHolder {
        private static final DatabaseManager INSTANCE = new DatabaseManager();
    }

    /**
     * Runs on whichever thread first calls getInstance, doing disk I/O there, and needs UiHelper's
     * context to be ready by then.
     */
    private DatabaseManager() {
        DaoMaster.OpenHelper openHelper = new DaoMaster.OpenHelper(UiHelper.getContext(), "dating.db", null) {
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // keep existing tables and data; missing tables are created below
            }
        };
        daoMaster = new DaoMaster(openHelper.getWritableDatabase());
        // The true flag creates only the tables that do not exist yet, so this step can run on
        // every start and also adds tables from a newer schema.
        DaoMaster.createAllTables(daoMaster.getDatabase(), true);
        daoSession = daoMaster.newSession();
        configEntityManager = new ConfigEntityManager(daoSession.getConfigEntityDao());
        friendEntityManager = new FriendEntityManager(daoSession.getFriendEntityDao());
        chatTextLengthHintManager = new ChatTextLengthHintManager(daoSession.getChatTextLengthHintEntityDao());
    }

    public ConfigEntityManager getConfigEntityManager() {
        return configEntityManager;
    }

    public FriendEntityManager getFriendEntityManager() {
        return friendEntityManager;
    }

    public ChatTextLengthHintManager getChatTextLengthHintManager() {
        return chatTextLengthHintManager;
    }

}
