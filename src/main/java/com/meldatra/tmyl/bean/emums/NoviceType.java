/*
 * Two novice relationship kinds: apprentice and invite.
 */
package com.meldatra.tmyl.bean.emums;

public enum NoviceType {
    APPRENTICE, INVITE;
}
