/*
 * Extracts each zip entry into a target folder, creating folders as needed and copying each file's
 * bytes through one 8 KB buffer. The first entry whose resolved path lies outside the folder ends
 * the run with an IOException.
 */
package com.meldatra.tmyl.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip file into a folder.
 */
public class ZipUtils {

    public static void unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        // The trailing separator makes the prefix test match only paths inside the folder, and not
        // a sibling folder such as dest2 next to dest.
        String destRoot = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // Canonical paths resolve names like ../x, so an entry with such a name stops the
                // unpack here.
                if (!out.getCanonicalPath().startsWith(destRoot)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    // read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((n = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
