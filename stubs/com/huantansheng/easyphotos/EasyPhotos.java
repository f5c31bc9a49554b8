// Stand-in for EasyPhotos' entry point: opens the album (the system picker, optionally with the camera) for a result.
package com.huantansheng.easyphotos;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /**
     * Ignores useWidth and imageEngine, which the library keeps.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, null, isShowCamera);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(null, fragment, isShowCamera);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, ImageEngine imageEngine) {
        return new AlbumBuilder(null, fragment, false);
    }
}
