/*
 * Banner page holder for AD items: initView looks up the image view, and updateUI casts each
 * page's item to AD and loads its background URL into that view through ImageLoader.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.AD;
import com.meldatra.tmyl.comm.ImageLoader;

public class AdBannerHolder extends Holder {
    private ImageView imageView;

    @Override
    public void updateUI(Object obj) {
        loadImage((AD) obj);
    }

    public AdBannerHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        this.imageView = (ImageView) view.findViewById(R.id.vb_image_iv);
    }

    public void loadImage(AD ad) {
        ImageLoader.loadImage(ad.getBgUrl(), this.imageView);
    }
}
