/*
 * Binds a strip of video covers with at most one selected cell. selectedIndex is stored here and
 * compared with each holder's adapter position in bindCover, so selection styling follows the
 * stored index at bind time. Items with no type render as an empty slot that never shows
 * selection.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.VideoCoverVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.ArrayList;

import top.androidman.SuperButton;

public class VideoCoversAdapter extends BaseQuickAdapter<VideoCoverVO, BaseViewHolder> {
    //上一次或者当前传入被选中的
    private int selectedIndex = -1;


    public VideoCoversAdapter() {
        super(R.layout.item_video_covers, new ArrayList<>());
    }

    /**
     * 设置选择的位置
     */
    public void setSelectedIndex(int index, boolean doUpdate) {
        this.selectedIndex = index;
        // With doUpdate false only the index changes, and visible cells keep their old styling
        // until they are bound again.
        if (doUpdate) {
            notifyDataSetChanged();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public VideoCoverVO getSelectedItem() {
        // Needs a valid selection: with the initial -1 or an index past the end, List.get throws
        // IndexOutOfBoundsException. The index is used as a data index here but as an adapter
        // position in bindCover, and the two match only when the adapter has no headers.
        return getData().get(selectedIndex);
    }

    /**
     * 封面
     */
    protected void bindCover(BaseViewHolder helper, VideoCoverVO item) {
        ConstraintLayout speak_pay_root = helper.getView(R.id.root_view);
        SuperButton sbCoverState = helper.getView(R.id.sb_cover_state);
        // The null check has to come before the switch, because switching on a null enum throws
        // NullPointerException.
        if (item.getType() == null) {
            helper.setGone(R.id.fl_no_cover, false);
            helper.setGone(R.id.iv_cover, true);
            sbCoverState.setVisibility(View.GONE);
            speak_pay_root.setBackground(null);
        } else {
            helper.setGone(R.id.fl_no_cover, true);
            sbCoverState.setVisibility(View.VISIBLE);
            helper.setGone(R.id.iv_cover, false);
            ImageLoader.loadImage(item.getUrl(), ((ImageView) helper.getView(R.id.iv_cover)));
            switch (item.getType()) {
                case PASS:
                    sbCoverState.setNormalColor(Color.parseColor("#00B259"));
                    sbCoverState.setText(item.getType().getValue());
                    break;
                case ACTION:
                    sbCoverState.setNormalColor(Color.parseColor("#ff8f2a"));
                    sbCoverState.setText(item.getType().getValue());
                    break;
                case REJECT:
                    sbCoverState.setNormalColor(Color.parseColor("#ff0000"));
                    sbCoverState.setText(item.getType().getValue());
                    break;
            }
            //如果被选中
            if (helper.getAbsoluteAdapterPosition() == selectedIndex) {
                speak_pay_root.setBackgroundResource(R.drawable.bg_video_cover_checked);
                helper.setGone(R.id.video_selected, false);
            } else {
                speak_pay_root.setBackgroundResource(R.drawable.bg_video_cover_nor);
                helper.setGone(R.id.video_selected, true);
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoCoverVO item) {
        bindCover(helper, item);
    }

}
