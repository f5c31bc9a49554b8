/*
 * Holds a list of NobleVo entries. The field is package-private, so classes in this package can
 * also reach it directly.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class NobleListResponse {
    List<NobleVo> nobleList;

    public List<NobleVo> getNobleList() {
        return nobleList;
    }

    public void setNobleList(List<NobleVo> nobleList) {
        this.nobleList = nobleList;
    }
}
