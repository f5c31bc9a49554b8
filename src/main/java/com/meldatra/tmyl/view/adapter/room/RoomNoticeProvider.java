/*
 * Renders a room notice row showing only the notice text, with no avatar, background or tag setup.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.RoomNoticeMessage;

import io.rong.imlib.model.Message;

public class RoomNoticeProvider extends RoomChatItemProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cr_chatlist_notice;
    }

    @Override
    void bindContent(BaseViewHolder holder, final Message message, final int position) {
        // The cast relies on type 2 rows always carrying RoomNoticeMessage content.
        RoomNoticeMessage notice = (RoomNoticeMessage) message.getContent();
        holder.setText(R.id.item_cr_chatlist_notice_tv, notice.getNotice());
    }

    @Override
    View getHeadView(BaseViewHolder holder) {
        // The base class wires the user-dialog click only when this lookup returns a view.
        return holder.getView(R.id.item_crmsg_head);
    }
}
