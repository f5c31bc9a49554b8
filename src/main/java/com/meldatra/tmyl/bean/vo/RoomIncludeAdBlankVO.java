/*
 * List item with no fields; its only role is to report TYPE_BLANK (2) as its item type.
 */
package com.meldatra.tmyl.bean.vo;

public class RoomIncludeAdBlankVO extends RoomIncludeAdVO{
    @Override
    public int getItemType() {
        return RoomIncludeAdVO.TYPE_BLANK;
    }
}
