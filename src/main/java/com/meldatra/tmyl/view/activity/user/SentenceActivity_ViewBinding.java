/*
 * Attaches SentenceActivity's content field to its view and routes taps on the save view to
 * onClick. unbind() clears both and fails if called twice.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds SentenceActivity's views and clicks; unbind() undoes it.
 */
public class SentenceActivity_ViewBinding implements Unbinder {
  private SentenceActivity target;
  private View viewSentenceSave;

  public SentenceActivity_ViewBinding(final SentenceActivity target, View source) {
    this.target = target;
    View view;
    target.sentenceContent = Utils.findRequiredViewAsType(source, R.id.sentence_content, "field 'sentenceContent'", EditText.class);
    // Throws if the layout has no save view. The debouncing listener then keeps a quick double tap
    // from sending two saves.
    view = Utils.findRequiredView(source, R.id.sentence_save, "method 'onClick'");
    viewSentenceSave = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SentenceActivity target = this.target;
    // target is nulled first, so only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sentenceContent = null;
    viewSentenceSave.setOnClickListener(null);
    viewSentenceSave = null;
  }
}
