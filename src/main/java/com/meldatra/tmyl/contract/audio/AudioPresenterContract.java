package com.meldatra.tmyl.contract.audio;

/**
 * Contract of the audio record presenter.
 */
public interface AudioPresenterContract {
}
