package com.meldatra.tmyl.view.activity.mine;

import com.meldatra.tmyl.R;

/**
 * Changes the bound phone number: the phone-binding flow of BindPhoneActivity with the new number,
 * under its own layout.
 */
public class BindUpdatePhoneActivity extends BindPhoneActivity {
    /**
     * Only the layout differs. It must carry every view id that BindPhoneActivity binds.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_bindupdatephone;
    }
}
