package com.meldatra.tmyl.contract;

/**
 * @@DOC
 */
public interface AnchorContract {
}
