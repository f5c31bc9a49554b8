package com.meldatra.tmyl.bean.db;

/**
 * How many times the short-reply hint was shown to one user, kept in table
 * d_chat_text_length_hint by ChatTextLengthHintEntityDao.
 */
public class ChatTextLengthHintEntity {

    /**
     * Primary key; an entity with a null uid has no key for the DAO.
     */
    private String uid;
    /**
     * Primitive int, so a fresh entity saves 0.
     */
    private int count;

    public ChatTextLengthHintEntity(String uid, int count) {
        this.uid = uid;
        this.count = count;
    }

    public ChatTextLengthHintEntity() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
