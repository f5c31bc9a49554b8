/*
 * Binds one member row in the "send gift to all users" list: avatar, nickname, a gender/age button
 * and an optional area tag. The gender and area branches both set their views in each case, so
 * recycled rows are fully rewritten.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.ArrayList;

import top.androidman.SuperButton;

public class SendGiftAllUserListAdapter extends BaseQuickAdapter<MemberVO, BaseViewHolder> {

    public SendGiftAllUserListAdapter() {
        super(R.layout.item_send_gift_all_user_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVO item) {
        bindAllUserItem(helper, item);
    }

    protected void bindAllUserItem(BaseViewHolder helper, MemberVO item) {
        ImageView imageView = helper.getView(R.id.item_familymember_avatar);
        helper.setText(R.id.item_familymember_nickname, item.getNickname());
        ImageLoader.loadAvatar(item.getAvatar(), imageView);
        SuperButton sexButton = helper.getView(R.id.item_familygxranking_sex);
        // The age is turned into text by concatenation, so 23 shows as "23".
        sexButton.setText("" + item.getAge());

        // Only MALE gets the male color and icon. Any other gender, including null, gets the
        // female ones.
        if (item.getGender() == Gender.MALE) {
            sexButton.setNormalColor(Color.parseColor("#41CBFA"));
            sexButton.setIcon(getContext().getResources().getDrawable(R.drawable.ic_sex_male_white));
        } else {
            sexButton.setNormalColor(Color.parseColor("#FB5C7D"));
            sexButton.setIcon(getContext().getResources().getDrawable(R.drawable.ic_sex_female_white));
        }
        SuperButton superButton = helper.getView(R.id.item_familymember_contribution);
        // TextUtils.isEmpty treats both null and "" as empty, so the area tag is hidden in either
        // case and shown with the area text otherwise.
        if (TextUtils.isEmpty(item.getArea())) {
            superButton.setVisibility(View.GONE);
        } else {
            superButton.setVisibility(View.VISIBLE);
            superButton.setText(item.getArea());
        }
    }
}
