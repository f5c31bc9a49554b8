package com.meldatra.tmyl.contract.main;

/**
 * @@DOC
 */
public interface MainContract {
}
