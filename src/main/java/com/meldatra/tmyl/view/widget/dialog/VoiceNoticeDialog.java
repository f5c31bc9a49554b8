/*
 * Shows a bottom-anchored, full-width, 500dp-tall panel with the notice of the current voice room.
 * If RoomManager reports no room, the dialog closes before anything loads; otherwise a
 * LoadingAndRetryManager wraps tvNotice and switches between loading, retry, empty and content
 * states as getRoomNotice responds. Taps on the empty or retry view call loadData again, so the
 * same request can repeat any number of times.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.response.ChangePhraseResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.reactivex.disposables.Disposable;

public class VoiceNoticeDialog extends BaseDialog {

    @BindView(R.id.tv_notice)
    TextView tvNotice;
    /**
     * Created in onViewCreated only when in a room; loadData and handleRoomNotice both use it.
     */
    private LoadingAndRetryManager loadingView;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voice_notice;
    }

    @Override
    protected int getDialogHeight() {
        return DensityUtil.dp2px(getActivity(), 500f);
    }

    @Override
    protected int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checked first because loadData reads the current room's id.
        if (!RoomManager.getInstance().isInRoom()) {
            dismissAllowingStateLoss();
            return;
        }
        // Tapping the empty or the retry view reloads the notice
        loadingView = LoadingAndRetryManager.create(tvNotice, new LoadingAndRetryCallback() {

            @Override
            public void setEmptyEvent(View view) {
                view.setOnClickListener(v -> retryFromEmpty(v));
            }

            // Both tap helpers ignore the tapped view and just repeat the request.
            private void retryFromEmpty(View v) {
                loadData();
            }

            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(v -> retryFromError(v));
            }

            private void retryFromError(View v) {
                loadData();
            }
        });

        // The first load runs only after the manager exists, since onSubscribe calls
        // loadingView.showLoading.
        loadData();
    }

    private void loadData() {
        ApiHelper.getInstance().getRoomNotice(new GetCallInfoRequest(RoomManager.getInstance().getCurrentRoom().getId()))
                .compose(MainScheduler.bind(this))
                .subscribe(new ApiObserver<ChangePhraseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Every attempt, retries included, shows the loading state first.
                        loadingView.showLoading();
                    }

                    @Override
                    public void onSuccess(ChangePhraseResponse changePhraseResponse) {
                        handleRoomNotice(changePhraseResponse);
                    }


                    @Override
                    public void onFailure(ApiException e) {
                        // Failure shows the retry view, so a tap can call loadData again, together
                        // with a toast of the error.
                        loadingView.showRetry();
                        UiHelper.getToastHelper().showToast(UiHelper.getAppContext(), e.getErrorMessage());
                    }

                });
    }

    /**
     * An empty or null prompt goes to the empty state, which is tappable for a reload; any other
     * prompt is shown as text.
     */
    public void handleRoomNotice(ChangePhraseResponse changePhraseResponse) {
        // Clears BaseDialog's own loading indicator; the state of loadingView is switched
        // separately below.
        dismissLoading();
        if(TextUtils.isEmpty(changePhraseResponse.getPrompt())) {
            loadingView.showEmpty();
        }else {
            loadingView.showContent();
            tvNotice.setText(changePhraseResponse.getPrompt());
        }
    }
}
