/*
 * Lets the user add a stock greeting phrase, either typed text or a recorded voice clip, and
 * submits it through GreetMessagePresenter. The message type comes from the launch intent.
 * setupContent shows the text panel or the voice panel to match it, then asks the presenter for a
 * tip and a prompt, which return through the contract callbacks. In voice mode a Status field
 * drives one audio button through the normal, recording, complete, playing and paused states,
 * while the recorder and player callbacks switch the views. A single shared greetMessageRequest
 * collects the type, the text or clip path, and the duration before it is submitted.
 */
package com.meldatra.tmyl.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.utils.AudioPlayer;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.utils.TimeUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.bean.request.ChangePhraseRequest;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.ChangePhraseResponse;
import com.meldatra.tmyl.comm.CallPermissions;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.PermissionHelper;
import com.meldatra.tmyl.contract.GreetMessageContract;
import com.meldatra.tmyl.presenter.GreetMessagePresenter;
import com.meldatra.tmyl.utils.AudioRecorder;
import com.meldatra.tmyl.view.widget.floating.SpreadView;

import top.androidman.SuperButton;
import top.androidman.SuperLinearLayout;

/**
 * 添加常用语
 */
public class QuickMsgAudioActivity extends BaseActivity implements GreetMessageContract.View {

    @BindView(R.id.audio_anim)
    LottieAnimationView audioAnim;
    @BindView(R.id.btn_exchange)
    SuperButton btnExchange;
    @BindView(R.id.btn_reset_record)
    TextView btnResetRecord;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.cl_voice_layout)
    ConstraintLayout clVoiceLayout;
    @BindView(R.id.tv_text_tip)
    TextView tvTextTip;
    @BindView(R.id.spread_view)
    SpreadView spreadView;
    @BindView(R.id.tv_rule_tip)
    TextView tvRuleTip;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.ll_reference_content)
    SuperLinearLayout llReferenceContent;
    @BindView(R.id.tv_text_rule_tip)
    TextView tvTextRuleTip;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.btn_text_submit)
    SuperButton btnTextSubmit;
    @BindView(R.id.ll_text_layout)
    LinearLayout llTextLayout;


    /**
     * Every state method sets this first, and a tap on the audio button branches on it.
     */
    private Status status = Status.STATUS_NORMAL;
    private AudioRecorder recorder = new AudioRecorder();
    private AudioPlayer player = new AudioPlayer();
    /**
     * One request object serves the whole screen. An empty localPath means no usable clip, and the
     * play, submit and pausePlayback checks all rely on that.
     */
    private GreetMessageRequest greetMessageRequest = new GreetMessageRequest();
    private GreetMessageType messageType;
    /**
     * Stays null until setupContent has a message type, and the exchange button ignores taps while
     * it is null.
     */
    private ChangePhraseRequest changePhraseRequest;

    @OnClick({R.id.audio_anim, R.id.btn_reset_record, R.id.btn_submit, R.id.btn_exchange, R.id.btn_text_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.audio_anim:
                switch (status) {
                    case STATUS_NORMAL:
                        // In the normal state the tap goes through the permission check instead of
                        // calling startRecording directly.
                        MessageActivityHelper.requestPermissionWithCheck(this);
                        break;
                    case STATUS_PLAYING:
                        // No views change here; the paused look is applied by pausePlayback from
                        // the player's stop or pause callback.
                        player.stop();
                        break;
                    case STATUS_COMPLETE:
                    case STATUS_PAUSE:
                        // An empty path means a reset cleared the clip, so the screen returns to
                        // the normal state instead of trying to play nothing.
                        if (TextUtils.isEmpty(greetMessageRequest.getLocalPath())) {
                            UiHelper.getInstance().showToast(this, "请先录制常用语");
                            resetRecordState();
                            return;
                        }
                        player.play(greetMessageRequest.getLocalPath());
                        break;
                    case STATUS_RECORD:
                        // A second tap while recording ends the recording early, taking the same
                        // path as the automatic stop at 60.
                        finishRecording();
                        break;
                }
                break;
            case R.id.btn_reset_record:
                // Playback stops first so that the old clip does not keep playing after its path
                // is cleared.
                if (player.isPlaying()) {
                    player.stop();
                }
                resetRecordState();
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(greetMessageRequest.getLocalPath())) {
                    UiHelper.getInstance().showToast(this, "请先录制常用语");
                    resetRecordState();
                    return;
                }
                ((GreetMessagePresenter) presenter).addGreetMessage(greetMessageRequest);
                break;
            case R.id.btn_exchange:
                if (changePhraseRequest != null) {
                    ((GreetMessagePresenter) presenter).changePhrase(changePhraseRequest);
                }
                break;
            case R.id.btn_text_submit:
                // In text mode only the typed text is checked; localPath stays empty.
                if (TextUtils.isEmpty(etText.getText())) {
                    UiHelper.getInstance().showToast(this, "请输入要添加的常用语");
                    return;
                }
                greetMessageRequest.setMessage(etText.getText().toString());
                ((GreetMessagePresenter) presenter).addGreetMessage(greetMessageRequest);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_msg_audio;
    }


    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    /**
     * The type travels as a Serializable extra under "messageType" and is read back in
     * setupContent. Launching without it closes the screen at once.
     */
    public static void launch(Context ctx, GreetMessageType type) {
        Intent intent = new Intent(ctx, QuickMsgAudioActivity.class);
        intent.putExtra("messageType", type);
        ctx.startActivity(intent);
    }

    public GreetMessagePresenter createPresenter() {
        return new GreetMessagePresenter();
    }


    @Override
    public void setupContent(Bundle bundle) {
        setTitleText("添加常用语");
        messageType = (GreetMessageType) getIntent().getSerializableExtra("messageType");
        // Without a type the screen finishes and returns before any listener or request is set up.
        if (messageType == null) {
            finish();
            return;
        }
        greetMessageRequest.setType(messageType);
        if(messageType==GreetMessageType.TEXT){
            clVoiceLayout.setVisibility(View.GONE);
            llTextLayout.setVisibility(View.VISIBLE);

            // The counter shows the current length out of 50; for example, 12 typed characters
            // show "12/50".
            etText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if(TextUtils.isEmpty(s)){
                        tvInputNum.setText("0/50");
                    }else {
                        tvInputNum.setText(String.format("%s/50",s.length()));
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }else {
            clVoiceLayout.setVisibility(View.VISIBLE);
            llTextLayout.setVisibility(View.GONE);

            // The player's start callback switches to the playing state, and both its pause and
            // stop callbacks switch to paused; resume and progress do nothing.
            player.setPlayerListener(new AudioPlayer.PlayListener() {
                @Override
                public void onStart() {
                    startPlayback();
                }

                @Override
                public void onPause() {
                    pausePlayback();
                }

                @Override
                public void onResume() {

                }

                @Override
                public void onStop() {
                    pausePlayback();
                }

                @Override
                public void onProgress(int progress) {

                }
            });
            // The voice panel always opens in the normal state, with no clip.
            resetRecordState();
        }

        // Runs in both modes to fetch the tip and prompt, and the exchange button later reuses
        // this same request.
        changePhraseRequest = new ChangePhraseRequest(messageType);
        ((GreetMessagePresenter) presenter).changePhrase(changePhraseRequest);
    }

    /**
     * Clearing localPath here is what marks "no clip" for play, submit and pausePlayback; the
     * views return to the record icon and its hint.
     */
    private void resetRecordState() {
        status = Status.STATUS_NORMAL;
        btnResetRecord.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        spreadView.stopSpread();
        spreadView.setVisibility(View.GONE);
        audioAnim.setBackground(null);
        greetMessageRequest.setLocalPath("");
        audioAnim.setPadding(0, 0, 0, 0);
        audioAnim.setImageResource(R.drawable.ic_quick_msg_record);
        tvTextTip.setText("点击按钮 开始录制");
    }

    /**
     * Reached from the player's start callback. The play animation gets a background and 20dp
     * padding, which pause and reset remove again.
     */
    private void startPlayback() {
        status = Status.STATUS_PLAYING;
        spreadView.stopSpread();
        spreadView.setVisibility(View.GONE);
        btnResetRecord.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.VISIBLE);
        audioAnim.setAnimation("greetingsettings_play_anim.json");
        audioAnim.setBackgroundResource(R.drawable.bg_quick_msg_audio_play);
        int padding = DensityUtil.dp2px(this, 20.0F);
        audioAnim.setPadding(padding, padding, padding, padding);
        audioAnim.playAnimation();
        tvTextTip.setText("点击暂停");
    }

    private void pausePlayback() {
        // The stop callback can arrive after onDestroy, when the views must not be touched.
        // A late callback after a reset, when there is no clip left, is ignored too.
        if (isDestroyed() || TextUtils.isEmpty(greetMessageRequest.getLocalPath())) {
            return;
        }
        status = Status.STATUS_PAUSE;
        btnResetRecord.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.VISIBLE);
        audioAnim.setBackground(null);
        audioAnim.setPadding(0, 0, 0, 0);
        audioAnim.setImageResource(R.drawable.ic_quick_msg_play);
        spreadView.stopSpread();
        spreadView.setVisibility(View.GONE);
        tvTextTip.setText("点击播放");

    }

    /**
     * Hides the reset and submit buttons while recording, shows the spreading ring, and caps the
     * recorder at 60.
     */
    private void startRecording() {
        status = Status.STATUS_RECORD;
        btnResetRecord.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        audioAnim.setBackground(null);
        audioAnim.setImageResource(R.drawable.bg_quick_msg_recording);
        audioAnim.setPadding(0, 0, 0, 0);
        spreadView.setVisibility(View.VISIBLE);
        spreadView.startSpread();
        recorder.setMaxDuration(60);
        recorder.setRecordListener(new AudioRecorder.RecordListener() {
            @Override
            public void onProgress(int progress) {
                if (tvTextTip != null) {
                    // Posting moves the text update onto the UI thread. The null check drops
                    // progress once the bindings are cleared.
                    tvTextTip.post(() -> showRecordProgress(progress));
                }
            }

            @Override
            public void onComplete() {

            }

            private void showRecordProgress(int progress) {
                // Ticks that arrive after recording has ended or been reset are ignored.
                if (status == Status.STATUS_RECORD) {
                    tvTextTip.setText(TimeUtils.formatDuration(progress));
                    // A progress value of 60, the same as the cap passed to the recorder, also
                    // ends recording from this side.
                    if (progress >= 60) {
                        finishRecording();
                    }
                }
            }

        });
        recorder.startRecording(this);
    }

    private void finishRecording() {
        if (player.isPlaying()) {
            player.stop();
        }
        // Does nothing unless the recorder is active, so a tap with no live recording leaves the
        // state unchanged.
        if (recorder.isRecording()) {
            recorder.stopRecording();
            // A clip of 5 or less is discarded with a toast and the screen resets; for example, 4
            // resets while 6 is kept.
            if (recorder.getDuration() <= 5L) {
                UiHelper.getInstance().showToastRes(this, R.string.the_recording_was_re_recorded_in_less_than_seconds);
                resetRecordState();
                return;
            }
            status = Status.STATUS_COMPLETE;
            btnResetRecord.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            audioAnim.setImageResource(R.drawable.ic_quick_msg_play);
            audioAnim.setPadding(0, 0, 0, 0);
            // Path and duration are stored only here, so only a clip that passed the length check
            // can be played or submitted.
            greetMessageRequest.setLocalPath(recorder.getFilePath());
            greetMessageRequest.setDuration(recorder.getDuration());
            spreadView.stopSpread();
            spreadView.setVisibility(View.GONE);
            audioAnim.setBackground(null);
            tvTextTip.setText("点击播放");
        }
    }

    @Override
    public void onChangePhraseSuccess(ChangePhraseResponse response) {
        hideLoading();
        if (response == null) {
            return;
        }
        // An empty tip or prompt leaves the text already on screen.
        if(!TextUtils.isEmpty(response.getTip())){
            tvTipContent.setText(response.getTip());
        }

        if(!TextUtils.isEmpty(response.getPrompt())){
            tvTextRuleTip.setText(response.getPrompt());
            // The same prompt goes to both the text and voice rule labels, since only one panel is
            // visible.
            tvRuleTip.setText(response.getPrompt());
        }

    }

    @Override
    public void onChangePhraseFailed(String message) {
        hideLoading();
        UiHelper.getInstance().showToast(this, message);

    }

    @Override
    public void onChangePhraseStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public void onAddMessageSuccess(Boolean model) {
        hideLoading();
        finish();
    }

    @Override
    public void onAddMessageStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public void onAddMessageFailed(String s) {
        hideLoading();
        UiHelper.getInstance().showToast(this, s);
    }

    /**
     * Voice panel states. startRecording moves to RECORD, finishRecording moves to COMPLETE or
     * back to NORMAL, the player's start callback moves to PLAYING, pausePlayback moves to PAUSE,
     * and resetRecordState returns to NORMAL from any state.
     */
    public enum Status {
        STATUS_PAUSE("暂停"),
        STATUS_PLAYING("播放"),
        STATUS_RECORD("录制中"),
        STATUS_NORMAL("初始状态"),
        STATUS_COMPLETE("录制完成");

        private String desc;

        Status(String desc) {
            this.desc = desc;
        }

    }

    /**
     * This is the only shown path into startRecording.
     */
    void requestPermission() {
        startRecording();
    }


    /**
     * Both the denied case and the settings case show the same record-permission dialog.
     */
    void onPermissionDenied() {
        PermissionHelper.showPermissionDialog(this, CallPermissions.RECORD_PERMISSIONS, false);
    }


    void openPermissionSettings() {
        PermissionHelper.showPermissionDialog(this, CallPermissions.RECORD_PERMISSIONS, false);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class handles the result first, then the helper receives the request code and
        // grant results.
        MessageActivityHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Stopping the player here can trigger its stop callback, and the isDestroyed check in
        // pausePlayback handles that late call.
        if (player != null) {
            player.stop();
        }
        if (recorder != null && recorder.isRecording()) {
            recorder.stopRecording();
        }
        super.onDestroy();
    }


}
