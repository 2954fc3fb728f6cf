/*
 * Describes a card widget that is linked by name to an app and carries an enabled flag, and moves
 * it between components as an Android Parcel. The CREATOR rebuilds an instance through the public
 * setters. It reads the flag byte, four strings and a string list in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CardWidgest implements Parcelable {
    private String title;

    private String name;

    private String widgestPath;

    private String relativeAppName;

    private List<String> featureExps;

    /**
     * New instances count as enabled unless a setter or the parcel says otherwise.
     */
    private boolean enabled = true;

    public static final Parcelable.Creator<CardWidgest> CREATOR = new Parcelable.Creator() {
        public CardWidgest createFromParcel(Parcel in) {
            CardWidgest e = new CardWidgest();
            // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
            // back as true.
            e.setEnabled(in.readByte() != 0);
            e.setName(in.readString());
            e.setRelativeAppName(in.readString());
            e.setTitle(in.readString());
            e.setWidgestPath(in.readString());
            // Yields a new list, or null when null was written.
            e.setFeatureExps(in.createStringArrayList());
            return e;
        }

        public CardWidgest[] newArray(int size) {
            return new CardWidgest[size];
        }
    };

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWidgestPath() {
        return this.widgestPath;
    }

    public void setWidgestPath(String widgestPath) {
        this.widgestPath = widgestPath;
    }

    public String getRelativeAppName() {
        return this.relativeAppName;
    }

    public void setRelativeAppName(String relativeAppName) {
        this.relativeAppName = relativeAppName;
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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.relativeAppName);
        dest.writeString(this.title);
        dest.writeString(this.widgestPath);
        // written as a plain string list so that createStringArrayList can read it back
        dest.writeStringList(this.featureExps);
    }

    /**
     * Returns the title itself, so an untitled widget yields null rather than a string.
     */
    public String toString() {
        return getTitle();
    }
}
