/*
 * Shows a talent's message, voice and video prices from a TalentSettingsPresenter, together with
 * two call switches. The switches start from the cached user record and write back through the
 * presenter on each tap. initView sets the switches before attaching listeners and before loading
 * prices. The loaded ChatPriceResponse arrives through showChatPriceInfo or showChatPrice, and
 * both fill the same four text views. priceDesc is protected, so a subclass can supply another
 * description; the income callbacks do nothing here.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.ChatPriceIncomeContract;
import com.meldatra.tmyl.presenter.TalentSettingsPresenter;

/**
 * A talent's prices: what a message, a voice minute and a video minute of mine cost (userCenter/v2/chatPrice)
 * with the price rules, and the switches that let others call me by voice or video.
 */
public class TalentPriceSettingActivity extends BaseMvpActivity<TalentSettingsPresenter> implements ChatPriceIncomeContract.View2 {
    @BindView(R.id.talent_price_msg)
    TextView talentPriceMsg;
    @BindView(R.id.talent_price_audio)
    TextView talentPriceAudio;
    @BindView(R.id.talent_price_video)
    TextView talentPriceVideo;
    @BindView(R.id.talent_price_desc)
    TextView talentPriceDesc;
    @BindView(R.id.talent_voice_switch)
    CompoundButton talentVoiceSwitch;
    @BindView(R.id.talent_video_switch)
    CompoundButton talentVideoSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_talent_price_setting;
    }

    @Override
    public TalentSettingsPresenter createPresenter() {
        return new TalentSettingsPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_talent_price_setting);
        UserInfoBean user = UserManager.getInstance().getUser();
        // Checked states are set before any listener exists, and click listeners are used rather
        // than change listeners, so these initial calls send nothing to the presenter.
        talentVoiceSwitch.setChecked(user.isVoiceSwitch());
        talentVideoSwitch.setChecked(user.isVideoSwitch());
        // A CompoundButton toggles itself before its OnClickListener runs, so isChecked() here
        // already holds the state the user just chose.
        talentVoiceSwitch.setOnClickListener(v -> presenter.setVoiceSwitch2(talentVoiceSwitch.isChecked()));
        talentVideoSwitch.setOnClickListener(v -> presenter.setVideoSwitch2(talentVideoSwitch.isChecked()));
        presenter.loadChatPrice();
    }

    @Override
    public void showChatPriceInfo(ChatPriceResponse response) {
        // Both price callbacks render the same way, so whichever one the presenter calls updates
        // the screen.
        showChatPrice(response);
    }

    @Override
    public void showChatPrice(ChatPriceResponse response) {
        // Each price is passed as a format argument to its string resource, which holds the
        // surrounding text.
        talentPriceMsg.setText(getString(R.string.talent_price_msg, response.getMsgPrice()));
        talentPriceAudio.setText(getString(R.string.talent_price_audio, response.getAudioPrice()));
        talentPriceVideo.setText(getString(R.string.talent_price_video, response.getVideoPrice()));
        talentPriceDesc.setText(priceDesc(response));
    }

    /** The price rules for me; a man's page shows the men's rules. */
    protected String priceDesc(ChatPriceResponse response) {
        return response.getDescMale();
    }

    @Override
    public void showTalentIncomeInfo(TalentIncomeInfoResponse response) {
        showTalentIncome(response);
    }

    @Override
    public void showTalentIncome(TalentIncomeInfoResponse response) {
    }

    @Override
    public void showPriceEmpty() {
    }

    @Override
    public void hidePriceLoading() {
    }

    @Override
    public void showPriceError(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void showIncomeError(String msg) {
        ToastUtil.showMessage(this, msg);
    }
}
