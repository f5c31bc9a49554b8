/*
 * Fills a user profile tab from a UserDetailResponse passed as a serialized argument, along with
 * an int position. initView writes the id and gender and shows the city, profession and
 * constellation rows only when their text is non-empty. It also builds tag lists for personal and
 * interest labels, fills the family card, and applies the switch config to the user id and gift
 * wall rows. Clicks copy the id, open the family detail screen, or open the gift wall with the
 * same response object.
 */
package com.meldatra.tmyl.view.fragment.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.LabelEnum;
import com.meldatra.tmyl.bean.response.FamilyDetailUser;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.utils.ClipboardUtils;
import com.meldatra.tmyl.view.activity.family.FamilyDetailActivity;
import com.meldatra.tmyl.view.activity.user.GiftWallActivity;
import com.meldatra.tmyl.view.adapter.ReceiveGiftAdapter;
import com.meldatra.tmyl.view.widget.BTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import top.androidman.SuperButton;

public class PUserInfoFragment extends BaseFragment {
    /**
     * Read from the "data" argument in onViewCreated; when it is null, initView returns at once
     * and every view keeps its state from the layout XML.
     */
    private UserDetailResponse userDetail;
    private int position;
    private ReceiveGiftAdapter receiveGiftAdapter = new ReceiveGiftAdapter();

    @BindView(R.id.puserinfo_user_id)
    TextView puserinfoUserId;
    @BindView(R.id.puserinfo_sex)
    TextView puserinfoSex;
    @BindView(R.id.puserinfo_location)
    TextView puserinfoLocation;
    @BindView(R.id.puserinfo_profession)
    TextView puserinfoProfession;
    @BindView(R.id.puserinfo_constellation)
    TextView puserinfoConstellation;
    @BindView(R.id.tag_personal_label)
    TagFlowLayout tagPersonalLabel;
    @BindView(R.id.tag_interest_label)
    TagFlowLayout tagInterestLabel;
    @BindView(R.id.puserinfo_copy)
    TextView puserinfoCopy;
    @BindView(R.id.personhome_family_avatar)
    ImageView personhomeFamilyAvatar;
    @BindView(R.id.personhome_family_name)
    BTextView personhomeFamilyName;
    @BindView(R.id.personhome_family_level)
    SuperButton personhomeFamilyLevel;
    @BindView(R.id.personhome_family_memcount)
    SuperButton personhomeFamilyMemcount;
    @BindView(R.id.personhome_family_weiwang)
    SuperButton personhomeFamilyWeiwang;
    @BindView(R.id.personhome_family_rl)
    RelativeLayout personhomeFamilyRl;
    @BindView(R.id.personhome_family_title)
    BTextView personhomeFamilyTitle;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_profession)
    LinearLayout llProfession;
    @BindView(R.id.ll_constellation)
    LinearLayout llConstellation;
    @BindView(R.id.ll_personal_label)
    LinearLayout llPersonalLabel;
    @BindView(R.id.ll_interest_label)
    LinearLayout llInterestLabel;
    @BindView(R.id.ll_user_id)
    LinearLayout llUserId;
    @BindView(R.id.ll_gift_wall)
    LinearLayout llGiftWall;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_puserinfo;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reads assume getArguments returns a Bundle holding both "position" and "data".
        position = getArguments().getInt("position");
        userDetail = (UserDetailResponse) getArguments().getSerializable("data");
        initView();
    }

    private void initView() {
        if (userDetail == null) {
            return;
        }
        puserinfoUserId.setText(userDetail.getId());
        puserinfoSex.setText(userDetail.getGender().getValue());

        // Each optional field follows one rule: a null or empty string hides the whole row;
        // otherwise the row is shown and its text filled.
        if (TextUtils.isEmpty(userDetail.getCity())) {
            llLocation.setVisibility(View.GONE);
        } else {
            llLocation.setVisibility(View.VISIBLE);
            puserinfoLocation.setText(userDetail.getCity());
        }
        if (TextUtils.isEmpty(userDetail.getProfession())) {
            llProfession.setVisibility(View.GONE);
        } else {
            llProfession.setVisibility(View.VISIBLE);
            puserinfoProfession.setText(userDetail.getProfession());
        }
        if (TextUtils.isEmpty(userDetail.getConstellation())) {
            llConstellation.setVisibility(View.GONE);
        } else {
            llConstellation.setVisibility(View.VISIBLE);
            puserinfoConstellation.setText(userDetail.getConstellation());
        }

        bindPersonalLabels(userDetail.getGrTags());
        bindInterestLabels(userDetail.getXqTags());
        bindFamily(userDetail.getFamilyDetailUser());

        // The user id row is shown only when a switch config exists and allows it; a missing
        // config hides it.
        if (userDetail.getSwitchConfig() != null) {
            llUserId.setVisibility(userDetail.getSwitchConfig().isShowUserId() ? View.VISIBLE : View.GONE);
        } else {
            llUserId.setVisibility(View.GONE);
        }

        // The hide flag is a nullable object. True hides the gift wall and false shows it, while a
        // missing config or a null flag also hides it.
        if (userDetail.getSwitchConfig() != null && userDetail.getSwitchConfig().getHideGiftWall() != null) {
            llGiftWall.setVisibility(userDetail.getSwitchConfig().getHideGiftWall() ? View.GONE : View.VISIBLE);
        } else {
            llGiftWall.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty tags hide the whole personal label row; otherwise a TagAdapter builds one view
     * per tag string.
     */
    private void bindPersonalLabels(List<String> tags) {
        if (tags == null || tags.isEmpty()) {
            llPersonalLabel.setVisibility(View.GONE);
            return;
        }
        llPersonalLabel.setVisibility(View.VISIBLE);
        tagPersonalLabel.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated without attaching to a parent; the returned view is handed to the flow
                // layout.
                LinearLayout tv = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_tag_label, null, false);
                tv.setBackgroundResource(R.drawable.bg_tag_item_root_check_nor);
                // Only strings that match a LabelEnum entry are shown, using that entry's icon and
                // name; an unknown string still produces a view, but it is set to GONE.
                LabelEnum labelEnum = LabelEnum.findByName(s);
                if (labelEnum != null) {
                    tv.setVisibility(View.VISIBLE);
                    ((ImageView) tv.findViewById(R.id.iv_img)).setImageResource(labelEnum.getIcon());
                    TextView textView = ((TextView) tv.findViewById(R.id.tv_label));
                    textView.setText(labelEnum.getName());
                    textView.setTextColor(Color.parseColor("#545863"));
                } else {
                    tv.setVisibility(View.GONE);
                }
                return tv;
            }
        });
    }

    /**
     * Mirrors bindPersonalLabels step for step and differs only in the row and flow layout it
     * fills, so a change to one usually belongs in both.
     */
    private void bindInterestLabels(List<String> tags) {
        if (tags == null || tags.isEmpty()) {
            llInterestLabel.setVisibility(View.GONE);
            return;
        }
        llInterestLabel.setVisibility(View.VISIBLE);
        tagInterestLabel.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LinearLayout tv = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_tag_label, null, false);
                tv.setBackgroundResource(R.drawable.bg_tag_item_root_check_nor);
                LabelEnum labelEnum = LabelEnum.findByName(s);
                if (labelEnum != null) {
                    tv.setVisibility(View.VISIBLE);
                    ((ImageView) tv.findViewById(R.id.iv_img)).setImageResource(labelEnum.getIcon());
                    TextView textView = ((TextView) tv.findViewById(R.id.tv_label));
                    textView.setText(labelEnum.getName());
                    textView.setTextColor(Color.parseColor("#545863"));
                } else {
                    tv.setVisibility(View.GONE);
                }
                return tv;
            }
        });
    }

    /**
     * A null family hides the card. Otherwise the cover loads with corners rounded by 8dp
     * converted to pixels, and the name, level, member count and prestige are written as text.
     */
    private void bindFamily(FamilyDetailUser family) {
        if (family != null) {
            personhomeFamilyRl.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(family.getCover(), DensityUtil.dp2px(getActivity(), 8.0F), personhomeFamilyAvatar);
            personhomeFamilyName.setText(family.getName() + "");
            // Example: a family level of 3 shows as "LV.3", and the member count gets a trailing
            // unit character.
            personhomeFamilyLevel.setText("LV." + family.getFamilyLevel());
            personhomeFamilyMemcount.setText(family.getMemberCount() + "人");
            personhomeFamilyWeiwang.setText(family.getTotalPrestige() + "");
        } else {
            personhomeFamilyRl.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves three ids and branches on the clicked view's id.
     */
    @OnClick({R.id.personhome_family_rl, R.id.puserinfo_copy, R.id.btn_more_gift})
    @SingleClick(value = 500)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personhome_family_rl:
                // Relies on bindFamily having shown the card only for a non-null family, since a
                // GONE card receives no clicks.
                FamilyDetailActivity.start(getActivity(), userDetail.getFamilyDetailUser().getFamilyId(), null);
                break;

            case R.id.puserinfo_copy:
                // Copies the same id shown in the user id row, even when the switch config hides
                // that row.
                ClipboardUtils.copyText(getActivity(), userDetail.getId());
                UiHelper.getInstance().showToast(getActivity(), getString(R.string.copyed));
                break;
            case R.id.btn_more_gift:
                Bundle bundle = new Bundle();
                // Passes the whole response object on under the same "data" key this fragment
                // reads from.
                bundle.putSerializable("data", userDetail);
                openActivity(GiftWallActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
