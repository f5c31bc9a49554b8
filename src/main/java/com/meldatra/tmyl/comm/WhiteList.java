package com.meldatra.tmyl.comm;

import java.util.HashSet;
import java.util.Set;

/**
 * User ids that can always be messaged for free (service accounts).
 */
public class WhiteList {
    /**
     * A mutable static HashSet with no locking; ids must match exactly.
     */
    public static final Set<String> ids = new HashSet<>();
}
