/*
 * Shows a list of users, each with a rounded avatar, a nickname and a check mark taken from the
 * item's selected flag. The check state is read from the FateDayVO on every bind, so a change of
 * selection has to be made on the item before the row is rebound. The selected view must implement
 * Checkable, or the cast fails.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.FateDayVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

public class TodayFateAdapter extends BaseQuickAdapter<FateDayVO,BaseViewHolder> {
    public TodayFateAdapter(int layoutResId, List<FateDayVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FateDayVO item) {
        bindFateDay(helper,item);
    }

    protected void bindFateDay(BaseViewHolder helper, FateDayVO fateDay){
        ImageView head = helper.getView(R.id.item_todayfate_head);
        ImageLoader.loadRoundImage(fateDay.getAvatar(), 9,head);
        helper.setText(R.id.item_todayfate_name,fateDay.getNickName());
        ((android.widget.Checkable) helper.getView(R.id.item_todayfate_selected)).setChecked(fateDay.isSelected());
    }


}
