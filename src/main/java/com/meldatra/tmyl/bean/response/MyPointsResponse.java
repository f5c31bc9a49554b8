/*
 * Points summary for one user: a point total, a beat string, the current and next level as
 * strings, a description, a level-up progress value and a list of PointLevelVO entries, each with
 * a getter and setter.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.PointLevelVO;

import java.util.ArrayList;
import java.util.List;

public class MyPointsResponse {
    private int points;
    private String beat;
    private String nowLv;
    private String nextLv;
    private String desc;
    /**
     * Stored as a float with no range check, so whatever scale the sender uses passes through
     * unchanged.
     */
    private float levelUpProgress;
    /**
     * Starts empty, so getList returns non-null unless setList is given null.
     */
    private List<PointLevelVO> list = new ArrayList<>();

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public String getNowLv() {
        return nowLv;
    }

    public void setNowLv(String nowLv) {
        this.nowLv = nowLv;
    }

    public String getNextLv() {
        return nextLv;
    }

    public void setNextLv(String nextLv) {
        this.nextLv = nextLv;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public float getLevelUpProgress() {
        return levelUpProgress;
    }

    public void setLevelUpProgress(float levelUpProgress) {
        this.levelUpProgress = levelUpProgress;
    }

    public List<PointLevelVO> getList() {
        return list;
    }

    public void setList(List<PointLevelVO> list) {
        this.list = list;
    }

}
