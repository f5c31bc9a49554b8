package com.meldatra.tmyl.data;

import com.meldatra.tmyl.bean.request.HostTaskRequest;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import com.meldatra.tmyl.contract.HostTaskContract;

import com.comm.lib.bean.BaseResponse;

import io.a.j_2;

/**
 * Fetches level tasks through the inherited api; the request is passed on unchanged.
 */
public class LevelTaskModel extends BaseModel implements HostTaskContract.Presenter {

    @Override
    public j_2<BaseResponse<HostTaskResponse>> getLevelTask(HostTaskRequest request) {
        return api.getLevelTask(request);
    }

}
