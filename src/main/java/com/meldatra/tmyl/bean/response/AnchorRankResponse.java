/*
 * Holds an anchor ranking result: week, day and last-week lists, the holder's week and day
 * rankings, and counters with their description strings. The list getters return the stored
 * ArrayList widened to List, so changes made through the returned reference change this object.
 * Only the lists and rankings have setters.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.AnchorRankVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnchorRankResponse implements Serializable {
    private String directions;
    /**
     * The fields are typed ArrayList while the getters return List, so the setters accept only an
     * ArrayList.
     */
    ArrayList<AnchorRankVO> weeKRank;
    ArrayList<AnchorRankVO> dayRank;
    ArrayList<AnchorRankVO> lastWeekRank;
    /**
     * Primitive rankings default to 0 when unset, which cannot be told apart from an actual 0.
     */
    private int weekRanking;
    private int dayRanking;

    public String getDirections() {
        return directions;
    }


    public List<AnchorRankVO> getWeeKRank() {
        return weeKRank;
    }

    public void setWeeKRank(ArrayList<AnchorRankVO> weeKRank) {
        this.weeKRank = weeKRank;
    }

    public List<AnchorRankVO> getDayRank() {
        return dayRank;
    }

    public void setDayRank(ArrayList<AnchorRankVO> dayRank) {
        this.dayRank = dayRank;
    }

    public List<AnchorRankVO> getLastWeekRank() {
        return lastWeekRank;
    }

    public void setLastWeekRank(ArrayList<AnchorRankVO> lastWeekRank) {
        this.lastWeekRank = lastWeekRank;
    }

    public int getWeekRanking() {
        return weekRanking;
    }

    public void setWeekRanking(int weekRanking) {
        this.weekRanking = weekRanking;
    }

    public int getDayRanking() {
        return dayRanking;
    }

    public void setDayRanking(int dayRanking) {
        this.dayRanking = dayRanking;
    }

    /**
     * These four have getters but no setters, so nothing in this class sets them.
     */
    private String countDay;
    private String countDayDes;
    private String micDuration;
    private String micDurationDes;

    public String getCountDay() {
        return countDay;
    }

    public String getCountDayDes() {
        return countDayDes;
    }

    public String getMicDuration() {
        return micDuration;
    }

    public String getMicDurationDes() {
        return micDurationDes;
    }
}
