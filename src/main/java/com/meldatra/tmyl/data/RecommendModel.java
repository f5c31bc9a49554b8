package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.vo.RecommendListResponse;

import io.reactivex.Observable;

/**
 * Recommended users, greeting one, the hundred-responses block, TV-wall news and hiding a
 * recommendation; all but the greeting and the hundred block are served by ApiHelper's service.
 */
public class RecommendModel extends ApiModel {
    /** The server's page of users, made into the list's rows (RecommendVO is abstract, so no answer can hold it). */
    public Observable<BaseResponse<RecommendListResponse>> getRecommendList(PagerRequest request) {
        // The map runs on every answer the server returns, failed ones included. So handlerData
        // gets whatever data came back.
        return ApiHelper.getApi().getRecommendList(request).map(answer -> {
            RecommendListResponse rows = new RecommendListResponse();
            // The second argument is always null here.
            rows.handlerData(answer.getData(), null);
            // A new response is needed because the raw answer's data type differs from the rows'.
            BaseResponse<RecommendListResponse> result = new BaseResponse<>();
            // Status and message are copied over so callers still tell success from failure as for
            // any other call.
            result.setStatus(answer.getStatus());
            result.setMsg(answer.getMsg());
            result.setData(rows);
            return result;
        });
    }

    /**
     * Greeting uses the inherited api, not ApiHelper's service.
     */
    public Observable<BaseResponse<Boolean>> getAccostFemale(AccostRequest request) {
        return api.getAccostFemale(request);
    }

    /**
     * Also uses the inherited api.
     */
    public Observable<BaseResponse<HundredResponseVO>> getHundred(HundredResponsesRequest request) {
        return api.getHundred(request);
    }

    /**
     * Takes no argument and goes through ApiHelper's service.
     */
    public Observable<BaseResponse<TvWallNewsRecordsResponse>> getTvWallNews() {
        return ApiHelper.getApi().getTvWallNews();
    }

    /**
     * Needs only the user id and answers with a Boolean.
     */
    public Observable<BaseResponse<Boolean>> reduceRecommend(String userId) {
        return ApiHelper.getApi().reduceRecommend(userId);
    }

    /**
     * Has the same shape as reduceRecommend. Only the endpoint differs.
     */
    public Observable<BaseResponse<Boolean>> reduceSimilarRecommend(String userId) {
        return ApiHelper.getApi().reduceSimilarRecommend(userId);
    }
}
