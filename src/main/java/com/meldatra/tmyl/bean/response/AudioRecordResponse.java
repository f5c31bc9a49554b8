/*
 * Wraps a list of AudioRecordVO entries with a getter and a setter; the list is null until set.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.AudioRecordVO;

import java.util.List;

public class AudioRecordResponse {
    private List<AudioRecordVO> list;

    public List<AudioRecordVO> getList() {
        return list;
    }

    public void setList(List<AudioRecordVO> list) {
        this.list = list;
    }
}
