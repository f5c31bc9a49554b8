package com.meldatra.tmyl.listener;

/**
 * Result of a real-person or avatar check.
 */
public interface RealPersonListener {
    void onStart();

    /**
     * Boxed, so passed can arrive as null.
     */
    void onSuccess(Boolean passed);

    void onFail(String msg);
}
