package com.meldatra.tmyl.utils;

/**
 * The authority of the app's FileProvider, through which pickers, the camera and the package
 * installer get at the app's files; the other names are those callers use for it.
 */
public class AppFileUtils {
    /**
     * Must match the authority under which the FileProvider is declared, or building content URIs
     * for it fails.
     */
    private static final String AUTHORITY = "com.example.chat.fileprovider";

    public static String getAuthority() {
        return AUTHORITY;
    }

    public static String getFileProviderAuthority() {
        return AUTHORITY;
    }

    public static String getApkAuthority() {
        return AUTHORITY;
    }

    public static String getApkDir() {
        return AUTHORITY;
    }

    public static String getPluginDir() {
        return AUTHORITY;
    }
}
