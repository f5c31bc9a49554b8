/*
 * Connects PhotoViewActivity's photo and delete views to their fields, sends taps on both to
 * onClick, and undoes all of this in unbind. findRequiredView fails if the given view tree lacks
 * photoview_img or photoview_del.
 */
package com.meldatra.tmyl.view.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.senab.photoview.PhotoView;
import com.meldatra.tmyl.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
    /**
     * Kept apart from the activity's typed fields so that unbind can still remove the listeners
     * after those fields are set to null.
     */
    private View photoviewDelView;
    private PhotoViewActivity target;
    private View photoviewImgView;

    public PhotoViewActivity_ViewBinding(final PhotoViewActivity photoViewActivity, View view) {
        this.target = photoViewActivity;
        View imgView = Utils.findRequiredView(view, R.id.photoview_img, "field 'photoviewImg' and method 'onClick'");
        photoViewActivity.photoviewImg = Utils.castView(imgView, R.id.photoview_img, "field 'photoviewImg'", PhotoView.class);
        this.photoviewImgView = imgView;
        // DebouncingOnClickListener drops quick repeat taps before they reach onClick's own
        // throttle.
        imgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                photoViewActivity.onClick(view);
            }
        });
        View delView = Utils.findRequiredView(view, R.id.photoview_del, "field 'photoviewDel' and method 'onClick'");
        photoViewActivity.photoviewDel = Utils.castView(delView, R.id.photoview_del, "field 'photoviewDel'", TextView.class);
        this.photoviewDelView = delView;
        delView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                photoViewActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoViewActivity photoViewActivity = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (photoViewActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        photoViewActivity.photoviewImg = null;
        photoViewActivity.photoviewDel = null;
        // The listeners are removed so the views no longer hold a reference to the activity.
        this.photoviewImgView.setOnClickListener(null);
        this.photoviewImgView = null;
        this.photoviewDelView.setOnClickListener(null);
        this.photoviewDelView = null;
    }
}
