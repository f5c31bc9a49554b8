// Stand-in for EasyPhotos' album screen: lets the user pick through the system picker (or the camera) and returns the chosen items as Photos under "keyOfEasyPhotosResult" and their paths under "keyOfEasyPhotosResultPaths".
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyPhotosActivity extends Activity {

    public static final String EXTRA_COUNT = "easyPhotosCount";
    public static final String EXTRA_ONLY_VIDEO = "easyPhotosOnlyVideo";
    public static final String EXTRA_CAMERA = "easyPhotosCamera";
    private static final String RESULT_KEY = "keyOfEasyPhotosResult";
    private static final int PICK = 1;

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String saved = savedInstanceState.getString("cameraFile");
            cameraFile = saved == null ? null : new File(saved);
            return;
        }
        boolean onlyVideo = getIntent().getBooleanExtra(EXTRA_ONLY_VIDEO, false);
        // The system picker cannot cap the number of picks, so EXTRA_COUNT only switches multiple
        // selection on when it is above 1.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(onlyVideo ? "video/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_COUNT, 1) > 1);
        Intent chooser = Intent.createChooser(pick, null);
        Intent camera = getIntent().getBooleanExtra(EXTRA_CAMERA, false) ? cameraIntent() : null;
        if (camera != null) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {camera});
        }
        startActivityForResult(chooser, PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    private Intent cameraIntent() {
        if (Setting.fileProviderAuthority == null) {
            return null;
        }
        try {
            cameraFile = new File(getExternalCacheDirOrCache(), "camera_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(this, Setting.fileProviderAuthority, cameraFile);
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            cameraFile = null;
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
            // Picks beyond the requested count are dropped silently: with a count of 3 and five
            // items chosen, only the first three are returned.
            for (Uri uri : uris.subList(0, Math.min(count, uris.size()))) {
                Photo photo = toPhoto(uri);
                if (photo != null) {
                    photos.add(photo);
                }
            }
            if (uris.isEmpty() && cameraFile != null && cameraFile.length() > 0) {
                photos.add(new Photo(cameraFile.getName(), Uri.fromFile(cameraFile), cameraFile.getAbsolutePath(), "image/jpeg"));
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            // as the library does, the paths of the picks are handed back too
            ArrayList<String> paths = new ArrayList<>();
            for (Photo photo : photos) {
                paths.add(photo.path);
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_KEY, photos).putStringArrayListExtra(RESULT_KEY + "Paths", paths));
        }
        finish();
    }

    /** Gives the picked item a local file path, copying content the picker shares only as a stream. */
    private Photo toPhoto(Uri uri) {
        String type = getContentResolver().getType(uri);
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            return new Photo(file.getName(), uri, file.getAbsolutePath(), type);
        }
        // Unlike the library, whose path names the media file itself, content is copied to a new
        // cache file here. The returned path names that copy, and each pick adds one more file to
        // the cache; a failed copy drops the pick.
        String suffix = type != null && type.startsWith("video/") ? ".mp4" : ".jpg";
        File copy = new File(getExternalCacheDirOrCache(), "pick_" + System.nanoTime() + suffix);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        return new Photo(copy.getName(), uri, copy.getAbsolutePath(), type);
    }

    private File getExternalCacheDirOrCache() {
        File dir = getExternalCacheDir();
        return dir != null ? dir : getCacheDir();
    }
}
