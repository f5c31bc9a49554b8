/*
 * Binds MicVO seats into a management row: the seat user's avatar, nickname, optional area and a
 * gender-styled badge, plus two buttons. One button's text is driven by the mic state and the row
 * position. The other button is hidden only for the room owner's own seat, checked against
 * UserManager's current user. The avatar and both buttons forward taps as item-child clicks with
 * the row's data index.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;

public class RoomUserManagementAdapter extends BaseQuickAdapter<MicVO, BaseViewHolder> {

    private boolean showJoinButton = false;

    public RoomUserManagementAdapter(int layoutResId, boolean showJoinButton) {
        super(layoutResId);
        this.showJoinButton = showJoinButton;
    }

    @Override
    protected void convert(BaseViewHolder vh, MicVO item) {
        bindMic(vh,item);
    }

    protected void bindMic(BaseViewHolder vh,MicVO micVO){
        ImageView iv = (ImageView) vh.getView(R.id.item_room_userlist_head2);
        ImageLoader.loadCircleImage(micVO.getUser().getAvatar(), iv);

        vh.getView(R.id.item_room_userlist_head2).setOnClickListener(v -> setOnItemChildClick(v, vh.getLayoutPosition() - getHeaderLayoutCount()));

        vh.setText(R.id.item_room_userlist_name, micVO.getUser().getNickname());

        // An empty or null area hides the city view, and a non-empty one shows and fills it; both
        // cases are set because rows are reused.
        if (TextUtils.isEmpty(micVO.getUser().getArea())) {
            vh.setGone(R.id.item_recommend_city, true);
        } else {
            vh.setGone(R.id.item_recommend_city, false);
            vh.setText(R.id.item_recommend_city, micVO.getUser().getArea());

        }


        TextView ageandsex = vh.getView(R.id.dialog_userinfo_age_sex);
        ageandsex.setBackgroundResource(micVO.getUser().getGender() == Gender.MALE ?
                R.drawable.bg_user_profile_card_male :
                R.drawable.bg_user_profile_card_female);

        Drawable drawable= getContext().getResources().getDrawable(micVO.getUser().getGender() == Gender.MALE ?
                R.drawable.ic_sex_male_white :
                R.drawable.ic_sex_female_white
        );
        // The icon needs bounds before setCompoundDrawables can draw it.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ageandsex.setCompoundDrawables(drawable,null,null,null);

        // The second button is hidden only when the seat user is the owner and has the current
        // user's id; getId is compared with equals, so it must not be null.
        if(micVO.getUser().isOwner() && micVO.getUser().getId().equals(UserManager.getInstance().getCurrentUser().getId())){
            vh.setGone(R.id.dialog_singleteamxiamai,true);
        }else{
            vh.setGone(R.id.dialog_singleteamxiamai,false);
        }

        // HOLD, IDLE, LOCKED and CLOSE share one branch. At adapter position 0, CLOSE shows
        // open_mic and the other three show close_your_mic. At every other position all four show
        // close_your_mic.
        if (micVO.getState()==MicState.HOLD.getValue()||
                micVO.getState()==MicState.IDLE.getValue()
                ||micVO.getState()== MicState.LOCKED.getValue()
                ||micVO.getState()==MicState.CLOSE.getValue()) {
            if (vh.getAdapterPosition()==0) {

                if (micVO.getState() == MicState.CLOSE.getValue()) {
                    vh.setText(R.id.dialog_singleteam_join, R.string.open_mic);
                }else {
                    vh.setText(R.id.dialog_singleteam_join,R.string.close_your_mic);

                }
            }else{
                vh.setText(R.id.dialog_singleteam_join,R.string.close_your_mic);

            }
        } else if (micVO.getState()==MicState.FORBID.getValue()) {
            vh.setText(R.id.dialog_singleteam_join,R.string.open_mic);

        }

        // Both buttons report the same data index, so listeners must tell them apart by view id.
        vh.getView(R.id.dialog_singleteam_join).setOnClickListener(v -> setOnItemChildClick(v, vh.getLayoutPosition() - getHeaderLayoutCount()));
        vh.getView(R.id.dialog_singleteamxiamai).setOnClickListener(v -> setOnItemChildClick(v, vh.getLayoutPosition() - getHeaderLayoutCount()));
    }
}
