/*
 * Describes an app entry by name, title, entry, icon, manifest data, feature expressions and
 * resource path, built either empty or from a plugin App model. Only name, title, entry and icon
 * go through the Parcel, so an instance rebuilt by CREATOR has an empty manifestInfo map and null
 * featureExps and resourcePath. hasGatewayFeatures hands the stored feature expressions to the
 * shared DeviceFeatureUtil instance and answers through a callback.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.DeviceFeatureUtil;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.plugin.model.app.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * app meta
 *
 */
public class AppMeta implements Parcelable {
    private String name;

    private String title;

    private String entry;

    /**
     * icon path
     */
    private String icon;

    /**
     * Manifest information
     */
    private Map<String, String> manifestInfo = new HashMap<>();

    /**
     * gateway feature expressions
     */
    private List<String> featureExps;

    /**
     * item resources directory path
     */
    private String resourcePath;

    public static final Creator<AppMeta> CREATOR = new Creator<AppMeta>() {
        @Override
        public AppMeta[] newArray(int size) {
            return new AppMeta[size];
        }

        @Override
        public AppMeta createFromParcel(Parcel source) {
            AppMeta value = new AppMeta();

            // The order must match writeToParcel: name, title, entry, icon.
            value.setName(source.readString());
            value.setTitle(source.readString());
            value.setEntry(source.readString());
            value.setIcon(source.readString());

            return value;
        }
    };

    public AppMeta() {
    }

    /**
     * Copies every field from the given App through its getters, so item must not be null. The
     * list and map are stored as the App returns them.
     */
    public AppMeta(App item) {
        name = item.getName();
        title = item.getTitle();
        entry = item.getEntry();
        icon = item.getIcon();
        featureExps = item.getFeatureExps();
        manifestInfo = item.getManifestInfo();
        resourcePath = item.getResourcePath();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only four strings; any field added here must be read at the same position in
     * createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(entry);
        dest.writeString(icon);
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public String getEntry() {
        return entry;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Passes the caller's expression together with this app's featureExps to DeviceFeatureUtil.
     * The answer arrives in cb rather than as a return value, and featureExps may be null for an
     * instance rebuilt from a parcel.
     */
    public void hasGatewayFeatures(String featureExp, Callback<Boolean> cb) {
        DeviceFeatureUtil.getInstance().hasGatewayFeatures(featureExp, featureExps, cb);
    }

    public List<String> getFeatureExps() {
        return featureExps;
    }

    public void setFeatureExps(List<String> featureExps) {
        this.featureExps = featureExps;
    }
}
