/*
 * Lists recommended songs with cover, name, singer and an order button whose state follows each
 * item's play status. bindMusic also writes the row's absolute adapter position back into the item
 * through setPos.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PlayStatus;
import com.meldatra.tmyl.bean.response.PlayItemVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.view.widget.dating.MusicDownLoadView;

import java.util.ArrayList;

public class RecommendMusicAdapter extends BaseQuickAdapter<PlayItemVO, BaseViewHolder> {

    public RecommendMusicAdapter() {
        super(R.layout.item_recent_music, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayItemVO item) {
        bindMusic(helper, item);
    }

    protected void bindMusic(BaseViewHolder helper, PlayItemVO item) {
        // The position is stored only at bind time, so inserts or removals above this row leave
        // the stored value stale until the row is bound again.
        item.setPos(helper.getAbsoluteAdapterPosition());
        ImageLoader.loadImage(item.getPoster(), helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_song_name, item.getName());
        helper.setText(R.id.tv_singer, item.getSinger());
        MusicDownLoadView musicDownLoadView = helper.getView(R.id.btn_song_order);
        // There are three cases. A null status gives state 0 with its label, DOWNLOADING gives
        // state 1 with the item's progress, and any other status gives state 2.
        if (item.getPlayStatus() == null) {
            musicDownLoadView.setState(0);
            musicDownLoadView.setCurrentText("点歌");
        } else if (item.getPlayStatus() == PlayStatus.DOWNLOADING){
            musicDownLoadView.setCurrentText("下载中");
            musicDownLoadView.setProgress(item.getProgress());
            musicDownLoadView.setState(1);
        } else {
            musicDownLoadView.setState(2);
            musicDownLoadView.setCurrentText("已点");
        }
    }
}
