package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Adds the chosen gift as a wish in the room; closes on its button.
 */
public class AddMyWishGifDialog extends BaseDialog {

    private String roomId;
    private int giftId;
    private MyWishGifDialog.MyWishGifListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_my_wish_gif;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.add_my_wish_gif_content);
        contentText.setText(roomId);
        view.findViewById(R.id.add_my_wish_gif_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(String roomId, int giftId, MyWishGifDialog.MyWishGifListener listener) {
        this.roomId = roomId;
        this.giftId = giftId;
        this.listener = listener;
    }

    public interface AddMyWishGifListener {
    }
}
