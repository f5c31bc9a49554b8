/*
 * Shows each room's cover image in the row's header image view, with convert passing every row to
 * bindRoomCover.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MailRoom;
import com.meldatra.tmyl.comm.ImageLoader;

public class ConListHeaderLiveAdapter extends BaseQuickAdapter<MailRoom, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, MailRoom item) {
        bindRoomCover(helper, item);
    }

    public ConListHeaderLiveAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only the cover is used; other room fields do not affect the row.
     */
    protected void bindRoomCover(BaseViewHolder holder, MailRoom room) {
        ImageLoader.loadImage(room.getRoomCover(),
                (ImageView) holder.getView(R.id.iv_header));
    }
}
