// Stand-in for CircleDialog's text configuration hook: lets the caller adjust the text parameters before showing.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

public abstract class ConfigText {

    public abstract void onConfig(TextParams params);
}
