/*
 * Provides random nicknames and registration saving for the nickname-location contract through the
 * api field inherited from ApiModel.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.NickNameLocationContract;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class RegisterModel extends ApiModel implements NickNameLocationContract.Presenter {
    @Override
    public Observable<BaseResponse<RandomNickNameBean>> getRandomNickName(Gender gender) {
        // Sends the gender as its enum constant name from name(), the same way
        // NicknameRegisterModel does.
        return api.getNickname(gender.name());
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> saveReg(SaveRegRequest request) {
        return api.saveReg(request);
    }
}
