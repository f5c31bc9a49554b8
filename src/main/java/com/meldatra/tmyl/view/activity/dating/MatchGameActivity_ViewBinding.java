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

  public MatchGameActivity_ViewBinding(final MatchGameActivity target, View source) {
    this.target = target;
    View view;
    target.matchgameDesc = Utils.findRequiredViewAsType(source, R.id.matchgame_desc, "field 'matchgameDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.matchgame_start, "method 'onClick'");
    viewMatchgameStart = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MatchGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchgameDesc = null;
    viewMatchgameStart.setOnClickListener(null);
    viewMatchgameStart = null;
  }
}
