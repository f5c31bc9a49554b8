/*
 * onViewCreated sets up a vertical list whose adapter is given the current user's id, then loads
 * that user's wishes from SAPI.getWishesList. The add button opens the add-wish dialog as a child
 * fragment, with the stored room id and load as its callback. Each load replaces the whole list,
 * and errors only show a toast with the server message.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.WishListRequest;
import com.meldatra.tmyl.bean.response.WishGiftVOResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.AnchorWishListDialogAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Shows my wishes of today with their progress; its button opens the gift list to add wishes, after which the list
 * reloads.
 */
public class MyWishGifDialog extends BaseDialog {

    /**
     * Set through setData before the add button is tapped, and passed on to the add-wish dialog.
     */
    private String roomId;
    private AnchorWishListDialogAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_my_wish_gif;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.my_wish_gif_content);
        contentText.setText(R.string.my_wish_gift);
        RecyclerView recyclerView = view.findViewById(R.id.my_wish_gif_recycler);
        adapter = new AnchorWishListDialogAdapter(R.layout.item_anchor_wish_list, UserManager.getInstance().getCurrentUser().getId());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.my_wish_gif_add).setOnClickListener(v ->
                UiHelper.getDialogManager().showAddMyWishGifListDialog(getChildFragmentManager(), roomId, this::load));
        view.findViewById(R.id.my_wish_gif_close).setOnClickListener(v -> dismissAllowingStateLoss());
        // The first load runs after the adapter is attached, so the response has an adapter to
        // fill.
        load();
    }

    private void load() {
        WishListRequest request = new WishListRequest();
        request.setAnchorId(UserManager.getInstance().getCurrentUser().getId());
        // The anchor id is the current user's id, so the list shows the user's own wishes.
        // MainScheduler.bindToLifecycle(this) links the request to this dialog's lifecycle.
        RetrofitProvider.getInstance().createService(SAPI.class).getWishesList(request)
                .compose(MainScheduler.bindToLifecycle(this))
                .subscribe(new ApiObserver<WishGiftVOResponse>() {
                    @Override
                    public void onNext(WishGiftVOResponse response) {
                        // Replaces the list on each load, so repeated loads do not append
                        // duplicates.
                        adapter.setList(response.getWishInfos());
                    }

                    @Override
                    public void onError(ApiException e) {
                        UiHelper.getInstance().showToast(getActivity(), e.getErrorMessage());
                    }
                });
    }

    public void setData(String roomId) {
        this.roomId = roomId;
    }

    public interface MyWishGifListener {
        void onWishAdded();
    }
}
