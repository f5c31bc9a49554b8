/*
 * One moment for a feed: author uid, name, avatar and base info, text content, a Media list,
 * comment users, counts and a praise flag. The class implements MultiItemEntity so that list
 * adapter can choose a row layout from getItemType, which maps the MomentType to its ordinal. Only
 * praiseCnt and hasPraise have setters, so they are the only fields that can change after the
 * object exists.
 */
package com.meldatra.tmyl.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meldatra.tmyl.bean.emums.BrowserType;
import com.meldatra.tmyl.bean.emums.MomentType;

import java.io.Serializable;
import java.util.List;

public class MomentBean implements Serializable, MultiItemEntity {
    private String content;
    private List<Media> medias;
    private String uid;
    private String id;
    private String name;
    private String avatar;
    private String baseInfo;
    private BrowserType browserType;
    /**
     * A separate int, so it does not have to equal the size of cmts.
     */
    private int cmtCnt;
    private String contentPic;
    private String distanceAndTime;
    private int praiseCnt;
    private MomentType type;
    private String url;
    private boolean hasPraise;
    private List<CommentUser> cmts;

    public String getContent() {
        return content;
    }

    public List<Media> getMedias() {
        return medias;
    }

    public String getUid() {
        return uid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBaseInfo() {
        return baseInfo;
    }

    public BrowserType getBrowserType() {
        return browserType;
    }

    public int getCmtCnt() {
        return cmtCnt;
    }

    public String getContentPic() {
        return contentPic;
    }

    public String getDistanceAndTime() {
        return distanceAndTime;
    }

    public int getPraiseCnt() {
        return praiseCnt;
    }

    public void setPraiseCnt(int praiseCnt) {
        this.praiseCnt = praiseCnt;
    }

    public MomentType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasPraise() {
        return hasPraise;
    }

    public void setHasPraise(boolean hasPraise) {
        this.hasPraise = hasPraise;
    }

    public List<CommentUser> getCmts() {
        return cmts;
    }

    @Override
    public int getItemType() {
        // A null type falls back to PIC. For example, type null gives MomentType.PIC.ordinal(), so
        // such a moment uses the PIC layout. Because ordinals are used, reordering the MomentType
        // constants changes the type that each layout number stands for.
        return type == null ? MomentType.PIC.ordinal() : type.ordinal();
    }
}
