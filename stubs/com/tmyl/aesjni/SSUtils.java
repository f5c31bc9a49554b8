// Stand-in for the app's native signature check (native library, not available here). It has no signature to
// compare with, so it never reports a match (1): the check stays in force.
package com.tmyl.aesjni;

import android.content.Context;

public class SSUtils {
    /** 1 would mean the signature matched; the stand-in can't verify it and answers 0. */
    public static int checkSignature(Context context) {
        return 0;
    }
}
