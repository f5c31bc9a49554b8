/*
 * Game steps numbered within two sequences, 1 to 3 and 1 to 4, so step numbers repeat across them.
 */
package com.meldatra.tmyl.bean.emums;

public enum RoomGameStep {
    PREPARING("准备中", 1),
    AUCTION("拍拍中",2),
    WITNESS_FRIENDSHIP("见证关系", 3),
    SELF_INTRO("自我介绍", 1),
    CHOOSE_ADORE("心动选择", 2),
    SHOW_ADORE("心动公布", 3),
    ROMANTIC_TRAVEL("浪漫旅行", 4);

    private String desc;
    private int step;

    RoomGameStep(String desc, int step){
        this.desc = desc;
        this.step = step;
    }

    public String getDesc() {
        return desc;
    }

    public int getStep() {
        return step;
    }

    /**
     * True when this step number is at least the argument's. Only the numbers are compared, so
     * SELF_INTRO.compare(PREPARING) is true (1 >= 1), and a null argument throws
     * NullPointerException.
     */
    public boolean compare(RoomGameStep gameStep) {
        return this.getStep() >= gameStep.getStep();
    }

}
