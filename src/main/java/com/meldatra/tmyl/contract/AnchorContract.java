package com.meldatra.tmyl.contract;

/**
 * Contract of the anchor presenter, which has no calls of its own.
 */
public interface AnchorContract {
}
