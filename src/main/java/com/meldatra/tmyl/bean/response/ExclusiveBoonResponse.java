/*
 * Read-only host reward summary: level, live amount, projected and cumulative rewards, rules,
 * month rows, past income and a low-level warning. The long amounts default to 0; the lists and
 * strings default to null. MonthVO has no import, so it resolves to this same package.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.vo.ExclusiveBoonIncomeVO;

import java.util.List;

public class ExclusiveBoonResponse {
    private HostLevel hostLevel;

    // 直播挂件时长
    private long liveAmount;

    // 本期预计挂件奖励金
    private long rewardAmount;

    // 规则说明
    private String rulesDesc;

    // 表格的月份行
    private List<MonthVO> months;

    // 过往收益记录
    private List<ExclusiveBoonIncomeVO> incomeList;

    // 等级不足时的提示
    private String levelErrorDesc;

    /**
     * It is declared before its field, which Java allows because field order does not limit method
     * access.
     */
    public long getTotalRewardAmount() {
        return totalRewardAmount;
    }

    // 累计奖励金
    private long totalRewardAmount;



    public HostLevel getHostLevel() {
        return hostLevel;
    }

    public long getLiveAmount() {
        return liveAmount;
    }

    public long getRewardAmount() {
        return rewardAmount;
    }

    public String getRulesDesc() {
        return rulesDesc;
    }

    public List<MonthVO> getMonths() {
        return months;
    }

    public List<ExclusiveBoonIncomeVO> getIncomeList() {
        return incomeList;
    }

    public String getLevelErrorDesc() {
        return levelErrorDesc;
    }
}
