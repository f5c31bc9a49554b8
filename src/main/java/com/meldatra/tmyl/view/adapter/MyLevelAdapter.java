/*
 * Binds each level to a row showing the level name and its count. The name's prefix depends on the
 * signed-in user rather than on the item.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.vo.UserLevelVO;
import com.meldatra.tmyl.comm.UserManager;

import java.util.List;

public class MyLevelAdapter extends BaseQuickAdapter<UserLevelVO, BaseViewHolder> {
    public MyLevelAdapter(int layoutResId, List<UserLevelVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLevelVO item) {
        bindLevel(helper, item);
    }

    protected void bindLevel(BaseViewHolder holder, UserLevelVO vo) {
        // The current user's gender picks the prefix: MALE gives "LV" and any other value gives
        // "M". Level 5 therefore reads "LV5" or "M5".
        if (UserManager.getInstance().getUser().getGender() == Gender.MALE) {
            holder.setText(R.id.item_mylevel_level, "LV" + vo.getLevel());
        } else {
            holder.setText(R.id.item_mylevel_level, "M" + vo.getLevel());
        }
        // Appending an empty string turns the count into text, so the String overload of setText
        // is used.
        holder.setText(R.id.item_mylevel_charm, vo.getCount() + "");
    }
}
