/*
 * Models one product of a plugin: descriptive strings, a plugin path, a map of device classes
 * keyed by name and an optional default class. getAlarm searches these classes for an alarm by
 * name. getMetadata turns the classes into JSON through IModelData. writeToParcel and the private
 * constructor move the whole object across an Android Parcel. The field order in writeToParcel is
 * the format the constructor reads, so the two must stay in step.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.plugin.model.Alarm;
import com.huawei.netopen.mobile.sdk.plugin.model.DeviceClass;
import com.huawei.netopen.mobile.sdk.plugin.model.IMetadata;
import com.huawei.netopen.mobile.sdk.plugin.model.IModelData;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Product implements Parcelable, IMetadata {

    private static final String TAG = Product.class.getName();

    private String name;

    private String title;

    private String catalog;

    private String model;

    private String catalogResource;

    private String pluginPath;

    /**
     * May be null; getAlarm and getMetadata both check it before use.
     */
    private Map<String, DeviceClass> deviceClasses;

    /**
     * May be null; checked wherever it is used.
     */
    private DeviceClass defaultClass;

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator() {
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public Product() {
    }

    /**
     * Looks the alarm up in the default class first, then in the device classes.
     */
    public Alarm getAlarm(String alarmName) {
        Alarm alarm = null;
        DeviceClass dc = this.defaultClass;
        // The device classes are searched only when this whole test fails, so a default class that
        // has alarms but not this name still falls through to the loop.
        if (dc != null && dc.getAlarms() != null && this.defaultClass.getAlarms().containsKey(alarmName)) {
            alarm = this.defaultClass.getAlarms().get(alarmName);
        } else if (getDeviceClasses() != null) {
            // Takes the first class in the map's iteration order that holds the name, so if
            // several do, that order decides the winner. The method returns null when no class
            // matches.
            for (DeviceClass dc_ : getDeviceClasses().values()) {
                if (dc_.getAlarms() != null && dc_.getAlarms().containsKey(alarmName)) {
                    alarm = dc_.getAlarms().get(alarmName);
                    break;
                }
            }
        }
        return alarm;
    }

    @Override
    public JSONObject getMetadata() {
        // Only name and the two class fields are included; title, catalog, model and the paths are
        // not. Keys whose source is null are omitted.
        JSONObject metadata = new JSONObject();
        try {
            metadata.put("name", name);
            if (deviceClasses != null) {
                metadata.put("deviceClasses", toModelDataArray(deviceClasses.values()));
            }
            if (defaultClass != null) {
                metadata.put("defaultClass", ((IModelData) defaultClass).getModelData());
            }
        } catch (JSONException e) {
            Logger.error(TAG, "getMetadata has json err", e);
        }

        return metadata;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, DeviceClass> getDeviceClasses() {
        return this.deviceClasses;
    }

    public void setDeviceClasses(Map<String, DeviceClass> deviceClasses) {
        this.deviceClasses = deviceClasses;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setCatalogResource(String catalogResource) {
        this.catalogResource = catalogResource;
    }

    public String getCatalogResource() {
        return catalogResource;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    /**
     * Returns null for a null collection and an empty array for an empty one. Null elements are
     * skipped, and every other element must implement IModelData, because it is cast without a
     * check.
     */
    private static JSONArray toModelDataArray(final Collection<?> list) {
        if (list == null) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();
        if (list.isEmpty()) {
            return jsonArray;
        }

        for (Object obj : list) {
            if (obj != null) {
                JSONObject jsonData = ((IModelData) obj).getModelData();
                jsonArray.put(jsonData);
            }
        }
        return jsonArray;
    }

    public String getPluginPath() {
        return pluginPath;
    }

    public void setPluginPath(String pluginPath) {
        this.pluginPath = pluginPath;
    }

    public DeviceClass getDefaultClass() {
        return defaultClass;
    }

    public void setDefaultClass(DeviceClass defaultClass) {
        this.defaultClass = defaultClass;
    }

    /**
     * Reads six strings, then the default class via readValue and the map via readHashMap. Each
     * uses DeviceClass's class loader so that the parcel can resolve DeviceClass instances.
     */
    private Product(Parcel in) {
        setName(in.readString());
        setTitle(in.readString());
        setPluginPath(in.readString());
        setModel(in.readString());
        setCatalog(in.readString());
        setCatalogResource(in.readString());
        setDefaultClass((DeviceClass) in.readValue(DeviceClass.class.getClassLoader()));
        setDeviceClasses(in.readHashMap(DeviceClass.class.getClassLoader()));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeString(getTitle());
        dest.writeString(getPluginPath());
        dest.writeString(getModel());
        dest.writeString(getCatalog());
        dest.writeString(getCatalogResource());
        dest.writeValue(getDefaultClass());
        // writeMap is the counterpart of readHashMap in the constructor; keys and values go
        // through writeValue, so DeviceClass must be a type a Parcel can write.
        dest.writeMap(deviceClasses);
    }
}
