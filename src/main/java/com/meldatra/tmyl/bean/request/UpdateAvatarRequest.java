/*
 * Wraps a Media object as the new avatar and stores the reference it is given.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.response.Media;

public class UpdateAvatarRequest {
    private Media avatar;

    public UpdateAvatarRequest(Media avatar) {
        this.avatar = avatar;
    }
}
