/*
 * Holds a list of HomeUserResponse entries and is Serializable; data starts as an empty list
 * rather than null.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListHomeWithNearResponse implements Serializable {
    private List<HomeUserResponse> data = new ArrayList<>();

    public List<HomeUserResponse> getData() {
        return this.data;
    }

    public void setData(List<HomeUserResponse> data) {
        this.data = data;
    }
}
