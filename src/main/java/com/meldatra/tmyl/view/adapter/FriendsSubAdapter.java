/*
 * Binds InvitationPeopleResponse entries into item_sub_friends rows: an avatar, a name, an age
 * badge styled by gender, an optional city and an optional online-state line. The list starts
 * empty. Every optional view is set to shown or hidden on each bind, because rows are recycled and
 * would otherwise keep an earlier person's state.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.InvitationPeopleResponse;
import com.meldatra.tmyl.comm.ImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import top.androidman.SuperButton;

/**
 * @Desc 好友zi列表
 */
public class FriendsSubAdapter extends BaseQuickAdapter<InvitationPeopleResponse, BaseViewHolder> {
    public FriendsSubAdapter() {
        super(R.layout.item_sub_friends, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, InvitationPeopleResponse item) {
        bindPeople(helper,item);
    }

    protected void bindPeople(BaseViewHolder helper, InvitationPeopleResponse item) {
        ImageView avatar = helper.getView(R.id.iv_header);
        ImageLoader.loadImage(item.getAvatar(),avatar);


        helper.setText(R.id.tv_user_name,item.getNickName());
        TextView textView = helper.getView(R.id.tv_user_sex);
        textView.setText(String.valueOf(item.getAge()));
        // Only Gender.FEMALE gets the female icon and background, and any other gender, null
        // included, uses the male ones.
        if (item.getGender() == Gender.FEMALE){
            Drawable drawableleft = getContext().getResources().getDrawable(R.drawable.ic_room_female_tip);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableleft, null, null, null);
            textView.setBackgroundResource(R.drawable.bg_room_female);
        }else {
            Drawable drawableleft = getContext().getResources().getDrawable(R.drawable.ic_room_male_tip);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableleft, null, null, null);
            textView.setBackgroundResource(R.drawable.bg_room_male);
        }

        SuperButton subButton = helper.getView(R.id.tv_user_city);
        // A null or empty city hides the button with GONE.
        if (TextUtils.isEmpty(item.getCity())){
            subButton.setVisibility(View.GONE);
        }else {
            subButton.setText(item.getCity());
            subButton.setVisibility(View.VISIBLE);
        }

        TextView state = helper.getView(R.id.tv_user_online);
        // A null online state hides the line. Otherwise the state supplies the text, a color
        // string for Color.parseColor (which throws on a malformed value), and a drawable resource
        // id shown left of the text.
        if (item.getOnlineState()!=null){
            state.setVisibility(View.VISIBLE);
            state.setText(item.getOnlineState().getDesc());
            state.setTextColor(Color.parseColor(item.getOnlineState().getTextColor()));
            Drawable d = getContext().getDrawable(item.getOnlineState().getResId());
            state.setCompoundDrawablesWithIntrinsicBounds(d,null,null,null);
        }else {
            state.setVisibility(View.GONE);
        }
    }
}
