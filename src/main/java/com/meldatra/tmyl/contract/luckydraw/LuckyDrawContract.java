package com.meldatra.tmyl.contract.luckydraw;

/**
 * @@DOC
 */
public interface LuckyDrawContract {
}
