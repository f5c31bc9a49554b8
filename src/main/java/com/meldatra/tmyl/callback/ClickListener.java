package com.meldatra.tmyl.callback;

import android.view.View;

/**
 * Click on a dialog button.
 */
public interface ClickListener extends View.OnClickListener {
}
