package com.comm.lib.storage;

/**
 * Keys of values kept in SharedPrefsHelper that more than one place reads.
 */
public final class PrefKeys {

    /** The pay page's referer, stored as "referer" by the pay flows. */
    public static final String PAY_REFERER = "referer";

    /**
     * Only holds key names, so it is never instantiated.
     */
    private PrefKeys() {
    }
}
