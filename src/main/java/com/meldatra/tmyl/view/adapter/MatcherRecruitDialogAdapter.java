/*
 * Binds each recruit result to a row with a title, a description whose HTML markup is rendered
 * through Html.fromHtml, and an action button. Taps on the button go to the adapter's child-click
 * listener with the item's data index, which is its layout position minus the header rows.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.RecruitResultVO;

public class MatcherRecruitDialogAdapter extends BaseQuickAdapter<RecruitResultVO, BaseViewHolder> {

    public MatcherRecruitDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitResultVO item) {
        bindRecruitResult(helper, item);
    }

    protected void bindRecruitResult(BaseViewHolder holder, RecruitResultVO vo) {
        holder.setText(R.id.title, vo.getTitle());
        holder.setText(R.id.desc, Html.fromHtml(vo.getContent()));
        holder.setText(R.id.button, vo.getButton());
        // A true result gets the cancel-style background and any other result gets the recruit
        // background. Both branches set it, so a recycled row never keeps the previous item's
        // button look.
        if (vo.isResult()) {
            holder.setBackgroundResource(R.id.button, R.drawable.bg_invite_cancel);
        } else {
            holder.setBackgroundResource(R.id.button, R.drawable.bg_btn_matcherrecruit);
        }
        //监听事件
        holder.getView(R.id.button).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
    }
}
