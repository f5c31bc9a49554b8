/*
 * A VerifyCodeView that keeps all the base behaviour and only overrides getLayoutId to supply the
 * edittext_view_verify_code_v6 layout; both shorter constructors chain to the three-argument one.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.util.AttributeSet;

import com.meldatra.tmyl.R;

public class RectVerifyCodeView extends VerifyCodeView {

  public RectVerifyCodeView(Context c) {
    this(c, null);
  }

  public RectVerifyCodeView(Context c, AttributeSet set) {
    this(c, set, 0);
  }

  public RectVerifyCodeView(Context c, AttributeSet set, int defStyleAttr) {
    super(c, set, defStyleAttr);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.edittext_view_verify_code_v6;
  }

}
