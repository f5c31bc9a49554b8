/*
 * Shows a mixed list of room covers, banner ads and blank cells, with the layout for each row
 * picked by item type in the constructor. The library calls convert for each row, which hands off
 * to bindItem; bindItem switches on the item's type and calls the matching binder. Each binder
 * casts the item to a concrete class, so an item's reported type must match its class: 0 for
 * RoomCoverVO, 1 for AdvertisingVO. Ad rows send banner page clicks through openAdLink to a
 * browser.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomState;
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.bean.vo.RoomCoverVO;
import com.meldatra.tmyl.bean.vo.RoomIncludeAdVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.hybrid.ActivityRouter;

import java.util.List;

public class BlinddateSubAdapter extends BaseMultiItemQuickAdapter<RoomIncludeAdVO, BaseViewHolder> {

    /**
     * Types 0, 1 and 2 map to the room, ad and blank layouts; an item whose type is not registered
     * here has no layout to inflate.
     */
    public BlinddateSubAdapter(List<RoomIncludeAdVO> data) {
        super(data);
        addItemType(0, R.layout.item_blinddatesub);
        addItemType(1, R.layout.item_blinddatesub_ad);
        addItemType(2, R.layout.item_blinddatesub_blank);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomIncludeAdVO item) {
        bindItem(helper, item);
    }

    /**
     * Types other than 0, 1 and 2 fall through with nothing bound.
     */
    protected void bindItem(BaseViewHolder helper, RoomIncludeAdVO item){
        if (item.getItemType() == 0){
            bindRoom(helper, item);
        }else if (item.getItemType() == 1){
            bindAd(helper, item);
        }else if (item.getItemType() == 2){
            bindBlank(helper, item);
        }
    }

    private void bindRoom(BaseViewHolder helper, RoomIncludeAdVO item){
        RoomCoverVO roomCoverVO = (RoomCoverVO) item;
        ImageLoader.loadTopRoundedImage(roomCoverVO.getCoverUrl(), DensityUtil.dp2px(getContext(), 10f), helper.getView(R.id.item_blinddatesub_pic));
        // Visibility is reset first because a recycled row may have been hidden by the final
        // branch below on an earlier bind.
        helper.setGone(R.id.item_blinddatesub_exclusive, false);
        if (roomCoverVO.getMode() == RoomMode.LIVE_1P) {
            helper.setImageResource(R.id.item_blinddatesub_exclusive, R.drawable.ic_a_single_live);
        } else if (roomCoverVO.getMode() == RoomMode.LOCK_3P) {
            helper.setImageResource(R.id.item_blinddatesub_exclusive, R.drawable.ic_exclusive);
        } else if (roomCoverVO.getMode() == RoomMode.CHAT_7P) {
            helper.setImageResource(R.id.item_blinddatesub_exclusive, R.drawable.ic_seven_live);
        } else if (roomCoverVO.getMode() == RoomMode.CHAT_9P) {
            helper.setImageResource(R.id.item_blinddatesub_exclusive, R.drawable.ic_mulit_audio);
        } else {
            helper.setGone(R.id.item_blinddatesub_exclusive, true);
        }
        // Every branch sets both the background and the text, including the fallback that clears
        // them, so a recycled row never keeps the badge of the room it showed before.
        RelativeLayout room_state_rl = helper.getView(R.id.item_blinddatesub_room_state);
        TextView room_state_text = helper.getView(R.id.room_state);
        if (roomCoverVO.getState() == RoomState.DATING) {
            room_state_rl.setBackgroundResource(R.drawable.bg_anchor_type);
            room_state_text.setText(getContext().getResources().getString(R.string.in_the_blind_date));
        } else if (roomCoverVO.getState() == RoomState.EMPTY_SEAT) {
            room_state_rl.setBackgroundResource(R.drawable.bg_leave_a_seat_vacant);
            room_state_text.setText(getContext().getResources().getString(R.string.leave_a_seat_vacant));
        } else {
            room_state_rl.setBackgroundResource(0);
            room_state_text.setText("");
        }
        helper.setText(R.id.item_blinddatesub_age_loc, roomCoverVO.getCoverTitle());
        helper.setText(R.id.item_blinddatesub_nickname, roomCoverVO.getCoverNickname());

        // The owner's avatar and nickname are read from getOwner() without a null check, so each
        // room item needs an owner.
        ImageLoader.loadImage(roomCoverVO.getOwner().getAvatar(), (ImageView) helper.getView(R.id.item_blinddatesub_head2));
        helper.setText(R.id.item_blinddatesub_nickname2, roomCoverVO.getOwner().getNickname());
    }
    
    private void bindAd(BaseViewHolder helper, RoomIncludeAdVO item){
        AdvertisingVO adsItem = (AdvertisingVO) item;
        // A null or empty picture list leaves the banner as it was, with no pages set and no click
        // listener.
        if (adsItem.getAdsPictures() != null && adsItem.getAdsPictures().size() > 0){
            ConvenientBanner<AdsPictureVO> banner = helper.getView(R.id.item_blinddatesub_ad_banner);
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public RoomListBannerHolder createHolder(View itemView) {
                    return new RoomListBannerHolder(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.vb_roomlist_ad;
                }
            }, adsItem.getAdsPictures());
            // The listener captures this item, so a click opens the link of the picture at that
            // page index in this ad's list.
            banner.setOnItemClickListener(page -> openAdLink(adsItem, page));
            // Only a multi-page banner gets the indicator and turns every 3000 ms; the isTurning
            // check keeps a rebind from restarting the timer, and the single-page branch stops any
            // turning left over from a recycled view.
            if (adsItem.getAdsPictures().size() > 1) {
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
                if (!banner.isTurning()) banner.startTurning(3000L);
            }
            else {
                banner.stopTurning();
            }
        }
    }

    /**
     * page indexes the same list passed to setPages, so it stays in range while that list is not
     * changed after binding.
     */
    private void openAdLink(AdvertisingVO adsItem, int page) {
        ActivityRouter.openBrowser(getContext(), null, adsItem.getAdsPictures().get(page).getJumpLink(), true);
    }

    private void bindBlank(BaseViewHolder helper, RoomIncludeAdVO item){

    }
}
