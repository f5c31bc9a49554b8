package com.meldatra.tmyl.comm.db;

import com.meldatra.tmyl.bean.db.ChatTextLengthHintEntity;
import com.meldatra.tmyl.bean.db.ChatTextLengthHintEntityDao;

/**
 * Counts, per user, how often the short-reply hint was offered.
 */
public class ChatTextLengthHintManager {

    private final ChatTextLengthHintEntityDao dao;

    /**
     * The DAO is supplied by the caller; this class never creates or closes it.
     */
    public ChatTextLengthHintManager(ChatTextLengthHintEntityDao dao) {
        this.dao = dao;
    }

    /**
     * Returns how many times the hint was asked for before, and counts this time: the chat asks
     * right before it shows the hint.
     */
    public int getHintCount(String uid) {
        // A null uid is never counted, so the hint always looks first-time.
        if (uid == null) {
            return 0;
        }
        ChatTextLengthHintEntity entity = dao.load(uid);
        int count = entity == null ? 0 : entity.getCount();
        // The row is rewritten under the same uid, so each user keeps a single count.
        dao.insertOrReplace(new ChatTextLengthHintEntity(uid, count + 1));
        return count;
    }
}
