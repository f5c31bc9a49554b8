/*
 * Wraps a members list of MemberListVO entries. getMembers returns the stored list, or null when
 * unset.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.MemberListVO;

import java.io.Serializable;
import java.util.List;

public class GroupMemberListResponse implements Serializable {
    private List<MemberListVO> members;

    public List<MemberListVO> getMembers() {
        return members;
    }
}
