/*
 * Binds each team level to a row with its title, read from the nested team level object. The row
 * also shows the requirement and privilege texts, whose HTML markup is rendered through
 * Html.fromHtml into styled text.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.MyTeamVO;

import java.util.List;

public class MyTeamLevelAdapter extends BaseQuickAdapter<MyTeamVO, BaseViewHolder> {

    public MyTeamLevelAdapter(int layoutResId, List<MyTeamVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamVO item) {
        bindTeamLevel(helper, item);
    }

    protected void bindTeamLevel(BaseViewHolder holder, MyTeamVO vo) {
        holder.setText(R.id.item_myteamlevel_title, vo.getTeamLevel().getTitle());
        holder.setText(R.id.item_myteamlevel_require, Html.fromHtml(vo.getAsk()));
        holder.setText(R.id.item_myteamlevel_privilege, Html.fromHtml(vo.getPrivilege()));
    }
}
