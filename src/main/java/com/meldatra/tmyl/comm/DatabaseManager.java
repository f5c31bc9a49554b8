package com.meldatra.tmyl.comm;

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
     * Runs on first getInstance, on the calling thread, and opens the database from disk there. In
     * greenDAO, DevOpenHelper drops and recreates all tables on a schema upgrade, so stored rows
     * are lost then.
     */
    private DatabaseManager() {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(UiHelper.getContext(), "dating.db", null);
        daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        // With true, tables are created only if missing, so existing data is kept.
        DaoMaster.createAllTables(daoMaster.getDatabase(), true);
        daoSession = daoMaster.newSession();
        // The managers are built once here and share this single session.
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
