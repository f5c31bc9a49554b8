/*
 * Wraps a TopicVO list, returned by getWordTipVOS().
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class TopicResponse {
    private List<TopicVO> topicVOS;

    public List<TopicVO> getWordTipVOS() {
        return topicVOS;
    }
}
