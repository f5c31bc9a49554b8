package com.meldatra.tmyl.contract.audio;

/**
 * @@DOC
 */
public interface AudioPresenterContract {
}
