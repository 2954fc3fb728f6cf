// Stand-in for com.huawei.agconnect.remoteconfig.AGConnectConfig (AppGallery Connect Remote
// Configuration, no config server here): answers from the applied defaults (the app's XML
// resource, <entry><key/><value/></entry>); a fetch brings no values.
package com.huawei.agconnect.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.huawei.hmf.tasks.Task;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * applyDefault finds the current Application by reflection on ActivityThread and stores each
 * entry's trimmed key with its value. Any read failure becomes an IllegalStateException. fetch's
 * result holds no values, so apply changes nothing.
 */
public class AGConnectConfig {
    private static final AGConnectConfig INSTANCE = new AGConnectConfig();
    private final Map<String, String> values = new HashMap<>();

    public static AGConnectConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void applyDefault(int resourceId) {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            try (XmlResourceParser parser = app.getResources().getXml(resourceId)) {
                String tag = null, key = null, value = null;
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e == XmlPullParser.START_TAG) tag = parser.getName();
                    else if (e == XmlPullParser.TEXT && "key".equals(tag)) key = parser.getText().trim();
                    else if (e == XmlPullParser.TEXT && "value".equals(tag)) value = parser.getText();
                    else if (e == XmlPullParser.END_TAG) {
                        if (parser.getName().equals("entry") && key != null) values.put(key, value == null ? "" : value);
                        if (parser.getName().equals("entry")) key = value = null;
                        tag = null;
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read defaults " + resourceId, e);
        }
    }

    public Task<ConfigValues> fetch(long intervalSeconds) {
        return new Task<>(new ConfigValues());
    }

    public synchronized void apply(ConfigValues configValues) {
        values.putAll(configValues.values);
    }

    public synchronized String getValueAsString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
