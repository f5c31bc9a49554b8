/*
 * Binds one profile card "play" tile. The tile's background, name and icon all come from the
 * item's ProfileCardPlayType, and its description comes from the item. PARTY_LEVEL tiles style the
 * description differently from all other types.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ProfileCardPlayType;
import com.meldatra.tmyl.bean.other.ProfileCardEntity;

import java.util.List;

public class UserProfileCardPlayAdapter extends BaseQuickAdapter<ProfileCardEntity, BaseViewHolder> {

    /**
     * The caller supplies the initial data list instead of starting with an empty one.
     */
    public UserProfileCardPlayAdapter(List<ProfileCardEntity> data) {
        super(R.layout.item_profile_card_play, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProfileCardEntity item) {
        bindPlayCard(holder, item);
    }

    protected void bindPlayCard(BaseViewHolder holder, ProfileCardEntity item) {
        // getPlayType must be non-null, because the background, name and icon are all read from
        // it.
        ProfileCardPlayType playType = item.getPlayType();
        ConstraintLayout root_view = holder.getView(R.id.root_view);
        root_view.setBackgroundResource(playType.getBackground());
        holder.setText(R.id.tv_name, playType.getName());
        holder.setImageResource(R.id.iv_tip, playType.getIcon());

        TextView tv_desc = holder.getView(R.id.tv_desc);

        tv_desc.setText(item.getDesc());
        // PARTY_LEVEL gets bold italic text in the first color, and every other type gets bold
        // text in the second color. Both branches set both properties so recycled tiles do not
        // keep the other style.
        if (playType == ProfileCardPlayType.PARTY_LEVEL) {
            tv_desc.setTextColor(Color.parseColor("#ffffff"));
            tv_desc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        } else {
            tv_desc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_desc.setTextColor(Color.parseColor("#8Cffffff"));
        }
    }
}
