/*
 * Pairs a certify id with a uid, both fixed by the constructor and not readable afterwards.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class FaceVerifyRequest implements Serializable {
    private String certifyId;
    private String uid;

    public FaceVerifyRequest(String certifyId, String uid) {
        this.certifyId = certifyId;
        this.uid = uid;
    }
}
