/*
 * Each call reports the result of one of the main screen's separate checks. Only the fate-day
 * greeting has distinct success and failure calls; the other checks declare no error call.
 */
package com.meldatra.tmyl.contract.main;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.vo.PopupNoticeVO;

/**
 * View of the main screen: notices, room check, fate-day greeting, beauty app check and teenage
 * mode.
 */
public interface MainView extends BaseView {
    void onPopupNotice(PopupNoticeVO popupNoticeVO);

    void onRoomCheck(RoomCheckResponse roomCheckResponse);

    void onFateDay(FateDayResponse fateDayResponse);

    /**
     * For the greeting, success takes no argument and onSayHelloFail takes the error message.
     */
    void onSayHelloSuccess();

    void onSayHelloFail(String msg);

    void onBeautyAppCheck(CheckBeautyAppResponse checkBeautyAppResponse);

    void onTeenageModeState(NonageModeStateResponse nonageModeStateResponse);
}
