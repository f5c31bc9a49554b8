/*
 * Holds a praise count and a praised flag as boxed types, so either can be null when unset.
 * Unboxing a null into int or boolean throws.
 */
package com.meldatra.tmyl.bean.response;

public class PraiseBean {
    private Integer praiseCnt;
    private Boolean hasPraise;

    public Integer getPraiseCnt() {
        return praiseCnt;
    }

    public void setPraiseCnt(Integer praiseCnt) {
        this.praiseCnt = praiseCnt;
    }

    public Boolean getHasPraise() {
        return hasPraise;
    }

    public void setHasPraise(Boolean hasPraise) {
        this.hasPraise = hasPraise;
    }
}
