/*
 * Holds the descriptive fields of a plugin application and exposes them in two forms: as a JSON
 * object through getMetadata, and as an Android Parcel through writeToParcel and the CREATOR. Both
 * forms carry only name, title, icon, entry and extendsPoint. The fields resourcePath, featureExps
 * and manifestInfo live only on the in-memory object and are filled through their setters. The
 * parcel constructor must read the strings in exactly the order writeToParcel writes them.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.plugin.model.IMetadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class App implements Parcelable, IMetadata {

    private static final String TAG = App.class.getName();

    private List<String> featureExps;

    /**
     * Starts as an empty map, so getManifestInfo returns a map until setManifestInfo replaces it,
     * possibly with null.
     */
    private Map<String, String> manifestInfo = new HashMap<>();

    private String name;

    private String title;

    private String icon;

    private String entry;

    private String extendsPoint;

    private String resourcePath;

    /**
     * Rebuilds instances from a parcel through the private constructor; newArray only allocates an
     * array of null slots.
     */
    public static final Parcelable.Creator<App> CREATOR = new Parcelable.Creator() {
        public App createFromParcel(Parcel in) {
            return new App(in);
        }

        public App[] newArray(int size) {
            return new App[size];
        }
    };

    public App() {
    }

    /**
     * Reads the five strings in the same order writeToParcel writes them; since all are strings, a
     * change of order would swap values without any error. Fields not in the parcel keep their
     * defaults: manifestInfo empty, the rest null.
     */
    private App(Parcel in) {
        name = in.readString();
        title = in.readString();
        icon = in.readString();
        entry = in.readString();
        extendsPoint = in.readString();
    }

    @Override
    public JSONObject getMetadata() {
        // With org.json, putting a null value removes the key, so an unset field is simply absent
        // from the result. A JSONException is only logged, and the partly filled object is still
        // returned.
        JSONObject metadata = new JSONObject();
        try {
            metadata.put("name", name);
            metadata.put("title", title);
            metadata.put("entry", entry);
            metadata.put("icon", icon);
            metadata.put("extendsPoint", extendsPoint);
        } catch (JSONException e) {
            Logger.error(TAG, "getMetadata has json err", e);
        }
        return metadata;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public Map<String, String> getManifestInfo() {
        return manifestInfo;
    }

    public void setManifestInfo(Map<String, String> manifestInfo) {
        this.manifestInfo = manifestInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getEntry() {
        return this.entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public String getExtendsPoint() {
        return this.extendsPoint;
    }

    public void setExtendsPoint(String extendsPoint) {
        this.extendsPoint = extendsPoint;
    }

    public List<String> getFeatureExps() {
        return this.featureExps;
    }

    public void setFeatureExps(List<String> featureExps) {
        this.featureExps = featureExps;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This order is the format the private constructor reads back, so the two must change
     * together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(entry);
        dest.writeString(extendsPoint);
    }
}
