package com.huawei.netopen.common.util;

import android.content.Context;
import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class WifiTestFileUtil {

    public static String getFileContent(Context context, String string) {
        // GEN
        return null;
    }

    public static boolean saveContentToFile(Context context, String string, JSONObject jSONObject) {
        // GEN
        return false;
    }
}
