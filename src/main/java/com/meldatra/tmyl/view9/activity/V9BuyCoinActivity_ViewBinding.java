/*
 * Looks up the extra button on top of the parent coin-screen binding and clears it again in
 * unbind. The parent binding is called first on setup and last on teardown.
 */
package com.meldatra.tmyl.view9.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity_ViewBinding;

public class V9BuyCoinActivity_ViewBinding extends BuyCoinActivity_ViewBinding {
  private V9BuyCoinActivity target;

  public V9BuyCoinActivity_ViewBinding(V9BuyCoinActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnGoBuySVIPV2 = Utils.findRequiredViewAsType(source, R.id.btn_go_buy_svip_v2, "field 'btnGoBuySVIPV2'", TextView.class);
  }

  @Override
  public void unbind() {
    V9BuyCoinActivity target = this.target;
    // Calling unbind a second time throws instead of nulling the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoBuySVIPV2 = null;

    super.unbind();
  }
}
