/*
 * Describes each room mode by a label, a video or voice room type and a person count, and uses the
 * type to decide which room menus appear. Each menu check compares the type against RoomType.
 * getAudioSwitchMode walks values() in declaration order to build the switch list, and getRoomIcon
 * maps a mode to a drawable resource.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Room modes pairing a label, a room type and a person count; the modes from CHAT_9P on are VOICE.
 */
public enum RoomMode {

    LIVE_1P("单人直播", RoomType.VIDEO, 1),
    OPEN_3P("三人公开", RoomType.VIDEO, 3),
    LOCK_3P("三人专属", RoomType.VIDEO, 3),
    CHAT_5P("五人聊天", RoomType.VIDEO, 5),
    CHAT_7P("七人聊天", RoomType.VIDEO, 7),
    CHAT_9P("九人聊天", RoomType.VOICE, 9),
    CHAT_VOICE_8P("八人语音", RoomType.VOICE, 8),
    KTV("KTV", RoomType.VOICE, 9),
    BECKONING("心动连线", RoomType.VOICE, 7),
    AUCTION("拍卖", RoomType.VOICE, 10);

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
     * Returns the same count as getPerson, so a mode has as many mic seats as people; AUCTION, for
     * example, gives 10.
     */
    public int getMaxMicPerson() {
        return person;
    }

    /**
     * Voice rooms switch among the voice modes; an open three-person room can be locked.
     */
    public boolean hasRoomModeMenu() {
        // OPEN_3P is the only VIDEO mode that gets true here; LOCK_3P gets false.
        return type == RoomType.VOICE || this == OPEN_3P;
    }

    public boolean hasRoomAwardMenu() {
        return type == RoomType.VOICE;
    }

    public boolean hasRoomGiftMenu() {
        return type == RoomType.VOICE;
    }

    public boolean hasRoomBeautyMenu() {
        return type == RoomType.VIDEO;
    }

    /**
     * Returns true for every mode, whatever its type.
     */
    public boolean hasRoomMinMenu() {
        return true;
    }

    /**
     * The other voice modes this room can switch to.
     */
    public List<RoomMode> getAudioSwitchMode() {
        // Builds a new list on each call, so callers may change it. For CHAT_9P the result is
        // CHAT_VOICE_8P, KTV, BECKONING and AUCTION, in that order; a VIDEO mode gets all five
        // voice modes.
        List<RoomMode> modes = new ArrayList<>();
        for (RoomMode mode : values()) {
            if (mode.type == RoomType.VOICE && mode != this) {
                modes.add(mode);
            }
        }
        return modes;
    }

    public int getRoomIcon() {
        switch (this) {
            case CHAT_VOICE_8P:
                return R.drawable.ic_roommode_chat_voice_8p;
            case KTV:
                return R.drawable.ic_roommode_ktv;
            case BECKONING:
                return R.drawable.ic_roommode_beckoning;
            case AUCTION:
                return R.drawable.ic_roommode_auction;
            case LOCK_3P:
                return R.drawable.ic_roommode_lock_3p;
            // LIVE_1P, OPEN_3P, CHAT_5P, CHAT_7P and CHAT_9P all fall through to the nine-person
            // chat icon.
            default:
                return R.drawable.ic_roommode_chat_9p;
        }
    }
}
