/*
 * Serializable face-verification answer: certify id and URL, whether verification is needed, the
 * user id and the scene. Only scene has a setter, so callers can set or change the scene after
 * receipt, while the other fields stay read-only.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;

import java.io.Serializable;

public class FaceVerifyResponse implements Serializable {

    /**
     * 实人认证
     */
    private String certifyId;

    private String certifyUrl;

    /**
     * 是否需要实人认证
     */
    private boolean needFaceVer;

    /**
     * 用户id
     */
    private String uid;

    /**
     * 认证的目的type
     */
    private RealPersonCheckScene scene;

    public RealPersonCheckScene getScene() {
        return scene;
    }

    public void setScene(RealPersonCheckScene scene) {
        this.scene = scene;
    }

    public String getCertifyId() {
        return certifyId;
    }

    public String getCertifyUrl() {
        return certifyUrl;
    }

    public boolean isNeedFaceVer() {
        return needFaceVer;
    }

    public String getUid() {
        return uid;
    }

}
