/*
 * Common base for rows of a mixed room list; subclasses return one of these codes from
 * MultiItemEntity.getItemType.
 */
package com.meldatra.tmyl.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class RoomIncludeAdVO implements MultiItemEntity {
    public static final int TYPE_ROOM = 0;
    public static final int TYPE_AD = 1;
    public static final int TYPE_BLANK = 2;
}
