package com.meldatra.tmyl.contract.localsong;

/**
 * Contract of the local song list presenter.
 */
public interface LocalSongContract {
}
