package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.FamilyApplyState;
import com.meldatra.tmyl.bean.emums.FamilyRole;
import com.meldatra.tmyl.bean.vo.FamilyMemberVO;

import java.io.Serializable;
import java.util.List;

/**
 * A family's page: what it is, its members, and the viewer's place in it: the role (null for
 * members without one and for others), the state of the viewer's application (PASS for members,
 * null for those who never applied), and for the leader the settings of how applications are
 * answered.
 */
public class FamilyDetailResponse implements Serializable {
    private String familyId;
    private String name;
    private String cover;
    private String declaration;
    private int familyLevel;
    private int memberCount;
    private int totalPrestige;
    /**
     * Check for null before switching on this: the class comment gives two cases where role is
     * null.
     */
    private FamilyRole role;
    /**
     * Null for viewers who never applied. A switch on a null enum throws NullPointerException, so
     * test for null first.
     */
    private FamilyApplyState state;
    private List<FamilyMemberVO> members;
    /**
     * Per the class comment this is filled only for the leader, so check for null before reading
     * it.
     */
    private FamilyJumpSetResponse applySet;

    public String getFamilyId() {
        return familyId;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getDeclaration() {
        return declaration;
    }

    public int getFamilyLevel() {
        return familyLevel;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getTotalPrestige() {
        return totalPrestige;
    }

    public FamilyRole getRole() {
        return role;
    }

    public FamilyApplyState getState() {
        return state;
    }

    public List<FamilyMemberVO> getMembers() {
        return members;
    }

    public FamilyJumpSetResponse getApplySet() {
        return applySet;
    }
}
