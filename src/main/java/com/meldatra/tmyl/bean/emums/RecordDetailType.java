package com.meldatra.tmyl.bean.emums;

/**
 * Record detail kinds; TALENT_COINS has no label comment of its own.
 */
public enum RecordDetailType {
    // 收益记录-收益明细
    INCOME_AMOUNT,
    // 收益记录-提现金额
    COINS,
    TALENT_COINS,
    // 账户明细-微币
    DIAMONDDETAILS,
    // 充值
    COINS_BUY,
    // 花费
    COINS_EXPEND,
    // 提现明细
    WITHDRAW_RECORD,
    // 提现明细-微币
    WITHDRAW_COINS_RECORD,
    // 任务奖励
    TALENT_REWARD

}
