/*
 * Both public helpers walk the internal and external cache directories recursively. A null or
 * missing directory, for example when external storage is unavailable, counts as size 0 and as
 * already cleared.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders (internal and external): their size as text, and clearing them.
 */
public class CacheUtils {

    /**
     * Uses the first unit the total stays under, with two decimals. For example, 1000 bytes gives
     * "1000B", 1536 gives 1536/1024 = "1.50KB", and 3145728 gives "3.00MB".
     */
    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024f / 1024f / 1024f);
    }

    /**
     * True when everything in the cache folders was deleted.
     */
    public static boolean clearCache(Context context) {
        // The non-short-circuit & means the external folder is still cleared when clearing the
        // internal one fails.
        return deleteContents(context.getCacheDir()) & deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Subdirectories are emptied before their own delete, because File.delete removes only empty
     * directories. The top folder itself is kept, and any single failed delete makes the result
     * false.
     */
    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    ok &= deleteContents(child);
                }
                ok &= child.delete();
            }
        }
        return ok;
    }
}
