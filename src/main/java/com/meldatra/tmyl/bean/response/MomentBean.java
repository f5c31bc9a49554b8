package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.BrowserType;
import com.meldatra.tmyl.bean.emums.MomentType;
import java.io.Serializable;
import java.util.List;

public class MomentBean implements Serializable {
    private String content;
    private List<Void> medias;
    private String uid;
    private String id;
    private String name;
    private String avatar;
    private String baseInfo;
    private BrowserType browserType;
    private int cmtCnt;
    private Void contentPic;
    private String distanceAndTime;
    private MomentType itemType;
    private int praiseCnt;
    private Void type;
    private String url;
    private boolean hasPraise;

    public String getContent() {
        return content;
    }

    public List<Void> getMedias() {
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

    public Void getContentPic() {
        return contentPic;
    }

    public String getDistanceAndTime() {
        return distanceAndTime;
    }

    public MomentType getItemType() {
        return itemType;
    }

    public int getPraiseCnt() {
        return praiseCnt;
    }

    public void setPraiseCnt(int praiseCnt) {
        this.praiseCnt = praiseCnt;
    }

    public Void getType() {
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
}
