package com.meldatra.tmyl.contract.localsong;

/**
 * @@DOC
 */
public interface LocalSongContract {
}
