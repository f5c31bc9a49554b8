/*
 * Wraps a list of GreetMessage items under data. The getter returns that list itself.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.GreetMessage;

import java.io.Serializable;
import java.util.List;

public class GreetMessageVO implements Serializable {
    private List<GreetMessage> data;

    public List<GreetMessage> getData() {
        return data;
    }
}
