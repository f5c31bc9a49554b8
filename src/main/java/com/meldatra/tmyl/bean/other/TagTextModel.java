/*
 * Holds a tag's text and text color as strings. The constructor turns null arguments into empty
 * strings, but the setters store values as given, so a getter can return null after a set.
 */
package com.meldatra.tmyl.bean.other;

public class TagTextModel {
    private String tagTextColor;
    private String tagText;

    public TagTextModel(String tagTextColor, String tagText) {
        this.tagTextColor = tagTextColor == null ? "" : tagTextColor;
        this.tagText = tagText == null ? "" : tagText;
    }

    public String getTagTextColor() {
        return tagTextColor;
    }

    public void setTagTextColor(String tagTextColor) {
        this.tagTextColor = tagTextColor;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }
}
