/*
 * Attaches ChatSquareActivity's three view fields and its back-button click to views found under a
 * root, and releases them in unbind, which can run only once.
 */
package com.meldatra.tmyl.view.activity.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperRelativeLayout;

public class ChatSquareActivity_ViewBinding implements Unbinder {
  private ChatSquareActivity target;

  private View conversationBackView;

  public ChatSquareActivity_ViewBinding(final ChatSquareActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type throws here, during binding.
    target.conversationActionbar = Utils.findRequiredViewAsType(source, R.id.chatsquare_actionbar, "field 'conversationActionbar'", SuperRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.conversation_back, "field 'conversationBack' and method 'onClick'");
    target.conversationBack = Utils.castView(view, R.id.conversation_back, "field 'conversationBack'", ImageView.class);
    conversationBackView = view;
    // Debounced, so a tap that lands before the previous one is handled is dropped, and a double
    // tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.chatsquareTitle = Utils.findRequiredViewAsType(source, R.id.chatsquare_title, "field 'chatsquareTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatSquareActivity target = this.target;
    // A second unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationActionbar = null;
    target.conversationBack = null;
    target.chatsquareTitle = null;

    // Clearing the listener releases the view's hold on the activity through the anonymous
    // listener.
    conversationBackView.setOnClickListener(null);
    conversationBackView = null;
  }
}
