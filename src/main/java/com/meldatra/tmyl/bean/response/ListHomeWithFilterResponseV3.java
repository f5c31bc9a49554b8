/*
 * Wraps a list of HomeUserResponseV3 cards that starts empty, with a getter and no setter.
 */
package com.meldatra.tmyl.bean.response;

import java.util.ArrayList;
import java.util.List;

public class ListHomeWithFilterResponseV3 {
    private List<HomeUserResponseV3> data = new ArrayList<>();

    public List<HomeUserResponseV3> getData() {
        return data;
    }

}
