/*
 * Chooses between two interface versions; V2 is marked as the classic UI.
 */
package com.meldatra.tmyl.bean.emums;

public enum UiVersion {
    V1,
    V2//经典UI


}
