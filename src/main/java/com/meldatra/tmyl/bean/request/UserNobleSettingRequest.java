/*
 * Holds two visibility flags for privileges, one for the list and one for state, each with a
 * getter and a setter.
 */
package com.meldatra.tmyl.bean.request;

public class UserNobleSettingRequest {
    /**
     * Both flags are boxed Booleans and may be null, so any code that unboxes them must check for
     * null first.
     */
    private Boolean hideListPrivilege;
    private Boolean hideStatePrivilege;

    public UserNobleSettingRequest(Boolean hideListPrivilege, Boolean hideStatePrivilege) {
        this.hideListPrivilege = hideListPrivilege;
        this.hideStatePrivilege = hideStatePrivilege;
    }

    public Boolean getHideListPrivilege() {
        return hideListPrivilege;
    }

    public void setHideListPrivilege(Boolean hideListPrivilege) {
        this.hideListPrivilege = hideListPrivilege;
    }

    public Boolean getHideStatePrivilege() {
        return hideStatePrivilege;
    }

    public void setHideStatePrivilege(Boolean hideStatePrivilege) {
        this.hideStatePrivilege = hideStatePrivilege;
    }
}
