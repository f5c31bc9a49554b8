/*
 * Lists local songs, each row showing the song name and its duration formatted by
 * TimeUtils.formatDuration.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.Song;
import com.meldatra.tmyl.utils.TimeUtils;

/**
 * Built with only a layout id, so the songs are supplied later through the base adapter's data
 * setters.
 */
public class LocalMusicAdapter extends BaseQuickAdapter<Song, BaseViewHolder> {

    public LocalMusicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Song item) {
        bindSong(holder, item);
    }

    protected void bindSong(BaseViewHolder holder, Song song) {
        holder.setText(R.id.item_localmusic_name, song.getName());
        holder.setText(R.id.item_localmusic_dur, TimeUtils.formatDuration(song.getDuration()));
    }

}
