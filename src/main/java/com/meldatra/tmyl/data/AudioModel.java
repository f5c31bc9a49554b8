package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;

import io.reactivex.Observable;

/**
 * Loads one audio record by its id.
 */
public class AudioModel extends ApiModel {
    public Observable<BaseResponse<AudioRecordVO>> getAudioRecord(String audioUrl) {
        // audioUrl is passed to the API unchanged.
        return api.getAudioRecord(audioUrl);
    }
}
