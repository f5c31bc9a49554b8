/*
 * Centered dialog, 315 dp wide, that shows the rule texts for the room's pride and charm rankings.
 * On creation it closes at once if the user is not in a room. Otherwise it requests the room gift
 * rank and, on success, fills both rule texts from the response and makes the content view
 * visible. A failed request only shows a toast, and the confirm button dismisses the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.request.RoomGiftRankRequest;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.reactivex.disposables.Disposable;

public class RoomRankRuleDialog extends BaseDialog {

    @Override
    protected int getDialogWidth() {
        return DensityUtil.dp2px(getActivity(), 315.0F);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @BindView(R.id.tv_pride_rule)
    TextView tvPrideRule;
    @BindView(R.id.tv_charm_rule)
    TextView tvCharmRule;
    @BindView(R.id.btn_sure)
    TextView btnSure;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This check runs before getCurrentRoom() is used below; outside a room the dialog closes
        // without sending any request.
        if (!RoomManager.getInstance().isInRoom()) {
            dismissAllowingStateLoss();
            return;
        }

        RoomGiftRankRequest request = new RoomGiftRankRequest();
        request.setRoomId(RoomManager.getInstance().getCurrentRoom().getId());
        // ALL with EXPEND is the filter sent; only the two rule strings of the response are read
        // here.
        request.setRankType(RankType.ALL);
        request.setRangeType(RangeType.EXPEND);
        ApiHelper.getApi().roomGiftRank(request)
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ApiObserver<RoomGiftRankResponse>() {
                    @Override
                    public void onSuccess(RoomGiftRankResponse vipResponse) {
                        showRules(vipResponse);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        UiHelper.getInstance().showToast(getContext(), error.getMsg());
                    }

                    // No loading indicator is shown for this request.
                    @Override
                    public void onStartRequest(Disposable disposable) {

                    }
                });
    }

    /**
     * The expend rule goes to the pride text and the income rule to the charm text; contentView is
     * made visible only here, after a successful response.
     */
    public void showRules(RoomGiftRankResponse response) {
        tvPrideRule.setText(response.getExpendRule());
        tvCharmRule.setText(response.getIncomeRule());
        contentView.setVisibility(View.VISIBLE);
    }

    // click throttling is woven in by SingleClickAspect
    @OnClick(R.id.btn_sure)
    public void onClick() {
        // Allowing state loss lets the dismissal go through even after the host's state has been
        // saved.
        dismissAllowingStateLoss();
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_rank_rule;
    }
}
