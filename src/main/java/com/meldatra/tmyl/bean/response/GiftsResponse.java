/*
 * Groups gifts by category into normal, vip, backpack and noble lists, alongside one activity
 * gift, a room user and a pic string.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.other.RmUser;
import com.meldatra.tmyl.bean.vo.ActivityGiftVO;
import com.meldatra.tmyl.bean.vo.GiftVO;

import java.io.Serializable;
import java.util.ArrayList;

public class GiftsResponse implements Serializable {
    private ActivityGiftVO activityGiftVO;
    /**
     * The four lists start empty, so their getters return non-null on a new object. With no
     * setters, a caller holding a getter's result works on the very list this object keeps.
     */
    private ArrayList<GiftVO> normal = new ArrayList<>();
    private ArrayList<GiftVO> vip = new ArrayList<>();
    // 背包礼物
    private ArrayList<GiftVO> backpackGifts = new ArrayList<>();
    private ArrayList<GiftVO> noble = new ArrayList<>();

    private RmUser user;

    public ActivityGiftVO getActivityGiftVO() {
        return activityGiftVO;
    }

    public ArrayList<GiftVO> getNoble() {
        return noble;
    }

    public ArrayList<GiftVO> getBackpackGifts() {
        return backpackGifts;
    }

    public ArrayList<GiftVO> getNormal() {
        return normal;
    }

    public ArrayList<GiftVO> getVip() {
        return vip;
    }

    public RmUser getUser() {
        return user;
    }

    /**
     * pic sits below the getters but is an ordinary field with a getter only.
     */
    private String pic;

    public String getPic() {
        return pic;
    }
}
