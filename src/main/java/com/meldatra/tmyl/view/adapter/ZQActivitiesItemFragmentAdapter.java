/*
 * Shows a ranked activity list in which each row has a rank number, a circular avatar, a user
 * name, an optional bonus and a coin count. The rank number comes from the row's position, not
 * from the item.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.ActivityListVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class ZQActivitiesItemFragmentAdapter extends BaseQuickAdapter<ActivityListVO, BaseViewHolder> {
    public ZQActivitiesItemFragmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListVO item) {
        bindActivity(helper,item);
    }

    protected void bindActivity(BaseViewHolder helper, ActivityListVO activity){
        // The number shown is the adapter position plus 4, so the first row reads 4 and the third
        // reads 6.
        helper.setText(R.id.item_no, String.valueOf(helper.getAdapterPosition() + 4));
        ImageView avatar = helper.getView(R.id.avatar);
        ImageLoader.loadCircleImage(activity.getAvatar(),avatar);
        helper.setText(R.id.nickName,activity.getUserName());
        TextView bonus = helper.getView(R.id.bonus);
        // A null or empty bonus hides the view; otherwise the view is made visible again, which
        // matters when a recycled row was hidden before.
        if (TextUtils.isEmpty(activity.getBonus())){
            bonus.setVisibility(View.GONE);
        }else {
            bonus.setVisibility(View.VISIBLE);
            helper.setText(R.id.bonus,activity.getBonus());
        }
        // The coin count is joined with a fixed text suffix.
        helper.setText(R.id.no3_zuan,activity.getCoins()+"钻");

    }
}
