/*
 * RoomIncludeAdVO subtype holding a show flag and a list of AdsPictureVO.
 */
package com.meldatra.tmyl.bean.vo;

import java.util.List;

public class AdvertisingVO extends RoomIncludeAdVO {
    private List<AdsPictureVO> adsPictures;
    private boolean isShow;

    public boolean isShow() {
        return this.isShow;
    }

    public List<AdsPictureVO> getAdsPictures() {
        return this.adsPictures;
    }

    /**
     * Returns the constant 1 for every instance, whatever the flag or list hold.
     */
    @Override // com.meldatra.tmyl.bean.vo.RoomIncludeAdVO
    public int getItemType() {
        return 1;
    }
}
