/*
 * Mutable theme entry with an id, hot and new flags and an image. Media has no import, so it
 * resolves to a type in this same package.
 */
package com.meldatra.tmyl.bean.response;

public class DatingThemeBean {
    private String id;

    private boolean hotTheme;

    private boolean newTheme;

    private Media img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isHotTheme() {
        return hotTheme;
    }

    public void setHotTheme(boolean hotTheme) {
        this.hotTheme = hotTheme;
    }

    public boolean isNewTheme() {
        return newTheme;
    }

    public void setNewTheme(boolean newTheme) {
        this.newTheme = newTheme;
    }

    public Media getImg() {
        return img;
    }

    public void setImg(Media img) {
        this.img = img;
    }
}
