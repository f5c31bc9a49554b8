/*
 * Keeps all inherited TaskRedpkgActivityDialog behaviour and supplies only the
 * dialog_taskredpkg_v9 layout instead.
 */
package com.meldatra.tmyl.view9.activity;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.mine.TaskRedpkgActivityDialog;

public class V9TaskRedpkgActivityDialog extends TaskRedpkgActivityDialog{

    @Override
    public int getLayoutId() {
        return R.layout.dialog_taskredpkg_v9;
    }

}
