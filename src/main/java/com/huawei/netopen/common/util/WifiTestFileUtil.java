/*
 * Reads and writes one named file in the context's files directory. saveContentToFile stores a
 * JSON object's text as UTF-8 and replaces any earlier content, and getFileContent reads it back
 * as a string. Both log a failure and then report it quietly, by an empty string or false.
 */
package com.huawei.netopen.common.util;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the Wi-Fi test data in a file of the app's private storage.
 */
public final class WifiTestFileUtil {
    private static final String TAG = WifiTestFileUtil.class.getName();

    private WifiTestFileUtil() {
    }

    /**
     * The file's text, or "" when there is no such file.
     */
    public static String getFileContent(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length at the time of opening. The loop fills it
            // until read returns no more, and only the bytes actually read are decoded, so a file
            // that shrank meanwhile still decodes correctly.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.error(TAG, "read failed", e);
            return "";
        }
    }

    public static boolean saveContentToFile(Context context, String fileName, JSONObject content) {
        // A null object writes nothing and leaves any existing file untouched.
        if (content == null) {
            return false;
        }
        // FileOutputStream truncates an existing file, so the old content is replaced, not
        // appended to.
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            out.write(content.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            Logger.error(TAG, "write failed", e);
            return false;
        }
    }
}
