/*
 * Binds team members to rows that show how they joined, the circular avatar, the nickname, the uid
 * and a mic time value. Taps on the remind view go to the adapter's child-click listener with the
 * item's data index, its layout position minus header rows.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.NoviceType;
import com.meldatra.tmyl.bean.response.TeamMemberVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class MyDirectApprenticePrepareAdapter extends BaseQuickAdapter<TeamMemberVO, BaseViewHolder> {

    private String type;

    public MyDirectApprenticePrepareAdapter(int layoutResId, String type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberVO item) {
        bindDirectPrepare(helper, item);
    }

    protected void bindDirectPrepare(BaseViewHolder holder, TeamMemberVO vo) {
        // NoviceType.APPRENTICE selects the apprentice label, and any other value, null included,
        // selects the invite label. Both come from string resources, so they follow the app's
        // resource configuration.
        if (vo.getNoviceType() == NoviceType.APPRENTICE) {
            holder.setText(R.id.type, getContext().getResources().getString(R.string.straight_to_baishi));
        } else {
            holder.setText(R.id.type, getContext().getResources().getString(R.string.straight_to_invite));
        }

        ImageView imageView = holder.getView(R.id.avatar);
        ImageLoader.loadCircleImage(vo.getAvatar(), imageView);
        holder.setText(R.id.nickname, vo.getNickname());
        // The uid is prefixed, so a uid of 1024 reads "ID:1024".
        holder.setText(R.id.id, "ID:" + vo.getUid());
        holder.setText(R.id.micTime, vo.getMicTime());
        holder.getView(R.id.remind_started).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
    }
}
