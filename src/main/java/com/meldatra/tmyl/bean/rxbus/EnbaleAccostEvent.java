/*
 * Immutable event with a list position and a video flag, both set once by the constructor.
 */
package com.meldatra.tmyl.bean.rxbus;

import java.io.Serializable;

public class EnbaleAccostEvent implements Serializable {
    private int position;
    private boolean video;

    /**
     * Takes video first, then position; swapping them would not compile, since the types differ.
     */
    public EnbaleAccostEvent(boolean video, int position) {
        this.video = video;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isVideo() {
        return video;
    }
}
