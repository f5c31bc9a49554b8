/*
 * Serializable holder of a title, a description, content text and a list of avatar strings, all
 * read through getters.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentRetentionVO implements Serializable {
    private String title;
    private ArrayList<String> avatars;
    private String desc;
    private String content;

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored ArrayList itself, so changes made through it show up in this object.
     */
    public ArrayList<String> getAvatars() {
        return avatars;
    }

    public String getDesc() {
        return desc;
    }


    public String getContent() {
        return content;
    }

}
