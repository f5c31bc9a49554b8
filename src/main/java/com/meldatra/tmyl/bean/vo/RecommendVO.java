package com.meldatra.tmyl.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Base of recommend list items; subclasses return one of these item types.
 */
public abstract class RecommendVO implements MultiItemEntity {

    public static final int TYPE_USER = 0;
    public static final int TYPE_TRIBE = 1;
}
