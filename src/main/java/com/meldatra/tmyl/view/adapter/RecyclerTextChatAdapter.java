/*
 * Draws one row of the text-chat pricing table, with a label on the left and a value on the right.
 * The row at adapter position 0 is drawn bold as the header, so the first entry of the list must
 * hold the header labels; all other rows use the normal weight.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.TableDataVO;

public class RecyclerTextChatAdapter extends BaseQuickAdapter {

    public RecyclerTextChatAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast assumes every row is a TableDataVO.
        bindText(baseViewHolder, (TableDataVO) o);
    }

    protected void bindText(BaseViewHolder baseViewHolder, TableDataVO data) {

        TextView leftText = (TextView) baseViewHolder.getView(R.id.LeftText);

        TextView RightText = (TextView) baseViewHolder.getView(R.id.RightText);

        // Both branches set the typeface because rows are recycled. A view that once showed the
        // bold header would otherwise stay bold when reused for a lower row.
        if (baseViewHolder.getAdapterPosition() == 0) {
            leftText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            RightText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            leftText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            RightText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The title fills the left column and the value fills the right.
        leftText.setText(data.getTitle());

        RightText.setText(data.getValue());

    }
}
