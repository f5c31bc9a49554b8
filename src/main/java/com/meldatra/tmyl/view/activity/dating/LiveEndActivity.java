/*
 * Sums up a finished live room and offers others to join. initView builds a two-column grid of
 * recommended rooms, then asks the server for the end info of the last room id held in
 * RoomManager's room cache. The answer fills the three stat lines and the grid. Tapping a
 * recommendation enters that room through RoomManager and closes this screen, and the close button
 * simply finishes.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.LiveEndInfoRequest;
import com.meldatra.tmyl.bean.response.DateUser;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.LiveEndRecommendAdapter;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

/**
 * Shown when the live room just left has ended: how long it ran, how many watched and what the
 * owner earned (room/v1/liveEndInfo of the last room), and other rooms to go to instead.
 */
public class LiveEndActivity extends BaseActivity {
    @BindView(R.id.liveend_time)
    TextView liveendTime;
    @BindView(R.id.liveend_viewers)
    TextView liveendViewers;
    @BindView(R.id.liveend_income)
    TextView liveendIncome;
    @BindView(R.id.liveend_recommend)
    RecyclerView liveendRecommend;

    /**
     * Starts with an empty list, so the grid stays empty and no item can be clicked until the
     * response arrives.
     */
    private LiveEndRecommendAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LiveEndActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_end;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_live_end);
        adapter = new LiveEndRecommendAdapter(R.layout.item_roomdatelist, new ArrayList<>());
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position comes from the adapter's own click callback, so it indexes the list
            // being shown.
            DateUser room = adapter.getItem(position);
            // The recommended room's id and mode are what RoomManager is given to enter it, with
            // the same null and false that OpenRoomActivity passes.
            RoomManager.getInstance().enterRoom(this, room.getRoomId(), room.getMode(), null, false);
            // Finishing after entering removes this summary from the back stack, so leaving the
            // new room does not return here.
            finish();
        });
        liveendRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        liveendRecommend.setAdapter(adapter);
        LiveEndInfoRequest request = new LiveEndInfoRequest();
        // The last room id is read when the screen is created, so the cache must still hold the
        // room that just ended when this screen starts.
        request.setRoomId(RoomManager.getInstance().getRoomCache().getLastRoomId());
        RetrofitProvider.getInstance().createService(SAPI.class).getLiveEndInfo(request)
                .compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<LiveEndInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LiveEndInfoResponse response) {
                // Each stat goes through a format string; for example, live_end_time is filled
                // with getLiveTime(), and the resource decides how the value reads.
                liveendTime.setText(getString(R.string.live_end_time, response.getLiveTime()));
                liveendViewers.setText(getString(R.string.live_end_viewers, response.getViewPerson()));
                liveendIncome.setText(getString(R.string.live_end_income, response.getOwnerIncomeAmount()));
                adapter.setList(response.getRecommendList());
            }

            @Override
            public void onError(ApiException e) {
                // On failure the stat views keep their layout text and the grid stays empty.
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }

    @OnClick(R.id.liveend_close)
    public void onClick(View view) {
        finish();
    }
}
