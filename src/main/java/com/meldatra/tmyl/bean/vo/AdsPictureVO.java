/*
 * Read-only pair of an image URL and a jump link string.
 */
package com.meldatra.tmyl.bean.vo;

public class AdsPictureVO {
    private String imageUrl;
    private String jumpLink;

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getJumpLink() {
        return this.jumpLink;
    }
}
