/*
 * Adds an owner id to the paging fields inherited from PagerRequest.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.Gender;

public class SingleTeamRequest extends PagerRequest {
    private String owner;
    /**
     * Nothing in this class assigns gender, so it stays null unless something outside sets it.
     */
    private Gender gender;

    public SingleTeamRequest(String owner) {

        this.owner = owner;
    }

}
