package com.meldatra.tmyl.bean.db;

/**
 * A friend of the signed-in user, stored in table d_friend by FriendEntityDao.
 */
public class FriendEntity {

    /**
     * The only column, so a friend is recorded by user id alone.
     */
    private String uid;

    public FriendEntity(String uid) {
        this.uid = uid;
    }

    public FriendEntity() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
