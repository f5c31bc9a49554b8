/*
 * Three presenters drive the screen: the base class's voice price presenter, a video price
 * presenter and a switch presenter. The last two are attached in initView and detached in
 * realOnDestroy. Each price section is first filled from its scope request; its save button
 * validates the typed number and hands it to its own presenter, which answers through the
 * callbacks grouped below. The switches are drawn from the cached user at once and again when the
 * user info loads, and each tap sends the switch's new state.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.PriceScopeContract;
import com.meldatra.tmyl.contract.PriceScopeSettingContract;
import com.meldatra.tmyl.contract.SwitchContract;
import com.meldatra.tmyl.presenter.SwitchPresenter;
import com.meldatra.tmyl.presenter.VideoPricePresenter;
import com.meldatra.tmyl.presenter.VoicePricePresenter;

/**
 * Chat charging (the older price version): my voice price, with its price for those who follow me,
 * and my video price, each within the range the server allows and beside last week's average, and
 * the switches that let others call me by voice or video.
 */
public class ChatChargingSettingsActivity extends BaseMvpActivity<VoicePricePresenter>
        implements PriceScopeContract.View2, PriceScopeSettingContract.View2, SwitchContract.View {
    @BindView(R.id.charging_voice_scope)
    TextView chargingVoiceScope;
    @BindView(R.id.charging_voice_price)
    EditText chargingVoicePrice;
    @BindView(R.id.charging_voice_locked)
    EditText chargingVoiceLocked;
    @BindView(R.id.charging_video_scope)
    TextView chargingVideoScope;
    @BindView(R.id.charging_video_price)
    EditText chargingVideoPrice;
    @BindView(R.id.charging_voice_switch)
    CompoundButton chargingVoiceSwitch;
    @BindView(R.id.charging_video_switch)
    CompoundButton chargingVideoSwitch;

    /**
     * Attached and detached by hand here, unlike presenter, which comes from createPresenter.
     */
    private final VideoPricePresenter videoPresenter = new VideoPricePresenter();
    private final SwitchPresenter switchPresenter = new SwitchPresenter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_charging_settings;
    }

    @Override
    public VoicePricePresenter createPresenter() {
        return new VoicePricePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_chat_charging_settings);
        videoPresenter.attachView(this);
        switchPresenter.attachView(this);
        // A click listener is used rather than a checked-change listener, so setChecked from
        // onUserInfoLoaded does not send an update. By the time a click is reported the switch has
        // already toggled, so isChecked gives the new state.
        chargingVoiceSwitch.setOnClickListener(v -> switchPresenter.updateVoiceSwitch(chargingVoiceSwitch.isChecked()));
        chargingVideoSwitch.setOnClickListener(v -> switchPresenter.updateVideoSwitch(chargingVideoSwitch.isChecked()));
        // Cached values show at once; switchPresenter.loadUserInfo then replaces them with fresh
        // ones through onUserInfoLoaded.
        onUserInfoLoaded(UserManager.getInstance().getUser());
        switchPresenter.loadUserInfo();
        presenter.loadVoicePriceScope();
        videoPresenter.loadVideoPriceScope();
    }

    @OnClick({R.id.charging_voice_save, R.id.charging_video_save})
    public void onClick(View view) {
        if (view.getId() == R.id.charging_voice_save) {
            // Nothing is sent when the voice price is missing or is not a whole number.
            Integer price = priceIn(chargingVoicePrice);
            if (price != null) {
                // The locked price also goes through priceIn, so an empty or non-numeric locked
                // field shows the same hint and is sent as null.
                presenter.updateVoicePrice2(price, priceIn(chargingVoiceLocked));
            }
        } else {
            Integer price = priceIn(chargingVideoPrice);
            if (price != null) {
                videoPresenter.updateVideoPrice2(price);
            }
        }
    }

    /** The whole number typed, or null (with a hint) when there is none. */
    private Integer priceIn(EditText field) {
        String text = field.getText().toString().trim();
        // isEmpty is checked separately because isDigitsOnly accepts an empty string. isDigitsOnly
        // rejects signs, decimals and spaces, such as "-5" or "2.5". A long run of digits such as
        // "99999999999" passes it but overflows int, and the catch below turns that into the same
        // hint.
        if (TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text)) {
            ToastUtil.showMessageRes(this, R.string.hint_input_price);
            return null;
        }
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            ToastUtil.showMessageRes(this, R.string.hint_input_price);
            return null;
        }
    }

    private String scopeText(PriceScopeResponse scope) {
        // Fills R.string.price_scope with the minimum, maximum and average, in that order.
        return getString(R.string.price_scope, scope.getMinPrice(), scope.getMaxPrice(), scope.getAvgPrice());
    }

    // voice price

    @Override
    public void showScopeStart() {
    }

    @Override
    public void showPriceScope(PriceScopeResponse scope) {
        // The voice section shows the range and average with the current price; the locked field
        // stays blank when there is no locked price.
        chargingVoiceScope.setText(scopeText(scope));
        chargingVoicePrice.setText(String.valueOf(scope.getPrice()));
        chargingVoiceLocked.setText(scope.getLockedPrice() == null ? "" : String.valueOf(scope.getLockedPrice()));
    }

    @Override
    public void showScopeError(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void showScopeSuccess() {
        // Shows the submitting dialog while the voice price is saved.
        showLoadingDialog(R.string.submiting);
    }

    @Override
    public void showScopeEmpty() {
        // The voice save has finished: the dialog closes and a confirmation toast follows.
        dismissLoadingDialog();
        ToastUtil.showMessageRes(this, R.string.price_saved);
    }

    @Override
    public void showScopeRangeError(String msg) {
        dismissLoadingDialog();
        // An out-of-range message is shown both on the field and as a toast.
        chargingVoicePrice.setError(msg);
        ToastUtil.showMessage(this, msg);
    }

    // video price

    @Override
    public void showPriceLoading() {
    }

    @Override
    public void showPriceScopeDetail(PriceScopeResponse scope) {
        // The video section has a single price field and no locked price.
        chargingVideoScope.setText(scopeText(scope));
        chargingVideoPrice.setText(String.valueOf(scope.getPrice()));
    }

    @Override
    public void showPriceError(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void hidePriceLoading() {
        // Shows the submitting dialog while the video price is saved.
        showLoadingDialog(R.string.submiting);
    }

    @Override
    public void showPriceEmpty() {
        // The video save has finished: the dialog closes and a confirmation toast follows.
        dismissLoadingDialog();
        ToastUtil.showMessageRes(this, R.string.price_saved);
    }

    @Override
    public void showRangeError(String msg) {
        dismissLoadingDialog();
        chargingVideoPrice.setError(msg);
        ToastUtil.showMessage(this, msg);
    }

    // call switches

    @Override
    public void onUserInfoLoaded(UserInfoBean user) {
        chargingVoiceSwitch.setChecked(user.isVoiceSwitch());
        chargingVideoSwitch.setChecked(user.isVideoSwitch());
    }

    @Override
    public void onUserInfoFailed(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    protected void realOnDestroy() {
        // The two presenters attached in initView are detached here.
        videoPresenter.detachView();
        switchPresenter.detachView();
    }
}
