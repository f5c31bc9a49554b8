package com.meldatra.tmyl.comm.db;

import com.meldatra.tmyl.bean.db.FriendEntity;
import com.meldatra.tmyl.bean.db.FriendEntityDao;
import com.meldatra.tmyl.bean.emums.StateChangeType;
import com.meldatra.tmyl.message.content.FriendStateChangeMessage;

import java.util.List;

/**
 * Keeps the ids of the signed-in user's friends.
 */
public class FriendEntityManager {

    private final FriendEntityDao dao;

    public FriendEntityManager(FriendEntityDao dao) {
        this.dao = dao;
    }

    /**
     * Replaces the stored friends with the given list.
     */
    public void saveFriends(List<FriendEntity> friends) {
        dao.deleteAll();
        dao.insertOrReplaceInTx(friends);
    }

    /**
     * Adds or removes the message's target user as a friend.
     */
    public void updateFriendState(FriendStateChangeMessage msg) {
        // Messages missing a type or a target are dropped without changing the store.
        if (msg == null || msg.getTargetId() == null || msg.getType() == null) {
            return;
        }
        if (msg.getType() == StateChangeType.ADD) {
            // insertOrReplace makes a repeated ADD for the same user harmless.
            dao.insertOrReplace(new FriendEntity(msg.getTargetId()));
        } else if (msg.getType() == StateChangeType.REMOVE) {
            dao.deleteByKey(msg.getTargetId());
        }
    }
}
