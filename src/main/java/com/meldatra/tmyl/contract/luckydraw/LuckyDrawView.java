/*
 * Loading the turntable has start, failure and success calls, while a draw reports only success
 * with the drawn gift, or a failure message.
 */
package com.meldatra.tmyl.contract.luckydraw;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.RandomLuckyDrawGiftVO;
import com.meldatra.tmyl.bean.vo.TurntableVO;

/**
 * View of the lucky-draw turntable and its draws.
 */
public interface LuckyDrawView extends BaseView {
    void onLoadTurntableStart();

    void onLoadTurntableFail(String msg);

    void onLoadTurntableSuccess(TurntableVO turntableVO);

    void onDrawSuccess(RandomLuckyDrawGiftVO drawn);

    void onDrawFail(String msg);
}
