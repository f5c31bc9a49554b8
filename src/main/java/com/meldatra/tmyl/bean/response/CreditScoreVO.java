/*
 * One read-only credit record: date text, h, money as a float, reason and resulting score. No
 * setters exist, so unpopulated numbers read 0 and strings null.
 */
package com.meldatra.tmyl.bean.response;

public class CreditScoreVO {
    // 当前时间
    private String date;

    // 扣分
    private int h;

    // 扣款金额
    private float money;

    // 扣分原因
    private String reason;

    // 当前分数
    private int score;


    public String getDate() {
        return date;
    }

    public String getReason() {
        return reason;
    }

    public int getScore() {
        return score;
    }

    public int getH() {
        return h;
    }
    public float getMoney() {
        return money;
    }
}
