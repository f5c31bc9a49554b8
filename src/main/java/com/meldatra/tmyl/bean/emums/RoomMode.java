package com.meldatra.tmyl.bean.emums;

/**
 * Room modes pairing a label, a room type and a person count; only CHAT_5P to CHAT_9P differ above
 * three, and only CHAT_9P is VOICE.
 */
public enum RoomMode {

    LIVE_1P("单人直播", RoomType.VIDEO, 1),
    OPEN_3P("三人公开", RoomType.VIDEO, 3),
    LOCK_3P("三人专属", RoomType.VIDEO, 3),
    CHAT_5P("五人聊天", RoomType.VIDEO, 5),
    CHAT_7P("七人聊天", RoomType.VIDEO, 7),
    CHAT_9P("九人聊天", RoomType.VOICE, 9);

    String desc;
    RoomType type;
    int person;

    RoomMode(String desc, RoomType type, int person) {
        this.desc = desc;
        this.type = type;
        this.person = person;
    }

    public String getDesc() {
        return desc;
    }

    public RoomType getType() {
        return type;
    }

    public int getPerson() {
        return person;
    }

    /**
     * Returns the same count as getPerson, so a mode's seat total and mic limit are always equal.
     */
    public int getMaxMicPerson() {
        return person;
    }
}
