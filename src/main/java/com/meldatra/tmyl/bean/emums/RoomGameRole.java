/*
 * Roles in a room game, each with a role label and an invitation prompt; HOST's prompt is empty,
 * so code that shows an invitation should expect an empty string.
 */
package com.meldatra.tmyl.bean.emums;

public enum RoomGameRole {
    HOST("主持人",""),
    AUCTION_GUEST("拍拍嘉宾","主持人邀请你成为拍拍嘉宾点击“确认”立即上麦"),
    AUCTION_BIDDER("竞拍嘉宾","主持人邀请你成为竞拍嘉宾点击“确认”立即上麦"),
    BECKONING_GUEST("嘉宾","主持人邀请你成为连麦嘉宾点击“确认”立即上麦");

    private String role;
    private String inviteDesc;

    RoomGameRole(String role, String inviteDesc) {
        this.role = role;
        this.inviteDesc = inviteDesc;
    }

    public String getRole() {
        return role;
    }

    public String getInviteDesc() {
        return inviteDesc;
    }
}
