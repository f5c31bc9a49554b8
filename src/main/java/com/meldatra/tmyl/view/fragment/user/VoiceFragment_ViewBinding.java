/*
 * Stores VoiceFragment's refresh layout and recycler view in its fields from the inflated view and
 * nulls them in unbind. unbind throws IllegalStateException if called again.
 */
package com.meldatra.tmyl.view.fragment.user;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds VoiceFragment's views; unbind() undoes it.
 */
public class VoiceFragment_ViewBinding implements Unbinder {
  private VoiceFragment target;

  public VoiceFragment_ViewBinding(final VoiceFragment target, View source) {
    this.target = target;
    // Throws, naming the field, when the id is missing or the view is of another type.
    target.voiceRefresh = Utils.findRequiredViewAsType(source, R.id.voice_refresh, "field 'voiceRefresh'", SmartRefreshLayout.class);
    target.voiceRecyclerview = Utils.findRequiredViewAsType(source, R.id.voice_recyclerview, "field 'voiceRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceRefresh = null;
    target.voiceRecyclerview = null;
  }
}
