/*
 * A plain Dialog with the BottomInDialog style, fully built in its constructor. It reads the
 * current user's coin balance once, fills a four-column grid through a BaseQuickAdapter and
 * stretches its window across the bottom of the screen. The selected field is the state shared
 * between the adapter and the send button. The balance is captured once, so it is not refreshed
 * while the dialog stays open.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.comm.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom panel with the gifts that can be sent to a user, each with its name and price in coins, and the
 * user's own balance. Send tells the listener whether the balance covers the chosen gift (a null
 * gift when none is chosen); recharge asks the listener to top up.
 */
public class GiftListDialog extends Dialog {

    private GiftListResponse selected;

    public GiftListDialog(Context context, List<GiftListResponse> gifts, String targetId, String nickname, GiftListListener listener) {
        super(context, R.style.BottomInDialog);
        setContentView(R.layout.dialog_gift_list);
        TextView titleText = findViewById(R.id.gift_list_title);
        TextView balanceText = findViewById(R.id.gift_list_balance);
        titleText.setText(nickname);
        // A missing current user counts as a balance of 0, so any gift that costs coins reports
        // enoughMoney as false.
        final int balance = UserManager.getCurrentUser() == null ? 0 : UserManager.getCurrentUser().getCoins();
        balanceText.setText(String.valueOf(balance));
        // The gifts are copied into a new list, so later changes to the caller's list do not alter
        // the grid; a null list gives an empty grid.
        BaseQuickAdapter<GiftListResponse, BaseViewHolder> adapter = new BaseQuickAdapter<GiftListResponse, BaseViewHolder>(
                R.layout.item_gift_list, gifts == null ? new ArrayList<>() : new ArrayList<>(gifts)) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, GiftListResponse item) {
                holder.setText(R.id.item_gift_list_title, item.getTitle());
                holder.setText(R.id.item_gift_list_coins, String.valueOf(item.getCoins()));
                // Compares by identity with selected, so only the item object that was clicked is
                // drawn as selected.
                holder.itemView.setSelected(item == selected);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = adapter.getItem(position);
            // A full rebind is needed because the previously selected row must also be redrawn to
            // clear its state.
            adapter.notifyDataSetChanged();
        });
        RecyclerView recyclerView = findViewById(R.id.gift_list_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.gift_list_send).setOnClickListener(v -> {
            if (listener != null) {
                // Send does not dismiss. enoughMoney is true only when a gift is chosen and the
                // balance is at least its price: balance 100 with price 100 gives true, with price
                // 101 false.
                listener.onSend(selected != null && balance >= selected.getCoins(), targetId, selected);
            }
        });
        findViewById(R.id.gift_list_recharge).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onRecharge();
            }
        });
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    public interface GiftListListener {
        void onSend(boolean enoughMoney, String targetId, GiftListResponse gift);

        void onRecharge();
    }
}
