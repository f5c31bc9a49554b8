/*
 * Connects an AudioP9RoomFragment to the views in its inflated layout. The constructor looks up
 * each required view by id and casts it into the matching fragment field. It also attaches a click
 * listener to twelve of those views, and every listener forwards to the fragment's onViewClicked.
 * The binding keeps the fragment and each clickable view so that unbind can later null every
 * fragment field and detach those listeners, releasing the layout. Construction needs the layout
 * to exist already. unbind may run only once: a second call finds the target already cleared and
 * throws.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.gift.GiftView;
import com.meldatra.tmyl.view.widget.dating.ApplyView;
import com.meldatra.tmyl.view.widget.dating.EnterRoomView;
import com.meldatra.tmyl.view.widget.dating.GuardAngelView;
import com.meldatra.tmyl.view.widget.BTextView;

public class AudioP9RoomFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private AudioP9RoomFragment target;
    /**
     * Clickable views are kept only so unbind can remove their listeners. Each is the same object
     * as the matching fragment field, except the notice view, which has no fragment field.
     */
    private View viewRoomOwnerJointeam;
    private View viewRoomSingleCount;
    private View viewRoomBack;
    private View viewRoomRankingWeek;
    private View viewRoomRankingDay;
    private View viewRoomRankingGiftBox;
    private View viewRoomInputTv;
    private View viewRoomMsg;
    private View viewRoomGift;
    private View viewRoomMicApply;
    private View viewRoomSingleItem;
    private View viewRoomNotice;

    /**
     * source is the root view that is searched. Every lookup is required, so a missing id or a
     * view of the wrong class fails here with the quoted description in the error, rather than
     * later as a null field.
     */
    public AudioP9RoomFragment_ViewBinding(final AudioP9RoomFragment target, View source) {
        this.target = target;
        target.roomOwnerHead = Utils.findRequiredViewAsType(source, R.id.room_owner_head, "field 'roomOwnerHead'", ImageView.class);
        target.roomOwnerName = Utils.findRequiredViewAsType(source, R.id.room_owner_name, "field 'roomOwnerName'", TextView.class);
        // view and source are the same object: lookups that also bind a listener go through view,
        // plain field lookups through source.
        View view = source;
        // Looked up as a plain View first so the same instance can be both cast into the fragment
        // field and stored here for later listener removal.
        View view2 = Utils.findRequiredView(view, R.id.room_owner_jointeam, "field 'roomOwnerJointeam' and method 'onViewClicked'");
        target.roomOwnerJointeam = Utils.castView(view2, R.id.room_owner_jointeam, "field 'roomOwnerJointeam'", TextView.class);
        this.viewRoomOwnerJointeam = view2;
        // Every listener forwards to the single onViewClicked, so the fragment tells the views
        // apart by the id of v. The debouncing base class drops further clicks on any debounced
        // view until the main thread has run the re-enable task it posts after a click.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.room_single_count, "field 'roomSingleCount' and method 'onViewClicked'");
        target.roomSingleCount = Utils.castView(view3, R.id.room_single_count, "field 'roomSingleCount'", TextView.class);
        this.viewRoomSingleCount = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one call and are not kept by the
        // binding itself.
        target.roomSingleList = Utils.findRequiredViewAsType(source, R.id.room_single_list, "field 'roomSingleList'", RecyclerView.class);
        target.item_singleteam_iv1 = Utils.findRequiredViewAsType(source, R.id.item_singleteam_iv1, "field 'item_singleteam_iv1'", ImageView.class);
        target.item_singleteam_iv2 = Utils.findRequiredViewAsType(source, R.id.item_singleteam_iv2, "field 'item_singleteam_iv2'", ImageView.class);
        target.item_singleteam_iv3 = Utils.findRequiredViewAsType(source, R.id.item_singleteam_iv3, "field 'item_singleteam_iv3'", ImageView.class);
        View view4 = Utils.findRequiredView(view, R.id.room_back, "field 'roomBack' and method 'onViewClicked'");
        target.roomBack = Utils.castView(view4, R.id.room_back, "field 'roomBack'", ImageView.class);
        this.viewRoomBack = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.roomOwnerInfo = Utils.findRequiredViewAsType(source, R.id.room_owner_info, "field 'roomOwnerInfo'", RelativeLayout.class);
        View view5 = Utils.findRequiredView(view, R.id.room_ranking_week, "field 'roomRankingWeek' and method 'onViewClicked'");
        target.roomRankingWeek = Utils.castView(view5, R.id.room_ranking_week, "field 'roomRankingWeek'", TextView.class);
        this.viewRoomRankingWeek = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.room_ranking_day, "field 'roomRankingDay' and method 'onViewClicked'");
        target.roomRankingDay = Utils.castView(view6, R.id.room_ranking_day, "field 'roomRankingDay'", TextView.class);
        this.viewRoomRankingDay = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.room_ranking_gift_box, "field 'roomRankingGiftBox' and method 'onViewClicked'");
        target.roomRankingGiftBox = Utils.castView(view7, R.id.room_ranking_gift_box, "field 'roomRankingGiftBox'", TextView.class);
        this.viewRoomRankingGiftBox = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.roomMicList = Utils.findRequiredViewAsType(source, R.id.room_mic_list, "field 'roomMicList'", RecyclerView.class);
        target.roomMsgList = Utils.findRequiredViewAsType(source, R.id.room_msg_list, "field 'roomMsgList'", RecyclerView.class);
        View view8 = Utils.findRequiredView(view, R.id.room_input_tv, "field 'roomInputTv' and method 'onViewClicked'");
        target.roomInputTv = Utils.castView(view8, R.id.room_input_tv, "field 'roomInputTv'", TextView.class);
        this.viewRoomInputTv = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.roomMicUp = Utils.findRequiredViewAsType(source, R.id.room_mic_up, "field 'roomMicUp'", TextView.class);
        target.roomMsgLayout = Utils.findRequiredViewAsType(source, R.id.room_msg_layout, "field 'roomMsgLayout'", FrameLayout.class);
        target.roomPickSong = Utils.findRequiredViewAsType(source, R.id.room_pick_song, "field 'roomPickSong'", ImageView.class);
        target.roomRedpkg = Utils.findRequiredViewAsType(source, R.id.room_redpkg, "field 'roomRedpkg'", ImageView.class);
        View view9 = Utils.findRequiredView(view, R.id.room_msg, "field 'roomMsg' and method 'onViewClicked'");
        target.roomMsg = Utils.castView(view9, R.id.room_msg, "field 'roomMsg'", ImageView.class);
        this.viewRoomMsg = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.roomMsgUnred = Utils.findRequiredViewAsType(source, R.id.room_msg_unred, "field 'roomMsgUnred'", BTextView.class);
        View view10 = Utils.findRequiredView(view, R.id.room_gift, "field 'roomGift' and method 'onViewClicked'");
        target.roomGift = Utils.castView(view10, R.id.room_gift, "field 'roomGift'", ImageView.class);
        this.viewRoomGift = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.roomBottomView = Utils.findRequiredViewAsType(source, R.id.room_bottom_view, "field 'roomBottomView'", LinearLayout.class);
        View view11 = Utils.findRequiredView(view, R.id.room_mic_apply, "field 'roomMicApply' and method 'onViewClicked'");
        target.roomMicApply = Utils.castView(view11, R.id.room_mic_apply, "field 'roomMicApply'", ApplyView.class);
        this.viewRoomMicApply = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.roomAd = Utils.findRequiredViewAsType(source, R.id.room_ad, "field 'roomAd'", ConvenientBanner.class);
        target.roomGuardview = Utils.findRequiredViewAsType(source, R.id.room_guardview, "field 'roomGuardview'", GuardAngelView.class);
        target.roomGiftview = Utils.findRequiredViewAsType(source, R.id.room_giftview, "field 'roomGiftview'", GiftView.class);
        target.roomRight = Utils.findRequiredViewAsType(source, R.id.room_right, "field 'roomRight'", LinearLayout.class);
        View view12 = Utils.findRequiredView(view, R.id.room_single_item, "field 'roomSingleItem' and method 'onViewClicked'");
        target.roomSingleItem = Utils.castView(view12, R.id.room_single_item, "field 'roomSingleItem'", RelativeLayout.class);
        this.viewRoomSingleItem = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.roomEnterroomView = Utils.findRequiredViewAsType(source, R.id.room_enterroom_view, "field 'roomEnterroomView'", EnterRoomView.class);
        target.roomContentView = Utils.findRequiredViewAsType(source, R.id.room_content_view, "field 'roomContentView'", RelativeLayout.class);
        // The notice view is bound only for its click: its description names no field, and the
        // fragment gets no reference to it.
        View view13 = Utils.findRequiredView(view, R.id.room_notice, "method 'onViewClicked'");
        this.viewRoomNotice = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after this.target is
        // nulled.
        AudioP9RoomFragment target = this.target;
        if (target != null) {
            // Nulling first makes any later unbind fall through to the exception below.
            this.target = null;
            // Clearing the fragment's view fields lets the old layout be collected even if the
            // fragment instance outlives it. Code that reads these fields after unbind will see
            // null.
            target.roomOwnerHead = null;
            target.roomOwnerName = null;
            target.roomOwnerJointeam = null;
            target.roomSingleCount = null;
            target.roomSingleList = null;
            target.item_singleteam_iv1 = null;
            target.item_singleteam_iv2 = null;
            target.item_singleteam_iv3 = null;
            target.roomBack = null;
            target.roomOwnerInfo = null;
            target.roomRankingWeek = null;
            target.roomRankingDay = null;
            target.roomRankingGiftBox = null;
            target.roomMicList = null;
            target.roomMsgList = null;
            target.roomInputTv = null;
            target.roomMicUp = null;
            target.roomMsgLayout = null;
            target.roomPickSong = null;
            target.roomRedpkg = null;
            target.roomMsg = null;
            target.roomMsgUnred = null;
            target.roomGift = null;
            target.roomBottomView = null;
            target.roomMicApply = null;
            target.roomAd = null;
            target.roomGuardview = null;
            target.roomGiftview = null;
            target.roomRight = null;
            target.roomSingleItem = null;
            target.roomEnterroomView = null;
            target.roomContentView = null;
            // Listeners are removed as well as dropped, because each anonymous listener holds the
            // fragment as target and would otherwise keep it reachable from the view tree.
            this.viewRoomOwnerJointeam.setOnClickListener(null);
            this.viewRoomOwnerJointeam = null;
            this.viewRoomSingleCount.setOnClickListener(null);
            this.viewRoomSingleCount = null;
            this.viewRoomBack.setOnClickListener(null);
            this.viewRoomBack = null;
            this.viewRoomRankingWeek.setOnClickListener(null);
            this.viewRoomRankingWeek = null;
            this.viewRoomRankingDay.setOnClickListener(null);
            this.viewRoomRankingDay = null;
            this.viewRoomRankingGiftBox.setOnClickListener(null);
            this.viewRoomRankingGiftBox = null;
            this.viewRoomInputTv.setOnClickListener(null);
            this.viewRoomInputTv = null;
            this.viewRoomMsg.setOnClickListener(null);
            this.viewRoomMsg = null;
            this.viewRoomGift.setOnClickListener(null);
            this.viewRoomGift = null;
            this.viewRoomMicApply.setOnClickListener(null);
            this.viewRoomMicApply = null;
            this.viewRoomSingleItem.setOnClickListener(null);
            this.viewRoomSingleItem = null;
            this.viewRoomNotice.setOnClickListener(null);
            this.viewRoomNotice = null;
            return;
        }
        // Reached on a second unbind, or on any call made after the target was cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
