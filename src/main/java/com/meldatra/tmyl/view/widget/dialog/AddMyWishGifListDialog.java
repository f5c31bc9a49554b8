/*
 * Shows a four-column grid of gifts fetched for the current user, lets the user toggle gifts on
 * and off, and sends the checked ones as wishes. The checked state is kept on each GiftVO in the
 * adapter's data, so the add button reads it back from adapter.getData(). Every checked gift gets
 * the same count from the number field. Sending is handed to AddMyWishGifDialog.addWishes, whose
 * callback tells the listener and then closes the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.GiftsRequest;
import com.meldatra.tmyl.bean.request.WishGiftInfo;
import com.meldatra.tmyl.bean.response.GiftsResponse;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.AddMyWishGiftListAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift list for adding a wish in the room: tapping gifts picks them, the count applies to each picked gift, and the
 * button adds them as today's wishes.
 */
public class AddMyWishGifListDialog extends BaseDialog {

    private String roomId;
    /**
     * Told through onWishAdded from the addWishes callback. It is read when the button is pressed,
     * and a null listener is skipped.
     */
    private AddMyWishGifDialog.AddMyWishGifListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_my_wish_gif_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.add_my_wish_gif_list_content);
        contentText.setText(R.string.my_wish_gift);
        EditText numText = view.findViewById(R.id.add_my_wish_gif_list_num);
        RecyclerView recyclerView = view.findViewById(R.id.add_my_wish_gif_list_recycler);
        AddMyWishGiftListAdapter adapter = new AddMyWishGiftListAdapter(R.layout.item_add_my_wish_gift_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        // Toggling flips the flag on the item object and redraws only that cell. Nothing else
        // records the choice.
        adapter.setOnItemClickListener((a, v, position) -> {
            adapter.getItem(position).setChecked(!adapter.getItem(position).isChecked());
            adapter.notifyItemChanged(position);
        });
        // Only the normal gifts of the response fill the grid. On error a toast shows the server's
        // message and the grid stays empty.
        RetrofitProvider.getInstance().createService(SAPI.class)
                .giftsList2(new GiftsRequest(UserManager.getInstance().getCurrentUser().getId()))
                .compose(MainScheduler.bindToLifecycle(this))
                .subscribe(new ApiObserver<GiftsResponse>() {
                    @Override
                    public void onNext(GiftsResponse response) {
                        adapter.setList(response.getNormal());
                    }

                    @Override
                    public void onError(ApiException e) {
                        UiHelper.getInstance().showToast(getActivity(), e.getErrorMessage());
                    }
                });
        view.findViewById(R.id.add_my_wish_gif_list_add).setOnClickListener(v -> {
            List<WishGiftInfo> gifts = new ArrayList<>();
            for (GiftVO gift : adapter.getData()) {
                if (gift.isChecked()) {
                    // count is read again for each checked gift. So three checked gifts with the
                    // field at 5 give three entries, each with a count of 5.
                    gifts.add(new WishGiftInfo(gift.getId(), AddMyWishGifDialog.count(numText)));
                }
            }
            // With nothing checked, no request is sent; a hint toast shows and the dialog stays
            // open.
            if (gifts.isEmpty()) {
                UiHelper.getInstance().showToast(getActivity(), R.string.hint_please_choose_a_gift);
                return;
            }
            // When addWishes calls back, the listener is told first and the dialog is then
            // dismissed, allowing state loss so it still closes after the host has saved its
            // state.
            AddMyWishGifDialog.addWishes(this, gifts, () -> {
                if (listener != null) {
                    listener.onWishAdded();
                }
                dismissAllowingStateLoss();
            });
        });
        view.findViewById(R.id.add_my_wish_gif_list_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * Stores the room id and the listener. The listener is only read on click, so it can be set
     * any time before the add button is pressed.
     */
    public void setData(String roomId, AddMyWishGifDialog.AddMyWishGifListener listener) {
        this.roomId = roomId;
        this.listener = listener;
    }
}
