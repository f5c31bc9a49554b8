/*
 * Binds invited-user rows in one of three styles, chosen once by the QueryType given to the
 * constructor. An income detail row shows a description and reward, an invited member row shows a
 * success label, and an award ranking row gives the top three a large framed avatar.
 * setHeaderVisibility toggles between the small avatar with index and the large avatar with frame,
 * and each case then adjusts single views. Where a reward amount is shown, SpanUtils draws it in
 * red.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.QueryType;
import com.meldatra.tmyl.bean.vo.InviteUser;
import com.meldatra.tmyl.comm.ImageLoader;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

public class IFCommAdapter extends BaseQuickAdapter<InviteUser, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so every row uses the same branch of bindInviteUser.
     */
    private QueryType type;

    public IFCommAdapter(int layoutResId, List<InviteUser> data, QueryType type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteUser item) {
        bindInviteUser(helper, item);
    }

    protected void bindInviteUser(BaseViewHolder helper, InviteUser item) {
        // A type outside these three cases leaves the row as it was inflated or recycled.
        switch (type) {
            case INCOME_DETAIL:
                setHeaderVisibility(helper, true);
                // setHeaderVisibility showed the index along with the small avatar, so it is
                // hidden again because these rows carry no rank.
                helper.setGone(R.id.item_ifcomm_index, true);
                ImageLoader.loadCircleImage(item.getAvatar(), (ImageView) helper.getView(R.id.item_ifcomm_avatar));
                helper.setGone(R.id.item_ifcomm_des, false);
                helper.setText(R.id.item_ifcomm_des, item.getExtDesc());
                // Only the amount is coloured, because SpanUtils applies setForegroundColor to the
                // span appended just before it.
                SpanUtils.with((TextView) helper.getView(R.id.item_ifcomm_award))
                        .append("获取奖励:")
                        .append(item.getAmount())
                        .setForegroundColor(Color.parseColor("#F3402E"))
                        .create();
                break;
            case INVITE_MEMBER:
                setHeaderVisibility(helper, true);
                helper.setGone(R.id.item_ifcomm_index, true);
                ImageLoader.loadCircleImage(item.getAvatar(), (ImageView) helper.getView(R.id.item_ifcomm_avatar));
                helper.setGone(R.id.item_ifcomm_des, true);
                helper.setText(R.id.item_ifcomm_award, R.string.invite_success);
                break;
            case AWARD_RANK:
                // Layout positions 0 to 2 use the large framed avatar, each with its own top-three
                // frame drawable.
                if (helper.getLayoutPosition() < 3) {
                    setHeaderVisibility(helper, false);
                    switch (helper.getLayoutPosition()) {
                        case 0:
                            helper.setImageResource(R.id.item_ifcomm_frame, R.drawable.ic_invitefriend_top1);
                            break;
                        case 1:
                            helper.setImageResource(R.id.item_ifcomm_frame, R.drawable.ic_invitefriend_top2);
                            break;
                        case 2:
                            helper.setImageResource(R.id.item_ifcomm_frame, R.drawable.ic_invitefriend_top3);
                            break;
                    }
                    ImageLoader.loadCircleImage(item.getAvatar(), (ImageView) helper.getView(R.id.item_ifcomm_avatar_big));
                } else {
                    setHeaderVisibility(helper, true);
                    // Other rows show a 1-based rank, so layout position 5 is shown as "6".
                    helper.setText(R.id.item_ifcomm_index, String.valueOf(helper.getLayoutPosition() + 1));
                    ImageLoader.loadCircleImage(item.getAvatar(), (ImageView) helper.getView(R.id.item_ifcomm_avatar));
                }
                helper.setGone(R.id.item_ifcomm_des, true);
                // The amount alone is red; the label before it and the trailing text keep the
                // default colour.
                SpanUtils.with((TextView) helper.getView(R.id.item_ifcomm_award))
                        .append("共奖励:")
                        .append(item.getAmount())
                        .setForegroundColor(Color.parseColor("#F3402E"))
                        .append("现金")
                        .create();
                break;
        }
    }

    /**
     * In setGone, true means gone; other = true shows the small avatar and index, and false
     * shows the large avatar and its frame instead.
     */
    private void setHeaderVisibility(BaseViewHolder helper, boolean other) {
        helper.setGone(R.id.item_ifcomm_avatar, !other);
        helper.setGone(R.id.item_ifcomm_index, !other);
        helper.setGone(R.id.item_ifcomm_avatar_big, other);
        helper.setGone(R.id.item_ifcomm_frame, other);
    }
}
