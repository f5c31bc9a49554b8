/*
 * Renders invite-reward rows with a title and a content line in which each "%s" placeholder is
 * filled from the item's fills array. Each fill is styled larger and in a highlight colour through
 * SpanUtils. When the number of fills doesn't match the number of placeholders, or fills is null,
 * the raw content text is shown as is.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.InviteFriendHomeResponse;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

/**
 * 好友邀请
 */
public class InviteFriendAdapter extends BaseQuickAdapter<InviteFriendHomeResponse.Item, BaseViewHolder> {

    public InviteFriendAdapter(int layoutResId, List<InviteFriendHomeResponse.Item> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteFriendHomeResponse.Item item) {
        bindInviteFriend(holder, item);
    }

    protected void bindInviteFriend(BaseViewHolder holder, InviteFriendHomeResponse.Item item) {
        holder.setText(R.id.item_invitefriend_title, item.getLabel());

        if (item.getContent().contains("%s")) {
            SpanUtils builder = SpanUtils.with(holder.<TextView>getView(R.id.item_invitefriend_content));
            String content = item.getContent();
            // A limit of -1 keeps trailing empty pieces, so "a%sb%s" splits into "a", "b" and "",
            // three pieces for two placeholders; fills must then hold exactly two entries.
            String[] split = content.split("%s", -1);
            if (item.getFills() == null || item.getFills().length + 1 != split.length) {
                holder.setText(R.id.item_invitefriend_content, item.getContent());
                return;
            }
            for (int i = 0; i < split.length; i++) {
                builder.append(split[i]);
                // The last piece gets no fill after it, because there is always one more piece
                // than fills.
                if (i < item.getFills().length) {
                    builder.append(item.getFills()[i]);
                    // The font size and colour apply only to the fill just appended, not to the
                    // plain text pieces around it.
                    builder.setFontSize(15, true);
                    builder.setForegroundColor(Color.parseColor("#F3FF6C"));
                }
            }
            // create() puts the built spannable text into the TextView given to SpanUtils.with.
            builder.create();
        } else {
            holder.setText(R.id.item_invitefriend_content, item.getContent());
        }
    }

}
