/*
 * Banner page holder whose items are plain image URL strings: initView finds the image view, and
 * updateUI casts each item to String and hands it directly to ImageLoader.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;

public class StringBannerHolder extends Holder {
    private ImageView imageView;

    @Override
    public void updateUI(Object obj) {
        loadImage((String) obj);
    }

    public StringBannerHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        this.imageView = (ImageView) view.findViewById(R.id.vb_image_iv);
    }

    public void loadImage(String str) {
        ImageLoader.loadImage(str, this.imageView);
    }
}
