/*
 * Binds each option row with an HTML description, a title, an optional mark and an action button.
 * The button's text and click handling depend on the option's id. Button clicks are forwarded as
 * item child clicks, so the screen acts on them through the adapter's child click listener.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.RecruitSpeedVO;
import com.meldatra.tmyl.comm.UserManager;

/**
 * 功能描述：如何加速
 */
public class HowAccelerateTheAdapter extends BaseQuickAdapter<RecruitSpeedVO, BaseViewHolder> {
    public HowAccelerateTheAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitSpeedVO item) {
        bindSpeedItem(helper, item);
    }

    /**
     * 绑定数据
     */
    protected void bindSpeedItem(BaseViewHolder helper, RecruitSpeedVO vo) {
        helper.setText(R.id.desc, Html.fromHtml(vo.getDesc()));
        helper.setText(R.id.title, vo.getTitle());
        // TextUtils.isEmpty treats null and empty alike, so either one hides the mark.
        if (!TextUtils.isEmpty(vo.getMark())) {
            helper.setGone(R.id.mark, false);
            helper.setText(R.id.mark, vo.getMark());
        } else {
            helper.setGone(R.id.mark, true);
        }

        //id为1：处理绑定
        if (vo.getId().equals("1")) {
            // A user who is already bound sees the "binded" label, and no click listener is
            // attached in this branch.
            if (UserManager.getInstance().getUser().isBindQualifiedWorker()) {//已绑定，不需要再绑定了
                helper.setGone(R.id.to_bind, false);
                helper.setText(R.id.to_bind, getContext().getResources().getString(R.string.binded));
            } else {
                // The header count is subtracted so the listener receives an index into the data
                // list; with one header, layout position 3 maps to item 2.
                helper.getView(R.id.to_bind).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
                helper.setGone(R.id.to_bind, false);
                helper.setText(R.id.to_bind, getContext().getResources().getString(R.string.to_bind));
            }
        }
        //id为2：处理邀请
        else if (vo.getId().equals("2")) {
            helper.getView(R.id.to_bind).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
            helper.setGone(R.id.to_bind, false);
            helper.setText(R.id.to_bind, getContext().getResources().getString(R.string.to_invite));
        } else {
            helper.setGone(R.id.to_bind, true);
        }
    }
}
