/*
 * Shows a centered card, 270dp wide, with the pride, charm and room ranking rules for one range
 * type. On view creation it reads the range type from the "type" argument and requests the daily
 * room total rank for that range. On success it fills the three rule texts from the response and
 * shows contentView. On failure it shows the server's error message as a toast and closes the
 * dialog. The confirm button also closes it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.request.RoomGiftGeneralRankRequest;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

public class RoomTotalRankRuleDialog extends BaseDialog {

    @BindView(R.id.tv_pride_rule)
    TextView tvPrideRule;

    @BindView(R.id.tv_charm_rule)
    TextView tvCharmRule;

    @BindView(R.id.tv_room_rule)
    TextView tvRoomRule;

    @BindView(R.id.btn_sure)
    TextView btnSure;

    private RangeType rangeType;

    @Override
    protected int getWidth() {
        // dp2px scales by screen density: at density 2.0, for example, 270dp becomes 540px.
        return DensityUtil.dp2px(getActivity(), 270.0F);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_total_rank_rule;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Callers must pass arguments holding a RangeType under the key "type". If no arguments
        // were set, getArguments() returns null and this line throws.
        rangeType = (RangeType) getArguments().getSerializable("type");
        RoomGiftGeneralRankRequest request = new RoomGiftGeneralRankRequest();
        // The rank type is always DAY here; only the range type changes from caller to caller.
        request.setRankType(RankType.DAY);
        request.setRangeType(rangeType);
        ApiHelper.getApi().getRoomTotalRank(request)
            .compose(MainScheduler.bind(this))
            .subscribe(new ApiObserver() {
                @Override
                public void onSuccess(Object data) {
                    // The observer hands over untyped data, which is cast to the response type
                    // that this request returns.
                    showRules((RoomGiftRankResponse)data);
                }

                @Override
                public void onError(ApiException error) {
                    UiHelper.getInstance()
                            .showToast(getActivity(), error.getErrorMessage());
                    dismissAllowingStateLoss();
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}
            });
    }

    private void showRules(RoomGiftRankResponse response) {
        tvPrideRule.setText(response.getExpendRule());
        tvCharmRule.setText(response.getIncomeRule());
        tvRoomRule.setText(response.getRoomRule());
        // The card is made visible only after all three rule texts have been set.
        contentView.setVisibility(View.VISIBLE);
    }

    @SingleClick
    @OnClick(R.id.btn_sure)
    public void onClick() {
        dismissAllowingStateLoss();
    }

}
