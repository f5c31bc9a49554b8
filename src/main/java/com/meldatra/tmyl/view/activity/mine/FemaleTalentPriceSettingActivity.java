/*
 * Extends the common talent price screen with two extra text views. The base class's chat-price
 * load also fills this week's income by channel here. A second load, started in initView, arrives
 * in showTalentIncome with the per-channel earnings and their rules. The price description comes
 * from the women's text of the price response.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;

/**
 * A woman talent's prices: as a man's, with the women's price rules, this week's income from
 * messages, voice and video, and what each earns (userCenter/v1/talentIncomeInfo) with its rules.
 */
public class FemaleTalentPriceSettingActivity extends TalentPriceSettingActivity {
    @BindView(R.id.talent_income_week)
    TextView talentIncomeWeek;
    @BindView(R.id.talent_income_info)
    TextView talentIncomeInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_female_talent_price_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setPageTitle(R.string.title_female_talent_price_setting);
        presenter.loadTalentIncomeInfo();
    }

    @Override
    public void showChatPrice(ChatPriceResponse response) {
        // The base class fills the shared price views before the weekly income line is added.
        super.showChatPrice(response);
        talentIncomeWeek.setText(getString(R.string.talent_income_week, response.getWeekMsgIncome(), response.getWeekAudioIncome(),
                response.getWeekVideoIncome()));
    }

    @Override
    protected String priceDesc(ChatPriceResponse response) {
        return response.getDescFemale1();
    }

    @Override
    public void showTalentIncome(TalentIncomeInfoResponse response) {
        // A missing rules list becomes an empty string, so the format still gets all four
        // arguments; when present, each rule goes on its own line.
        String rules = response.getDescList() == null ? "" : TextUtils.join("\n", response.getDescList());
        talentIncomeInfo.setText(getString(R.string.talent_income_info, response.getMsgPrice(), response.getAudioPrice(),
                response.getVideoPrice(), rules));
    }
}
