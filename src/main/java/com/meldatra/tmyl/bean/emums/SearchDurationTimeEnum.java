package com.meldatra.tmyl.bean.emums;

/**
 * Search time windows; ALL means no limit.
 */
public enum SearchDurationTimeEnum {
    /**
     * 时间周期
     */
    ALL,// 全部
    _3HRS,//3小时内
    _1D,//1天内
    _3D,//3天内
    _7D,//7天内

}
