/*
 * Shows one page of gifts in a four-column grid and keeps the checked gift in step with the event
 * bus. The gift list arrives as a serialized argument and reaches the adapter in initRecyclerView.
 * Tapping an unchecked gift only posts a SendGiftEvent; the checked flags change in the subscribed
 * handlers, which clear every item in this page before marking the event's gift. The subscriptions
 * made in onViewCreated are dropped in onDestroy.
 */
package com.meldatra.tmyl.view.fragment.sendgift;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.bus.EventBus;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseFragment;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.SendGiftEvent;
import com.meldatra.tmyl.bean.rxbus.SendGiftNotSelectEvent;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.view.adapter.SendGiftListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SendGiftListPageFragment extends BaseFragment {

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;

    private SendGiftListAdapter adapter = new SendGiftListAdapter();
    private ArrayList<GiftVO> giftList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_gift_list_page;
    }

    /**
     * Stores the list under "data", the key onViewCreated reads back.
     */
    public static SendGiftListPageFragment newInstance(ArrayList<GiftVO> giftList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", giftList);
        SendGiftListPageFragment fragment = new SendGiftListPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the method stops before subscribing or attaching the adapter, so the
        // grid stays empty.
        if (getArguments() == null) {
            return;
        }
        giftList = (ArrayList<GiftVO>) getArguments().getSerializable("data");
        EventBus.subscribe(this, SendGiftEvent.class, it -> onSendGiftEvent(it));
        EventBus.subscribe(this, SendGiftNotSelectEvent.class, it -> onSendGiftNotSelectEvent(it));
        initRecyclerView();
    }

    /**
     * Clearing first leaves at most one checked gift in this page; the event's gift is marked even
     * when it sits in another page's list, and notifyDataSetChanged redraws every cell.
     */
    private void onSendGiftEvent(SendGiftEvent e) throws Exception {
        List<GiftVO> data = adapter.getData();
        for (GiftVO gift : data) {
            gift.setChecked(false);
        }
        if (e.getGiftVO() != null) {
            e.getGiftVO().setChecked(true);
        }
        adapter.notifyDataSetChanged();
    }

    private void onSendGiftNotSelectEvent(SendGiftNotSelectEvent e) throws Exception {
        List<GiftVO> data = adapter.getData();
        for (GiftVO gift : data) {
            gift.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        rcvData.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The check stops the 5dp spacing from being added twice when the same RecyclerView is set
        // up again.
        if (rcvData.getItemDecorationCount() == 0) {
            rcvData.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(getContext(), 5.0F)));
        }
        rcvData.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setList(giftList);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the gift that is already checked does nothing, so no duplicate event is posted.
        if (this.adapter.getItem(position).isChecked()) {
            return;
        }
        EventBus.post(new SendGiftEvent(this.adapter.getItem(position)));
    }

    @Override
    public void onDestroy() {
        // Unsubscribing here ends delivery of both event types to this instance.
        EventBus.unsubscribe(this);
        super.onDestroy();
    }
}
