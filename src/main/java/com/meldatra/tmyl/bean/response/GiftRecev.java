/*
 * Holds a glamour count, a wealth count and a list of received-gift entities, and is Serializable.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GiftRecev  implements Serializable {

    /**
     *  魅力值
     */
    private Integer glamourCnt;

    /**
     *  财富值
     */
    private Integer wealthCnt;


    /**
     * Starts as an empty list, so getEntities returns non-null on a fresh object, though
     * setEntities can replace it with null.
     */
    private List<GiftRecvEntity> entities = new ArrayList<>();


    public GiftRecev() {
    }

    /**
     * The int arguments autobox into the Integer fields. The no-argument constructor leaves both
     * counts null, so callers that unbox them must handle that case.
     */
    public GiftRecev(int glamourCnt, int wealthCnt) {

        this.glamourCnt = glamourCnt;
        this.wealthCnt = wealthCnt;
    }

    public Integer getGlamourCnt() {
        return glamourCnt;
    }

    public void setGlamourCnt(Integer glamourCnt) {
        this.glamourCnt = glamourCnt;
    }

    public Integer getWealthCnt() {
        return wealthCnt;
    }

    public void setWealthCnt(Integer wealthCnt) {
        this.wealthCnt = wealthCnt;
    }

    public List<GiftRecvEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<GiftRecvEntity> entities) {
        this.entities = entities;
    }
}
