package com.meldatra.tmyl.callback;

import android.view.View;

/**
 * The cancel and confirm buttons of a dialog.
 */
public interface DialogClickListener {
    /**
     * Both methods are abstract; an implementer must handle cancel and confirm.
     */
    void onCancelClick(View view);

    void onConfirmClick(View view);
}
