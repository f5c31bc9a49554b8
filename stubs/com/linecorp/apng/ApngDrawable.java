// Stand-in for LINE's APNG drawable: APNG frames are not decoded; it shows the file's default PNG image, and a started playback ends at once and calls the animation callbacks.
package com.linecorp.apng;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ApngDrawable extends Drawable implements Animatable2Compat {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /** True when the file is a PNG whose chunks before the image data hold an animation control chunk (acTL). */
        public boolean isApng(File file) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                if (in.readLong() != 0x89504E470D0A1A0AL) {
                    return false;
                }
                while (true) {
                    int length = in.readInt();
                    int type = in.readInt();
                    if (type == 0x6163544C) { // acTL
                        return true;
                    }
                    if (type == 0x49444154 || type == 0x49454E44) { // IDAT, IEND
                        return false;
                    }
                    in.skipBytes(length + 4);
                }
            } catch (IOException e) {
                return false;
            }
        }

        public ApngDrawable decode(File file, Integer width, Integer height) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + file);
            }
            return new ApngDrawable(bitmap, width, height);
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<AnimationCallback> callbacks = new ArrayList<>();
    private int loopCount;
    private boolean running;

    private ApngDrawable(Bitmap bitmap, Integer width, Integer height) {
        this.bitmap = bitmap;
        this.width = width != null ? width : bitmap.getWidth();
        this.height = height != null ? height : bitmap.getHeight();
    }

    public void setLoopCount(int loopCount) {
        // The count is kept but never read here, so playback stops after one posted step; in the
        // library it sets how many times the animation loops.
        this.loopCount = loopCount;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        for (AnimationCallback callback : new ArrayList<>(callbacks)) {
            callback.onAnimationStart(this);
        }
        MAIN.post(this::stop);
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        for (AnimationCallback callback : new ArrayList<>(callbacks)) {
            callback.onAnimationEnd(this);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void registerAnimationCallback(AnimationCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public boolean unregisterAnimationCallback(AnimationCallback callback) {
        return callbacks.remove(callback);
    }

    @Override
    public void clearAnimationCallbacks() {
        callbacks.clear();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
