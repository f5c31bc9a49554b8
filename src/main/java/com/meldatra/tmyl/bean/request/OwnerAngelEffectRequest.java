/*
 * Carries only a room id, which is fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

public class OwnerAngelEffectRequest {

    private String roomId;

    public OwnerAngelEffectRequest(String roomId) {
        this.roomId = roomId;
    }
}
