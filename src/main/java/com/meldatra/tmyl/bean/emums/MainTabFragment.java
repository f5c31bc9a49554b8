/*
 * Maps each main-screen tab to the fragment class that renders it and to a numeric id. The first
 * five constants form one tab set, and the V4_ constants form a second set of four.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.view.fragment.dating.V2BlinddateSubFragment;
import com.meldatra.tmyl.view.fragment.MomentFragment;
import com.meldatra.tmyl.view9.fragment.V9RecommendFragment;
import com.meldatra.tmyl.view.fragment.message.MessageFragment;
import com.meldatra.tmyl.view.fragment.mine.NewMineFragment;
import com.meldatra.tmyl.view8.fragment.V8BlinddateFragment;
import com.meldatra.tmyl.view_v2.fragment.V2MomentFragment;
import com.meldatra.tmyl.view8.fragment.V8RecommendFragment;

public enum  MainTabFragment {
    RECOMMEND_NEW(V9RecommendFragment.class, 12L),
    LIVE(V2BlinddateSubFragment.class, 13L),
    MOMENT(MomentFragment.class, 14L),
    MESSAGE(MessageFragment.class, 15L),
    MINE(NewMineFragment.class, 16L),

    V4_RECOMMEND(V8RecommendFragment.class, 17L),
    V4_LIVE(V8BlinddateFragment.class, 18L),
    V4_MOMENT(V2MomentFragment.class, 19L),
    /**
     * V4 没有message Tab
     */

    V4_MINE(com.meldatra.tmyl.view8.fragment.V8MineFragment.class, 20L),
    ;
    /**
     * Raw Class, so nothing here constrains it to a fragment type.
     */
    private Class cls;

    /**
     * Ids run 12 to 20 in declaration order with no repeats, so a new tab needs an unused id to
     * stay distinguishable through getId.
     */
    private long id;
    MainTabFragment(Class cls, long id) {
        this.cls = cls;
        this.id = id;

    }

    public Class getCls() {
        return cls;
    }

    public long getId() {
        return id;
    }
}
