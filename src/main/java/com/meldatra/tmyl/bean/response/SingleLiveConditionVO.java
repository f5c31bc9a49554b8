/*
 * Conditions for single live streaming: avatar and voice verification, welfare text, co-host time
 * achieved against the required total, a time unit, host agreement text and an overall satisfy
 * flag. All fields are read-only.
 */
package com.meldatra.tmyl.bean.response;

public class SingleLiveConditionVO {

    private boolean avatarAuthentication;// 头像认证
    private boolean verified;// 声音认证
    private String welfare;
    /**
     * Both durations are longs in the unit given by timeUnit; satisfy is its own field and is not
     * computed from them here.
     */
    private long lianMaiDuration;                // 总共连麦时间
    private long totalLianMaiDuration;  // 总共要求的连麦时间
    private String timeUnit;
    private String hostAgreement;
    private boolean satisfy;

    public String getWelfare() {
        return welfare;
    }

    public boolean isAvatarAuthentication() {
        return avatarAuthentication;
    }

    public boolean isVerified() {
        return verified;
    }

    public long getLianMaiDuration() {
        return lianMaiDuration;
    }

    public long getTotalLianMaiDuration() {
        return totalLianMaiDuration;
    }

    public boolean isSatisfy() {
        return satisfy;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public String getHostAgreement() {
        return hostAgreement;
    }
}
