/*
 * Shows whether the hundred-responses greeting is on, with its text, and lets a switch change that
 * on the server. initView loads the current state with enable left null. Turning the switch on
 * reloads with enable true; turning it off calls the close endpoint. Every reply goes through
 * showState, which sets the switch and the text without firing the switch's listener.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.CloseHundredResponsesRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.response.CloseHundredResponsesVo;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.disposables.Disposable;

/**
 * The hundred-responses greeting (one greeting answered by many): its state and text
 * (user/v1/hundredResponses) and a switch that turns it on (the same call with enable) or off
 * (user/v1/hundredResSwitch).
 */
public class HundredResActivity extends BaseActivity {
    @BindView(R.id.hundredres_text)
    TextView hundredresText;
    @BindView(R.id.hundredres_switch)
    Switch hundredresSwitch;

    /**
     * A single service instance, created with the activity, serves every call.
     */
    private final SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    public static void start(Context context) {
        context.startActivity(new Intent(context, HundredResActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hundred_res;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_hundred_res);
        // The switch has no listener until this first reply arrives, so toggling it before then
        // sends nothing to the server.
        load(null);
    }

    /**
     * Fires only for user changes, because showState detaches it while it applies the server's
     * state.
     */
    private final CompoundButton.OnCheckedChangeListener onSwitch = (button, checked) -> {
        if (checked) {
            load(true);
        } else {
            close();
        }
    };

    private void load(Boolean enable) {
        HundredResponsesRequest request = new HundredResponsesRequest();
        request.setEnable(enable);
        api.getHundred(request).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<HundredResponseVO>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HundredResponseVO vo) {
                // Only a load with enable true shows the success text; the initial load, with
                // null, shows the plain enable text.
                showState(vo.getEnable(), Boolean.TRUE.equals(enable) ? vo.getSuccessEnableText() : vo.getEnableText());
            }

            @Override
            public void onError(ApiException e) {
                // On failure the switch keeps the position the user moved it to and is not reset
                // to the server's state.
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }

    private void close() {
        api.hundredResSwitch(new CloseHundredResponsesRequest(true)).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<CloseHundredResponsesVo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CloseHundredResponsesVo vo) {
                // The reply says whether the greeting was closed, so the switch is set to the
                // opposite.
                showState(!vo.isCloseHundredResponses(), vo.getContext());
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }

    private void showState(boolean enabled, String text) {
        // Removing the listener first keeps setChecked from calling load or close again, which
        // would start another server round trip from the server's own answer.
        hundredresSwitch.setOnCheckedChangeListener(null);
        hundredresSwitch.setChecked(enabled);
        hundredresSwitch.setOnCheckedChangeListener(onSwitch);
        hundredresText.setText(text);
    }
}
