package com.meldatra.tmyl.contract.verifysms;

/**
 * @@DOC
 */
public interface VerifySmsCodeContract {
}
