// Stand-in for EasyPhotos' album builder: collects the album settings and starts the picker screen.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.setting.Setting;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {

    private final Activity activity;
    private final Fragment fragment;
    private final boolean showCamera;
    private int count = 1;
    private int videoCount;
    private boolean onlyVideo;

    public AlbumBuilder(Activity activity, Fragment fragment, boolean showCamera) {
        this.activity = activity;
        this.fragment = fragment;
        this.showCamera = showCamera;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        Setting.fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setVideoCount(int count) {
        this.videoCount = count;
        return this;
    }

    public AlbumBuilder onlyVideo() {
        this.onlyVideo = true;
        return this;
    }

    public void start(int requestCode) {
        Activity host = activity != null ? activity : fragment.getActivity();
        if (host == null) {
            return;
        }
        // Only the count, video-only flag and camera flag reach the screen, which opens the system
        // picker in place of the library's own album grid.
        Intent intent = new Intent(host, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, onlyVideo ? Math.max(videoCount, 1) : count)
                .putExtra(EasyPhotosActivity.EXTRA_ONLY_VIDEO, onlyVideo)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA, showCamera && !onlyVideo);
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
