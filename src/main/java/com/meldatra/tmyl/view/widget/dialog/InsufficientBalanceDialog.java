/*
 * Shows a centered, fixed-width dialog that offers ways out of a low balance: recharge, invite
 * friends, tasks, free coins, live, an SVIP image and a rewarded video ad. setCoinData hands over
 * the server's CoinNotEnoughResponse and pay entry, and onViewCreated uses them to show or hide
 * each option. If ads are allowed, it also fetches an ad placement from the server. Tapping the ad
 * button starts the ad SDK and loads and plays a rewarded video. Closing the video with a verified
 * reward dismisses the dialog and reports the reward to the server.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.utils.ClickUtil;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.util.DeviceUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.AdvertisingSpace;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.AdsByteDanceRequest;
import com.meldatra.tmyl.bean.request.WatchVideoRewardedRequest;
import com.meldatra.tmyl.bean.response.CoinNotEnoughResponse;
import com.meldatra.tmyl.bean.vo.AdsByteDanceResponse;
import com.meldatra.tmyl.bean.vo.AdsByteDanceVO;
import com.meldatra.tmyl.comm.AdHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.reactivex.disposables.Disposable;

/**
 * des  余额不足弹框
 */
public class InsufficientBalanceDialog extends BaseDialog {
    @BindView(R.id.btn_go_charge)
    TextView btnGoCharge;
    @BindView(R.id.btn_invite_friend)
    TextView btnInviteFriend;
    @BindView(R.id.btn_watch_ad)
    TextView btnWatchAd;
    @BindView(R.id.btn_do_task)
    TextView btnDoTask;
    @BindView(R.id.btn_get_free_coin)
    TextView btnGetFreeCoin;
    @BindView(R.id.btn_live)
    TextView btnLive;
    @BindView(R.id.ll_female_gone)
    LinearLayout llFemaleGone;
    @BindView(R.id.btn_give_up)
    TextView btnGiveUp;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_go_buy_svip_v2)
    ImageView btnGoBuySvipV2;

    /**
     * Passed on to the recharge page and read at click time. It stays USER_CENTER unless
     * setCoinData supplies another entry.
     */
    private PayEntry payEntry = PayEntry.USER_CENTER;

    /**
     * Decides which options appear. While it is null, onViewCreated changes nothing and every view
     * keeps its layout visibility.
     */
    private CoinNotEnoughResponse coinNotEnoughResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_insufficient_balance;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDialogWidth() {
        // Fixed 290dp, converted to pixels for the current screen density. The height wraps the
        // content.
        return DensityUtil.dp2px(getActivity(), 290);
    }


    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog object is built, because setStyle has no
        // effect once the dialog exists.
        setStyle(STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    /**
     * Must be called before the view is created for the visibility rules to apply. payEntry is
     * still honoured if set later, since it is read only on click.
     */
    public void setCoinData(CoinNotEnoughResponse coinNotEnoughResponse, PayEntry payEntry) {
        this.coinNotEnoughResponse = coinNotEnoughResponse;
        this.payEntry = payEntry;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (coinNotEnoughResponse == null) {
            return;
        }
        btnInviteFriend.setVisibility(coinNotEnoughResponse.isInviteFriend() ? View.VISIBLE : View.GONE);
        btnDoTask.setVisibility(coinNotEnoughResponse.isDoTaskGetCoin() ? View.VISIBLE : View.GONE);
        btnGetFreeCoin.setVisibility(coinNotEnoughResponse.isFreeCoin() ? View.VISIBLE : View.GONE);
        btnLive.setVisibility(coinNotEnoughResponse.isLive() ? View.VISIBLE : View.GONE);
        // A null or empty tip hides the description row instead of leaving a blank line.
        if (TextUtils.isEmpty(coinNotEnoughResponse.getTip())) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(coinNotEnoughResponse.getTip());
        }
        // When ads are not offered, the method ends here. In that case the SVIP image further down
        // is neither shown nor hidden and keeps its layout visibility.
        if (!coinNotEnoughResponse.isWatchAd()) {
            return;
        }
        // Asks the app server for the recharge-popup ad placement for this device. The reply
        // carries the app id, code id and advertising id that the video load uses later.
        String id = DeviceUtil.getDeviceId(UiHelper.getAppContext());
        AdsByteDanceRequest request = new AdsByteDanceRequest(AdvertisingSpace.RECHARGE_POPUP, id);
        // MainScheduler delivers the results on the main thread, so the callbacks can touch views.
        // Loading is shown on subscribe and hidden on both success and failure.
        ApiHelper.getInstance().getAdsByteDance(request).compose(MainScheduler.create()).subscribe(new ApiObserver<AdsByteDanceResponse>() {
            @Override
            public void onSuccess(AdsByteDanceResponse data) {
                onAdsLoaded(data);
            }

            @Override
            public void onFail(ApiException error) {
                UiHelper.getToaster().show(UiHelper.getAppContext(), error.getErrorMessage());
                hideLoading();
                if (btnWatchAd != null) {
                    btnWatchAd.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                showLoading(R.string.waitting);
            }

            public void onAdsLoaded(AdsByteDanceResponse response) {
                hideLoading();
                adsResponse = response;
                // The reply can arrive after unbind has nulled the views. In that case the
                // response is still stored, but no view is touched.
                if (btnWatchAd == null || btnInviteFriend == null) {
                    return;
                }
                // Without an advertising id there is nothing to watch. The ad button is hidden and
                // invite-friend is made visible as the alternative, even if the server flag hid it
                // above.
                if (response == null || response.getAdsByteDanceVO() == null || TextUtils.isEmpty(response.getAdsByteDanceVO().getAdvertisingId())) {
                    btnWatchAd.setVisibility(View.GONE);
                    btnInviteFriend.setVisibility(View.VISIBLE);
                } else {
                    btnWatchAd.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs as soon as the request is started, not when it finishes, so the SVIP image does not
        // depend on the ad result.
        if (coinNotEnoughResponse.getUserPaidPopup() == null || TextUtils.isEmpty(coinNotEnoughResponse.getUserPaidPopup().getPic())) {
            btnGoBuySvipV2.setVisibility(View.GONE);
        } else {
            btnGoBuySvipV2.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(coinNotEnoughResponse.getUserPaidPopup().getPic(), btnGoBuySvipV2);
        }

    }

    @OnClick({R.id.btn_go_charge, R.id.btn_invite_friend, R.id.btn_do_task, R.id.btn_get_free_coin, R.id.btn_live, R.id.btn_give_up,
            R.id.btn_watch_ad, R.id.btn_go_buy_svip_v2})
    public void onViewClicked(View view) {
        // Every case except the SVIP image and the ad button closes the dialog after navigating.
        // dismissAllowingStateLoss avoids an exception if the state was already saved.
        switch (view.getId()) {
            case R.id.btn_invite_friend:
                HybridRouter.openWebPage(getContext(), null, "app_h5/#/pages/other/inviteFriends/inviteFriends", true, false);
                dismissAllowingStateLoss();
                break;
            case R.id.btn_go_charge:
                HybridRouter.openRecharge(getContext(), payEntry);
                dismissAllowingStateLoss();
                break;
            case R.id.btn_do_task:
                TaskCenterV2Activity.start(getContext());
                dismissAllowingStateLoss();
                break;
            case R.id.btn_get_free_coin:
                HybridRouter.openWebPage(getContext(), null, "app_h5/#/pages/other/freediamonds/freediamonds", true, false);
                dismissAllowingStateLoss();
                break;
            case R.id.btn_live:
                HybridRouter.openLive(getActivity());
                dismissAllowingStateLoss();
                break;
            case R.id.btn_give_up:
                dismissAllowingStateLoss();
                break;
            // The dialog stays open here while the SVIP page opens.
            case R.id.btn_go_buy_svip_v2:
                HybridRouter.openBuySvip(getActivity());
                break;
            case R.id.btn_watch_ad:
                // Taps rejected by ClickUtil are ignored, on top of the binding's own click
                // debouncing.
                if (!ClickUtil.isAllowClick()) {
                    return;
                }
                // adsResponse is null until the ad lookup succeeds, so an early tap, or one after
                // a reply with no id, does nothing.
                if (coinNotEnoughResponse != null && coinNotEnoughResponse.isWatchAd() && adsResponse != null && adsResponse.getAdsByteDanceVO() != null
                        && !TextUtils.isEmpty(adsResponse.getAdsByteDanceVO().getAdvertisingId())) {
                    watchRewardAd(adsResponse.getAdsByteDanceVO());
                }
                break;
        }
    }

    /**
     * Written only by onAdsLoaded. It holds the placement that the watch-ad click needs.
     */
    private AdsByteDanceResponse adsResponse = null;

    /**
     * Loading stays up through SDK initialization and the video load. Each failure path and each
     * load callback hides it.
     */
    protected void watchRewardAd(AdsByteDanceVO vo) {
        showLoading(R.string.waitting);
        // initSdk reports back with a long result that showRewardVideo checks before it uses the
        // ad manager.
        AdHelper.initSdk(UiHelper.getAppContext(), vo.getAppId(), result -> {
            showRewardVideo(vo, result);
        });
    }

    private void showRewardVideo(AdsByteDanceVO vo, long result) {
        // -1 means the ad SDK could not be initialized
        if (result == -1) {
            hideLoading();
            return;
        }

        TTAdManager ttAdManager = AdHelper.getAdManager();
        AdHelper.getAdManager().requestPermissionIfNecessary(getActivity());
        TTAdNative mTTAdNative = ttAdManager.createAdNative(UiHelper.getAppContext());
        // The slot ties the video to the server's code id and the current user, and the
        // advertising id is attached as media extra. UserManager must hold a user here, since its
        // id is read without a null check.
        mTTAdNative.loadRewardVideoAd(new AdSlot.Builder()
                .setCodeId(vo.getAdCodeId())
                .setAdLoadType(TTAdLoadType.LOAD)
                .setUserID(UserManager.getInstance().getUser().getId())
                .setMediaExtra(vo.getAdvertisingId())
                .build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error hides loading and toasts the SDK's message. No retry is made, so
                // the user must tap again.
                Logger.e("穿山甲广告错误信息 code->" + code + "message->" + message);
                UiHelper.getToaster().show(UiHelper.getAppContext(), message);
                hideLoading();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                hideLoading();
                // Only onRewardVerify and onAdClose act on events. The other callbacks are left
                // empty.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Closing without a verified reward leaves the dialog open and reports
                        // nothing, so the user can pick another option.
                        if (!rewardVerified) {
                            return;
                        }
                        // On a verified reward the dialog closes first, and then the server is
                        // told which placement earned it. A failed report only shows a toast.
                        dismissAllowingStateLoss();
                        ApiHelper.getInstance().watchVideoRewarded(new WatchVideoRewardedRequest(AdvertisingSpace.RECHARGE_POPUP)).compose(MainScheduler.create()).subscribe(new ApiObserver<Object>() {

                            @Override
                            public void onSuccess(Object data) {

                            }

                            @Override
                            public void onFail(ApiException error) {
                                UiHelper.getToaster().show(UiHelper.getAppContext(), error.getErrorMessage());
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                            }
                        });
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Stored for onAdClose, which reads it when the video is dismissed.
                        rewardVerified = rewardVerify;
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                hideLoading();
                // The video is played only after it is cached. The earlier load callback only
                // installs the interaction listener.
                if (ad != null) {
                    ad.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "customize_scenes");
                } else {
                    Logger.e("穿山甲广告视频加载失败");
                    UiHelper.getToaster().show(UiHelper.getAppContext(), "视频加载失败，请重试");
                }
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    /**
     * Starts false for each dialog instance and is written only by onRewardVerify. It is shared
     * between the SDK callbacks above.
     */
    private boolean rewardVerified = false;
}
