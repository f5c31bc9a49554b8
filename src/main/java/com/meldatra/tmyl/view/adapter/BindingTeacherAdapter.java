/*
 * Lists qualified workers a user can bind to, showing avatar, nickname, an optional host-level
 * badge, an age tag tinted by gender, city, and a button that reads bind or contact teacher
 * depending on whether the user is already bound. Taps on the avatar and the button are sent as
 * item child clicks with the data index, so the listener handles binding or contacting.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.vo.QualifiedWorkerVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class BindingTeacherAdapter extends BaseQuickAdapter<QualifiedWorkerVO, BaseViewHolder> {

    public BindingTeacherAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QualifiedWorkerVO item) {
        bindWorker(helper, item);
    }

    protected void bindWorker(BaseViewHolder holder, QualifiedWorkerVO qualifiedWorkerVO) {
        // Listeners are set again on every bind, and each works out its index when clicked, so
        // rows moved by headers or updates still report the right item.
        holder.getView(R.id.binding).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        holder.getView(R.id.item_guardranking_head3).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        ImageLoader.loadCircleImage(qualifiedWorkerVO.getAvatar(), (ImageView) holder.
                getView(R.id.item_guardranking_head3));
        holder.setText(R.id.item_guardranking_name, qualifiedWorkerVO.getNickname());
        TextView levelTV = (TextView) holder.getView(R.id.AnchorLevel);
        // Workers without a host level have the badge hidden, so a recycled row never shows
        // another worker's level.
        if (qualifiedWorkerVO.getHostLevel() != null) {
            levelTV.setVisibility(View.VISIBLE);
            Drawable img = getContext().getResources().getDrawable(qualifiedWorkerVO.getHostLevel().getSmallIconResId());
            // Bounds must be set because setCompoundDrawables draws the drawable only within the
            // bounds it is given, unlike the intrinsic-bounds variant.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            levelTV.setCompoundDrawables(img, null, null, null);
            levelTV.setBackgroundResource(qualifiedWorkerVO.getHostLevel().getXmlBgResId());
            levelTV.setText(qualifiedWorkerVO.getHostLevel().getValueByGender(qualifiedWorkerVO.getGender()));
        } else {
            levelTV.setVisibility(View.GONE);
        }
        TextView tvAge = (TextView) holder.getView(R.id.item_recommend_age_sex);
        // Any gender other than MALE, including null, gets the female background and icon.
        tvAge.setBackgroundResource(qualifiedWorkerVO.getGender() == Gender.MALE ? R.drawable.bg_male_v2 : R.drawable.bg_female_v2);
        Drawable img = getContext().getResources().getDrawable(qualifiedWorkerVO.getGender() == Gender.MALE ?
                R.drawable.ic_sex_male_white : R.drawable.ic_sex_female_white);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tvAge.setCompoundDrawables(img, null, null, null);
        holder.setText(R.id.binding, qualifiedWorkerVO.isBindQualifiedWorker()
                ? getContext().getResources().getString(R.string.contact_teacher) : getContext().getResources().getString(R.string.bind));
        holder.setText(R.id.item_recommend_age_sex, qualifiedWorkerVO.getAge() + "");
        holder.setText(R.id.item_recommend_city, qualifiedWorkerVO.getArea());
    }
}
