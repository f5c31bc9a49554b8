// Stand-in for the Biscuit image compressor: scales each image down to at most 1280 px on its long side and writes it as JPEG into the cache, keeping the original where that is not smaller.
package com.seek.biscuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Biscuit {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 75;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private boolean ignoreAlpha;
        private long ignoreLessThanKb;
        private OnCompressCompletedListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder path(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        /** true: transparent pixels are flattened onto white, as JPEG has no alpha. */
        public Builder ignoreAlpha(boolean ignoreAlpha) {
            this.ignoreAlpha = ignoreAlpha;
            return this;
        }

        public Builder listener(OnCompressCompletedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Images smaller than this many kilobytes are left as they are. */
        public Builder ignoreLessThan(long kilobytes) {
            this.ignoreLessThanKb = kilobytes;
            return this;
        }

        public Biscuit build() {
            return new Biscuit(this);
        }
    }

    private final Builder options;

    private Biscuit(Builder builder) {
        options = builder;
    }

    public void asyncCompress() {
        new Thread(() -> {
            CompressResult result = new CompressResult();
            for (String path : options.paths) {
                String out = compress(path);
                (out != null ? result.mSuccessPaths : result.mExceptionPaths).add(out != null ? out : path);
            }
            if (options.listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> options.listener.onCompressCompleted(result));
            }
        }, "biscuit").start();
    }

    private String compress(String path) {
        File source = new File(path);
        if (!source.isFile()) {
            return null;
        }
        if (source.length() < options.ignoreLessThanKb * 1024) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        while (longSide / (decode.inSampleSize * 2) >= MAX_SIDE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap target = Bitmap.createBitmap(Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        if (options.ignoreAlpha) {
            canvas.drawColor(Color.WHITE);
        }
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        bitmap.recycle();
        // The folder, file name and quality 75 are fixed here, whereas Biscuit lets the builder
        // set the target directory and the quality.
        File dir = new File(options.context.getCacheDir(), "biscuit");
        dir.mkdirs();
        File out = new File(dir, System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            target.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (Exception e) {
            return null;
        } finally {
            target.recycle();
        }
        if (out.length() >= source.length()) {
            out.delete();
            return path;
        }
        return out.getAbsolutePath();
    }
}
