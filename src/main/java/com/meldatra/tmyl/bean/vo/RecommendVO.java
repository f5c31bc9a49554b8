/*
 * Base class for items in a multi-type list. getItemType returns the view type passed to the
 * constructor, and subclasses may override it.
 */
package com.meldatra.tmyl.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class RecommendVO implements MultiItemEntity {

    public static final int TYPE_USER = 0;
    public static final int TYPE_TRIBE = 1;

    private int viewType;

    /**
     * Leaves viewType at 0, which equals TYPE_USER.
     */
    public RecommendVO() {
    }

    public RecommendVO(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public int getItemType() {
        return viewType;
    }
}
