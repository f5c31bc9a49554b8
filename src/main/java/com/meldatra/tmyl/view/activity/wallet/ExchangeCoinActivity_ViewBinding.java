/*
 * Attaches ExchangeCoinActivity's reward list field to its view. unbind() clears it and fails if
 * called twice.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds ExchangeCoinActivity's views; unbind() undoes it.
 */
public class ExchangeCoinActivity_ViewBinding implements Unbinder {
  private ExchangeCoinActivity target;

  public ExchangeCoinActivity_ViewBinding(final ExchangeCoinActivity target, View source) {
    this.target = target;
    // Throws if the id is missing or is not a RecyclerView; the quoted text names the field in the
    // error.
    target.exchangeCoinRecyclerview = Utils.findRequiredViewAsType(source, R.id.exchange_coin_recyclerview, "field 'exchangeCoinRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExchangeCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeCoinRecyclerview = null;
  }
}
