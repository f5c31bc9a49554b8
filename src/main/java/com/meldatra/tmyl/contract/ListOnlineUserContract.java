package com.meldatra.tmyl.contract;

/**
 * @@DOC
 */
public interface ListOnlineUserContract {
}
