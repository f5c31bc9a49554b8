/*
 * Shows, as a number in its content text, how many drawable gifts were passed in, and closes on
 * its button. The list is read once when the view is created, so setData must come first.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.bean.vo.LuckyDrawGiftVO;
import java.util.List;

/**
 * Lists the gifts that can be drawn; closes on its button.
 */
public class ShowToObtainGifsDialog extends BaseDialog {

    private List<LuckyDrawGiftVO> gifts;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_show_to_obtain_gifs;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.show_to_obtain_gifs_content);
        // A null list shows empty text rather than "0"; an empty list shows "0".
        contentText.setText(gifts == null ? "" : String.valueOf(gifts.size()));
        view.findViewById(R.id.show_to_obtain_gifs_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list appear only if the
     * view is created afterwards.
     */
    public void setData(List<LuckyDrawGiftVO> gifts) {
        this.gifts = gifts;
    }
}
