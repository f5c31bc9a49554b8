/*
 * Check-in state: the day number, per-level entries, and two read-only flags for the tip and
 * today's check-in. Only day and list have setters.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.DailyCheckInLevelVO;

import java.util.ArrayList;
import java.util.List;

public class DailyCheckInDetailResponse {
    // 当前日期
    private int day;
    /**
     * Starts as an empty list, so getList returns non-null unless setList is given null.
     */
    private List<DailyCheckInLevelVO> list = new ArrayList<>();

    // 是否显示签到提示框
    private boolean showCheckInTip;

    // 今天是否已经签到
    private boolean checkInToday;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public List<DailyCheckInLevelVO> getList() {
        return list;
    }

    public void setList(List<DailyCheckInLevelVO> list) {
        this.list = list;
    }

    public boolean isShowCheckInTip() {
        return showCheckInTip;
    }

    public boolean isCheckInToday() {
        return checkInToday;
    }
}
