/*
 * Names the ranking periods, each with a Chinese label held in a package-visible field.
 */
package com.meldatra.tmyl.bean.emums;

public enum RankType {

    DAY("日榜"),
    WEEK("周榜"),
    MONTH("月榜"),
    ALL("总榜");

    String value;

    RankType(String value) {
        this.value = value;
    }


}
