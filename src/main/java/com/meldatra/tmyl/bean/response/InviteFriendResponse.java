/*
 * Holds invite page data: direct and sub-friend invite counts, a reward amount, share reward
 * coins, a reward config, a rank user list, reward rules text and a WeChat share object. Every
 * field has a getter and a setter with no checks, so the counts and amounts are stored exactly as
 * passed.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.other.WechatShare;
import com.meldatra.tmyl.bean.vo.InviteRewardConfigVO;

import java.util.List;

/**
 * 邀请好友页面数据
 */
public class InviteFriendResponse {

    private int inviteFriendCount;
    private int inviteSubFriendCount;
    /**
     * rewardAmount and shareRewardCoins are longs with no unit stated here, and both start at 0.
     */
    private long rewardAmount;
    private long shareRewardCoins;
    private InviteRewardConfigVO config;
    private List<InviteRankUser> rankUserList;
    private String rewardRules;

    /**
     * Has package access rather than private, so other classes in this package can read or replace
     * it without going through the accessors.
     */
    WechatShare wechatShare;

    public String getRewardRules() {
        return rewardRules;
    }

    public void setRewardRules(String rewardRules) {
        this.rewardRules = rewardRules;
    }

    public long getShareRewardCoins() {
        return shareRewardCoins;
    }

    public void setShareRewardCoins(long shareRewardCoins) {
        this.shareRewardCoins = shareRewardCoins;
    }

    public WechatShare getWechatShare() {
        return wechatShare;
    }

    public void setWechatShare(WechatShare wechatShare) {
        this.wechatShare = wechatShare;
    }

    public long getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(long rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public int getInviteFriendCount() {
        return inviteFriendCount;
    }

    public void setInviteFriendCount(int inviteFriendCount) {
        this.inviteFriendCount = inviteFriendCount;
    }

    public int getInviteSubFriendCount() {
        return inviteSubFriendCount;
    }

    public void setInviteSubFriendCount(int inviteSubFriendCount) {
        this.inviteSubFriendCount = inviteSubFriendCount;
    }

    public InviteRewardConfigVO getConfig() {
        return config;
    }

    public void setConfig(InviteRewardConfigVO config) {
        this.config = config;
    }

    public List<InviteRankUser> getRankUserList() {
        return rankUserList;
    }

    /**
     * Stores the list by reference, so later changes to the passed list show through
     * getRankUserList.
     */
    public void setRankUserList(List<InviteRankUser> rankUserList) {
        this.rankUserList = rankUserList;
    }
}
