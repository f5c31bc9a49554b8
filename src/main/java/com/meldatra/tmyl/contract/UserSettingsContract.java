package com.meldatra.tmyl.contract;

/**
 * Contract of the user settings presenter, which has no calls of its own.
 */
public interface UserSettingsContract {
}
