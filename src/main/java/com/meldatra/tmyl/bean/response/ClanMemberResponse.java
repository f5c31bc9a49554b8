/*
 * Wraps a list of ClanMemberVo entries. The field is package-private, so same-package code can
 * assign it directly.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.ClanMemberVo;

import java.util.List;

public class ClanMemberResponse {
    List<ClanMemberVo> list;

    public List<ClanMemberVo> getList() {
        return list;
    }

    public void setList(List<ClanMemberVo> list) {
        this.list = list;
    }

}
