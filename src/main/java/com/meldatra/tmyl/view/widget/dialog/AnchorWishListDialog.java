/*
 * Shows a bottom sheet listing an anchor's wishes loaded from the server, with the anchor's
 * nickname as its title. A child click on a row fulfils that wish in the given room. When the
 * fulfil call reports a result, load runs again so the rows show the new state. setData must run
 * before the view is created, because onViewCreated builds the adapter with anchorId and starts
 * the first load.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.FulfillWishRequest;
import com.meldatra.tmyl.bean.request.WishListRequest;
import com.meldatra.tmyl.bean.response.WishGiftVOResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.AnchorWishListDialogAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Wish list of an anchor in a room: loads the anchor's wishes and lists each with its gift and
 * progress (AnchorWishListDialogAdapter).
 */
public class AnchorWishListDialog extends BaseDialog {

    private String anchorId;
    private String roomId;
    /**
     * Created in onViewCreated and reused by load, so each reload replaces the rows of this same
     * adapter.
     */
    private AnchorWishListDialogAdapter adapter;
    private TextView titleText;

    public void setData(String anchorId, String currentRoomId) {
        this.anchorId = anchorId;
        this.roomId = currentRoomId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_anchor_wish_list;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = view.findViewById(R.id.anchor_wish_list_title);
        RecyclerView recyclerView = view.findViewById(R.id.anchor_wish_list_recycler);
        adapter = new AnchorWishListDialogAdapter(R.layout.item_anchor_wish_list, anchorId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.anchor_wish_list_close).setOnClickListener(v -> dismissAllowingStateLoss());
        // Fires for the child views the adapter makes clickable. The row item's id is sent as the
        // wish id to fulfil.
        adapter.setOnItemChildClickListener((a, v, position) -> fulfill(adapter.getItem(position).getId()));
        load();
    }

    /**
     * Requests the wishes for anchorId only. The response sets both the title and the whole row
     * list, replacing what was shown before.
     */
    private void load() {
        WishListRequest request = new WishListRequest();
        request.setAnchorId(anchorId);
        RetrofitProvider.getInstance().createService(SAPI.class).getWishesList(request)
                .compose(MainScheduler.bindToLifecycle(this))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object result) {
                        WishGiftVOResponse response = (WishGiftVOResponse) result;
                        titleText.setText(response.getNickName());
                        adapter.setList(response.getWishInfos());
                    }

                    @Override
                    public void onError(ApiException e) {
                        UiHelper.getInstance().showToast(getActivity(), e.getErrorMessage());
                    }

                    // Overrides onSubscribe with an empty body, so ApiObserver's own subscription
                    // handling does not run for this request.
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    /**
     * Sends the room id and the wish id. The Boolean result is not inspected, so any delivered
     * result reloads the list; a failure only shows a toast.
     */
    private void fulfill(String wishId) {
        FulfillWishRequest request = new FulfillWishRequest();
        request.setRoomId(roomId);
        request.setWid(wishId);
        RetrofitProvider.getInstance().createService(SAPI.class).getFulfillWish(request)
                .compose(MainScheduler.bindToLifecycle(this))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        load();
                    }

                    @Override
                    public void onError(ApiException e) {
                        UiHelper.getInstance().showToast(getActivity(), e.getErrorMessage());
                    }
                });
    }
}
