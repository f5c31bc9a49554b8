package com.meldatra.tmyl.contract.audio;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;

/**
 * View of an audio record being loaded by its id.
 */
public interface AudioView extends BaseView {
    void showAudioLoading();

    /**
     * The record arrives whole; errors come only as text.
     */
    void showAudioRecord(AudioRecordVO audioRecordVO);

    void showAudioError(String msg);
}
