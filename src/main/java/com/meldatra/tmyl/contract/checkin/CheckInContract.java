package com.meldatra.tmyl.contract.checkin;

/**
 * @@DOC
 */
public interface CheckInContract {
}
