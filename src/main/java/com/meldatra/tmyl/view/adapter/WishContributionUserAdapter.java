/*
 * Shows the avatars of users who contributed to a wish list. Tapping the avatar of a user whose
 * name is set opens that user's home page through ActivityRouter.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.ContributionUser;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.hybrid.ActivityRouter;

import java.util.List;

public class WishContributionUserAdapter extends BaseQuickAdapter<ContributionUser,BaseViewHolder> {
    public WishContributionUserAdapter(int layoutResId, List<ContributionUser> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContributionUser item) {
        bindContributor(helper,item);
    }

    protected void bindContributor(BaseViewHolder helper, ContributionUser user){
        ImageView head = helper.getView(R.id.wishcontri_img);
        // A null or empty user name is treated as an empty slot: it shows the placeholder
        // drawable, and no click listener is set here.
        if (TextUtils.isEmpty(user.getUserName())){
            head.setImageResource(R.drawable.ic_item_anchor_wish_list_contribution_blue);
        }else {
            ImageLoader.loadCircleImage(user.getHeadUrl(), head);
            head.setOnClickListener(view -> openUserProfile(user, view));
        }
    }

    private void openUserProfile(ContributionUser user, View view) {
        // Opens the home page for the contributor's user ID, passing -1 as the last argument.
        ActivityRouter.openPersonHome(getContext(), user.getUserId(),-1);
    }
}
