/*
 * Connects MatchGameActivity's description, start, countdown and cancel views to the layout and
 * gives start and cancel one shared click path into the activity's onClick. unbind clears the four
 * fields and both listeners, and it throws if it has already run.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds MatchGameActivity's views and clicks; unbind() undoes it.
 */
public class MatchGameActivity_ViewBinding implements Unbinder {
  private MatchGameActivity target;
  private View viewMatchgameStart;
  private View viewMatchgameCancel;

  public MatchGameActivity_ViewBinding(final MatchGameActivity target, View source) {
    this.target = target;
    target.matchgameDesc = Utils.findRequiredViewAsType(source, R.id.matchgame_desc, "field 'matchgameDesc'", TextView.class);
    // Start and cancel are both fields and click targets, so the text used for a failed lookup
    // names both the field and the method.
    target.matchgameStart = Utils.findRequiredViewAsType(source, R.id.matchgame_start, "field 'matchgameStart' and method 'onClick'", TextView.class);
    target.matchgameCountdown = Utils.findRequiredViewAsType(source, R.id.matchgame_countdown, "field 'matchgameCountdown'", TextView.class);
    target.matchgameCancel = Utils.findRequiredViewAsType(source, R.id.matchgame_cancel, "field 'matchgameCancel' and method 'onClick'", TextView.class);
    // The click views reuse the typed fields instead of being looked up a second time.
    viewMatchgameStart = target.matchgameStart;
    viewMatchgameCancel = target.matchgameCancel;
    // A single loop attaches the same kind of debounced listener to both views, and the activity
    // tells them apart by id.
    for (View view : new View[] {viewMatchgameStart, viewMatchgameCancel}) {
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MatchGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchgameDesc = null;
    target.matchgameStart = null;
    target.matchgameCountdown = null;
    target.matchgameCancel = null;
    // Listeners come off the saved views, because the activity's fields were already nulled just
    // above.
    viewMatchgameStart.setOnClickListener(null);
    viewMatchgameStart = null;
    viewMatchgameCancel.setOnClickListener(null);
    viewMatchgameCancel = null;
  }
}
