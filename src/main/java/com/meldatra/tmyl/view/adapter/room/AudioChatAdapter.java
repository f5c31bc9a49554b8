/*
 * Binds each mic seat to an ALayoutChat view, passing the seat position, the adapter-wide
 * ApplyListener and the seat data. The listener reaches a view only in bindMic, so rows already
 * bound keep the old listener until they are rebound.
 */
package com.meldatra.tmyl.view.adapter.room;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.view.widget.dating.ALayoutChat;

public class AudioChatAdapter extends BaseQuickAdapter<MicVO, BaseViewHolder> {

    private ApplyListener seatListener;

    @Override
    protected void convert(BaseViewHolder helper, MicVO item) {
        bindMic(helper, item);
    }

    public void setListener(ApplyListener listener) {
        seatListener = listener;
    }

    public AudioChatAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindMic(BaseViewHolder holder, MicVO vo) {
        ALayoutChat layoutChat = holder.getView(R.id.item_micseat_layout);
        layoutChat.setSeatIndex(vo.getMicPos());
        layoutChat.setListener(seatListener);
        layoutChat.bindMic(vo);
    }

    /**
     * Callback that takes a seat position; the adapter only hands it on to the seat views.
     */
    public interface ApplyListener {
        void onApply(int seatPos);
    }
}
