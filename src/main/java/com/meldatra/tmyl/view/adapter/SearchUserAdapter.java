/*
 * Binds search-result users into list rows: each row gets an avatar image, the nickname with a
 * gender icon drawn after it, and a slogan line. The library calls convert for each visible row,
 * and convert passes straight to bindUser, so a subclass can override bindUser to change how a row
 * looks.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.view.widgets.RoundAngleImageView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.SimpleUser;
import com.meldatra.tmyl.comm.ImageLoader;

public class SearchUserAdapter extends BaseQuickAdapter<SimpleUser,BaseViewHolder> {
    public SearchUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleUser item) {
        bindUser(helper,item);
    }

    protected void bindUser(BaseViewHolder helper, SimpleUser user){
        RoundAngleImageView head = helper.getView(R.id.item_searchuser_head);
        ImageLoader.loadImage(user.getAvatar(),head);

        TextView name = helper.getView(R.id.item_searchuser_name);
        name.setText(user.getNickname());
        // Male users get the male icon; every other gender value, including null, gets the female
        // one.
        Drawable drawable = getContext().getResources().getDrawable(user.getGender() == Gender.MALE?R.drawable.ic_male_home:R.drawable.ic_female_home);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // first or the icon has zero size.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        name.setCompoundDrawables(null,null,drawable,null);

        // A null or empty slogan shows the no_slogan string instead.
        helper.setText(R.id.item_searchuser_slogan,TextUtils.isEmpty(user.getSlogan())?getContext().getString(R.string.no_slogan):user.getSlogan());
    }
}
