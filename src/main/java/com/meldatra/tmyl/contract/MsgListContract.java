/*
 * Declares the message list view, which receives an advertising item and a top tip; neither has an
 * error callback.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.bean.vo.MsgListTopTipVO;

/**
 * Contract for the msg list screen.
 */
public interface MsgListContract {
    interface MsgListView extends BaseView {
        void showAdvertising(AdvertisingVO vo);

        void showTopTip(MsgListTopTipVO topTip);
    }
}
