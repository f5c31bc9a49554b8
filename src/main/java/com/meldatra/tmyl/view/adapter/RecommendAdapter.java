/*
 * Builds the recommendation feed from a mixed list in which each entry reports its own view type:
 * type 0 entries are user cards and type 1 entries hold a row of clans. A user card shows an
 * avatar, a single status badge chosen by priority, the online state, a gender and age chip, the
 * city, tag text with colored tags, and a photo strip. It also shows one action button, whose
 * label and icon depend on the viewed user and on the gender of the logged-in user from
 * UserManager. Tapping a clan opens its detail activity with the clan's fields passed as extras.
 * Tapping a card's button is forwarded to the adapter's child-click listener.
 */
package com.meldatra.tmyl.view.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.LanguageUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.vo.ClansListVO;
import com.meldatra.tmyl.bean.vo.ClansVo;
import com.meldatra.tmyl.bean.vo.HomeUserVO;
import com.meldatra.tmyl.bean.vo.RecommendVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.activity.home.ChatTribeDetailsActivity;

import java.util.List;

public class RecommendAdapter extends BaseMultiItemQuickAdapter {

    public RecommendAdapter(List data) {
        super(data);
        // These type ids must match the values returned by each entry's getItemType. bindRecommend
        // dispatches on the same two values.
        addItemType(0, R.layout.item_recommend);
        addItemType(1, R.layout.item_recommend_tribe);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindRecommend(baseViewHolder, (RecommendVO) o);
    }

    protected void bindRecommend(BaseViewHolder baseViewHolder, RecommendVO data) {
        // The casts inside the two binders rely on type 0 entries being HomeUserVO and type 1
        // entries being ClansListVO.
        if (data.getItemType() == 0) {
            bindUser(baseViewHolder, data);
        } else if (data.getItemType() == 1) {
            bindTribe(baseViewHolder, data);
        }
    }

    private void bindTribe(BaseViewHolder baseViewHolder, RecommendVO data) {
        ClansListVO clansListVO = (ClansListVO) data;
        // A null or empty clan list hides the whole strip container. Both branches set visibility
        // because a recycled row keeps whatever state it was last given.
        if (clansListVO.getClansVoList() != null && clansListVO.getClansVoList().size() != 0) {
            baseViewHolder.setGone(R.id.item_recommend_tribe_ll, false);
            RecyclerView tribeList = baseViewHolder.getView(R.id.item_recommend_tribe_list);
            // This layout manager refuses horizontal scrolling, so the strip cannot be scrolled
            // and only the clans that fit in the row's width are visible.
            tribeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });

            // A new inner adapter is built on every bind, reading the clan list directly as its
            // data.
            BaseQuickAdapter baseAdapter = new BaseQuickAdapter(R.layout.item_recommend_tribe_view, clansListVO.getClansVoList()) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, Object o) {
                    bindTribeItem(baseViewHolder, (ClansVo) o);
                }

                protected void bindTribeItem(BaseViewHolder baseViewHolder, ClansVo data) {
                    ImageLoader.loadCircleImage(data.getClanImage(), (ImageView) baseViewHolder.getView(R.id.item_recommend_tv_icon));
                    baseViewHolder.setText(R.id.item_recommend_tv_title, data.getClanName());
                    // The member count is formatted into a localized template; for example, 12
                    // members fills the template's placeholder with 12.
                    baseViewHolder.setText(R.id.item_recommend_tv_count, getContext().getResources().getString(R.string.x_people_in_here, data.getMemberNum()));
                }
            };


            // The lambda captures this inner adapter, so the click handler reads the clan from the
            // strip's own data rather than from the outer feed list.
            baseAdapter.setOnItemClickListener((adapter, view, position) -> {
                onTribeItemClick(baseAdapter, adapter, view, position);
            });

            tribeList.setAdapter(baseAdapter);
        } else {
            baseViewHolder.setGone(R.id.item_recommend_tribe_ll, true);
        }
    }

    /**
     * Looks up the clan at the tapped position in the strip's adapter and packs its id, join flag,
     * name, image and member count into a Bundle. The keys are id, isJoin, clanName, clanImage and
     * memberNum. It then starts the clan details activity from the adapter's context.
     */
    private void onTribeItemClick(BaseQuickAdapter baseAdapter, BaseQuickAdapter adapter, View view, int position) {
        ClansVo clansVo = (ClansVo) baseAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", clansVo.getId());
        bundle.putBoolean("isJoin", clansVo.getJoin());
        bundle.putString("clanName", clansVo.getClanName());
        bundle.putString("clanImage", clansVo.getClanImage());
        bundle.putInt("memberNum", clansVo.getMemberNum());
        Intent intent = new Intent(getContext(), ChatTribeDetailsActivity.class);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    private void bindUser(BaseViewHolder baseViewHolder, RecommendVO data) {
        HomeUserVO homeUserVO = (HomeUserVO) data;
        ImageView imageView = baseViewHolder.getView(R.id.item_recommend_head);
        ImageLoader.loadImage(homeUserVO.getAvatar(), imageView);

        TextView realAvatar = baseViewHolder.getView(R.id.item_recommend_realavatar);
        // Badge priority is: a non-empty room id first, then avatar verification, then face
        // verification; with none of these the badge is gone. For example, a user who is live and
        // also avatar-verified shows only the live badge.
        if (!TextUtils.isEmpty(homeUserVO.getRoomId())) {
            //直播中
            realAvatar.setVisibility(View.VISIBLE);
            realAvatar.setBackgroundResource(R.drawable.bg_item_home_living);
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_home_item_living);
            // setCompoundDrawables does not size the drawable, so its bounds are set to its
            // minimum size first; without them the icon would not draw.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            realAvatar.setCompoundDrawables(drawable, null, null, null);
            realAvatar.setText(getContext().getString(R.string.liveing));
        } else if (homeUserVO.isAvatarVerify()) {
            //真实头像
            realAvatar.setVisibility(View.VISIBLE);
            realAvatar.setBackgroundResource(R.drawable.bg_realavatar);
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_avatar_verify);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            realAvatar.setCompoundDrawables(drawable, null, null, null);
            realAvatar.setText(getContext().getString(R.string.realavatar));
        } else if (homeUserVO.isFaceVerify()) {
            //实人认证
            realAvatar.setVisibility(View.VISIBLE);
            realAvatar.setBackgroundResource(R.drawable.bg_realauth);
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_face_verify);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            realAvatar.setCompoundDrawables(drawable, null, null, null);
            realAvatar.setText(getContext().getString(R.string.realname_auth));
        } else {
            realAvatar.setVisibility(View.GONE);
        }
        // The online state supplies both the icon resource and the text, so it must not be null.
        baseViewHolder.setImageResource(R.id.item_recommend_state, homeUserVO.getOnlineState().getResId());
        baseViewHolder.setText(R.id.item_recommend_state_tv, homeUserVO.getOnlineState().getDesc());
        baseViewHolder.setText(R.id.item_recommend_nickname, homeUserVO.getNickname());

        TextView ageSex = baseViewHolder.getView(R.id.item_recommend_age_sex);
        // Any gender other than MALE, including null, gets the female background and icon.
        ageSex.setBackgroundResource(homeUserVO.getGender() == Gender.MALE ? R.drawable.bg_male_v2 : R.drawable.bg_female_v2);
        Drawable sexDrawable = getContext().getResources().getDrawable(homeUserVO.getGender() == Gender.MALE ? R.drawable.ic_sex_male_white : R.drawable.ic_sex_female_white);
        sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(), sexDrawable.getMinimumHeight());
        ageSex.setCompoundDrawables(sexDrawable, null, null, null);
        // Concatenating with an empty string turns the age into text. Passing the raw int would
        // make setText treat it as a string resource id.
        ageSex.setText("" + homeUserVO.getAge());

        if (TextUtils.isEmpty(homeUserVO.getCity())) {
            baseViewHolder.setGone(R.id.item_recommend_city, true);
        } else {
            baseViewHolder.setGone(R.id.item_recommend_city, false);
            // A non-empty city is shortened through LanguageUtils.truncate with a limit of 3. An
            // empty or null city hides the view entirely.
            baseViewHolder.setText(R.id.item_recommend_city, LanguageUtils.truncate(homeUserVO.getCity(), 3));
        }

        TextView btn = baseViewHolder.getView(R.id.item_recommend_btn_tv);
        // The button has three cases. A live room gives "go look" with the dating icon. Otherwise,
        // a male logged-in user viewing a card that allows accosting gives the accost label and
        // icon. Anything else gives chat. Each branch shows exactly one of the three icons and
        // hides the other two, so recycled rows stay consistent.
        if (!TextUtils.isEmpty(homeUserVO.getRoomId())) {
            //直播中
            btn.setText(R.string.go_look);
            btn.setTextColor(getContext().getResources().getColor(R.color.color_FF3E6C));
            baseViewHolder.setGone(R.id.item_recommend_accost, true);
            baseViewHolder.setGone(R.id.item_recommend_chat, true);
            baseViewHolder.setGone(R.id.item_recommend_dating, false);
        } else if (UserManager.getInstance().getUser().getGender() == Gender.MALE && homeUserVO.isEnableAccost()) {
            //搭讪
            btn.setText(R.string.strikeUpAConversationWith);
            btn.setTextColor(getContext().getResources().getColor(R.color.color_FC3F58));
            baseViewHolder.setGone(R.id.item_recommend_accost, false);
            baseViewHolder.setGone(R.id.item_recommend_chat, true);
            baseViewHolder.setGone(R.id.item_recommend_dating, true);
        } else {
            //聊天
            btn.setText(R.string.chat);
            btn.setTextColor(getContext().getResources().getColor(R.color.color_4D30FE));
            baseViewHolder.setGone(R.id.item_recommend_accost, true);
            baseViewHolder.setGone(R.id.item_recommend_chat, false);
            baseViewHolder.setGone(R.id.item_recommend_dating, true);
        }

        // The pretty mark is hidden whenever isPretty is false.
        baseViewHolder.setGone(R.id.item_recommend_pretty, !homeUserVO.isPretty());

        String description = "";
        String tag1 = "";
        String tag2 = "";
        // The text is built from up to two tag names and the slogan, separated by two spaces, with
        // each tag colored by its own span. For example, tag names "Ab" and "Cde" with slogan "Hi"
        // give "Ab  Cde  Hi". The first span covers 0 to 2, and the second covers 4 to 7, skipping
        // the two spaces. With only one tag, tag2 is empty and the second span has zero length.
        if (homeUserVO.getTags() != null && homeUserVO.getTags().size() > 0) {
            if (homeUserVO.getTags().size() >= 1) {
                tag1 = getTagName(homeUserVO.getTags().get(0));
            }

            if (homeUserVO.getTags().size() >= 2) {
                tag2 = getTagName(homeUserVO.getTags().get(1));
            }

            // A null slogan becomes an empty string here, so the concatenation never shows the
            // word null.
            description = tag1 + "  " + tag2 + "  " + (homeUserVO.getMomentSlogan() == null ? "" : homeUserVO.getMomentSlogan());
            SpannableString description2 = new SpannableString(description);
            description2.setSpan(new ForegroundColorSpan(Color.parseColor("#23B577")), 0, tag1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            description2.setSpan(new ForegroundColorSpan(Color.parseColor("#DB64B8")), tag1.length() + 2, tag1.length() + tag2.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            baseViewHolder.setText(R.id.item_recommend_des, description2);
        } else {
            // Without tags the slogan is shown uncolored, exactly as stored.
            baseViewHolder.setText(R.id.item_recommend_des, homeUserVO.getMomentSlogan());
        }


        RecyclerView recyclerView = baseViewHolder.getView(R.id.item_recommend_album);
        // The photo strip gets the same non-scrolling horizontal layout and a new
        // RecommendAlbumAdapter on every bind. Without photos the strip is gone.
        if (homeUserVO.getNormalPics() != null && homeUserVO.getNormalPics().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            recyclerView.setAdapter(new RecommendAlbumAdapter(R.layout.item_recommendalbum, homeUserVO.getNormalPics()));
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind. The position is computed at click time from the
        // layout position minus the header count, so it matches the data index even when headers
        // are present or items have moved.
        baseViewHolder.getView(R.id.item_recommend_btn).setOnClickListener(v -> setOnItemChildClick(v, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount()));
    }

    /**
     * Maps a tag index to its name in the tags string array. A null index, or one not below the
     * array length, gives an empty string. For example, with 10 names, index 10 returns the empty
     * string.
     */
    private String getTagName(Integer integer) {
        if (integer != null) {
            String[] strings = getContext().getResources().getStringArray(R.array.tags);
            if (integer < strings.length) {
                return strings[integer];
            }
        }
        return "";
    }

}
