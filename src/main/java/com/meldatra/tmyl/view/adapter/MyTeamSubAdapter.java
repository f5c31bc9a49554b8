/*
 * Binds each team member to a row with a circular avatar, a nickname and a host description given
 * as HTML.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.MyTeamMemberVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

public class MyTeamSubAdapter extends BaseQuickAdapter<MyTeamMemberVO, BaseViewHolder> {

    public MyTeamSubAdapter(int layoutResId, List<MyTeamMemberVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamMemberVO item) {
        bindTeamSub(helper, item);
    }

    protected void bindTeamSub(BaseViewHolder holder, MyTeamMemberVO vo) {
        // getView's result is cast to ImageView for loadCircleImage. The description goes through
        // Html.fromHtml, so its markup shows as styling rather than as literal tags.
        ImageLoader.loadCircleImage(vo.getMemberAvatar(), (ImageView) holder.getView(R.id.item_myteamsub_avatar));
        holder.setText(R.id.item_myteamsub_name, vo.getNickname());
        holder.setText(R.id.item_myteamsub_info, Html.fromHtml(vo.getHostDesc()));
    }
}
