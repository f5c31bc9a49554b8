// Stand-in for CircleDialog's title configuration hook: lets the caller adjust the title parameters before showing.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

public abstract class ConfigTitle {

    public abstract void onConfig(TitleParams params);
}
