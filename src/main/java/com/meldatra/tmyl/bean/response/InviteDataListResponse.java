/*
 * Holds today's and total figures as preformatted strings, plus a list of invited users, readable
 * through getters only.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.InviteUser;

import java.util.List;

public class InviteDataListResponse {
    private String todayData;
    private String totalData;
    private List<InviteUser> list;

    public String getTodayData() {
        return todayData;
    }

    public String getTotalData() {
        return totalData;
    }

    public List<InviteUser> getList() {
        return list;
    }
}
