package com.comm.lib.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Paths under the app's own storage, file names, MD5 and deletes.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** The app's files directory (external when there is one). */
    private static File filesDir(Context context) {
        // External storage is null when it is not mounted; internal storage is used then.
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    public static String getFilePath(Context context, String fileName) {
        return new File(filesDir(context), fileName).getAbsolutePath();
    }

    public static String getCachePath(Context context, String fileName) {
        return new File(getCacheDir(context), fileName).getAbsolutePath();
    }

    /** A file under the plugin directory, which is made when missing. */
    public static String getPluginFilePath(Context context, String fileName) {
        File dir = new File(filesDir(context), "plugin");
        // mkdirs() returns false when the directory already exists. The path is returned whatever
        // it gives.
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }

    /** A new file name from the current time. */
    public static String createFileName() {
        // Locale.US keeps the digits ASCII on every device. The milliseconds keep names from the
        // same second apart.
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
    }

    /** The MD5 of a file's content as lower-case hex, or null when it can't be read. */
    public static String getFileMD5(File file) {
        // Directories and missing files also give null.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Lower-case, while AppUtil.getSignature is upper-case; compare them ignoring
                // case.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Deletes a file or a directory with all it holds. */
    public static boolean deleteDir(File dir) {
        // A missing path counts as deleted.
        if (dir == null || !dir.exists()) {
            return true;
        }
        // listFiles() is null for a plain file, so then only delete() below runs.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A child's result is ignored. If a child stays, the delete of dir below fails and
                // the method returns false.
                deleteDir(child);
            }
        }
        return dir.delete();
    }
}
