/*
 * Role of a plain listener, named "audience", which cannot broadcast.
 */
package com.meldatra.tmyl.chatroom.role;

//观众
public class AudienceRole extends RoleState {

    @Override
    public String getRoleName() {
        return "audience";
    }
}
