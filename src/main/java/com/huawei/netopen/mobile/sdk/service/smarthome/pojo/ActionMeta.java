/*
 * Holds one action's name, type, title, device class and rendered value and passes them between
 * processes as a Parcelable. writeToParcel and the CREATOR must handle the fields in the same
 * order: type, name, title, deviceClass, rendered.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * action
 *
 */
public class ActionMeta implements Parcelable {
    private String name;

    private ActionType type;

    /**
     * the action title display on app
     */
    private String title;

    /**
     * action device class
     */
    private String deviceClass = "";

    /**
     * Starts as an empty string, as deviceClass does, so a new instance has no null here until a
     * setter assigns one.
     */
    private String rendered = "";

    public static final Creator<ActionMeta> CREATOR = new Creator<ActionMeta>() {
        @Override
        public ActionMeta[] newArray(int size) {
            return new ActionMeta[size];
        }

        @Override
        public ActionMeta createFromParcel(Parcel source) {
            ActionMeta value = new ActionMeta();

            // Reads in exactly the order writeToParcel writes. The type comes first because it was
            // written with writeValue, and reading it with the enum's class loader restores the
            // ActionType constant.
            value.setType((ActionType) source.readValue(ActionType.class
                    .getClassLoader()));
            value.setName(source.readString());
            value.setTitle(source.readString());
            value.setDeviceClass(source.readString());
            value.setRendered(source.readString());

            return value;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(deviceClass);
        dest.writeString(rendered);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ActionType getType() {
        return type;
    }

    public void setType(ActionType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public String getRendered() {
        return rendered;
    }

    public void setRendered(String rendered) {
        this.rendered = rendered;
    }

    /**
     * ACTION is the only constant, so any non-null type is ACTION.
     */
    public enum ActionType {
        ACTION;
    }
}
