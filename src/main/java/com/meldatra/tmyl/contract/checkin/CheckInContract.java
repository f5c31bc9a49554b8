package com.meldatra.tmyl.contract.checkin;

/**
 * Contract of the daily check-in presenter.
 */
public interface CheckInContract {
}
