/*
 * Edits the sentence kept on the signed-in user. The field starts with the cached value; saving
 * sends the trimmed text to the server, then writes it into the cached user, persists it and
 * closes the screen. A failed request leaves the cached sentence as it was and shows the server's
 * message.
 */
package com.meldatra.tmyl.view.activity.user;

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
import com.meldatra.tmyl.bean.request.SentenceRequest;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.disposables.Disposable;

/**
 * My sentence (the line shown with my profile): the current one to edit, saved with
 * user/v1/setSentence and kept on the user.
 */
public class SentenceActivity extends BaseActivity {
    @BindView(R.id.sentence_content)
    EditText sentenceContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sentence;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_sentence);
        // Filled from the user held by UserManager, so it shows the last saved value without a
        // request.
        sentenceContent.setText(UserManager.getInstance().getUser().getSentence());
    }

    @OnClick(R.id.sentence_save)
    public void onClick(View view) {
        // Trimmed before the check, so text of only spaces counts as empty and is never sent.
        String sentence = sentenceContent.getText().toString().trim();
        if (TextUtils.isEmpty(sentence)) {
            ToastUtil.showMessageRes(this, R.string.hint_input_sentence);
            return;
        }
        RetrofitProvider.getInstance().createService(SAPI.class).setSentence(new SentenceRequest(sentence))
                .compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The dialog opened here is closed in both onNext and onError.
                showLoadingDialog(R.string.submiting);
            }

            @Override
            public void onNext(Boolean saved) {
                dismissLoadingDialog();
                // The local copy changes only after the server answers, and saveUser persists it
                // so other screens read the new sentence.
                UserManager.getInstance().getUser().setSentence(sentence);
                UserManager.getInstance().saveUser();
                finish();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}
