/*
 * Holds a list of MemberVO entries that can only be read, since this class has no setter.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.MemberVO;

import java.util.List;

public class ManagerListResponse {
    private List<MemberVO> list;

    public List<MemberVO> getList() { return list;}
}
