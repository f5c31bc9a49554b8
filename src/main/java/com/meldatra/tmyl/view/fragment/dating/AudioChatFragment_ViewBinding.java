/*
 * Binds AudioChatFragment's two lists and its count label by id after the base binding has run. It
 * also sends the count label's clicks to the fragment's onClick through a debouncing listener. The
 * label's view is kept in its own field so unbind can detach that listener. unbind clears the
 * fragment fields and the listener before the base binding, and throws if it is called twice.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.base.BaseAudioRoomFragment_ViewBinding;

public class AudioChatFragment_ViewBinding extends BaseAudioRoomFragment_ViewBinding {
  private AudioChatFragment target;

  private View roomPeopleNumView;

  public AudioChatFragment_ViewBinding(final AudioChatFragment target, View source) {
    super(target, source);

    this.target = target;

    target.seatList = Utils.findRequiredViewAsType(source, R.id.seat_list, "field 'seatList'", RecyclerView.class);
    target.roomPeopleList = Utils.findRequiredViewAsType(source, R.id.room_people_list, "field 'roomPeopleList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_room_people_num, "field 'tvRoomPeopleNum' and method 'onClick'");
    target.tvRoomPeopleNum = Utils.castView(view, R.id.tv_room_people_num, "field 'tvRoomPeopleNum'", TextView.class);
    roomPeopleNumView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AudioChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seatList = null;
    target.roomPeopleList = null;
    target.tvRoomPeopleNum = null;

    // Detaching the listener stops later clicks from reaching a fragment whose fields are already
    // null.
    roomPeopleNumView.setOnClickListener(null);
    roomPeopleNumView = null;

    super.unbind();
  }
}
