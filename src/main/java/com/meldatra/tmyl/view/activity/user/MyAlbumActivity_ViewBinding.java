/*
 * Sets MyAlbumActivity's grid field from the inflated layout, and nulls it on unbind.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds MyAlbumActivity's views and clicks; unbind() undoes it.
 */
public class MyAlbumActivity_ViewBinding implements Unbinder {
  private MyAlbumActivity target;

  public MyAlbumActivity_ViewBinding(final MyAlbumActivity target, View source) {
    this.target = target;
    // Throws, naming the field, if the id is missing or the view there is not a RecyclerView.
    target.myAlbumList = Utils.findRequiredViewAsType(source, R.id.my_album_list, "field 'myAlbumList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAlbumActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAlbumList = null;
  }
}
