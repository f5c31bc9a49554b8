package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Gift list for adding a wish in the room; closes on its button.
 */
public class AddMyWishGifListDialog extends BaseDialog {

    private String roomId;
    private AddMyWishGifDialog.AddMyWishGifListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_my_wish_gif_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.add_my_wish_gif_list_content);
        contentText.setText(roomId);
        view.findViewById(R.id.add_my_wish_gif_list_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(String roomId, AddMyWishGifDialog.AddMyWishGifListener listener) {
        this.roomId = roomId;
        this.listener = listener;
    }
}
