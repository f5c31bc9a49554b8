package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import io.reactivex.Observable;

/**
 * Voice and video call switches, and the user info that holds their state.
 */
public class SwitchModel extends ApiModel {
    /**
     * Sends a new BaseRequest and keeps no local state.
     */
    public Observable<BaseResponse<Boolean>> voiceSwitch() {
        return api.switchVoiceCall(new BaseRequest());
    }

    /**
     * Same as voiceSwitch, but calls the video switch.
     */
    public Observable<BaseResponse<Boolean>> videoSwitch() {
        return api.switchVideoCall(new BaseRequest());
    }

    /**
     * Reads the switch state back after a switch.
     */
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return api.getUserInfo();
    }
}
