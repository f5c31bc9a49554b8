/*
 * Serializable holder for a list of GiftRecvEntity entries. The list starts null, unlike the lists
 * that some sibling responses create up front.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class MyGiftsResponse implements Serializable{
    private List<GiftRecvEntity> entities;

    public List<GiftRecvEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<GiftRecvEntity> entities) {
        this.entities = entities;
    }
}
