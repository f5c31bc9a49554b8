package com.meldatra.tmyl.contract;

/**
 * Contract of the certification center screen; its presenter has no calls of its own.
 */
public interface CertificationCenterContract {
}
