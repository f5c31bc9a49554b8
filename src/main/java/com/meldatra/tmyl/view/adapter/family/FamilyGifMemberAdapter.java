package com.meldatra.tmyl.view.adapter.family;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.MemberListVO;
import com.meldatra.tmyl.comm.ImageLoader;

/**
 * Members of a family group: avatar, name and title word. The header variant lists the top
 * members and shows their title word, the plain list does not.
 */
public class FamilyGifMemberAdapter extends BaseQuickAdapter<MemberListVO, BaseViewHolder> {

    private final boolean header;

    /**
     * layoutResId must contain the avatar, name and word ids.
     */
    public FamilyGifMemberAdapter(int layoutResId, boolean header) {
        super(layoutResId);
        this.header = header;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MemberListVO item) {
        ImageLoader.loadCircleImage(item.getAvatar(), (ImageView) holder.getView(R.id.item_familymember_avatar));
        // The word text is set in both variants. setGone(true) hides it, so !header hides it in
        // the plain list.
        holder.setText(R.id.item_familymember_name, item.getNickName())
                .setText(R.id.item_familymember_word, item.getNameWord())
                .setGone(R.id.item_familymember_word, !header);
    }
}
