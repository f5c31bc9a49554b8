/*
 * Serializable, read-only pair of int values, aid and coin, together with a ValidityTerm, exposed
 * only through getters.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.ValidityTerm;

import java.io.Serializable;

public class PropAttribute implements Serializable {
    private int aid;
    private int coin;
    private ValidityTerm validityTerm;

    public int getAid() {
        return aid;
    }

    public int getCoin() {
        return coin;
    }

    public ValidityTerm getValidityTerm() {
        return validityTerm;
    }
}
