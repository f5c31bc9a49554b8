/*
 * Room-scoped request naming a target user and a beckoning id, both set after construction.
 */
package com.meldatra.tmyl.bean.request;

public class BeckoningChoiceRequest extends RoomRequest {


    private String targetId;
    private String beckoningId;

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setBeckoningId(String beckoningId) {
        this.beckoningId = beckoningId;
    }


    /**
     * Prints only the two fields declared here. The room id and any other RoomRequest state are
     * left out of the text.
     */
    @Override
    public String toString() {
        return "BeckoningChoiceRequest{" +
                "targetId='" + targetId + '\'' +
                ", beckoningId='" + beckoningId + '\'' +
                '}';
    }
}
