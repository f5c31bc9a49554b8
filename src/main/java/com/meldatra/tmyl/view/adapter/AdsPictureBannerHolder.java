/*
 * Banner page holder for AdsPictureVO items: initView binds the image view, and each updateUI call
 * casts the page item and passes its image URL to ImageLoader for that view.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class AdsPictureBannerHolder extends Holder {
    private ImageView imageView;

    @Override
    public void updateUI(Object obj) {
        loadImage((AdsPictureVO) obj);
    }

    public AdsPictureBannerHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        this.imageView = (ImageView) view.findViewById(R.id.vb_image_iv);
    }

    public void loadImage(AdsPictureVO adsPictureVO) {
        // Loads the picture without rounding, whereas RoomListBannerHolder reads the same field
        // and passes a corner value.
        ImageLoader.loadImage(adsPictureVO.getImageUrl(), this.imageView);
    }
}
