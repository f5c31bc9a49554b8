/*
 * One submit button validates the trimmed text, sends it as a FeedbackRequest and closes the
 * screen on success; on failure the text stays so the user can resend it.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.FeedbackRequest;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.disposables.Disposable;

/**
 * Feedback: the typed text is sent to userCenter/v1/feedback; the screen closes once it is sent.
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.feedback_content)
    EditText feedbackContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.feedback);
    }

    @OnClick(R.id.feedback_submit)
    public void onClick(View view) {
        // The text is trimmed, so input of only spaces counts as empty and sends nothing.
        String content = feedbackContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMessageRes(this, R.string.hint_input_feedback);
            return;
        }
        RetrofitProvider.getInstance().createService(SAPI.class).feedback(new FeedbackRequest(content))
                .compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The dialog covers the wait and blocks repeat submits; both outcomes dismiss it.
                showLoadingDialog(R.string.submiting);
            }

            @Override
            public void onNext(Boolean sent) {
                dismissLoadingDialog();
                ToastUtil.showMessageRes(getActivity(), R.string.feedback_sent);
                // Closes only after the server has accepted the text.
                finish();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
                // The screen stays open with the typed text for another try.
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}
