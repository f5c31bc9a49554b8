/*
 * Lists credit score changes by date, drawing the points line as coloured spans with the reason
 * below it.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.LanguageUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CreditScoreVO;
import com.blankj.utilcode.util.SpanUtils;

public class CreditScoreAdapter extends BaseQuickAdapter<CreditScoreVO, BaseViewHolder> {

    public CreditScoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditScoreVO item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, CreditScoreVO item) {
        helper.setText(R.id.item_creditscore_date, item.getDate());
        // A positive score shows a single cyan "+N" points segment; zero or negative scores fall
        // through to the red line that also carries ban hours and the fine.
        if (item.getScore() > 0) {
            SpanUtils.with((TextView) helper.getView(R.id.item_creditscore_point))
                    .append(String.format("积分:+%d", item.getScore()))
                    .setForegroundColor(Color.parseColor("#00BECE"))
                    .create();
        } else {
            // E.g. a score of -5, 24 ban hours and a fine give "积分:-5   封禁:24小时   罚款:<money>元",
            // with the money formatted by LanguageUtils.formatMoney.
            SpanUtils.with((TextView) helper.getView(R.id.item_creditscore_point))
                    .append(String.format("积分:%d", item.getScore()) +
                            String.format("   封禁:%d小时", item.getH()) +
                            String.format("   罚款:%s元", LanguageUtils.formatMoney(item.getMoney()))
                    )
                    .setForegroundColor(Color.parseColor("#E33124"))
                    .create();
        }
        helper.setText(R.id.item_creditscore_content, item.getReason());
    }

}
