/*
 * Holds a list of PopupNoticeVO entries with a getter and setter; the list is null until it is
 * set.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.PopupNoticeVO;

import java.util.List;

public class PopupNoticeResponse {
    private List<PopupNoticeVO> list;

    public List<PopupNoticeVO> getList() {
        return list;
    }

    public void setList(List<PopupNoticeVO> list) {
        this.list = list;
    }
}
