/*
 * Shows a voice-room red envelope that has not been opened yet, and sends the grab request when
 * its button is tapped. newInstance stores the envelope in the arguments. onViewCreated reads it
 * back, fills the views through populateViews (which also sets the request's envelope id), and for
 * a delayed envelope registers a CountdownManager listener that keeps the countdown row visible
 * while it ticks. onClick adds the current room and owner ids to the same request and calls the
 * API. A success or failure code 127 is published as a GrabbedRedPackageEvent on EventBus; other
 * failures shake a view. onDestroyView removes the countdown listener under the same tag.
 */
package com.meldatra.tmyl.view.fragment.grabredpackage;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.RedEnvelopeTime;
import com.meldatra.tmyl.bean.emums.RedEnvelopeUser;
import com.meldatra.tmyl.bean.request.GrabVoicePartyRedEnvelopesRequest;
import com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.bean.rxbus.FollowStatusEvent;
import com.meldatra.tmyl.bean.rxbus.GrabbedRedPackageEvent;
import com.meldatra.tmyl.bean.vo.CreatorVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.CountdownManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.utils.CountFormatter;
import com.blankj.utilcode.util.SpanUtils;

import io.reactivex.disposables.Disposable;
import io.rong.callkit.view.RoundAngleImageView;

import top.androidman.SuperLinearLayout;

public class GrabRedPackageFragment extends BaseFragment {

    @BindView(R.id.iv_header)
    RoundAngleImageView ivHeader;
    @BindView(R.id.tv_who_red_package)
    TextView tvWhoRedPackage;
    @BindView(R.id.tv_red_package_tip)
    TextView tvRedPackageTip;
    @BindView(R.id.tv_time_left)
    TextView tvTimeLeft;
    @BindView(R.id.ll_grab_time)
    SuperLinearLayout llGrabTime;
    @BindView(R.id.btn_open_red_package)
    TextView btnOpenRedPackage;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    /**
     * Read from the arguments in onViewCreated and null before that; the grab callbacks read it
     * again to choose the shake target and the follow handling.
     */
    GetRedEnvelopeResponse redEnvelope;

    /**
     * Key for the CountdownManager listener: the class name, so that addListener in onViewCreated
     * and removeListener in onDestroyView use the same key.
     */
    private final String tag = GrabRedPackageFragment.class.getName();
    /**
     * One request per fragment: populateViews sets its envelope id, and each click overwrites the
     * room and owner ids before sending it.
     */
    private GrabVoicePartyRedEnvelopesRequest grabRequest = new GrabVoicePartyRedEnvelopesRequest();

    /**
     * The envelope goes into a Bundle under "redEnvelope", the same key that onViewCreated reads
     * back.
     */
    public static GrabRedPackageFragment newInstance(GetRedEnvelopeResponse redEnvelope) {
        Bundle args = new Bundle();
        args.putSerializable("redEnvelope", redEnvelope);
        final GrabRedPackageFragment grabRedPackageFragment = new GrabRedPackageFragment();
        grabRedPackageFragment.setArguments(args);
        return grabRedPackageFragment;
    }


    /**
     * Invoked by the generated binding's debouncing listener on the open button. It does nothing
     * outside a room, and while the countdown row is visible it only shows a toast and shakes the
     * row.
     */
    @OnClick
    @SingleClick
    public void onClick() {
        if(!RoomManager.getInstance().isInRoom()){
            return;
        }

        // Countdown still running: shake it instead of grabbing
        if (llGrabTime.getVisibility() == View.VISIBLE) {
            UiHelper.toaster().show(getContext(),"未到领取时间");
            // Pixel offsets 25, -25, 25, -25, then 0, so the shake ends at the row's original
            // position after 300 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(llGrabTime, "translationX", 25, -25, 25, -25,  0);
            animator.setDuration(300);
            animator.start();
            return;
        }
        // Room info is read at click time, so the request targets the room the user is in when
        // tapping.
        grabRequest.setRoomId(RoomManager.getInstance().getRoomInfo().getId());
        grabRequest.setRoomUserId(RoomManager.getInstance().getRoomInfo().getCreator().getId());
        ApiHelper.getApi().grabVoicePartyRedEnvelope(grabRequest)
                .compose(MainScheduler.create())
                .subscribe(new ApiObserver() {

                    @Override
                    public void onSuccess(Object o) {
                        // The cast assumes this API call emits a GrabRedEnvelopesResponse.
                        postGrabResult((GrabRedEnvelopesResponse) o);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        // The toast uses the application context, so showing it does not depend on
                        // the fragment still being attached.
                        UiHelper.toaster().show(UiHelper.getAppContext(), error.getMessage());
                        // Code 127 switches to the grabbed page
                        if (error.getCode() == 127) {
                            // Posted before the view checks, so the event still goes out if this
                            // fragment's view is already gone.
                            EventBus.post(new GrabbedRedPackageEvent(true));
                            return;
                        }
                        // The callback can arrive after the view is torn down, and the shake below
                        // needs live views.
                        if (isViewDestroyed()) {
                            return;
                        }
                        if (btnOpenRedPackage == null || llGrabTime == null) {
                            return;
                        }
                        ObjectAnimator animator;
                        // The countdown row is shaken only for a delayed envelope whose row is
                        // still shown. In every other case, for example an envelope open to
                        // everyone, the open button shakes.
                        if (redEnvelope.getRedEnvelopeTime() == RedEnvelopeTime.THREE_MINUTES_LATER && llGrabTime.getVisibility() == View.VISIBLE) {
                            animator = ObjectAnimator.ofFloat(llGrabTime, "translationX", 25, -25, 25, -25,  0);
                        } else {
                            animator = ObjectAnimator.ofFloat(btnOpenRedPackage, "translationX", 25, -25, 25, -25,  0);
                        }
                        animator.setDuration(300);
                        animator.start();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Not an override; only onSuccess calls it. It updates the follow state first
                    // and then posts the event that carries the grab response.
                    public void postGrabResult(GrabRedEnvelopesResponse grabRedEnvelopesResponse) {
                        // A success that arrives after the view is destroyed is dropped here, so
                        // no event is posted for it.
                        if (isViewDestroyed()) {
                            return;
                        }
                        // Grabbing a followers-only envelope follows the room owner
                        if (redEnvelope.getRedEnvelopeUser() == RedEnvelopeUser.FOLLOW) {
                            // For a followers-only envelope, the creator object in RoomManager is
                            // marked as followed and a FollowStatusEvent is posted so its
                            // listeners can react.
                            CreatorVO creator = RoomManager.getInstance().getRoomInfo().getCreator();
                            if (creator != null) {
                                creator.setFollow(true);
                                EventBus.post(new FollowStatusEvent());
                            }
                        }
                        EventBus.post(new GrabbedRedPackageEvent(grabRedEnvelopesResponse));
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before populateViews and the countdown check, because both dereference
        // redEnvelope.
        redEnvelope = (GetRedEnvelopeResponse) getArguments().getSerializable("redEnvelope");
        populateViews();
        // Only delayed envelopes listen to the countdown; for other envelopes llGrabTime keeps the
        // visibility set by the layout.
        if (redEnvelope.getRedEnvelopeTime() == RedEnvelopeTime.THREE_MINUTES_LATER) {
            CountdownManager.getInstance().addListener(tag, new CountdownManager.Listener() {
                @Override
                public void onTick(long time) {
                    // Set on every tick. This visibility is what makes onClick refuse to grab
                    // until onFinish hides the row.
                    llGrabTime.setVisibility(View.VISIBLE);
                    // The remaining time goes unchanged to CountFormatter.formatTime for display.
                    tvTimeLeft.setText(CountFormatter.formatTime(time));
                }

                @Override
                public void onFinish() {
                    // INVISIBLE keeps the row's space in the layout, and any visibility other than
                    // VISIBLE lets onClick send the grab.
                    llGrabTime.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    private void populateViews() {
        // The grab request gets its envelope id only here, so a click depends on this having run
        // in onViewCreated.
        grabRequest.setId(redEnvelope.getRedEnvelopeId());
        // Only the appended coin number gets white 20 dp text; the label before it and the unit
        // after it keep the view's own style.
        SpanUtils.with(tvAmount)
                .append("红包金额: ")
                .append(String.valueOf(redEnvelope.getCoins()))
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setFontSize(20, true)
                .append("钻石")
                .create();
        // The 12 dp corner radius is converted to pixels for the current screen density.
        ImageLoader.loadRoundCorner(redEnvelope.getAvatar(), DensityUtil.dp2px(getContext(), 12),ivHeader);
        tvWhoRedPackage.setText(redEnvelope.getTitle());
        tvRedPackageTip.setText(redEnvelope.getText());
        // The button's label and size depend on who may grab. The one-character label for everyone
        // gets 64 dp and the longer labels get 20 or 25 dp. An enum value not listed here leaves
        // the layout's text.
        switch (redEnvelope.getRedEnvelopeUser()) {
            case ALL:
                btnOpenRedPackage.setText("开");
                btnOpenRedPackage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 64);
                break;
            case FOLLOW:
                btnOpenRedPackage.setText("关注房主抢红包");
                btnOpenRedPackage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                break;
            case MALE_ONLY:
                btnOpenRedPackage.setText("仅男生可抢");
                btnOpenRedPackage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                break;
            case FEMALE_ONLY:
                btnOpenRedPackage.setText("仅女生可抢");
                btnOpenRedPackage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before the super call, so ticks stop reaching llGrabTime and tvTimeLeft once the
        // view is destroyed.
        CountdownManager.getInstance().removeListener(tag);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grab_red_package;
    }

}
