/*
 * Team members split into four lists: three numbered groups and a normal group. The fields are
 * package-private, so code in the same package can reach them directly as well as through the
 * accessors, and each list is null until it is set.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class TeamMemberResponse {

    List<TeamMemberVO> member1;
    List<TeamMemberVO> member2;
    List<TeamMemberVO> member3;
    List<TeamMemberVO> normal;

    public List<TeamMemberVO> getNormal() {
        return normal;
    }

    public void setNormal(List<TeamMemberVO> normal) {
        this.normal = normal;
    }

    public List<TeamMemberVO> getMember1() {
        return member1;
    }

    public void setMember1(List<TeamMemberVO> member1) {
        this.member1 = member1;
    }

    public List<TeamMemberVO> getMember2() {
        return member2;
    }

    public void setMember2(List<TeamMemberVO> member2) {
        this.member2 = member2;
    }

    public List<TeamMemberVO> getMember3() {
        return member3;
    }

    public void setMember3(List<TeamMemberVO> member3) {
        this.member3 = member3;
    }
}
