/*
 * Serializable result of a visitor query: a total visit count and the visiting users.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.VisitUserVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisitorUserResponse implements Serializable {


    /**
     * 访问量
     */
    private long visitCount;

    /**
     * 访问用户
     */
    private List<VisitUserVO> visitors = new ArrayList<>();


    public long getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(long visitCount) {
        this.visitCount = visitCount;
    }

    /**
     * visitors starts as an empty ArrayList, so this returns an empty list, not null, unless
     * setVisitors(null) was called. The live list is returned, not a copy.
     */
    public List<VisitUserVO> getVisitors() {
        return visitors;
    }

    public void setVisitors(List<VisitUserVO> visitors) {
        this.visitors = visitors;
    }
}
