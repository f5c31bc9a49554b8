/*
 * Banner page holder for room-list pictures: initView binds vb_roomlist_iv, and updateUI casts
 * each page item to AdsPictureVO and loads its image URL with rounded corners.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class RoomListBannerHolder extends Holder {
    private ImageView imageView;

    @Override
    public void updateUI(Object obj) {
        loadImage((AdsPictureVO) obj);
    }

    public RoomListBannerHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        this.imageView = (ImageView) view.findViewById(R.id.vb_roomlist_iv);
    }

    public void loadImage(AdsPictureVO adsPictureVO) {
        // Passes 20 as the rounding value to loadRoundImage.
        ImageLoader.loadRoundImage(adsPictureVO.getImageUrl(), 20, this.imageView);
    }
}
