/*
 * Whom the user is interested in: All, Men or Women.
 */
package com.meldatra.tmyl.bean.emums;

public enum InterestedInEnum {
    All,
    Men,
    Women
}
