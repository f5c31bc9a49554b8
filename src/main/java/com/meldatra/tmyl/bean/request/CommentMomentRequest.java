/*
 * Holds a moment id and the comment text, both fixed by the constructor, with no accessors.
 */
package com.meldatra.tmyl.bean.request;

/**
 * Description 动态评论/回复
 */
public class CommentMomentRequest {
    private String momentId;
    private String content;

    public CommentMomentRequest(String momentId, String content) {
        this.momentId = momentId;
        this.content = content;
    }
}
