package com.meldatra.tmyl.contract.localsong;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.other.Song;

import java.util.List;

/**
 * View of the songs found on the device.
 */
public interface LocalSongView extends BaseView {
    void onLoadSongsStart();

    /**
     * The songs found, as one list.
     */
    void onLoadSongsSuccess(List<Song> list);

    void onLoadSongsFail(String msg);
}
