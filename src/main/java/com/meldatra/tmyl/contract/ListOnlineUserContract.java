package com.meldatra.tmyl.contract;

/**
 * Contract of the online users host screen; each tab loads its own list.
 */
public interface ListOnlineUserContract {
}
