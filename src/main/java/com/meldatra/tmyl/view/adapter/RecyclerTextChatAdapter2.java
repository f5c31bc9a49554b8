/*
 * Draws one row of the voice pricing table in three columns: a label, a voice value and a video
 * value. The row at adapter position 0 is bold as the header and the rest use the normal weight,
 * so the first list entry must carry the column headings.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.TableDataVO;

public class RecyclerTextChatAdapter2 extends BaseQuickAdapter {

    public RecyclerTextChatAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast assumes every row is a TableDataVO.
        bindVoiceText(baseViewHolder, (TableDataVO) o);
    }

    protected void bindVoiceText(BaseViewHolder baseViewHolder, TableDataVO data) {
        TextView leftText = (TextView) baseViewHolder.getView(R.id.LeftText);
        TextView rightText = (TextView) baseViewHolder.getView(R.id.RightText);
        TextView rightText2 = (TextView) baseViewHolder.getView(R.id.RightText2);
        // All three columns get an explicit weight in both branches so recycled rows lose any
        // earlier bold. For example, with four rows, position 0 is bold and positions 1 to 3 are
        // normal.
        if (baseViewHolder.getAdapterPosition() == 0) {
            leftText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            rightText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            rightText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            leftText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rightText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rightText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        leftText.setText(data.getTitle());
        // The voice value goes to RightText and the video value to RightText2, so this order must
        // match the column order in the layout.
        rightText.setText(data.getVoice());
        rightText2.setText(data.getVideo());
    }

}
