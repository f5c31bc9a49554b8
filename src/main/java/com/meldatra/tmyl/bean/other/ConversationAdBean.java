/*
 * An advert entry for the conversation list, tagged with a Type and shown from either a url or a
 * local resource id. Each constructor sets only one of the two, leaving the other null or 0.
 */
package com.meldatra.tmyl.bean.other;

public class ConversationAdBean {
    private Type type;
    private String url;
    private int resId;

    public Type getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }

    public enum Type {
        SVIP("SVIP"),
        RECHARGE("首充"),
        ;

        /**
         * Holds the display label of each constant; nothing in this class reads it.
         */
        String value;

        Type(String value) {
            this.value = value;
        }
    }

    public ConversationAdBean(Type type, String url) {
        this.type = type;
        this.url = url;
    }

    public ConversationAdBean(Type type, int resId) {
        this.type = type;
        this.resId = resId;
    }
}
