/*
 * Binds each liked user's row with a circular avatar, nickname, a gender-coloured badge holding a
 * gender icon and the age, the user's area and the like time.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.vo.LikeUserVO;
import com.meldatra.tmyl.comm.ImageLoader;

/**
 * 功能描述：我喜欢的adapter
 */
public class ILikeAdapter extends BaseQuickAdapter<LikeUserVO, BaseViewHolder> {
    public ILikeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeUserVO item) {
        bindLikeUser(helper, item);
    }

    /**
     * 绑定喜欢的用户数据
     */
    protected void bindLikeUser(BaseViewHolder helper, LikeUserVO vo) {
        //赋值到控件里
        ImageLoader.loadCircleImage(vo.getUser().getAvatar(), (ImageView) helper.getView(R.id.item_ilike_head));
        helper.setText(R.id.item_ilike_nickname, vo.getUser().getNickname());
        final TextView textView = (TextView) helper.getView(R.id.item_ilike_age_sex);
        Drawable drawable;
        // Any gender other than MALE, including none, gets the female background and icon.
        if (vo.getUser().getGender() == Gender.MALE) {
            textView.setBackgroundResource(R.drawable.bg_male_v2);
            drawable = getContext().getResources().getDrawable(R.drawable.ic_sex_male_white);
        } else {
            textView.setBackgroundResource(R.drawable.bg_female_v2);
            drawable = getContext().getResources().getDrawable(R.drawable.ic_sex_female_white);
        }
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; otherwise the icon would have empty bounds and not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        // The age is turned into text by concatenating it with an empty string, so an age of 25
        // shows as "25".
        textView.setText(vo.getUser().getAge() + "");
        helper.setText(R.id.item_ilike_city, vo.getUser().getArea());
        helper.setText(R.id.item_ilike_time, vo.getTime());
    }
}
