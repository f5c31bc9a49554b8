/*
 * Lets the user pick a room mode, enter a title and open a room. initView reads the optional live
 * type, sets up a three-column grid and loads all room types from the server, flattening each
 * type's modes into one list filtered by fits. Tapping a mode marks it alone as selected and
 * records its position. The open button needs that position and sends the chosen mode and title.
 * On success it enters the new room with the id and mode the server returned, then closes this
 * screen.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.meldatra.tmyl.bean.emums.LiveType;
import com.meldatra.tmyl.bean.request.OpenRoomRequest;
import com.meldatra.tmyl.bean.response.GetRoomTypesResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.vo.RoomModeVO;
import com.meldatra.tmyl.bean.vo.RoomTypeVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.OpenRoomTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Opening my own room: the room modes the server offers (only those for the number of people of
 * the "liveType" extra when one is given: one, three or nine), a title, and a button that opens
 * the room with room/v1/openRoom and enters it.
 */
public class OpenRoomActivity extends BaseActivity {
    @BindView(R.id.openroom_title)
    EditText openroomTitle;
    @BindView(R.id.openroom_modes)
    RecyclerView openroomModes;

    /**
     * One service instance serves both the room-type load and the open call.
     */
    private final SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
    private OpenRoomTypeAdapter adapter;
    /**
     * Position of the chosen mode in the adapter's list; -1 means nothing has been chosen yet, and
     * onClick refuses to open in that case.
     */
    private int selected = -1;

    public static void start(Context context, LiveType liveType) {
        Intent intent = new Intent(context, OpenRoomActivity.class);
        intent.putExtra("liveType", liveType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_room;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_open_room);
        // The extra is optional: without it, liveType is null and every mode is listed.
        LiveType liveType = (LiveType) getIntent().getSerializableExtra("liveType");
        adapter = new OpenRoomTypeAdapter(R.layout.item_open_room_type);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Clears every other item's flag so that at most one mode shows as selected, then
            // redraws the whole grid because two items may have changed.
            selected = position;
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getItem(i).setSelected(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        openroomModes.setLayoutManager(new GridLayoutManager(this, 3));
        openroomModes.setAdapter(adapter);
        api.getRoomTypes().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<GetRoomTypesResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetRoomTypesResponse response) {
                // Keeps the server's order across types; for example, a LIVE_3P filter over modes
                // for 1, 3 and 9 people keeps only the 3-person modes.
                List<RoomModeVO> modes = new ArrayList<>();
                for (RoomTypeVO type : response.getList()) {
                    for (RoomModeVO mode : type.getModeList()) {
                        if (liveType == null || fits(liveType, mode.getMode().getPerson())) {
                            modes.add(mode);
                        }
                    }
                }
                adapter.setList(modes);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }

    /** Whether a mode for that many people is one of the live type's: one, three, or more than three. */
    private static boolean fits(LiveType liveType, int persons) {
        // Any live type other than LIVE_1P and LIVE_3P falls to the default, where a nine-person
        // mode passes because 9 > 3.
        switch (liveType) {
            case LIVE_1P:
                return persons == 1;
            case LIVE_3P:
                return persons == 3;
            default:
                return persons > 3;
        }
    }

    @OnClick(R.id.openroom_open)
    public void onClick(View view) {
        // selected indexes the same list that was loaded once in initView, so a stored position
        // still points at the tapped mode.
        if (selected < 0) {
            ToastUtil.showMessageRes(this, R.string.hint_choose_room_mode);
            return;
        }
        OpenRoomRequest request = new OpenRoomRequest();
        request.setMode(adapter.getItem(selected).getMode());
        // An empty title is sent as null; otherwise the title is trimmed, so one made only of
        // spaces is not empty and goes out as an empty string.
        request.setTitle(TextUtils.isEmpty(openroomTitle.getText()) ? null : openroomTitle.getText().toString().trim());
        api.openRoom(request).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<RoomInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading dialog covers the open call and is dismissed on both outcomes.
                showLoadingDialog(R.string.submiting);
            }

            @Override
            public void onNext(RoomInfoResponse room) {
                dismissLoadingDialog();
                // The room is entered with the id and mode from the server's reply rather than the
                // mode chosen locally.
                RoomManager.getInstance().enterRoom(getActivity(), room.getId(), room.getMode(), null, false);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
                // On failure the screen stays open with the selection kept, so the user can press
                // open again.
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}
