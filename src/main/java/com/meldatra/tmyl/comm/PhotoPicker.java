/*
 * Opens the EasyPhotos album in several setups, each with the Glide engine and the file provider
 * authority from AppFileUtils. Each is started with the caller's request code, so the picked
 * photos or videos come back to that activity's or fragment's result. compressPhotos then takes
 * the picked Photo list and compresses the files asynchronously with Biscuit, reporting to the
 * given listener.
 */
package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.glide.GlideEngine;
import com.meldatra.tmyl.utils.AppFileUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoPicker {
    // ===============================================相册===================================
    public static void openPicker(Activity activity, int requestCode) {
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(activity,true,false, GlideEngine.getInstance())
                .setFileProviderAuthority(AppFileUtils.getAuthority())
                .start(requestCode);
    }

    /**
     * Fragment twin of the Activity openPicker, with the same createAlbum flags.
     */
    public static void openPicker(Fragment fragment, int requestCode) {
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(fragment,true,false, GlideEngine.getInstance())
                .setFileProviderAuthority(AppFileUtils.getAuthority())
                .start(requestCode);
    }

    /**
     * Differs from openPicker only in the second argument to createAlbum, which is false here.
     */
    public static void openGallery(Fragment fragment, int requestCode) {
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(fragment,false,false, GlideEngine.getInstance())
                .setFileProviderAuthority(AppFileUtils.getAuthority())
                .start(requestCode);
    }

    /**
     * In a call or a room the camera is busy, so the picker opens without it.
     */
    public static void openPickerInCall(Fragment fragment, int requestCode) {
        // Forwards, so the in-call picker matches openGallery exactly.
        openGallery(fragment, requestCode);
    }

    /**
     * The only picker that caps the selection with setCount; limit is passed straight through.
     */
    public static void openPickerWithLimit(Activity activity, int limit, int requestCode) {
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(activity,true,false, GlideEngine.getInstance())
                .setFileProviderAuthority(AppFileUtils.getAuthority())
                .setCount(limit)
                .start(requestCode);
    }

    /**
     * Videos only, at most limit of them.
     */
    public static void openVideoPicker(Activity activity, int limit, int requestCode) {
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(activity,false,false, GlideEngine.getInstance())
                .setFileProviderAuthority(AppFileUtils.getAuthority())
                .onlyVideo()
                .setVideoCount(limit)
                .start(requestCode);
    }

    /**
     * Unlike the Activity overload, this passes false as the second argument to createAlbum, calls onlyVideo, and
     * sets the limit with setVideoCount rather than setCount.
     */
    public static void openPickerWithLimit(Fragment fragment, int limit, int requestCode) {
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(fragment,false,false, GlideEngine.getInstance())
                .setFileProviderAuthority(AppFileUtils.getAuthority())
                .onlyVideo()
                .setVideoCount(limit)
                .start(requestCode);
    }
    /**
     * Only each Photo's path is passed on, in list order. A null list throws in the for loop
     * before Biscuit is built.
     */
    public static void compressPhotos(Context context, List<Photo> photos, com.seek.biscuit.OnCompressCompletedListener listener){
        List<String> photoPaths = new ArrayList<>();
        for (Photo photo : photos) {
            photoPaths.add(photo.path);
        }
        // ignoreAlpha(true) and the ignoreLessThan threshold of 100 are the same for every call.
        // asyncCompress hands the work off, and the listener receives the outcome.
        com.seek.biscuit.Biscuit.with(context)
                .path(photoPaths)
                .ignoreAlpha(true)
                .listener(listener)
                .ignoreLessThan(100L)
                .build()
                .asyncCompress();
    }
}
