package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * View of the user settings screen.
 */
public interface UserSettingsView extends BaseView {
}
