/*
 * Holds the invite scene for a share request. The scene is given at construction, and setScenes
 * can replace it later, so the value read may differ from the one first passed in.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.InviteScenes;

public class ShareInfoRequest {
    private InviteScenes scenes;

    public ShareInfoRequest(InviteScenes scenes) {
        this.scenes = scenes;
    }

    public InviteScenes getScenes() {
        return scenes;
    }

    public void setScenes(InviteScenes scenes) {
        this.scenes = scenes;
    }
}
