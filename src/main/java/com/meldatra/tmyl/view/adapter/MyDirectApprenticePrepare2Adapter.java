/*
 * Binds team members to rows that show a label for how they joined, their uid, their nickname and
 * a circular avatar. The details view and the remind view both send taps to the adapter's
 * child-click listener with the item's data index, computed as layout position minus header rows.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.NoviceType;
import com.meldatra.tmyl.bean.response.TeamMemberVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class MyDirectApprenticePrepare2Adapter extends BaseQuickAdapter<TeamMemberVO, BaseViewHolder> {

    private String type;

    public MyDirectApprenticePrepare2Adapter(int layoutResId, String type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberVO item) {
        bindDirectPrepare2(helper, item);
    }

    protected void bindDirectPrepare2(BaseViewHolder holder, TeamMemberVO vo) {
        holder.getView(R.id.DiscipleDetails).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        // Only NoviceType.APPRENTICE gets the apprentice label; every other value, null included,
        // gets the invite label. Both texts are read from string resources.
        if (vo.getNoviceType() == NoviceType.APPRENTICE) {
            holder.setText(R.id.type, getContext().getResources().getString(R.string.straight_to_baishi));
        } else {
            holder.setText(R.id.type, getContext().getResources().getString(R.string.straight_to_invite));
        }
        // The uid is shown exactly as returned, with no prefix added.
        holder.setText(R.id.id, vo.getUid());
        holder.setText(R.id.nickname, vo.getNickname());
        ImageView imageView = holder.getView(R.id.avatar);
        ImageLoader.loadCircleImage(vo.getAvatar(), imageView);
        holder.getView(R.id.remind_started).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
    }
}
