package com.meldatra.tmyl.contract.main;

/**
 * Contract of the main screen presenter.
 */
public interface MainContract {
}
