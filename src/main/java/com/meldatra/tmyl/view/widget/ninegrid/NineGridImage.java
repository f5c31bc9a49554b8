package com.meldatra.tmyl.view.widget.ninegrid;

import java.io.Serializable;

/**
 * One picture of a nine-grid: the small image shown in the grid and the big one shown in the
 * preview.
 */
public class NineGridImage implements Serializable {

    /**
     * Public fields and Serializable, so a list of these can travel in an Intent extra to the
     * preview.
     */
    public String thumbnailUrl;
    public String bigImageUrl;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
