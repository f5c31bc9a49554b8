/*
 * An activity shown as a dialog. It reads a pay entry and a coin list from its intent extras,
 * shows the products in a three-column grid, and passes the picked product with the same pay entry
 * to the dialog manager's pay dialog before finishing. setupWindow sets the window to full width
 * and content height at the bottom of the screen; a touch outside or the close view finishes the
 * activity.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.view.base.BaseDialogActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.vo.CoinProductVO;
import com.meldatra.tmyl.comm.UiHelper;

import java.util.ArrayList;

/**
 * Diamond recharge centre, shown as a bottom dialog: the coin products of the list it is given,
 * each with its coins and price, and the payment tip. Picking a product opens the payment of that
 * product and closes the centre.
 */
public class RechargeCenterDiamondDialog extends BaseDialogActivity {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_recharge_center_diamond;
    }

    @Override
    protected void setupWindow(Bundle savedInstanceState) {
        setFinishOnTouchOutside(true);
        Window window = getWindow();
        // Full width and only as tall as the content; with bottom gravity the window sits like a
        // sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be missing; payEntry is then null and is passed on to the pay dialog as
        // it is.
        PayEntry payEntry = (PayEntry) getIntent().getSerializableExtra("payEntry");
        ListCoinsResponse response = (ListCoinsResponse) getIntent().getSerializableExtra("listCoinsResponse");
        TextView tipText = findViewById(R.id.recharge_center_tip);
        RecyclerView recyclerView = findViewById(R.id.recharge_center_list);
        // The adapter starts with an empty list, so the grid stays empty when no response is
        // given.
        BaseQuickAdapter<CoinProductVO, BaseViewHolder> adapter = new BaseQuickAdapter<CoinProductVO, BaseViewHolder>(
                R.layout.item_recharge_center_diamond, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CoinProductVO item) {
                // The coin count goes through String.valueOf, while the price string is shown
                // unchanged.
                holder.setText(R.id.item_recharge_center_coins, String.valueOf(item.getCoins()))
                        .setText(R.id.item_recharge_center_price, item.getPrice());
            }
        };
        // Without a response the tip keeps its layout text; a response with a null list leaves the
        // grid empty.
        if (response != null) {
            tipText.setText(response.getTip());
            if (response.getList() != null) {
                adapter.setList(response.getList());
            }
        }
        // The pay dialog is requested before finish(), while this activity can still serve as its
        // context.
        adapter.setOnItemClickListener((a, view, position) -> {
            UiHelper.getDialogManager().showPayDialog(this, payEntry, adapter.getItem(position));
            finish();
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.recharge_center_close).setOnClickListener(v -> finish());
    }
}
