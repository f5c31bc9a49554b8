/*
 * Serializable pair of name and identity number, both fixed by the constructor and not readable
 * through accessors.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class RealNameVerifyRequest implements Serializable {

    /**
     * 姓名
     */
    private String realName;

    /**
     * 身份证号
     */
    private String idCard;

    public RealNameVerifyRequest(String realName, String idCard) {
        this.realName = realName;
        this.idCard = idCard;
    }
}
