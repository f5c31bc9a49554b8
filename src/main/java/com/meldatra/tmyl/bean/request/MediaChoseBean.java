/*
 * One picked media entry: an image path plus the addTag and inReview flags.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class MediaChoseBean implements Serializable {
    private boolean addTag;
    private String imagePath;
    /**
     * No setter writes it, so within this class it keeps its default of false.
     */
    private boolean inReview;

    /**
     * Leaves both flags false; the no-arg constructor below also leaves imagePath null.
     */
    public MediaChoseBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public MediaChoseBean() {
    }

    public boolean isAddTag() {
        return addTag;
    }

    public void setAddTag(boolean addTag) {
        this.addTag = addTag;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean getInReview() {
        return inReview;
    }
}
