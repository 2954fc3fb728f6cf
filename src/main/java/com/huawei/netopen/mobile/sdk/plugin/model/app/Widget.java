/*
 * Holds a widget's name, title and entry and renders them as a JSON object for callers that read
 * metadata through IMetadata.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.app;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.plugin.model.IMetadata;

import org.json.JSONException;
import org.json.JSONObject;

public class Widget implements IMetadata {
    private static final String TAG = Widget.class.getName();

    private String title;

    private String name;

    private String entry;

    @Override
    public JSONObject getMetadata() {
        // A null field is left out of the JSON, since org.json drops keys put with null; a
        // JSONException is only logged, and the object built so far is returned.
        JSONObject metadata = new JSONObject();
        try {
            metadata.put("name", name);
            metadata.put("title", title);
            metadata.put("entry", entry);
        } catch (JSONException e) {
            Logger.error(TAG, "getMetadata has json err", e);
        }
        return metadata;
    }

    public String getEntry() {
        return this.entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
