/*
 * Categories for listing moment users: hot, verified, newest and profile.
 */
package com.meldatra.tmyl.bean.emums;

public enum MomentUserCategory {
    HOT, VERIFIED, NEWEST, PROFILE
}
