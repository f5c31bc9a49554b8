/*
 * Wraps a list of WXPayConfigVO entries. The getter returns the stored ArrayList itself, so a
 * caller's edits change this object, and the list is null until setList is called.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.WXPayConfigVO;

import java.io.Serializable;
import java.util.ArrayList;

public class AppPayListResponse implements Serializable {

    private ArrayList<WXPayConfigVO> list;

    public ArrayList<WXPayConfigVO> getList() {
        return list;
    }

    public void setList(ArrayList<WXPayConfigVO> list) {
        this.list = list;
    }
}
