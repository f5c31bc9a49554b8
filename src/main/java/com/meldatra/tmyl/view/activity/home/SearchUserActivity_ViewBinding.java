/*
 * Connects SearchUserActivity to its inflated layout. The constructor looks up four required views
 * by id and writes them into the activity's fields, then wires the search button to the activity's
 * search(). unbind() reverses this once, clearing those fields and the button's listener; a second
 * call throws.
 */
package com.meldatra.tmyl.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds SearchUserActivity's views and its search button; unbind() undoes it.
 */
public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;
  /**
   * Kept only so unbind() can remove the click listener set below; the activity has no field for
   * this view.
   */
  private View viewSearch;

  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws at once if the id is missing from the layout or the view has
    // another class, with the quoted field name in the message.
    target.searchuserInput = Utils.findRequiredViewAsType(source, R.id.searchuser_input, "field 'searchuserInput'", EditText.class);
    target.searchuserHistory = Utils.findRequiredViewAsType(source, R.id.searchuser_history, "field 'searchuserHistory'", RecyclerView.class);
    target.searchuserEmpty = Utils.findRequiredViewAsType(source, R.id.searchuser_empty, "field 'searchuserEmpty'", TextView.class);
    target.searchuserResult = Utils.findRequiredViewAsType(source, R.id.searchuser_result, "field 'searchuserResult'", RecyclerView.class);
    viewSearch = Utils.findRequiredView(source, R.id.searchuser_search, "method 'search'");
    // A debouncing listener is used so that a burst of taps does not start several searches at
    // once.
    viewSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    SearchUserActivity target = this.target;
    // The stored target is nulled just below, so a second unbind() ends here instead of clearing
    // fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchuserInput = null;
    target.searchuserHistory = null;
    target.searchuserEmpty = null;
    target.searchuserResult = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
