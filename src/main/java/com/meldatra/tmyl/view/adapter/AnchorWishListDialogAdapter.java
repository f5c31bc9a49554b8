/*
 * Renders a host's wish list in a dialog. Each wish shows its gift name and icon, a read-only
 * progress bar of count against goal, a horizontal strip of contributors padded to three, and a
 * rank badge on the top three rows. The constructor's userId is compared with the signed-in user
 * on every bind to decide whether the help button appears. Unfinished wishes forward taps on that
 * button as item child clicks, while finished wishes show a reached label and drop the listener.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.ContributionUser;
import com.meldatra.tmyl.bean.other.WishInfo;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;

public class AnchorWishListDialogAdapter extends BaseQuickAdapter<WishInfo, BaseViewHolder> {
    public AnchorWishListDialogAdapter(int layout, String userId) {
        super(layout);
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, WishInfo item) {
        bindWish(helper, item);

    }

    private String userId;

    protected void bindWish(BaseViewHolder holder, WishInfo wish) {



        // The help button is hidden when the list belongs to the signed-in user; a null userId
        // never matches, so the button then stays visible.
        if (UserManager.getInstance().getCurrentUser().getId().equals(userId)) {
            holder.setGone(R.id.complete, true);
        } else {
            holder.setGone(R.id.complete, false);

        }
        holder.setText(R.id.wish_gift_name, wish.getGiftName());

        ImageView iv = (ImageView) holder.getView(R.id.wish_gift_img);
        if (wish.isFinished()) {
            // The listener is cleared because a recycled row may still hold one that was set for
            // an unfinished wish.
            holder.getView(R.id.complete).setOnClickListener(null);
            holder.setGone(R.id.wish_gift_imgdef, false);
            holder.setBackgroundResource(R.id.complete, R.drawable.bg_user_profile_card_complete);

            holder.setText(R.id.complete, R.string.have_reached);
        } else {
            holder.setGone(R.id.wish_gift_imgdef, true);
            holder.setBackgroundResource(R.id.complete, R.drawable.bg_user_profile_card_level);

            holder.setText(R.id.complete, getContext().getResources().getString(R.string.help_them_reach));
            holder.getView(R.id.complete).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        }

        ImageLoader.loadImage(wish.getIcon(), iv);

        // For a count of 3 and a num of 10, the row reads "3" and "/10".
        holder.setText(R.id.num, "/" + wish.getNum());
        holder.setText(R.id.count, wish.getCount() + "");

        SeekBar sb = (SeekBar) holder.getView(R.id.totalLiveTimeAccumulatedSeekBar);
        // Num is the goal and count the progress.
        sb.setMax(wish.getNum());
        sb.setProgress(wish.getCount());
        //设置不能点击
        sb.setClickable(false);
        // Disabling the bar keeps users from dragging the progress.
        sb.setEnabled(false);

        RecyclerView rv = holder.getView(R.id.ContributionUser);
        LinearLayoutManager ll = new LinearLayoutManager(getContext());
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(ll);
        // Pad the contributor list with empty placeholders up to three entries
        List<ContributionUser> contributions = wish.getContributions() != null ? wish.getContributions() : new ArrayList<>();
        // Example: one contributor gets two placeholders, two get one, none gets three, and three
        // or more are left as they are. The same empty ContributionUser instance is reused for
        // every slot that is added.
        if(contributions.size() != 0) {
            if(contributions.size() == 1) {
                ContributionUser contributionUser = new ContributionUser();
                contributions.add(contributionUser);
                contributions.add(contributionUser);
            }else if(contributions.size() == 2) {
                ContributionUser contributionUser = new ContributionUser();
                contributions.add(contributionUser);
            }
        } else {
            ContributionUser contributionUser = new ContributionUser();
            contributions.add(contributionUser);
            contributions.add(contributionUser);
            contributions.add(contributionUser);
        }
        // A new layout manager and a new contributor adapter are built on every bind.
        rv.setAdapter(new WishContributionUserAdapter(R.layout.wishcontributionuseradapter,contributions));

        ImageView iv_wish_number = (ImageView) holder.getView(R.id.wish_number);

        // Only the first three adapter positions get a badge image here.
        if (holder.getPosition() == 0){
            iv_wish_number.setImageResource(R.drawable.item_anchor_wish_list_postion1);
        }else if (holder.getPosition() == 1){
            iv_wish_number.setImageResource(R.drawable.item_anchor_wish_list_postion2);
        }else if (holder.getPosition() == 2){
            iv_wish_number.setImageResource(R.drawable.item_anchor_wish_list_postion3);
        }

    }
}
