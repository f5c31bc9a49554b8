/*
 * Banner page holder that shows an activity's icon. The banner library passes each page's item to
 * updateUI, which casts it to ActivityVO and loads the icon into the image view that initView
 * found.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.ActivityVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class ActivityBannerHolder extends Holder {
    private ImageView imageView;

    @Override
    public void updateUI(Object obj) {
        loadImage((ActivityVO) obj);
    }

    public ActivityBannerHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        // imageView is assigned only here, so loadImage relies on this lookup having run first.
        this.imageView = (ImageView) view.findViewById(R.id.vb_room_ad_iv);
    }

    public void loadImage(ActivityVO activityVO) {
        ImageLoader.loadImage(activityVO.getIcon(), this.imageView);
    }
}
