/*
 * Connects OpenRoomActivity's title field and mode grid to the layout and sends clicks on the open
 * view to the activity's onClick. unbind clears both fields and that listener, and it throws if
 * run a second time.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds OpenRoomActivity's views and clicks; unbind() undoes it.
 */
public class OpenRoomActivity_ViewBinding implements Unbinder {
  private OpenRoomActivity target;
  /**
   * Saved so that unbind can take the open view's listener off, since the activity has no field
   * for it.
   */
  private View viewOpenroomOpen;

  public OpenRoomActivity_ViewBinding(final OpenRoomActivity target, View source) {
    this.target = target;
    View view;
    target.openroomTitle = Utils.findRequiredViewAsType(source, R.id.openroom_title, "field 'openroomTitle'", EditText.class);
    target.openroomModes = Utils.findRequiredViewAsType(source, R.id.openroom_modes, "field 'openroomModes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.openroom_open, "method 'onClick'");
    viewOpenroomOpen = view;
    // Debounced, so a second tap that arrives while the first is still being dispatched is dropped
    // rather than starting another open request.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openroomTitle = null;
    target.openroomModes = null;
    viewOpenroomOpen.setOnClickListener(null);
    viewOpenroomOpen = null;
  }
}
