/*
 * A bottom-sheet dialog listing users who applied for a mic seat in the current room. Once the
 * view exists it fetches the list and shows loading, error with tap-to-retry, or content through a
 * state wrapper around the RecyclerView. Tapping agree on a row sends an invite for the seat in
 * targetPosition and closes on success. Tapping refuse calls the reject API and removes that row.
 * Every async callback first checks that the dialog is still showing, so results that arrive after
 * dismissal touch no views.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.request.RejectApplyRequest;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.response.ApplyListResponse;
import com.meldatra.tmyl.bean.response.RoomUser;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.comm.helper.ApiHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 麦位申请列表
 */
public class RoomMicApplyListFragment extends DialogFragment {
    /**
     * Set in onCreateView and released in onDestroyView, so the list field is only filled between
     * those two calls.
     */
    protected Unbinder unbinder;

    @BindView(R.id.roommicapplylist_list)
    RecyclerView roommicapplylistList;

    ApplyAdapter adapter;
    LoadingAndRetryManager stateView;

    private SAPI sapi;
    /**
     * Never set in this class, so it stays 0 unless the creator assigns it. It is passed unchanged
     * to sendMicCmd as the seat being offered.
     */
    public int targetPosition;

    public RoomMicApplyListFragment() {
        // The service is created once per instance and reused by every list load and retry.
        sapi = RetrofitProvider.getInstance().createService(SAPI.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets no frame and the bottom-in style; the size and position are applied later, in
        // onStart.
        setStyle(STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_roommicapplylist, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The wrapper swaps the list for loading, error or empty views, and its retry view reloads
        // the same list.
        stateView = LoadingAndRetryManager.wrap(roommicapplylistList, new LoadingAndRetryCallback() {
            @Override
            public void bindRetryView(View view) {
                view.setOnClickListener(view1 -> retryFromView(view1));
            }

            private void retryFromView(View v) {
                loadApplyList();
            }
        });

        loadApplyList();
    }

    /**
     * Does nothing when the user is not in a room, leaving the state view as it was. Otherwise it
     * requests the list for the current room id and moves the state view from loading to content
     * or error.
     */
    private void loadApplyList() {
        if (RoomManager.getInstance().isInRoom()) {
            String roomId = RoomManager.getInstance().getRoomInfo().getId();
            sapi.applyList(new RoomRequest(roomId)).compose(MainScheduler.ioToMain()).subscribe(new ApiObserver<ApplyListResponse>() {
                @Override
                public void onSuccess(ApplyListResponse response) {
                    if (getDialog() != null && getDialog().isShowing()) {
                        stateView.showContent();
                        // Each successful load installs a fresh layout manager and adapter, so a
                        // retry replaces the old rows instead of appending. An empty response
                        // still shows the content view; the empty view appears only when refusals
                        // clear the list.
                        roommicapplylistList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        List<RoomUser> list = response.getList();
                        adapter = new ApplyAdapter(list);
                        adapter.setOnItemChildClickListener((adapter, view, position) -> {
                            onItemChildClick(adapter, view, position);
                        });
                        roommicapplylistList.setAdapter(adapter);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    if (getDialog() != null && getDialog().isShowing()) {
                        stateView.showError();
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    if (getDialog() != null && getDialog().isShowing()) {
                        stateView.showLoading();
                    }
                }
            });
        }
    }

    /**
     * position is the row's data index, read when tapped. It is used to fetch the applicant and,
     * on refusal, to remove that row.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RoomUser item = (RoomUser) this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.item_rmal_agree:
                String id = item.getId();
                // The tapped button is disabled from start until a failure. Success keeps it
                // disabled and closes the whole list.
                RoomManager.getInstance().sendMicCmd(targetPosition, id, MicCmd.INVITE, new RoomCallback() {
                    @Override
                    public void onStart() {
                        if (getDialog() != null && getDialog().isShowing()) {
                            view.setClickable(false);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (getDialog() != null && getDialog().isShowing()) {
                            view.setClickable(false);
                            dismiss();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (getDialog() != null && getDialog().isShowing()) {
                            view.setClickable(true);
                            // Failures re-enable the button so the tap can be repeated, then hide
                            // any loading indicator before showing the message from the callback.
                            UiHelper.hideLoading();
                            ToastUtil.showText(getActivity(), msg);
                        }
                    }
                });
                break;
            case R.id.item_rmal_refuse:
                String id1 = item.getId();
                ApiHelper.getApi().rejectApply(new RejectApplyRequest(RoomManager.getInstance().getRoomInfo().getId(), id1)).compose(MainScheduler.ioToMain()).subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (getDialog() != null && getDialog().isShowing()) {
                            view.setClickable(true);
                            // Removes the row at the tap-time index; when it was the last row, the
                            // empty view replaces the list.
                            RoomMicApplyListFragment.this.adapter.remove(position);
                            if (RoomMicApplyListFragment.this.adapter.getItemCount() == 0) {
                                stateView.showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getDialog() != null && getDialog().isShowing()) {
                            view.setClickable(true);
                            UiHelper.hideLoading();
                            ToastUtil.showText(getActivity(), e.message);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getDialog() != null && getDialog().isShowing()) {
                            // Disabled as soon as the request starts, then re-enabled on either
                            // outcome.
                            view.setClickable(false);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        //设置宽高
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = DensityUtil.getScreenWidth(getActivity());
        params.height = DensityUtil.dp2px(getActivity(), 350);
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            // Unbinding nulls the list field as the view is torn down; late callbacks are kept off
            // it by the isShowing checks.
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * A raw-typed adapter whose items are cast to RoomUser; each row shows the avatar and nickname
     * with agree and refuse buttons.
     */
    final class ApplyAdapter extends BaseQuickAdapter {
        public ApplyAdapter(List list) {
            super(R.layout.item_roommicapplylist, list);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            // Both buttons report layoutPosition minus the header count, which is the index into
            // the data list. With one header, the row at layout position 3 reports item 2. The
            // index is read at tap time, not bind time, so it follows rows that shifted after a
            // removal.
            RoomUser user = (RoomUser) item;
            //头像
            ImageLoader.load(user.getAvatar(), (ImageView) helper.getView(R.id.item_rmal_head));
            //昵称
            helper.setText(R.id.item_rmal_name, user.getNickname());
            //同意
            helper.getView(R.id.item_rmal_agree).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
            //拒绝
            helper.getView(R.id.item_rmal_refuse).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
        }
    }
}
