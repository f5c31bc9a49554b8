/*
 * Describes one family entrance entry: a name and a short name, member count, cover, declaration,
 * group id, an entrance type, a reward icon and an ad object.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.FamilyEntranceType;
import com.meldatra.tmyl.bean.vo.AdsByteDanceVO;

public class FamilyEntrance {
    private String name;
    private String minName;
    /**
     * Held as a String, so callers get text and must parse it before doing any arithmetic.
     */
    private String memberCount;
    private String cover;
    private String declaration;
    private String groupId;
    private FamilyEntranceType sysGroupType;
    private String rewardIcon;
    /**
     * May be null; its getter returns it as stored.
     */
    private AdsByteDanceVO adsByteDanceVO;

    public AdsByteDanceVO getAdsByteDanceVO() {
        return adsByteDanceVO;
    }

    public String getName() {
        return name;
    }

    public String getMinName() {
        return minName;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getCover() {
        return cover;
    }

    public String getDeclaration() {
        return declaration;
    }

    public FamilyEntranceType getSysGroupType() {
        return sysGroupType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getRewardIcon() {
        return rewardIcon;
    }
}
