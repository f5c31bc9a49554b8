/*
 * Level data for one user: current and next level, the score needed for the next level, glamour
 * and wealth values, a list of UserLevelVO entries and a description, each with a getter and
 * setter.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.UserLevelVO;

import java.util.ArrayList;
import java.util.List;

public class MyLevelResponse {
    private int nowLv;      //当前等级
    private int nextLv;     // 下一等级
    private int nextScore;  //下一等级所需积分(0表示已是最高等级)
    private int glamour;    //魅力值
    private int wealth;     //财富值
    /**
     * Starts as an empty list, so getList returns non-null until setList is given null.
     */
    private List<UserLevelVO> list = new ArrayList<>();
    private String desc;

    public int getNextLv() {
        return nextLv;
    }

    public void setNextLv(int nextLv) {
        this.nextLv = nextLv;
    }

    /**
     * Returns the raw score. A value of 0 is the top-level marker noted on the field, not a
     * requirement of zero points.
     */
    public int getNextScore() {
        return nextScore;
    }

    public void setNextScore(int nextScore) {
        this.nextScore = nextScore;
    }

    public int getGlamour() {
        return glamour;
    }

    public void setGlamour(int glamour) {
        this.glamour = glamour;
    }

    public int getWealth() {
        return wealth;
    }

    public void setWealth(int wealth) {
        this.wealth = wealth;
    }

    public int getNowLv() {
        return nowLv;
    }

    public void setNowLv(int nowLv) {
        this.nowLv = nowLv;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<UserLevelVO> getList() {
        return list;
    }

    public void setList(List<UserLevelVO> list) {
        this.list = list;
    }
}
