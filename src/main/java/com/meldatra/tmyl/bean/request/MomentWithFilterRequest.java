/*
 * Paged moment request filtered by a MomentUserCategory and an optional topic id. The category
 * defaults to HOT and the topic to null. The field initializer runs at construction even though it
 * is written after the setter.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.MomentUserCategory;

public class MomentWithFilterRequest extends PagerRequest {

    public void setCate(MomentUserCategory cate) {
        this.cate = cate;
    }

    private MomentUserCategory cate = MomentUserCategory.HOT;
    private String topicId;

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
