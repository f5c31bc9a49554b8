/*
 * Read-only lucky-draw gift entry: an int diamond amount with image and label strings.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class LuckyDrawGiftVO implements Serializable {
    private int diamond;
    private String image;
    private String label;

    public int getDiamond() {
        return diamond;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }
}
