/*
 * Carries a list of MomentBean entries and a list of TopicVO word tips, each returned as stored.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class MomentHomeResponse {
    private List<MomentBean> momentList;
    private List<TopicVO> wordTips;

    public List<TopicVO> getWordTips() {
        return wordTips;
    }

    public List<MomentBean> getMomentList() {
        return momentList;
    }
}
