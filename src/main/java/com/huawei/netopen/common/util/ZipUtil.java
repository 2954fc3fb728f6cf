/*
 * Extracts a zip archive entry by entry into a directory, streaming each file through one shared 8
 * KB buffer, and can delete the archive when extraction finishes.
 */
package com.huawei.netopen.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks downloaded plug-in archives.
 */
public final class ZipUtil {
    private static final String TAG = ZipUtil.class.getName();

    private ZipUtil() {
    }

    /**
     * Unpacks zipPath into destDir; entries that would land outside destDir are skipped. With
     * deleteZip the archive is removed afterwards. False when the archive cannot be read.
     */
    public static boolean unzip(String zipPath, String destDir, boolean deleteZip) {
        File dest = new File(destDir);
        // An existing path is accepted as it is; if mkdirs fails on a missing one, false is
        // returned before the archive is opened.
        if (!dest.exists() && !dest.mkdirs()) {
            return false;
        }
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            // The trailing separator stops a sibling such as /data/app2 from passing the prefix
            // test for /data/app; an entry named ../x resolves outside root and is skipped.
            String root = dest.getCanonicalPath() + File.separator;
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(dest, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are made here because an archive may list a file before its
                // directory entry, or without one.
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(zip, out, buffer);
                }
            }
        } catch (IOException e) {
            Logger.error(TAG, "unzip failed", e);
            return false;
        }
        // Reached only after a full extraction; a failed delete is logged and true is still
        // returned.
        if (deleteZip && !new File(zipPath).delete()) {
            Logger.warn(TAG, "zip not deleted");
        }
        return true;
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int n;
        // ZipInputStream.read returns -1 at the end of the current entry, not of the whole
        // archive, so each copy stops at its entry's boundary.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
