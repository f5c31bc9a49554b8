/*
 * Groups a task list with income, eligibility, amount, rule and tip fields and the host level.
 * Lombok generates every accessor, and canReceiveSubsidies gets isCanReceiveSubsidies(). The
 * double incomes default to 0.0; the Integer amounts default to null.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.HostLevel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DurationSubsidyTaskVO {
    /**
     * 任务列表
     */
    private List<DurationSubsidyTask> durationSubsidies;

    /**
     * 是否可以领取补贴
     */
    private boolean canReceiveSubsidies;

    /**
     * 在线时长补贴总数
     */
    private Integer durationSubsidyAmount;

    /**
     * 本期收入
     */
    private double currentIncome;


    /**
     * 本期今日收益
     */
    private double todayIncome;


    /**
     * 领取在线补贴条件
     */
    private String receivingCondition;

    /**
     * 可以领取的补贴
     */
    private Integer totalAmount;

    /**
     * 在线补贴规则
     */
    private String subsidyRules;
    /**
     * 提示文案
     */
    private String tips;
    /**
     * 主播等级
     */
    private HostLevel hostLevel;
}
