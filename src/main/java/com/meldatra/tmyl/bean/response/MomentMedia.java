/*
 * Extends Media with the id of the moment that the media belongs to.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.MediaType;

import java.io.Serializable;

public class MomentMedia extends Media implements Serializable {

    private String momentId;

    /**
     * Copies the key and media type from media, so a null media throws before momentId is set.
     */
    public MomentMedia(Media media, String momentId) {
        super(media.getKey(), media.getMediaType());
        this.momentId = momentId;
    }

    /**
     * momentId stays null until setMomentId is called.
     */
    public MomentMedia(String string, MediaType mediaType) {
        super(string, mediaType);
    }

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }
}
