/*
 * Two agreement kinds: privacy and registration.
 */
package com.meldatra.tmyl.bean.emums;

public enum Privacy {
    Privacy,Register
}
