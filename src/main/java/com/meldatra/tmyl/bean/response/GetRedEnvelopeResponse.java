/*
 * Describes one red envelope: family and envelope ids, title, avatar and name, text, a coin
 * amount, three enum kinds, a room id, a seconds value and a send timestamp. Every field has both
 * a getter and a setter, so instances can be built or edited in code as well as filled from data.
 * It is serializable, so it can travel inside GetRedEnvelopeListResponse.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RedEnvelopeTime;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.bean.emums.RedEnvelopeUser;

import java.io.Serializable;

public class GetRedEnvelopeResponse implements Serializable {
    private String familyId;
    private String redEnvelopeId;
    private String title;
    private String avatar;
    private String name;
    private String text;
    /**
     * Primitive long: it reads 0 when unset, so zero cannot be told apart from absent.
     */
    private long coins;
    private RedEnvelopeType redEnvelopeType;
    private RedEnvelopeTime redEnvelopeTime;
    private String roomId;
    /**
     * Primitive long, 0 when unset. No check keeps it non-negative.
     */
    private long seconds;
    private RedEnvelopeUser redEnvelopeUser;
    /**
     * Primitive long, 0 when never set through its setter or by whatever fills the fields.
     */
    private long sendTimestamp;

    public RedEnvelopeTime getRedEnvelopeTime() {
        return redEnvelopeTime;
    }

    /**
     * Setters store values directly with no validation, so null enums and null strings are
     * accepted.
     */
    public void setRedEnvelopeTime(RedEnvelopeTime redEnvelopeTime) {
        this.redEnvelopeTime = redEnvelopeTime;
    }

    public RedEnvelopeType getRedEnvelopeType() {
        return redEnvelopeType;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getSeconds() {
        return seconds;
    }

    public RedEnvelopeUser getRedEnvelopeUser() {
        return redEnvelopeUser;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getRedEnvelopeId() {
        return redEnvelopeId;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public long getCoins() {
        return coins;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setRedEnvelopeId(String redEnvelopeId) {
        this.redEnvelopeId = redEnvelopeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Accepts any long, including zero and negative values.
     */
    public void setCoins(long coins) {
        this.coins = coins;
    }

    public void setRedEnvelopeType(RedEnvelopeType redEnvelopeType) {
        this.redEnvelopeType = redEnvelopeType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public void setRedEnvelopeUser(RedEnvelopeUser redEnvelopeUser) {
        this.redEnvelopeUser = redEnvelopeUser;
    }

    public long getSendTimestamp() {
        return sendTimestamp;
    }

    public void setSendTimestamp(long sendTimestamp) {
        this.sendTimestamp = sendTimestamp;
    }
}
