package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class MediaChoseBean implements Serializable {
    private boolean addTag;
    private String imagePath;
    private Void inReview;

    public boolean isAddTag() {
        return addTag;
    }

    public void setAddTag(boolean addTag) {
        this.addTag = addTag;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Void getInReview() {
        return inReview;
    }
}
