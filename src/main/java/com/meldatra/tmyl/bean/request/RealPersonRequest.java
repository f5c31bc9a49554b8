/*
 * A real-person check: a token, the scene it runs in, a card number, a name and a forcibly flag,
 * all set by setters; only the scene has a getter.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;

import java.io.Serializable;

public class RealPersonRequest implements Serializable {
    private String token;
    private RealPersonCheckScene scene;
    private String cardNo;
    /**
     * Stays false when setForcibly is never called.
     */
    private boolean forcibly;
    private String name;

    public void setToken(String token) {
        this.token = token;
    }

    public RealPersonCheckScene getScene() {
        return scene;
    }

    public void setScene(RealPersonCheckScene scene) {
        this.scene = scene;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setForcibly(boolean forcibly) {
        this.forcibly = forcibly;
    }

    public void setName(String name) {
        this.name = name;
    }
}
