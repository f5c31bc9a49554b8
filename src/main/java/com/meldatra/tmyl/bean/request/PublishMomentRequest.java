package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.response.Media;

import java.io.Serializable;
import java.util.List;

/**
 * A new moment: its text, the uploaded pictures or video, and the topic it is published under
 * (null for none).
 */
public class PublishMomentRequest implements Serializable {
    private String content;
    private List<Media> medias;
    private String topicId;

    /**
     * The media list is kept by reference, so changing it later changes this request too.
     */
    public PublishMomentRequest(String content, List<Media> medias, String topicId) {
        this.content = content;
        this.medias = medias;
        this.topicId = topicId;
    }
}
