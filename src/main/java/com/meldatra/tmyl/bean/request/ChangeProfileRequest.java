package com.meldatra.tmyl.bean.request;

import java.io.Serializable;
import java.util.List;

/** The profile as the user edited it: nickname, profession and the personal (gr) and interest (xq) labels. */
public class ChangeProfileRequest implements Serializable {
    private String nickname;
    private String profession;
    private List<String> grTags;
    private List<String> xqTags;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    /**
     * The list is stored by reference, not copied, so later changes by the caller show up in this
     * request.
     */
    public void setGrTags(List<String> grTags) {
        this.grTags = grTags;
    }

    /**
     * This list is shared the same way, and a null list stays null.
     */
    public void setXqTags(List<String> xqTags) {
        this.xqTags = xqTags;
    }
}
