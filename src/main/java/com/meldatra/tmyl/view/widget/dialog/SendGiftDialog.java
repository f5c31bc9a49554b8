package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;

import com.meldatra.tmyl.bean.emums.AddEntry;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.vo.GiftVO;

import java.util.List;

/**
 * The gift panel opened for a user, in a room (the gift also shows on the room's screen) or not:
 * it is the SendGiftV2Dialog panel, set up from the caller's data. The panel sends on its own and
 * does not report back, so the listener is not called.
 */
public class SendGiftDialog extends SendGiftV2Dialog {

    /** micVOS, addEntry and listener are not used: the panel picks its recipients and sends itself. */
    public void setData(String anchorId, String roomId, List<MicVO> micVOS, AddEntry addEntry, SendGiftListener listener) {
        Bundle bundle = new Bundle();
        // Arguments are kept across recreation of the fragment, unlike fields. setArguments throws
        // once the fragment's state is saved, so call this before showing.
        bundle.putSerializable("builder", new Builder()
                .setUserId(anchorId)
                .setSendType(roomId == null ? SendType.SEND_ONLY_USER : SendType.SEND_LIVE_USER)
                .setKeepSelection(true));
        setArguments(bundle);
    }

    public interface SendGiftListener {
        void onSendSucc(String gid, GiftVO giftVO);
    }
}
