/*
 * Shows the occupants of room mic seats as selectable avatars, each labelled with its seat role.
 * The label depends on the occupant's room role, their gender and the pos value given at
 * construction. The item's selected flag drives the highlight, and seats without a user hide the
 * whole block.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.RoomRole;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class DatingFriendListAdapter extends BaseQuickAdapter<MicVO, BaseViewHolder> {
    /**
     * Set at construction; the value 3 switches non-owner labels from seat numbers to male or
     * female guest.
     */
    private int pos;

    public DatingFriendListAdapter(int layoutResId, int pos) {
        super(layoutResId);
        this.pos = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, MicVO item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, MicVO item) {
        RelativeLayout relativeLayout = helper.getView(R.id.gif_top_host);
        // The block is hidden for a seat without a user and shown otherwise, so a recycled row
        // never keeps the previous occupant's visibility.
        if (item.getUser() == null) {
            relativeLayout.setVisibility(View.GONE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            ImageView imageView = helper.getView(R.id.gif_top_host_head);
            View view = helper.getView(R.id.gif_top_host_view);
            TextView titleTv = helper.getView(R.id.gif_top_host_nickName);

            String microphonePosition = "";
            // The owner is labelled as matcher by gender, whatever pos is.
            if (item.getUser().getRole() == RoomRole.OWNER) {
                microphonePosition = item.getUser().getGender() == Gender.MALE ? getContext().getResources().getString(R.string.matcher_male) : getContext().getResources().getString(R.string.matcher_female);
            } else {
                if (pos == 3) {
                    microphonePosition = item.getUser().getGender() == Gender.MALE ? getContext().getResources().getString(R.string.male_guest) : getContext().getResources().getString(R.string.female_guest);
                } else {
                    // Other seats read as a numbered seat, formatted from the item's mic position.
                    microphonePosition = getContext().getResources().getString(R.string.number_wheat, item.getMicPos());
                }
            }
            titleTv.setText(microphonePosition);

            ImageLoader.loadCircleImage(item.getUser().getAvatar(), imageView);
            // Selected seats show the overlay view and the pressed label background; other seats
            // hide the overlay and use the unpressed background.
            if (item.isSelected()) {
                view.setVisibility(View.VISIBLE);
                titleTv.setBackgroundResource(R.drawable.bg_include_gif_friend_juese_pressed);
            } else {
                view.setVisibility(View.GONE);
                titleTv.setBackgroundResource(R.drawable.bg_include_gif_friend_juese_unpressed);
            }
        }
    }
}
