package com.meldatra.tmyl.contract.verifysms;

/**
 * Contract of the SMS code check presenter.
 */
public interface VerifySmsCodeContract {
}
