/*
 * Attaches UploadHeadPicActivity's image field and routes taps on the image, choose and submit
 * views to its one onClick, which tells them apart by id. unbind() clears the field and all three
 * listeners, and fails if called twice.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds UploadHeadPicActivity's views and clicks; unbind() undoes it.
 */
public class UploadHeadPicActivity_ViewBinding implements Unbinder {
  private UploadHeadPicActivity target;
  private View viewUploadHeadPicImg;
  private View viewUploadHeadPicChoose;
  private View viewUploadHeadPicSubmit;

  public UploadHeadPicActivity_ViewBinding(final UploadHeadPicActivity target, View source) {
    this.target = target;
    View view;
    // The image view is both a bound field and a click source, so it is found once and then cast.
    // The cast throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.upload_head_pic_img, "field 'uploadHeadPicImg' and method 'onClick'");
    target.uploadHeadPicImg = Utils.castView(view, R.id.upload_head_pic_img, "field 'uploadHeadPicImg'", ImageView.class);
    viewUploadHeadPicImg = view;
    // Each listener forwards to the same onClick. The debouncing wrapper drops a tap that arrives
    // before the previous one is handled, which keeps a quick double tap on submit from starting
    // two uploads.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_head_pic_choose, "method 'onClick'");
    viewUploadHeadPicChoose = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_head_pic_submit, "method 'onClick'");
    viewUploadHeadPicSubmit = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadHeadPicActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadHeadPicImg = null;
    viewUploadHeadPicImg.setOnClickListener(null);
    viewUploadHeadPicImg = null;
    viewUploadHeadPicChoose.setOnClickListener(null);
    viewUploadHeadPicChoose = null;
    viewUploadHeadPicSubmit.setOnClickListener(null);
    viewUploadHeadPicSubmit = null;
  }
}
