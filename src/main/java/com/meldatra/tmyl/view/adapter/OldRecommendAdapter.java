/*
 * Binds each HomeUserResponse into a recommendation card. The card shows the avatar, a
 * verification badge, the online state, the nickname, age with gender styling, the city, an action
 * button, a pretty badge, a colored tag-and-slogan line and a horizontal album strip. bindItem
 * sets or hides each of these views on every call because holders are recycled. The action
 * button's look depends on both the signed-in user's gender from UserManager and the item's accost
 * flag. Tag ids become text through tagName, using the R.array.tags string array.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.LanguageUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.HomeUserResponse;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;

public class OldRecommendAdapter extends BaseQuickAdapter<HomeUserResponse, BaseViewHolder> {

    protected OldRecommendAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUserResponse item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, HomeUserResponse item){
        ImageView iv_head = (ImageView) helper.getView(R.id.item_recommend_head);
        ImageLoader.loadImage(item.getAvatar(), iv_head);

        TextView tv_realavatar = helper.getView(R.id.item_recommend_realavatar);
        // Avatar verification comes first: when both flags are true, only the avatar badge shows.
        // When neither is true, the badge view is hidden.
        if(item.isAvatarVerify()){
            tv_realavatar.setVisibility(View.VISIBLE);
            tv_realavatar.setBackgroundResource(R.drawable.bg_realavatar);
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_avatar_verify);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_realavatar.setCompoundDrawables(drawable, null, null, null);
            tv_realavatar.setText(getContext().getString(R.string.realavatar));
        }else if(item.isFaceVerify()){
            tv_realavatar.setVisibility(View.VISIBLE);
            tv_realavatar.setBackgroundResource(R.drawable.bg_realauth);
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_face_verify);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_realavatar.setCompoundDrawables(drawable, null, null, null);
            tv_realavatar.setText(getContext().getString(R.string.realname_auth));
        }else{
            tv_realavatar.setVisibility(View.GONE);
        }

        helper.setImageResource(R.id.item_recommend_state, item.getOnlineState().getResId());
        helper.setText(R.id.item_recommend_state_tv, item.getOnlineState().getDesc());

        // 用户昵称
        helper.setText(R.id.item_recommend_nickname, item.getNickname());

        // 年龄性别
        TextView tv = helper.getView(R.id.item_recommend_age_sex);
        // Any gender other than MALE, null included, gets the female background and icon.
        tv.setBackgroundResource(item.getGender() == Gender.MALE ? R.drawable.bg_male_v2 : R.drawable.bg_female_v2);
        Drawable drawable = getContext().getResources().getDrawable(item.getGender() == Gender.MALE ? R.drawable.ic_sex_male_white : R.drawable.ic_sex_female_white);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
        // Appending "" makes a numeric age go in as text, so setText does not take it for a string
        // resource id.
        tv.setText(item.getAge() + "");

        // 城市显示
        if(TextUtils.isEmpty(item.getCity())){
            // setGone(id, true) hides the view; the city is shown only when non-empty and trimmed
            // to 3 units by limitLength.
            helper.setGone(R.id.item_recommend_city, true);
        }else{
            helper.setGone(R.id.item_recommend_city, false);
            helper.setText(R.id.item_recommend_city, LanguageUtils.limitLength(item.getCity(), 3));
        }

        // 搭讪或聊天按钮
        ImageView iv_recommend_btn = helper.getView(R.id.item_recommend_btn_img);
        TextView tv_recommend_btn = helper.getView(R.id.item_recommend_btn_tv);
        // The signed-in user must be present, since its gender is read directly. The accost look
        // appears only when that user is MALE and the item allows accost; every other case gets
        // the chat look.
        if(UserManager.getInstance().getUser().getGender() == Gender.MALE
                && item.isEnableAccost()){
            helper.setText(R.id.item_recommend_btn_tv, R.string.strikeUpAConversationWith);
            iv_recommend_btn.setImageResource(R.drawable.ic_home_accost_oranget);
            tv_recommend_btn.setTextColor(getContext().getResources().getColor(R.color.color_FC3F58));
        }else{
            iv_recommend_btn.setImageResource(R.drawable.ic_home_chat_oranget);
            tv_recommend_btn.setTextColor(getContext().getResources().getColor(R.color.color_4D30FE));
            helper.setText(R.id.item_recommend_btn_tv, R.string.chat);
        }

        // The pretty badge shows only when isPretty() is true.
        helper.setGone(R.id.item_recommend_pretty, !item.isPretty());

        // 显示标签
        String tag1 = "";
        String tag2 = "";
        // At most two tags are used. With one tag, tag2 stays empty, and an id that tagName cannot
        // map also gives "".
        if(item.getTags() != null && item.getTags().size() > 0){
            if(item.getTags().size() >= 1){
                tag1 = tagName(item.getTags().get(0));
            }
            if(item.getTags().size() >= 2){
                tag2 = tagName(item.getTags().get(1));
            }
            // The text is tag1, two spaces, tag2, two spaces, then the slogan, with a null slogan
            // read as empty. Tags "A" and "BC" with slogan "S" give "A  BC  S".
            SpannableString spannableString = new SpannableString(tag1 + "  " + tag2 + "  " + (item.getMomentSlogan() == null ? "" : item.getMomentSlogan()));

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan( Color.parseColor("#23B577"));
            // The first color covers tag1 only. With tag1 "A" the span is [0, 1).
            spannableString.setSpan(foregroundColorSpan,0, tag1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            foregroundColorSpan = new ForegroundColorSpan( Color.parseColor("#DB64B8"));
            // The second color starts past tag1 and its two spaces. With tag1 "A" and tag2 "BC" it
            // covers [3, 5), which is exactly "BC".
            spannableString.setSpan(foregroundColorSpan,tag1.length() + 2, tag1.length() + tag2.length() + 2 ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.item_recommend_des, spannableString);
        }else{
            // With no tags, the slogan is shown without color and may be null.
            helper.setText(R.id.item_recommend_des, item.getMomentSlogan());
        }

        // 显示相册
        RecyclerView rv_album = helper.getView(R.id.item_recommend_album);
        if(item.getNormalPics() != null && item.getNormalPics().size() > 0){
            rv_album.setVisibility(View.VISIBLE);
            // The album list is horizontal; the anonymous manager overrides canScrollHorizontally() to return false.
            rv_album.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            // A new adapter over this item's normal pics is attached on every bind, replacing the
            // album of the row's previous user.
            RecommendAlbumAdapter recommendAlbumAdapter = new RecommendAlbumAdapter(R.layout.item_recommendalbum, item.getNormalPics());
            rv_album.setAdapter(recommendAlbumAdapter);
        }else{
            rv_album.setVisibility(View.GONE);
        }

        // The position skips header rows, so it indexes the data list.
        helper.getView(R.id.item_recommend_btn).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
    }

    /**
     * Turns a tag id into its entry in R.array.tags. A null id, or one not below the array length,
     * gives an empty string. With five entries, id 4 gives the last entry and id 5 gives "".
     */
    private String tagName(Integer tagId){
        if(tagId != null){
            String [] tagArray = getContext().getResources().getStringArray(R.array.tags);
            if(tagId < tagArray.length)
                return tagArray[tagId];
        }
        return "";
    }

}
