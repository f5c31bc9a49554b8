/*
 * Shows another user's profile page, loaded by the uid passed in the launch intent. initView reads
 * the intent extras, wraps the page in a loading/retry layout and asks the presenter for the
 * user's details. onLoadUserDetailSuccess then fills the photo banner, text fields, tags and
 * voice-signature row, and uses the user's switch config to choose which action buttons appear.
 * Clicks are sent to the presenter (greet, accost, block) or to the call, chat and report screens.
 * The presenter's callbacks update the page, post bus events carrying the list position, and may
 * close the activity. The loaded userDetail is read by the handlers, and the voice player and
 * popup are stopped or dismissed on pause and destroy.
 */
package com.meldatra.tmyl.view9.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.comm.lib.bus.EventBus;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.utils.AudioPlayer;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.liangfeizc.flowlayout.FlowLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import com.meldatra.tmyl.bean.response.SpaceSwitchConfig;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.rxbus.EnbaleAccostEvent;
import com.meldatra.tmyl.bean.rxbus.HomeUserBlockEvent;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.meldatra.tmyl.chatroom.RoomManager;

import com.meldatra.tmyl.comm.OneKeyMatch;
import com.meldatra.tmyl.comm.AppSettings;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.helper.CountDownTimer;
import com.meldatra.tmyl.contract.PersonHomeContract;
import com.meldatra.tmyl.presenter.PersonHomePresenter;
import com.meldatra.tmyl.view.activity.user.ReportActivity;
import com.meldatra.tmyl.view.adapter.StringBannerHolder;
import com.meldatra.tmyl.view.widget.dialog.CommonDialog;
import com.meldatra.tmyl.view.widget.ninegrid.NineGridImage;
import com.meldatra.tmyl.view.widget.ninegrid.preview.ImagePreviewActivity;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.androidman.SuperButton;

/**
 * Acts as the view side of PersonHomeContract. The on...Start/Success/Error methods report the
 * progress of presenter requests, and start() at the bottom builds the intent that initView
 * expects.
 */
public class V9PersonHomeActivity extends BaseActivity implements PersonHomeContract.PersonHomeView{

    @BindView(R.id.personhome_ab_back)
    ImageView personhomeAbBack;
    @BindView(R.id.personhome_ab_more)
    ImageView personhomeAbMore;
    @BindView(R.id.personhome_banner_null)
    TextView personhomeBannerNull;
    @BindView(R.id.personhome_banner)
    ConvenientBanner personhomeBanner;
    @BindView(R.id.strikeUpAConversationWith)
    FrameLayout strikeUpAConversationWith;
    @BindView(R.id.private_chat)
    FrameLayout privateChat;
    @BindView(R.id.privateChatText)
    TextView privateChatText;
    @BindView(R.id.chat_voice)
    FrameLayout chatVoice;
    /**
     * The user id from the "uid" extra. It is used to load the details and to open the report
     * screen, while greet, accost, call, chat and block use the id inside userDetail instead.
     */
    private String uid;
    @BindView(R.id.personhome_toplayout)
    FrameLayout personhomeToplayout;

    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_age_city)
    TextView tvAgeCity;
    @BindView(R.id.voicePlay)
    ImageView voicePlay;
    @BindView(R.id.onekeymatch_anim)
    LottieAnimationView onekeymatchAnim;
    @BindView(R.id.voice_play_btn)
    ImageView voicePlayBtn;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.ll_pageIndicator)
    LinearLayout llPageIndicator;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.realNameTip)
    SuperButton realNameTip;
    @BindView(R.id.realPersonTip)
    SuperButton realPersonTip;
    @BindView(R.id.tv_emotion)
    TextView tvEmotion;
    @BindView(R.id.chooselableLable)
    FlowLayout chooselableLable;
    @BindView(R.id.personhome_lable_empty)
    TextView personhomeLableEmpty;
    @BindView(R.id.voice_linear)
    LinearLayout voiceLinear;

    /**
     * Assigned only in onLoadUserDetailSuccess. The click handlers and greet callbacks read it,
     * and onGreetSuccess also edits its switch config so later taps see the greet as already used.
     */
    private UserDetailResponse userDetail;
    /**
     * A single player for the whole activity. toggleVoicePlay calls isPlaying on it to choose
     * between stopping and starting, and onPause always stops it.
     */
    private AudioPlayer voicePlayer = new AudioPlayer();

    /**
     * Switches the page between its loading, retry and content states. Its retry view sends the
     * same detail request again.
     */
    private LoadingAndRetryManager loadingLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personhomev9;
    }

    @Override
    public PersonHomePresenter createPresenter() {
        return new PersonHomePresenter();
    }

    @Override
    public void onFollowSuccess(View view, Boolean isMove) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupStatusBar();
        // Reads getExtras() with no null check, so the activity expects a bundle, as start()
        // always supplies. If no position was given it stays -1, and that value is later echoed in
        // the block and accost events.
        isVideo = getIntent().getExtras().getBoolean("isVideo",false);
        uid = getIntent().getExtras().getString("uid");
        position = getIntent().getExtras().getInt("position", -1);

        // The retry callback only attaches a click listener. The reload is triggered when the user
        // taps the retry view that showRetry displays after a failed load.
        loadingLayout = LoadingAndRetryManager.generate(this, new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(v -> retryFromView(v));
            }

            private void retryFromView(View view) {
                ((PersonHomePresenter) presenter).loadUserDetail(uid);
            }
        });

        ((PersonHomePresenter) presenter).loadUserDetail(uid);
    }

    public void greetStart(View view) {
    }

    @Override
    public void followStart(View view) {
        // Disables the tapped view while a follow request runs. onFollowError enables it again,
        // and onFollowSuccess leaves it unchanged.
        view.setClickable(false);
    }

    @Override
    public void onFollowError(View view, String msg) {
        view.setClickable(true);
        UiHelper.toast().showToastText(this, msg);
    }

    @Override
    public void onBlockError(String s) {
        UiHelper.toast().showToastText(this, s);
    }

    @Override
    public void onBlockSuccess() {
        // Posts the list position this page was opened with, so whoever listens can remove this
        // user, then closes the page.
        EventBus.post(new HomeUserBlockEvent(position));
        finish();
    }

    private int position;

    @Override
    public void onGreetStart() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onGreetSuccess(GreetVO greetVO) {
        hideLoadingDialog();
        // A null result is handled like a greet that was sent: the same state change and toast as
        // the else branch below.
        if (greetVO!=null){
            // If the greet was not sent, a dialog shows the server's tip text. Confirming starts
            // one-key matching unless it is already running, then closes this page. Cancel does
            // nothing, and the dialog's own code decides whether it closes.
            if (!greetVO.isGreet()){
                UiHelper.getInstance().showCommonDialog(getActivity(), R.drawable.turnononeclickmatchingimmediately, getString(R.string.tips), greetVO.getTips(), "",
                        getString(R.string.turnOnOneClickMatchingImmediately), new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                if (!OneKeyMatch.matching) OneKeyMatch.startMatch(null);
                                finish();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        });
            }else {
                // The config flag is cleared and the label becomes "private message". Because
                // onViewClicked picks its action from the label text, the next tap opens a
                // conversation instead of greeting again.
                userDetail.getSwitchConfig().setEnableGreet(false);
                showPrivateChatTip();
                UiHelper.toast().showToast(getActivity(), R.string.waitingForResponse);
                privateChatText.setText(R.string.privateMessage);
            }
        }else{
            userDetail.getSwitchConfig().setEnableGreet(false);
            UiHelper.toast().showToast(getActivity(), R.string.waitingForResponse);
            showPrivateChatTip();
            privateChatText.setText(R.string.privateMessage);
        }
    }

    @Override
    public void onGreetError(String msg) {
        hideLoadingDialog();
        UiHelper.toast().showToastText(getActivity(), msg);
    }

    @Override
    public void onAccostStart() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onAccostError(String msg) {
        hideLoadingDialog();
        UiHelper.toast().showToastText(getActivity(), msg);
    }

    @Override
    public void onAccostSuccess(boolean isMove) {
        hideLoadingDialog();
        // Sends the video flag and list position so listeners can update their own accost state.
        // The button is then hidden so no second accost can be sent from this page.
        EventBus.post(new EnbaleAccostEvent(isVideo,position));
        strikeUpAConversationWith.setVisibility(View.GONE);
        UiHelper.toast().showToast(getActivity(), R.string.successfullyStrikeUpAConversation);
    }

    @Override
    public void onLoadUserDetailStart() {
        loadingLayout.showLoading();
    }

    @Override
    public void onLoadUserDetailError(String msg) {
        loadingLayout.showRetry();
        UiHelper.toast().showToastText(this, msg);
    }

    @Override
    public void onLoadUserDetailSuccess(UserDetailResponse response) {
        // Stored first because every later handler reads userDetail instead of the response passed
        // in here.
        this.userDetail = response;
        loadingLayout.showContent();


        showPhotoBanner(response.getPhotos());

        tvUserName.setText(response.getNickname());
        StringBuilder sb = new StringBuilder();
        // Builds the age with its suffix, and adds " | city" only when a city is present. For
        // example, age 25 with an empty city shows just the age text.
        sb.append(String.format("%s岁", response.getAge()));
        if (!TextUtils.isEmpty(response.getCity())) {
            sb.append(String.format(" | %s", response.getCity()));
        }
        tvAgeCity.setText(sb.toString());
        // The real-person badge follows avatar verification and the real-name badge follows face
        // verification.
        realPersonTip.setVisibility(response.isAvatarVerify() ? View.VISIBLE: View.GONE);
        realNameTip.setVisibility(response.isFaceVerify() ? View.VISIBLE : View.GONE);
        tvDesc.setText(response.getMomentSlogan());
        SpaceSwitchConfig switchConfig = response.getSwitchConfig();
        // With no switch config, the chat, more, call and accost views are left untouched and keep
        // their layout defaults.
        if(switchConfig != null){
            // Greeting takes priority over chatting. If enableGreet is set, the button reads
            // "greet". Otherwise it reads "private message" unless hideChat is set, in which case
            // the button is hidden. For example, enableGreet=false with hideChat=false gives
            // "private message".
            if (switchConfig.isEnableGreet()) {
                privateChatText.setText(R.string.greet);
                privateChat.setVisibility(View.VISIBLE);
            } else if (!switchConfig.isHideChat()) {
                privateChatText.setText(R.string.privateMessage);
                privateChat.setVisibility(View.VISIBLE);
            }else {
                privateChat.setVisibility(View.GONE);
            }


            personhomeAbMore.setVisibility(switchConfig.isHideMore()?View.GONE : View.VISIBLE);
            chatVoice.setVisibility(switchConfig.isHideCall()?View.GONE : View.VISIBLE);
            // The accost button appears only when the signed-in user is male and the config
            // enables accost. Otherwise it is hidden.
            strikeUpAConversationWith.setVisibility(UserManager.getInstance().getUser().getGender()== Gender.MALE  && response.getSwitchConfig().isEnableAccost()?View.VISIBLE :View.GONE);

            // Audit mode overrides the choices above: the chat button always shows as private
            // message, and call and accost are hidden. This applies only when a switch config
            // exists.
            if(AppSettings.getInstance().isLiveAuditMode()){
                privateChatText.setText(R.string.privateMessage);
                privateChat.setVisibility(View.VISIBLE);
                chatVoice.setVisibility(View.GONE);
                strikeUpAConversationWith.setVisibility(View.GONE);
            }
        }
        tvAge.setText(String.format("%s岁", response.getAge()));


        showTags(response.getTags());

        // The voice row is shown only when a voice-signature URL exists.
        if (!TextUtils.isEmpty(response.getVoiceSignature())){
            voiceLinear.setVisibility(View.VISIBLE);
        }else{
            voiceLinear.setVisibility(View.GONE);
        }

        // Starts playback automatically with isSilent=true. If a call or live room blocks
        // playback, nothing is shown to the user.
        if (!TextUtils.isEmpty(response.getVoiceSignature())){
            toggleVoicePlay(true);
        }
    }

    /**
     * Shows the photos in an auto-scrolling banner, or the empty placeholder when there are none.
     * The page indicator and scroll listener are added only when there is more than one photo.
     */
    private void showPhotoBanner(List<String> photos) {
        List<String> bannerPhotos = new ArrayList<>();
        bannerPhotos.addAll(photos);
        if (bannerPhotos.size() > 0) {
            personhomeBannerNull.setVisibility(View.GONE);
            personhomeBanner.setVisibility(View.VISIBLE);
            // Each URL becomes a NineGridImage with the same thumbnail and full-size URL. This
            // list is handed to the preview screen when a page is tapped.
            List<NineGridImage> photoItems = new ArrayList<>();
            for (String photo : bannerPhotos) {
                NineGridImage photoItem = new NineGridImage();
                photoItem.setThumbnailUrl(photo);
                photoItem.setBigImageUrl(photo);
                photoItems.add(photoItem);
            }

            personhomeBanner.setPages(new CBViewHolderCreator() {

                @Override
                public Holder createHolder(View itemView) {
                    return new StringBannerHolder(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.vb_image;
                }
            }, bannerPhotos);
            // The lambda's position is the banner page index, which hides the activity's
            // list-position field inside this lambda.
            personhomeBanner.setOnItemClickListener((position) -> openImagePreview(photoItems, position));

            // With three photos, for example, the indicator shows "/3" and tvNum is updated by
            // ScrollListener.
            if (bannerPhotos.size() > 1) {
                llPageIndicator.setVisibility(View.VISIBLE);
                tvTotalNum.setText(String.format("/%s", bannerPhotos.size()));
                personhomeBanner.setOnPageChangeListener(new ScrollListener(bannerPhotos));
                // Auto-turns every 3000 ms unless the first photo is a .webp. ScrollListener then
                // starts or stops turning as pages change.
                if (!bannerPhotos.get(0).endsWith(".webp")) {
                    personhomeBanner.startTurning(3 * 1000);
                }
            }
        } else {
            personhomeBannerNull.setVisibility(View.VISIBLE);
            personhomeBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the page counter and auto-turning in step with the selected banner page.
     */
    private class ScrollListener implements OnPageChangeListener {
        private List<String> bannerPhotos;

        public ScrollListener(List<String> bannerPhotos) {
            this.bannerPhotos = bannerPhotos;
        }

        @Override
        public void onPageSelected(int position) {
            // 1. 更新指示器
            if (tvNum != null) {
                // Converts the zero-based page index to a one-based count, so page 0 shows "1"
                // next to the total.
                tvNum.setText(String.valueOf(position + 1));
            }
            // 2. 处理webp格式
            if (personhomeBanner != null && bannerPhotos.size() > 1) {
                // Turning stops while a .webp page is selected. It restarts at 3000 ms when a
                // non-webp page is selected and turning had stopped.
                if (bannerPhotos.get(position).endsWith(".webp")) {
                    // 暂停轮播
                    personhomeBanner.stopTurning();
                } else if (!personhomeBanner.isTurning()) {
                    // 开启轮播
                    personhomeBanner.startTurning(3 * 1000);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private void openImagePreview(List<NineGridImage> list, int position) {
        // The cast works because showPhotoBanner always passes an ArrayList, which is
        // Serializable.
        ImagePreviewActivity.start(this, position, (Serializable) list);
    }

    @OnClick({R.id.strikeUpAConversationWith, R.id.private_chat, R.id.chat_voice,R.id.voice_play_btn,R.id.personhome_ab_more,R.id.personhome_ab_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.private_chat: {
                // The action depends on the button's current label, which onLoadUserDetailSuccess
                // and onGreetSuccess set. Any other label does nothing.
                String text = privateChatText.getText().toString().trim();
                if (TextUtils.equals(text,getString(R.string.greet))) {
                    ((PersonHomePresenter) presenter).greet(new GreetRequest(userDetail.getId()));
                } else if (TextUtils.equals(text,getString(R.string.privateMessage))) {
                    UserManager.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,

                            userDetail.getId(), ChatSource.SPACE);
                }
                break;
            }

            case R.id.strikeUpAConversationWith:
                ((PersonHomePresenter) presenter).accost(new AccostRequest(userDetail.getId()));
                break;
            case R.id.chat_voice:
                // Starts a call tagged with the SPACE call source.
                CallManager.getInstance().call(getActivity(), userDetail.getId(), CallSource.SPACE);
                break;


            case R.id.voice_play_btn:
                // A manual tap calls toggleVoicePlay with isSilent=false, so conflicts with a call
                // or live room show a toast, unlike the automatic start.
                if(TextUtils.isEmpty(userDetail.getVoiceSignature())){
                    UiHelper.toast().showToast(this,R.string.there_is_no_voice_signature_yet);
                    return;
                }
                toggleVoicePlay(false);
                break;

            case R.id.personhome_ab_more:
                // The menu items come from R.array.array_more_udetail. onMoreItemSelected maps
                // them by index, so the two must stay in the same order.
                new MaterialDialog.Builder(getActivity())
                        .items(R.array.array_more_udetail)
                        .itemsCallback((dialog, itemView, position, text) -> onMoreItemSelected(dialog, itemView, position, text))
                        .show();
                break;
            case R.id.personhome_ab_back:
                goBack();
                break;
        }
    }

    /**
     * Index 0 blocks the user and index 1 opens the report screen. Any other index is ignored.
     */
    private void onMoreItemSelected(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        switch (position) {
            case 0:
                blockUser(userDetail.getNickname(), userDetail.getId());
                break;

            case 1:
                // Reporting uses the uid extra, while blocking uses the id from the loaded
                // details.
                ReportActivity.start(this,uid, null);
                break;

        }
    }

    /**
     * Asks for confirmation before blocking. Only the positive button sends the request, and
     * cancel just closes the dialog.
     */
    private void blockUser(String userName, String uid) {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.block_who, userName))
                .content(R.string.hint_block_desc)
                .onPositive((dialog, action) -> onBlockConfirmed(uid, dialog, action))
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .show();
    }

    /**
     * The result comes back through onBlockSuccess, which closes the page, or onBlockError, which
     * shows a toast.
     */
    private void onBlockConfirmed(String userId, MaterialDialog dialog, DialogAction action) {
        ((PersonHomePresenter) presenter).block(userId);
    }


    /**
     * Read from the "isVideo" extra and only passed back in EnbaleAccostEvent.
     */
    private boolean isVideo;

    /**
     * Created lazily by showPopupAbove and reused afterwards. It is dismissed by the private-chat
     * tip timer and in realOnDestroy.
     */
    private PopupWindow morePopup;


    @Override
    public void onPause() {
        super.onPause();
        // Stops the voice and restores the static icon. The null checks guard against views that
        // are already unbound.
        voicePlayer.stop();
        if(voicePlay != null){
            voicePlay.setVisibility(View.VISIBLE);
        }
        if (onekeymatchAnim != null){
            onekeymatchAnim.setVisibility(View.GONE);
        }

    }

    /**
     * Inflates the popup only once, with a 165dp width and non-focusable. It is placed at the
     * anchor's left screen edge and 70dp above its top: an anchor at screen y=1800 px puts the
     * popup at y=1800 minus 70dp converted to px.
     */
    private void showPopupAbove(View v) {
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        } else {
            if (morePopup == null) {
                // 一个自定义的布局，作为显示的内容
                View contentView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.popup_person_msg_more, null);

                morePopup = new PopupWindow(contentView,
                        DensityUtil.dp2px(getActivity(), 165),
                        WindowManager.LayoutParams.WRAP_CONTENT, false);
            }
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        morePopup.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - DensityUtil.dp2px(getActivity(), 70));
    }

    @Override
    protected void realOnDestroy() {
        super.realOnDestroy();
        // Dismissing here stops the popup window from staying attached after the activity is
        // destroyed.
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }
    }

    /**
     * If audio is playing, it stops and the static icon comes back. Otherwise playback is refused
     * during a call or live room, with a toast only when isSilent is false, and then starts.
     */
    private void toggleVoicePlay(boolean isSilent) {
        if (voicePlayer.isPlaying()) {
            voicePlayer.stop();
            voicePlayBtn.setImageResource(R.drawable.ic_bg_the_voice_introducedv9);
            voicePlay.setVisibility(View.VISIBLE);
            onekeymatchAnim.setVisibility(View.GONE);
        } else {

            if (CallManager.getInstance().isInCall()) {
                if (!isSilent)
                    UiHelper.toast().showToastText(this, "当前正在通话中，请先退出通话再播放");
                return;
            }

            if (RoomManager.getInstance().isInRoom()) {
                if (!isSilent)
                    UiHelper.toast().showToastText(this, "当前正在直播房间中，请先退出房间再播放");
                return;
            }

            startVoicePlay();
        }
    }


    /**
     * Returns without changes when there is no voice URL. Otherwise it swaps the static icon for
     * the animation, and the listener's onStop swaps them back when playback ends.
     */
    private void startVoicePlay() {
        if (TextUtils.isEmpty(userDetail.getVoiceSignature())) {
            return;
        }
        voicePlay.setVisibility(View.GONE);
        onekeymatchAnim.setVisibility(View.VISIBLE);
        voicePlayer.setPlayListener(new AudioPlayer.PlayListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
                // The voice button is checked as a sign that the views are still bound, since
                // onStop may fire after the views are gone.
                if (voicePlayBtn == null) {
                    return;
                }
                voicePlay.setVisibility(View.VISIBLE);
                onekeymatchAnim.setVisibility(View.GONE);
            }



            @Override
            public void onProgress(int currentPosition) {
            }
        });
        voicePlayer.play(userDetail.getVoiceSignature());
    }
    /**
     * Only non-male users see this tip. It opens the popup above the chat button and dismisses it
     * when the CountDownTimer started with 5 completes.
     */
    private void showPrivateChatTip(){
        if( UserManager.getInstance().getUser().getGender()==Gender.MALE) return;
        showPopupAbove(privateChat);
        CountDownTimer mCountDownTimer = new CountDownTimer();
        mCountDownTimer.start(5, new CountDownTimer.TickListener() {
            @Override
            public void onTick(Long times) {
            }

            @Override
            public void onComplete() {
                if (morePopup != null && morePopup.isShowing()) {
                    morePopup.dismiss();
                }
            }
        });
    }

    /**
     * Tags are indexes into R.array.tags, and out-of-range values are skipped. For example, tags
     * [2, 99] with a 10-entry array add only one label. New labels are appended to whatever the
     * layout already holds.
     */
    private void showTags(List<Integer> tags) {
        if (tags != null && tags.size() > 0) {
            chooselableLable.setVisibility(View.VISIBLE);
            personhomeLableEmpty.setVisibility(View.GONE);
            String[] tagsArray = getResources().getStringArray(R.array.tags);
            for (int tag : tags) {
                if (tag >= 0 && tag < tagsArray.length) {
                    TextView sexTv = new TextView(getActivity());
                    // Each label uses the same fixed grey colour and a 13dp text size.
                    sexTv.setTextColor(Color.parseColor("#6D6F88"));
                    sexTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    sexTv.setText(tagsArray[tag]);
                    chooselableLable.addView(sexTv);
                }
            }
        } else {
            chooselableLable.setVisibility(View.GONE);
            personhomeLableEmpty.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Packs the three extras that initView reads. Callers with no list position can pass -1, which
     * is the default used when the extra is missing.
     */
    public static void start(Context context, boolean isVideo,String uid,int position) {
        Intent intent = new Intent(context, V9PersonHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVideo",isVideo);
        bundle.putString("uid", uid);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
