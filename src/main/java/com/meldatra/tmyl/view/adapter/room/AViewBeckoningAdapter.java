/*
 * Renders the seat area of a beckoning room as one of four layouts chosen by each window's item
 * type. Every layout holds six seat views, and each bind first wires the shared blank-seat
 * listener into them. Seats are filled only when the shared mic list, given through setMicList,
 * holds exactly maxMicCount entries; otherwise all six seats are shown empty. Type 0 binds seats
 * to mic data, and types 1 to 3 bind guest users and fill the love-point and hint texts for one to
 * three matches. clearSeatByTag reaches back into the bound views of the first item.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.response.BeckoningMatchVO;
import com.meldatra.tmyl.bean.response.BeckoningWindow;
import com.meldatra.tmyl.bean.response.BkUser;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.view.widget.dating.ALayoutBeckoning;

import java.util.Arrays;
import java.util.List;

public class AViewBeckoningAdapter extends BaseMultiItemQuickAdapter<BeckoningWindow, BaseViewHolder> {

    /**
     * One less than the person count of the beckoning mode; renderWindow fills seats only when
     * micList has exactly this many entries.
     */
    private static final int maxMicCount = RoomMode.BECKONING.getPerson() - 1;
    /**
     * Shared by every item and null until setMicList is called.
     */
    private List<MicVO> micList;
    /**
     * Handed to every seat view on each bind, so recycled views also pick up the latest listener.
     */
    private ALayoutBeckoning.OnBlankMicSeatClickListener blankSeatListener;

    @Override
    protected void convert(BaseViewHolder holder, BeckoningWindow item) {
        bindWindow(holder, item);
    }

    /**
     * Item type values 0 to 3 choose one of these four layouts, and renderWindow switches on the
     * same values.
     */
    public AViewBeckoningAdapter() {
        addItemType(0, R.layout.layout_beckoning1);
        addItemType(1, R.layout.layout_beckoning2);
        addItemType(2, R.layout.layout_beckoning3);
        addItemType(3, R.layout.layout_beckoning4);
    }

    /**
     * Keeps the reference and rebinds all items, because every render reads micList.
     */
    public void setMicList(List<MicVO> micList) {
        this.micList = micList;
        notifyDataSetChanged();
    }

    protected void bindWindow(BaseViewHolder holder, BeckoningWindow window) {
        renderWindow(holder, window);
    }

    private void renderWindow(BaseViewHolder helper, BeckoningWindow data) {
        List<ALayoutBeckoning> micViewList = findMicViews(helper);
        bindBlankClickListeners(micViewList);
        // The early return also skips the heart and hint updates, so those views keep whatever a
        // previous bind left in them.
        if (micList == null || (micList.size() != maxMicCount)) {
            resetMicViews(micViewList);
            return;
        }
        // One-based index of the match the current user may see: 1 stands for the first entry of
        // matchList, 2 for the second, 3 for the third.
        Integer selfMatchIndex = data.getSelfMatchIndex();
        switch (data.getItemType()) {
            case 0: {
                // Seat i is bound to micList entry i together with the window data.
                fillMicSeats(micViewList, data);
                break;
            }
            case 1: {
                // One match: matchList needs at least one entry, and the hint text is set even
                // while the hint is hidden.
                List<BkUser> guestList = data.getGuestList1();
                fillGuests(micViewList, guestList);
                // guest1
                helper.setText(R.id.heart1, data.getMatchList().get(0).getLovePoint());
                TextView heart1Hint = (TextView) helper.getView(R.id.heart1_hint);
                heart1Hint.setVisibility(TextUtils.isEmpty(data.getMatchList().get(0).getDesc()) ? View.GONE : View.VISIBLE);
                heart1Hint.setText(data.getMatchList().get(0).getDesc());
                break;
            }
            case 2: {
                List<BkUser> guestList = data.getGuestList2();
                fillGuests(micViewList, guestList);

                TextView hint1 = helper.getView(R.id.heart1_hint);
                TextView hint2 = helper.getView(R.id.heart2_hint);
                hint2.setSelected(true);
                // guest1、guest2
                helper.setText(R.id.heart1, data.getMatchList().get(0).getLovePoint());
                helper.setText(R.id.heart2, data.getMatchList().get(1).getLovePoint());
                // Example: with selfMatchIndex 2 and a non-empty second description, hint1 is gone
                // and hint2 is visible; with no index, only hint1 can show.
                if (selfMatchIndex != null) {//当前登录人自己的匹配度可见
                    hint1.setVisibility(selfMatchIndex == 1 && !TextUtils.isEmpty(data.getMatchList().get(0).getDesc()) ? View.VISIBLE : View.GONE);
                    hint1.setText(data.getMatchList().get(0).getDesc());
                    hint2.setVisibility(selfMatchIndex == 2 && !TextUtils.isEmpty(data.getMatchList().get(1).getDesc()) ? View.VISIBLE : View.GONE);
                    hint2.setText(data.getMatchList().get(1).getDesc());
                } else {
                    hint1.setVisibility(TextUtils.isEmpty(data.getMatchList().get(0).getDesc()) ? View.GONE : View.VISIBLE);
                    hint1.setText(data.getMatchList().get(0).getDesc());
                    hint2.setVisibility(View.GONE);
                }
                break;
            }
            case 3: {
                // Type 3 reads guestList1, as type 1 does, and needs at least three matchList
                // entries.
                List<BkUser> guestList = data.getGuestList1();
                fillGuests(micViewList, guestList);

                TextView hint1 = helper.getView(R.id.heart1_hint);
                TextView hint2 = helper.getView(R.id.heart2_hint);
                TextView hint3 = helper.getView(R.id.heart3_hint);
                hint2.setSelected(true);
                hint3.setSelected(true);
                // guest1、guest2、guest3
                helper.setText(R.id.heart1, data.getMatchList().get(0).getLovePoint());
                helper.setText(R.id.heart2, data.getMatchList().get(1).getLovePoint());
                helper.setText(R.id.heart3, data.getMatchList().get(2).getLovePoint());
                // The same rule as type 2 with a third hint: only the hint whose number equals
                // selfMatchIndex can show, and only if its description is non-empty.
                if (selfMatchIndex != null) {//当前登录人自己的匹配度可见
                    hint1.setVisibility(selfMatchIndex == 1 && !TextUtils.isEmpty(data.getMatchList().get(0).getDesc()) ? View.VISIBLE : View.GONE);
                    hint1.setText(data.getMatchList().get(0).getDesc());
                    hint2.setVisibility(selfMatchIndex == 2 && !TextUtils.isEmpty(data.getMatchList().get(1).getDesc()) ? View.VISIBLE : View.GONE);
                    hint2.setText(data.getMatchList().get(1).getDesc());
                    hint3.setVisibility(selfMatchIndex == 3 && !TextUtils.isEmpty(data.getMatchList().get(2).getDesc()) ? View.VISIBLE : View.GONE);
                    hint3.setText(data.getMatchList().get(2).getDesc());
                } else {
                    hint1.setVisibility(TextUtils.isEmpty(data.getMatchList().get(0).getDesc()) ? View.GONE : View.VISIBLE);
                    hint1.setText(data.getMatchList().get(0).getDesc());
                    hint2.setVisibility(View.GONE);
                    hint3.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Requires micViewList to hold at least maxMicCount views; micList has exactly that many
     * entries by the guard in renderWindow.
     */
    private void fillMicSeats(List<ALayoutBeckoning> micViewList, BeckoningWindow data) {
        for (int i = 0; i < maxMicCount; i++) {
            ALayoutBeckoning beckoningView = micViewList.get(i);
            beckoningView.bindMic(micList.get(i), data);
        }
    }

    /**
     * guestList must be non-null and hold at least maxMicCount users, or get throws.
     */
    private void fillGuests(List<ALayoutBeckoning> micViewList, List<BkUser> guestList) {
        for (int i = 0; i < maxMicCount; i++) {
            ALayoutBeckoning beckoningView = micViewList.get(i);
            beckoningView.bindUser(guestList.get(i));
        }
    }

    /**
     * Looks only at the seat views of the first item and plays the speaking animation on each view
     * whose tag, as a string, equals paySeatNum; for example, a tag of Integer 3 matches "3".
     * Nothing happens when the adapter has no items.
     */
    public void clearSeatByTag(String paySeatNum) {
        List<ALayoutBeckoning> micViews = getMicViews();
        if (micViews == null) {
            return;
        }
        for (ALayoutBeckoning beckoningView : micViews) {
            if (beckoningView != null) {
                Object tag = beckoningView.getTag();
                if (tag != null && TextUtils.equals(String.valueOf(tag), paySeatNum)) {
                    beckoningView.playSpeakingAnimation();
                }
            }
        }
    }

    /**
     * Index 0 to 5 maps to mic1 to mic6, the same order fillMicSeats and fillGuests use to match
     * views with list entries.
     */
    private List<ALayoutBeckoning> findMicViews(BaseViewHolder holder) {
        return Arrays.asList(
                (ALayoutBeckoning) holder.getView(R.id.mic1),
                (ALayoutBeckoning) holder.getView(R.id.mic2),
                (ALayoutBeckoning) holder.getView(R.id.mic3),
                (ALayoutBeckoning) holder.getView(R.id.mic4),
                (ALayoutBeckoning) holder.getView(R.id.mic5),
                (ALayoutBeckoning) holder.getView(R.id.mic6));
    }

    private List<ALayoutBeckoning> getMicViews() {
        // Returns null when there are no items; entries can be null when the first row has no
        // bound view, so callers check each view before use.
        if (getItemCount() <= 0) return null;
        return Arrays.asList(
                (ALayoutBeckoning) getViewByPosition(0, R.id.mic1),
                (ALayoutBeckoning) getViewByPosition(0, R.id.mic2),
                (ALayoutBeckoning) getViewByPosition(0, R.id.mic3),
                (ALayoutBeckoning) getViewByPosition(0, R.id.mic4),
                (ALayoutBeckoning) getViewByPosition(0, R.id.mic5),
                (ALayoutBeckoning) getViewByPosition(0, R.id.mic6)
        );
    }

    public void setOnBlankMicSeatClickListener(ALayoutBeckoning.OnBlankMicSeatClickListener l) {
        this.blankSeatListener = l;
    }

    /**
     * Passes the listener even when it is null, which clears any listener left on a recycled view.
     */
    private void bindBlankClickListeners(List<ALayoutBeckoning> micViewList) {
        for (ALayoutBeckoning beckoning : micViewList) {
            beckoning.setOnBlankMicSeatClickListener(blankSeatListener);
        }
    }

    /**
     * 将所有麦位置为默认状态
     */
    private void resetMicViews(List<ALayoutBeckoning> micViewList) {

        if (micViewList == null) {
            Logger.e("setAllMicViewDefault error,micViewList is null");
            return;
        }

        // Empties every view in the list, all six, not just the first maxMicCount.
        for (int i = 0; i < micViewList.size(); i++) {
            ALayoutBeckoning beckoning = micViewList.get(i);
            beckoning.showEmpty();
        }

    }
}
