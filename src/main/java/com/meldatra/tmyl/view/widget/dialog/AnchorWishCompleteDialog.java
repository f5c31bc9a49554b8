/*
 * Fills a one-screen notice from the values given to setData. The gift image is loaded from url,
 * and the text joins the sender name, the gift name, the count and the formatted coin string.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.bean.other.WishInfo;

/**
 * Tells that a wish was fulfilled: the gift's picture, who sent it, which gift and how many coins; closes on its
 * button.
 */
public class AnchorWishCompleteDialog extends BaseDialog {

    private String url;
    private String sendUserName;
    private WishInfo wishInfo;
    private String coinNum;
    private String wishId;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_anchor_wish_complete;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.anchor_wish_complete_content);
        ImageLoader.loadImage(url, (ImageView) view.findViewById(R.id.anchor_wish_complete_img));
        // For sender A, gift Rose and count 3 this gives "A Rose x3 " followed by the gift_coin
        // string with coinNum filled in. wishInfo is dereferenced here, so setData must run before
        // the view is created.
        contentText.setText(sendUserName + " " + wishInfo.getGiftName() + " x" + wishInfo.getNum() + " "
                + getString(R.string.gift_coin, coinNum));
        view.findViewById(R.id.anchor_wish_complete_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * Only stores the values, which onViewCreated reads, so call it before showing the dialog.
     */
    public void setData(String url, String sendUserName, WishInfo wishInfo, String coinNum, String wishId) {
        this.url = url;
        this.sendUserName = sendUserName;
        this.wishInfo = wishInfo;
        this.coinNum = coinNum;
        this.wishId = wishId;
    }
}
