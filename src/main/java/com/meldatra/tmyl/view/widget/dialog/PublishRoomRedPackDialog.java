/*
 * Dialog for sending a voice-party red envelope in the current room. On view creation it wires the
 * now/later radio group to redEnvelopeTime and requests the red-envelope config. Only when that
 * config arrives does it slide the content in, set the hints and title, and build the recipient
 * popup, so the picker exists only after a successful load. A failed load closes the dialog.
 * Publishing goes ahead only while RoomManager reports a room: it runs the two empty-field checks
 * through ThreadHelper, then posts the coins, count, room id, timing and recipient choice, and
 * closes the dialog on success.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.helper.thread.ThreadHelper;
import com.comm.lib.helper.validator.EditTextValidator;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RedEnvelopeTime;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.bean.emums.RedEnvelopeUser;
import com.meldatra.tmyl.bean.request.RedEnvelopesConfigRequest;
import com.meldatra.tmyl.bean.request.SendVoicePartyRedEnvelopesRequest;
import com.meldatra.tmyl.bean.response.RedEnvelopesConfigResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.adapter.RedEnvelopeUserAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;
import com.meldatra.tmyl.view.widget.others.DrawableCenterRadioButton;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;

/**
 * 发语音派对红包
 */
public class PublishRoomRedPackDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input_coin)
    EditText etInputCoin;
    @BindView(R.id.et_red_pack_num)
    EditText etRedPackNum;
    @BindView(R.id.btn_select_person)
    TextView btnSelectPerson;
    @BindView(R.id.ll_select_person)
    LinearLayout llSelectPerson;
    @BindView(R.id.rb_publish_now)
    DrawableCenterRadioButton rbPublishNow;
    @BindView(R.id.rb_publish_later)
    DrawableCenterRadioButton rbPublishLater;
    @BindView(R.id.rg_publish_type)
    RadioGroup rgPublishType;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_publish)
    TextView btnPublish;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    /**
     * Recipient picker; stays null until handleConfig builds it from a loaded config.
     */
    private PopupWindow popupWindow;
    /**
     * Timing sent with the envelope; the radio listener switches it between IMMEDIATELY and
     * THREE_MINUTES_LATER, and this default is sent if the group never changes.
     */
    private RedEnvelopeTime redEnvelopeTime = RedEnvelopeTime.IMMEDIATELY;
    /**
     * Recipient filter sent with the envelope; onUserSelected replaces it with the tapped popup
     * entry.
     */
    private RedEnvelopeUser redEnvelopeUser = RedEnvelopeUser.ALL;
    /**
     * Last loaded config, stored before showConfigHints reads its minimums and title.
     */
    private RedEnvelopesConfigResponse config;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both branches put the same checked icon on the chosen button and clear the other
        // button's left drawable, so the icon alone marks the selection; ids other than the two
        // buttons change nothing.
        rgPublishType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_publish_later: {
                    Drawable img_off = getResources().getDrawable(R.drawable.ic_publish_red_pack_type_checked);
                    rbPublishLater.setCompoundDrawablesWithIntrinsicBounds(img_off, null, null, null);
                    rbPublishNow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    redEnvelopeTime = RedEnvelopeTime.THREE_MINUTES_LATER;

                }
                break;

                case R.id.rb_publish_now:
                    Drawable img_on = getResources().getDrawable(R.drawable.ic_publish_red_pack_type_checked);
                    rbPublishNow.setCompoundDrawablesWithIntrinsicBounds(img_on, null, null, null);
                    rbPublishLater.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    redEnvelopeTime = RedEnvelopeTime.IMMEDIATELY;
                    break;
            }
        });
        // Started after the listener is attached; the loading indicator shown on subscribe is
        // hidden either in handleConfig or in the error path.
        loadRedEnvelopeConfig();
    }

    @OnClick
    public void onClick(View view) {
        // Clicks reach here through the generated binding, which attaches this method to the
        // close, publish and select-person views.
        switch (view.getId()) {
            case R.id.btn_close:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_publish:
                checkAndPublish();
                break;
            case R.id.btn_select_person:
                // The highlight background stays while the popup is open and onUserPopupDismissed
                // puts the plain one back. The x offset aligns the popup's right edge with the
                // row's: a 300px row and a 276px popup give an offset of 24px.
                llSelectPerson.setBackgroundResource(R.drawable.bg_publish_red_pack_person);
                popupWindow.showAsDropDown(llSelectPerson, llSelectPerson.getWidth() - popupWindow.getWidth(), 0);
                break;
            default:
                break;
        }
    }

    private void loadRedEnvelopeConfig() {
        RedEnvelopesConfigRequest request = new RedEnvelopesConfigRequest(RedEnvelopeType.VOICE_PARTY);
        // On error it hides the loading indicator, shows the server message and closes the dialog.
        ApiHelper.getApi()
                .getVoiceRedEnvelopesConfig(request)
                .compose(MainScheduler.ioMain())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onError(ApiException error) {
                        hideLoading();
                        UiHelper.getInstance().showMessage(UiHelper.getTag(), error.getErrorMessage());
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading(R.string.waitting);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The observer is untyped, so the payload is cast to the config response
                        // here.
                        handleConfig((RedEnvelopesConfigResponse) data);
                    }
                });
    }

    /**
     * Order matters: config must be set before showConfigHints reads it, and the popup is built
     * only here, after a successful load.
     */
    private void handleConfig(RedEnvelopesConfigResponse config) {
        this.config = config;
        hideLoading();
        showConfigHints();
        initUserPopup();
    }

    private void showConfigHints() {
        // Slides the content up from one full height of its own below its resting place into that
        // place over 200 ms, then makes it visible.
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF,
                0);
        a.setDuration(200);
        contentView.startAnimation(a);
        contentView.setVisibility(View.VISIBLE);
        // Hints come from the config minimums, so a minimum of 10 coins gives the hint 10钻石起 and a
        // minimum count of 5 gives 5个起.
        etInputCoin.setHint(String.format("%d钻石起", config.getMinCoins()));
        etRedPackNum.setHint(String.format("%d个起", config.getMinCount()));
        tvTitle.setText(config.getTitle());
    }

    private void checkAndPublish() {
        // Publishing is ignored without a message when no room is active, since sendRedPack needs
        // the current room's id.
        if (!RoomManager.getInstance().isInRoom()) {
            return;
        }
        // Hands ThreadHelper the validation step and then the step that sends the request.
        ThreadHelper.execute(
                this::validateInputs,
                this::onInputValidated
        );
    }

    /**
     * Checks the coin field first, then the count field, each with its own prompt text for an
     * empty value.
     */
    private void validateInputs() throws Exception {
        EditTextValidator.create(etInputCoin, true)
                .checkEmpty("请输入钻石数");
        EditTextValidator.create(etRedPackNum, true)
                .checkEmpty("请输入红包个数");
    }

    /**
     * The validated flag is not read, so reaching this step always leads to a send.
     */
    private void onInputValidated(Boolean validated) throws Exception {
        sendRedPack();
    }

    private void sendRedPack() {
        SendVoicePartyRedEnvelopesRequest request = new SendVoicePartyRedEnvelopesRequest(RedEnvelopeType.VOICE_PARTY);
        // Field text is parsed as a long, so input 100 becomes 100 coins; the count field is
        // parsed the same way.
        request.setCoins(Long.parseLong(etInputCoin.getText()
                .toString()));
        request.setCount(Long.parseLong(etRedPackNum.getText()
                .toString()));
        request.setRoomId(RoomManager.getInstance()
                .getCurrentRoom()
                .getId());
        request.setRedEnvelopeTime(redEnvelopeTime);
        request.setRedEnvelopeUser(redEnvelopeUser);

        // Success shows a confirmation message and closes the dialog, while failure only shows the
        // server message and leaves the form open for another try.
        ApiHelper.getApi()
                .sendVoicePartyRedEnvelopes(request)
                .compose(MainScheduler.ioMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(ApiException error) {
                        hideLoading();
                        UiHelper.getInstance()
                                .showMessage(UiHelper.getTag(), error.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading(R.string.waitting);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        UiHelper.getInstance()
                                .showMessage(UiHelper.getTag(), "发送成功");
                        hideLoading();
                        dismissAllowingStateLoss();

                    }
                });
    }

    private void initUserPopup() {
        // Built once per successful config load: 138 dp wide, wrapping its height, with a
        // transparent background so that outside touches dismiss it.
        popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(LayoutInflater.from(getContext())
                .inflate(R.layout.layout_red_envelope_user_list, null));
        popupWindow.setWidth(DensityUtil.dp2px(getContext(), 138.0F));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Any dismissal, whether from a selection or an outside touch, restores the row
        // background.
        popupWindow.setOnDismissListener(this::onUserPopupDismissed);
        RecyclerView rcvData = popupWindow.getContentView()
                .findViewById(R.id.rcv_data);
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        RedEnvelopeUserAdapter adapter = new RedEnvelopeUserAdapter();
        rcvData.setAdapter(adapter);
        // The lambda passes the typed adapter along so the item can be read without a cast.
        adapter.setOnItemClickListener(
                (adapter1, view, position) -> onUserSelected(adapter, adapter1, view, position)
        );
        // Entries appear in this order, so position 1 maps to FEMALE_ONLY in onUserSelected.
        adapter.setList(Arrays.asList(
                RedEnvelopeUser.ALL,
                RedEnvelopeUser.FEMALE_ONLY,
                RedEnvelopeUser.MALE_ONLY,
                RedEnvelopeUser.FOLLOW)
        );

    }

    private void onUserPopupDismissed() {
        llSelectPerson.setBackgroundResource(R.drawable.bg_rect_white_rad8);
    }

    private void onUserSelected(RedEnvelopeUserAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int index) {
        // Reads the entry at the tapped index from the typed adapter, shows its label on the
        // button and closes the popup, which also triggers the background reset.
        this.redEnvelopeUser = adapter.getItem(index);
        btnSelectPerson.setText(redEnvelopeUser.getLabel());
        popupWindow.dismiss();

    }

    /**
     * The dialog wraps its content in both directions and is centred.
     */
    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_publish_red_pack_v2;
    }
}
