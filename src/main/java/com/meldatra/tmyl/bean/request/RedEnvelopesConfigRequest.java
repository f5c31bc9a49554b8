/*
 * Takes an optional red envelope type: the one-arg constructor sets it, while the no-arg one
 * leaves it null.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RedEnvelopeType;

import java.io.Serializable;

public class RedEnvelopesConfigRequest implements Serializable {
    private RedEnvelopeType redEnvelopeType;

    public RedEnvelopesConfigRequest(RedEnvelopeType redEnvelopeType) {
        this.redEnvelopeType = redEnvelopeType;
    }

    public RedEnvelopesConfigRequest() {
    }
}
