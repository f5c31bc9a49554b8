/*
 * Serves the registration steps for the face-verify contract: a random nickname for a gender,
 * saving the registration, and an OssToken fetched without login.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.FaceVerifyContract;
import com.meldatra.tmyl.bean.response.OssToken;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class NicknameRegisterModel extends ApiModel implements FaceVerifyContract.Presenter {
    @Override
    public Observable<BaseResponse<RandomNickNameBean>> getRandomNickName(Gender gender) {
        // The gender is sent as its enum constant name from name(), so renaming a constant changes
        // the value that reaches the server.
        return api.getNickname(gender.name());
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> saveReg(SaveRegRequest request) {
        return api.saveReg(request);
    }

    /**
     * Registration uploads the avatar before the user is logged in.
     */
    public Observable<BaseResponse<OssToken>> getOssTokenNoLogin() {
        return api.getOssTokenNoLogin();
    }
}
