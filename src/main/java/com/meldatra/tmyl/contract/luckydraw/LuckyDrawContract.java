package com.meldatra.tmyl.contract.luckydraw;

/**
 * Contract of the lucky-draw presenter.
 */
public interface LuckyDrawContract {
}
