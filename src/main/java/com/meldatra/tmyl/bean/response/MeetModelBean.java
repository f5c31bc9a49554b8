/*
 * Wraps any object as an entry for a multi-item list.
 */
package com.meldatra.tmyl.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MeetModelBean implements MultiItemEntity {
    public enum TapItNodeType {
        ITEM,
        HINT
    }

    private Object item;

    public MeetModelBean(Object item) {
        this.item = item;
    }

    public Object getItem() {
        return item;
    }

    @Override
    public int getItemType() {
        // A String item gives HINT, ordinal 1, and anything else, including null, gives ITEM,
        // ordinal 0. Reordering the enum constants changes these numbers.
        return (item instanceof String ? TapItNodeType.HINT : TapItNodeType.ITEM).ordinal();
    }
}
