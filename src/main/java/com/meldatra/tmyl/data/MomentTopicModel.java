package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;

import io.reactivex.Observable;

/**
 * The moments of one topic (served by ApiHelper's service), praising one and blocking its author.
 */
public class MomentTopicModel extends ApiModel {
    /**
     * Only the topic list goes through ApiHelper's service. Praise and block use the inherited
     * api.
     */
    public Observable<BaseResponse<MomentHomeResponse>> getTopicMoments(String topicId) {
        return ApiHelper.getApi().getTopicMoments(topicId);
    }

    /**
     * Praise is keyed by the moment id alone.
     */
    public Observable<BaseResponse<PraiseBean>> praiseCmt(String momentId) {
        return api.praiseCmt(momentId);
    }

    /**
     * Block is keyed by the author's uid and answers with a Boolean.
     */
    public Observable<BaseResponse<Boolean>> block(String uid) {
        return api.block(uid);
    }
}
