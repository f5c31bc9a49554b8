/*
 * Read-only dialog texts for two users: avatar and targetAvatar, a main text, two subtitles, a sub
 * text, and subText2List, a list of UnlockText entries. Every field is a reference, so any of them
 * may be null.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.UnlockText;

import java.io.Serializable;
import java.util.List;

public class IntimacyDialogResponse implements Serializable {
    private String avatar;
    private String subText;
    private List<UnlockText> subText2List;
    private String subTitle;
    private String subTitle2;
    private String targetAvatar;
    private String text;

    public String getAvatar() {
        return avatar;
    }

    public String getSubText() {
        return subText;
    }

    public List<UnlockText> getSubText2List() {
        return subText2List;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubTitle2() {
        return subTitle2;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public String getText() {
        return text;
    }
}
