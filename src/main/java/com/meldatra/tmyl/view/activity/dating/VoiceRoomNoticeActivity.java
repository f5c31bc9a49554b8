/*
 * Shows a voice room's notice and, when allowed, lets the user edit it and send it directly
 * through ApiHelper without a presenter. An optional VoiceRoomCNVO extra decides between two
 * modes: an editable EditText with a live character counter, or read-only text inside a scroll
 * view. Submitting needs non-empty text and a current room from RoomManager. The request carries
 * that room's id, and the result either shows a success toast and closes the screen, or shows the
 * error message.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.EditRoomInfoRequest;
import com.meldatra.tmyl.bean.response.VoiceRoomCNVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.widget.others.MaxHeightScrollView;

import io.reactivex.disposables.Disposable;

public class VoiceRoomNoticeActivity extends BaseActivity {

    @BindView(R.id.et_notice_content)
    EditText etNoticeContent;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.btn_notice_submit)
    TextView btnNoticeSubmit;
    @BindView(R.id.tv_notice_rule_tip)
    TextView tvNoticeRuleTip;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.scroll_notice)
    MaxHeightScrollView scrollNotice;

    /**
     * Read once in initData. Null means editable with an empty field.
     */
    private VoiceRoomCNVO voiceRoomInfo;

    public static void start(Context context, VoiceRoomCNVO copywriter) {
        Intent starter = new Intent(context, VoiceRoomNoticeActivity.class);
        starter.putExtra("voiceRoomCNVO", copywriter);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_room_notice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("房间公告");
        voiceRoomInfo = (VoiceRoomCNVO) getIntent().getSerializableExtra("voiceRoomCNVO");
        // The watcher is added before the setText calls below, so prefilled notice text also
        // updates the counter on open.
        etNoticeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    tvInputNum.setText("0/200");
                } else {
                    // For example, 57 typed characters show as "57/200". The watcher only displays
                    // the count and does not cut the text.
                    tvInputNum.setText(String.format("%s/200", s.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (voiceRoomInfo == null) {//可以直接编辑，显示确定按钮
            btnNoticeSubmit.setEnabled(true);
            etNoticeContent.setEnabled(true);
            etNoticeContent.setText("");
            scrollNotice.setVisibility(View.GONE);
            etNoticeContent.setVisibility(View.VISIBLE);
        } else {
            // Null or empty content becomes "", so the editable field and the read-only text
            // always start with the same string.
            etNoticeContent.setText(TextUtils.isEmpty(voiceRoomInfo.getContent()) ? "" : voiceRoomInfo.getContent());
            tvNoticeContent.setText(TextUtils.isEmpty(voiceRoomInfo.getContent()) ? "" : voiceRoomInfo.getContent());
            tvNoticeRuleTip.setText(voiceRoomInfo.getTip());
            // Editing shows the EditText and hides the scroll view; read-only mode swaps the two.
            if (voiceRoomInfo.isEdit()) {//可以直接编辑，显示确定按钮
                btnNoticeSubmit.setEnabled(true);
                etNoticeContent.setEnabled(true);
                btnNoticeSubmit.setText("确定");
                scrollNotice.setVisibility(View.GONE);
                etNoticeContent.setVisibility(View.VISIBLE);
            } else {//不能编辑
                btnNoticeSubmit.setEnabled(false);
                etNoticeContent.setEnabled(false);
                btnNoticeSubmit.setText(voiceRoomInfo.getSwitchDesc());
                scrollNotice.setVisibility(View.VISIBLE);
                etNoticeContent.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btn_notice_submit)
    public void onClick() {
        // isEmpty checks only for zero length, so text made only of spaces passes this check.
        if (TextUtils.isEmpty(etNoticeContent.getText())) {
            UiHelper.getInstance().showToast(this, "请输入公告内容");
            return;
        }
        // Returns without any message when not in a room, because the room id comes from
        // RoomManager, not from voiceRoomInfo.
        if (!RoomManager.getInstance().isInRoom()) return;
        EditRoomInfoRequest request = new EditRoomInfoRequest();
        request.setRoomId(RoomManager.getInstance().getRoomInfo().getId());
        request.setNotice(etNoticeContent.getText().toString());
        // onSubscribe shows the loading dialog before the request runs, and both outcomes dismiss
        // it.
        ApiHelper.getInstance().editRoomInfo(request)
                .compose(MainScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog(R.string.waitting);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        dismissLoading();
                        UiHelper.getInstance().showToast(VoiceRoomNoticeActivity.this, "保存成功");
                        // Only success closes the screen. After a failure the typed text stays so
                        // the user can retry.
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        dismissLoading();
                        UiHelper.getInstance().showToast(VoiceRoomNoticeActivity.this, error.getErrorMessage());
                    }
                });
    }
}
