/*
 * A page of MyTeamMemberVO entries inherited from PageResponse, plus a today count, a total, a
 * description and a show flag, all with getters only.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.MyTeamMemberVO;

public class MyTeamMemberResponse extends PageResponse<MyTeamMemberVO> {
    /**
     * The counts are strings, not numbers, so they reach callers unparsed.
     */
    private String todayNum;
    private String total;
    private String desc;
    private boolean isShow;

    public String getTodayNum() {
        return todayNum;
    }

    public String getTotal() {
        return total;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isShow() {
        return isShow;
    }
}
