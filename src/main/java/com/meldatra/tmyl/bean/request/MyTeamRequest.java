/*
 * Adds a constructor-set int flag to the inherited paging fields.
 */
package com.meldatra.tmyl.bean.request;

public class MyTeamRequest extends PagerRequest {

    private int flag;

    public MyTeamRequest(int flag) {
        this.flag = flag;
    }
}
