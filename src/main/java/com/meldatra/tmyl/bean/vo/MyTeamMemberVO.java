/*
 * Read-only team member entry: member id, avatar, nickname, a host flag and host description text.
 * There are no setters, so the class API offers no way to change an instance.
 */
package com.meldatra.tmyl.bean.vo;

public class MyTeamMemberVO {

    private String memberId;

    private String memberAvatar;

    private String nickname;

    private boolean isHost;

    private String hostDesc;

    public String getMemberId() {
        return memberId;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isHost() {
        return isHost;
    }

    public String getHostDesc() {
        return hostDesc;
    }
}
