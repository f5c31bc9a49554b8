/*
 * Read-only task record whose progress is computed from two numeric strings.
 */
package com.meldatra.tmyl.bean.vo;

public class AnchorDoTask {
    private String currentFinished;
    private String desc;
    private int id;
    private boolean isCompleted;
    private String title;
    private String total;
    private String totalFinished;

    public String getTotal() {
        return this.total;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDesc() {
        return this.desc;
    }

    public boolean isCompleted() {
        return this.isCompleted;
    }

    /**
     * Uses totalFinished, not total: parses both strings as floats and truncates ratio times 100,
     * so "1"/"3" gives 33 and "5"/"4" gives 125 with no clamping; a null string throws
     * NullPointerException, non-numeric text throws NumberFormatException, and a zero total yields
     * NaN or an infinity, which the cast turns into 0 or an int extreme.
     */
    public int getProgress() {
        return (int) ((Float.parseFloat(this.currentFinished) / Float.parseFloat(this.totalFinished)) * 100.0f);
    }

    public String getCurrentFinished() {
        return this.currentFinished;
    }

    public int getId() {
        return this.id;
    }
}
