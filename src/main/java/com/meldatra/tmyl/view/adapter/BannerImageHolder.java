/*
 * A convenientbanner page holder: initView finds the page's ImageView once, and updateUI loads the
 * given BannerVO's url into it each time a page is bound.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.BannerVO;
import com.meldatra.tmyl.comm.ImageLoader;

/**
 * Banner page that shows the image of a BannerVO.
 */
public class BannerImageHolder extends Holder {
    private ImageView imageView;

    public BannerImageHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        this.imageView = (ImageView) view.findViewById(R.id.vb_image_iv);
    }

    @Override
    public void updateUI(Object obj) {
        // obj must be a BannerVO; any other type throws ClassCastException.
        ImageLoader.loadImage(((BannerVO) obj).getUrl(), this.imageView);
    }
}
