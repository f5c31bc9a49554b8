/*
 * Carries a tip text, five independent boolean options and a UserPaidPopup, all read-only. Each
 * flag is false unless set.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class CoinNotEnoughResponse implements Serializable {
    private String tip;
    private boolean inviteFriend;
    private boolean live;
    private boolean watchAd;
    private boolean doTaskGetCoin;
    private boolean freeCoin;
    /**
     * Its getter returns it as stored, so it is null when no popup is given.
     */
    private UserPaidPopup userPaidPopup;


    public boolean isInviteFriend() {
        return inviteFriend;
    }

    public boolean isDoTaskGetCoin() {
        return doTaskGetCoin;
    }

    public boolean isFreeCoin() {
        return freeCoin;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isWatchAd() {
        return watchAd;
    }

    public String getTip() {
        return tip;
    }

    public UserPaidPopup getUserPaidPopup() {
        return userPaidPopup;
    }
}
