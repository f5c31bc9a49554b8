package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Shows the wishes of the room; closes on its button.
 */
public class MyWishGifDialog extends BaseDialog {

    private String roomId;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_my_wish_gif;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.my_wish_gif_content);
        contentText.setText(roomId);
        view.findViewById(R.id.my_wish_gif_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(String roomId) {
        this.roomId = roomId;
    }

    public interface MyWishGifListener {
    }
}
