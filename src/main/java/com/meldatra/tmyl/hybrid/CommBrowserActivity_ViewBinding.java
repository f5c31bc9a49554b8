/*
 * Looks up CommBrowserActivity's content layout and WebView in the given root view and assigns
 * them to its fields; unbind clears them once.
 */
package com.meldatra.tmyl.hybrid;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds CommBrowserActivity's views; unbind() undoes it.
 */
public class CommBrowserActivity_ViewBinding implements Unbinder {
  private CommBrowserActivity target;

  /**
   * findRequiredViewAsType fails when an id is missing or has another view type, so a layout
   * without either view stops here.
   */
  public CommBrowserActivity_ViewBinding(final CommBrowserActivity target, View source) {
    this.target = target;
    target.commbrowserContent = Utils.findRequiredViewAsType(source, R.id.commbrowser_content, "field 'commbrowserContent'", LinearLayout.class);
    target.commbrowserWebview = Utils.findRequiredViewAsType(source, R.id.commbrowser_webview, "field 'commbrowserWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    CommBrowserActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commbrowserContent = null;
    target.commbrowserWebview = null;
  }
}
