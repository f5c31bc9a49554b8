/*
 * Shows the outcome of a grab: either the amount won or the server's no-grab text. newInstance
 * packs the grab response and the envelope into the arguments. onViewCreated reads them back, and
 * initView fills the views from them. The return-gift button opens the gift panel aimed at the
 * envelope's sender. The record button opens the grab records for this envelope, passing the
 * envelope's id, avatar and title.
 */
package com.meldatra.tmyl.view.fragment.grabredpackage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.blankj.utilcode.util.SpanUtils;
import com.meldatra.tmyl.view.activity.dating.GrabbedRedPackageRecordActivity;

import io.rong.callkit.view.RoundAngleImageView;

public class GrabbedRedPackageFragment extends BaseFragment {

    @BindView(R.id.iv_header)
    RoundAngleImageView ivHeader;
    @BindView(R.id.tv_who_red_package)
    TextView tvWhoRedPackage;
    @BindView(R.id.ll_grabbed)
    LinearLayout llGrabbed;
    @BindView(R.id.tv_red_coin)
    TextView tvRedCoin;
    @BindView(R.id.tv_not_grabbed)
    TextView tvNotGrabbed;
    @BindView(R.id.btn_all_lucky)
    TextView btnAllLucky;
    @BindView(R.id.btn_rebate_gifts)
    TextView btnRebateGifts;

    private GetRedEnvelopeResponse redEnvelope;
    /**
     * Set in onViewCreated; onClick reads the sender id from it, so clicks depend on the view
     * having been created.
     */
    private GrabRedEnvelopesResponse grabResponse;

    /**
     * Both objects travel as Serializable arguments under the keys that onViewCreated reads back.
     */
    public static GrabbedRedPackageFragment newInstance(GrabRedEnvelopesResponse grabRedEnvelopesResponse, GetRedEnvelopeResponse redEnvelope) {
        Bundle args = new Bundle();
        args.putSerializable("grabRedEnvelopes", grabRedEnvelopesResponse);
        args.putSerializable("redEnvelope", redEnvelope);
        final GrabbedRedPackageFragment grabbedRedPackageFragment = new GrabbedRedPackageFragment();
        grabbedRedPackageFragment.setArguments(args);
        return grabbedRedPackageFragment;
    }

    /**
     * One handler serves both buttons and dispatches on the view id; any other id does nothing.
     */
    @SingleClick
    @OnClick
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_rebate_gifts:
                // Sends V1 gifts with the SEND_LIVE_USER send type to the sender id from the grab
                // response, not from the envelope.
                UiHelper.getInstance().giftPanel()
                        .giftVersion(GiftVersion.V1)
                        .sendType(SendType.SEND_LIVE_USER)
                        .receiverId(grabResponse.getSenderUserId())
                        .show(getActivity());
                break;
            case R.id.btn_all_lucky:
                GrabbedRedPackageRecordActivity.start(getContext(), redEnvelope.getRedEnvelopeId(), redEnvelope.getAvatar(), redEnvelope.getTitle());
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        redEnvelope = (GetRedEnvelopeResponse) getArguments().getSerializable("redEnvelope");
        grabResponse = (GrabRedEnvelopesResponse) getArguments().getSerializable("grabRedEnvelopes");
        initView();
    }

    private void initView() {
        ImageLoader.loadRoundCorner(redEnvelope.getAvatar(), DensityUtil.dp2px(getContext(), 12),ivHeader);
        tvWhoRedPackage.setText(redEnvelope.getTitle());
        // A positive coin count shows the won amount. Zero or less shows the server's no-grab text
        // instead; for example, 0 coins hides llGrabbed and shows getNoGrabText().
        if (grabResponse.getCoins() > 0) {
            llGrabbed.setVisibility(View.VISIBLE);
            tvNotGrabbed.setVisibility(View.GONE);
            // No return gift to an unknown sender or to oneself
            if(TextUtils.isEmpty(grabResponse.getSenderUserId()) || TextUtils.equals(grabResponse.getSenderUserId(), UserManager.getInstance().getUser().getId())){
                btnRebateGifts.setVisibility(View.GONE);
            }else{
                btnRebateGifts.setVisibility(View.VISIBLE);
            }
            // The amount gets 42 dp red text; the unit after it keeps the view's own style.
            SpanUtils.with(tvRedCoin)
                    .append(String.valueOf(grabResponse.getCoins()))
                    .setFontSize(42, true)
                    .setForegroundColor(Color.parseColor("#FF3C3C"))
                    .append("钻石")
                    .create();
        } else {
            llGrabbed.setVisibility(View.GONE);
            tvNotGrabbed.setVisibility(View.VISIBLE);
            tvNotGrabbed.setText(grabResponse.getNoGrabText());
            // The return-gift button is hidden whenever nothing was won, whatever the sender id.
            btnRebateGifts.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grabed_red_package;
    }
}
