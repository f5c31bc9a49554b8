package com.meldatra.tmyl.data;

import com.comm.lib.mvp.BaseModel;

/**
 * Model of the user settings screen; the presenter makes no call through it.
 */
public class UserSettingsModel implements BaseModel {
}
