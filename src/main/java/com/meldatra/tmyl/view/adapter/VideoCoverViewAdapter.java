/*
 * Binds video-cover cards for a list that may end with a placeholder item. An item flagged isLast
 * shows an empty-state panel instead of a video. Other items show the cover, avatar and nickname,
 * plus a set of buttons chosen by the signed-in user's gender from UserManager. For male viewers
 * the set also depends on whether the item allows accosting.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.VideoUserVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;

import java.util.ArrayList;

public class VideoCoverViewAdapter extends BaseQuickAdapter<VideoUserVO, BaseViewHolder> {

    public VideoCoverViewAdapter() {
        super(R.layout.item_video_cover_view, new ArrayList<>());
    }

    /**
     * 封面
     */
    protected void bindVideo(BaseViewHolder helper, VideoUserVO item) {
        // The isLast item hides the whole data panel and shows a message that differs for female
        // and male viewers.
        if (item.isLast()) {
            helper.setGone(R.id.ctl_empty, false);
            helper.setGone(R.id.ctl_has_data, true);
            helper.setText(R.id.tv_empty_data, UserManager.getInstance().getUser().isFemale() ? "暂无更多视频，快去上传视频封面获得更多聊天机会吧" : "暂无更多视频，去看看其他小姐姐吧");
        } else {
            helper.setGone(R.id.ctl_empty, true);
            helper.setGone(R.id.ctl_has_data, false);
            ImageLoader.loadImage(item.getVideoCover(), ((ImageView) helper.getView(R.id.iv_video)));
            ImageLoader.loadAvatar(item.getAvatar(), ((ImageView) helper.getView(R.id.iv_user_head)));
            helper.setText(R.id.tv_user_name, item.getNickName());
            if (UserManager.getInstance().getUser().isFemale()) {//如果是女生
                // setVisible(false) makes a button invisible but keeps its space, unlike setGone,
                // so the button row's layout does not shift.
                helper.setVisible(R.id.btn_call_video_cover, false);
                helper.setVisible(R.id.btn_upload_video_cover, true);
                helper.setVisible(R.id.btn_chat_video_cover_big, false);
                helper.setVisible(R.id.btn_strike_video_cover, false);
                helper.setVisible(R.id.btn_chat_video_cover, false);
            } else {
                helper.setVisible(R.id.btn_call_video_cover, true);
                helper.setVisible(R.id.btn_upload_video_cover, false);
                // When accosting is enabled, the strike and small chat buttons replace the big
                // chat button; otherwise only the big chat button shows. Exactly one of these two
                // options is ever visible.
                if (item.isEnableAccost()) {
                    helper.setVisible(R.id.btn_chat_video_cover_big, false);
                    helper.setVisible(R.id.btn_strike_video_cover, true);
                    helper.setVisible(R.id.btn_chat_video_cover, true);
                } else {
                    helper.setVisible(R.id.btn_chat_video_cover_big, true);
                    helper.setVisible(R.id.btn_strike_video_cover, false);
                    helper.setVisible(R.id.btn_chat_video_cover, false);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoUserVO item) {
        bindVideo(helper, item);
    }

}
