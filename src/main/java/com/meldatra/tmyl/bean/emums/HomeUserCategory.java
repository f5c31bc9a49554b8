/*
 * Four user list categories: nearby, pulse, newbie and online.
 */
package com.meldatra.tmyl.bean.emums;

public enum HomeUserCategory {
    NEAR_BY,
    PULSE,
    NEWBIE,
    ONLINE
}
