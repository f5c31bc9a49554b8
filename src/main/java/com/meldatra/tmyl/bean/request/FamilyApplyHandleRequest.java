/*
 * Carries the state chosen for one family application together with that application's id; only
 * the state can be read back, through getState.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.FamilyApplyHandleState;

import java.io.Serializable;

public class FamilyApplyHandleRequest implements Serializable {
    private FamilyApplyHandleState state;
    private String familyApplyId;

    public FamilyApplyHandleState getState() {
        return state;
    }

    public void setState(FamilyApplyHandleState state) {
        this.state = state;
    }

    public void setFamilyApplyId(String familyApplyId) {
        this.familyApplyId = familyApplyId;
    }
}
