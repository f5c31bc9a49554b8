/*
 * Binds one family card of a weekly family ranking: cover, rank badge, name, level, member count,
 * prestige, declaration and a join button. convert passes each item to bindPlazaItem. The admin
 * flag is read from the signed-in user once, when the adapter is created, and it decides how every
 * row's join button is labeled. The rank comes from the row's layout position, not from the item.
 */
package com.meldatra.tmyl.view.adapter.family;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FamilyRankWeekStar;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;

import top.androidman.SuperButton;

public class FamilyPlazaAdapter extends BaseQuickAdapter<FamilyRankWeekStar,BaseViewHolder> {

    /**
     * This is evaluated once at construction, so a later change to the user's admin status does
     * not reach this adapter. Because getUser() is dereferenced here, a user must already be
     * loaded when the adapter is created.
     */
    private boolean admin = UserManager.getInstance().getUser().isRoomAdmin();
    @Override
    protected void convert(BaseViewHolder helper, FamilyRankWeekStar item) {
        bindPlazaItem(helper,item);
    }

    public FamilyPlazaAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindPlazaItem(BaseViewHolder holder, FamilyRankWeekStar item){
        ImageView avatar = (ImageView) holder.getView(R.id.item_familyplaza_avatar);
        ImageLoader.loadImage(item.getCover(),avatar);
        int pos = holder.getLayoutPosition();
        // The first three positions get medal drawables and empty text. Later positions share one
        // drawable and show position plus one, so position 5 shows 6.
        if (pos ==0){
            holder.setBackgroundResource(R.id.item_familyplaza_rank,R.drawable.ic_rank_family_1);
            holder.setText(R.id.item_familyplaza_rank,"");
        }else if (pos == 1){
            holder.setBackgroundResource(R.id.item_familyplaza_rank,R.drawable.ic_rank_family_2);
            holder.setText(R.id.item_familyplaza_rank,"");
        }else if (pos == 2){
            holder.setBackgroundResource(R.id.item_familyplaza_rank,R.drawable.ic_rank_family_3);
            holder.setText(R.id.item_familyplaza_rank,"");
        }else {
            holder.setBackgroundResource(R.id.item_familyplaza_rank,R.drawable.ic_rank_family_4);
            holder.setText(R.id.item_familyplaza_rank,""+(pos+1));

        }
        holder.setText(R.id.item_familyplaza_name,item.getFamilyName());

        SuperButton level = (SuperButton) holder.getView(R.id.item_familyplaza_level);
        SuperButton memcount = (SuperButton) holder.getView(R.id.item_familyplaza_memcount);
        SuperButton weiwang = (SuperButton) holder.getView(R.id.item_familyplaza_weiwang);

        // A null level hides the badge rather than showing the prefix with no number.
        if (item.getFamilyLevel()!= null){
            level.setVisibility(View.VISIBLE);
            level.setText("LV."+item.getFamilyLevel());
        }else {
            level.setVisibility(View.GONE);
        }
        // A fixed unit suffix is appended to the member count, so a count of 12 shows as 12
        // followed by that suffix.
        memcount.setText(item.getMemberCount()+"人");
        weiwang.setText(item.getTotalPrestige());

        holder.setText(R.id.item_familyplaza_des,item.getDeclaration());

        SuperButton join = (SuperButton) holder.getView(R.id.item_familyplaza_join);

        // Admins get one fixed label whatever the family's state. For everyone else the button
        // shows the state's own value, and a null state hides the button.
        if (admin) {
            join.setText("进入");
        } else {
            if (item.getState()!=null){
                join.setVisibility(View.VISIBLE);
                join.setText(item.getState().getValue());
            }else {
                join.setVisibility(View.GONE);
            }
        }

    }
}
