// Stand-in for CircleDialog's dialog configuration hook: lets the caller adjust the dialog parameters before showing.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public abstract class ConfigDialog {

    public abstract void onConfig(DialogParams params);
}
