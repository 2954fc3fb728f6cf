/*
 * Groups the products of one brand and manufacturer, keyed by product name, together with an
 * optional driver configuration. createDevice builds a Device for a named product by copying the
 * properties and alarms of that product's device classes. getMetadata and toString render the
 * brand data and every product as JSON. writeToParcel and the private constructor move the object
 * across an Android Parcel in one fixed field order.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.plugin.model.Alarm;
import com.huawei.netopen.mobile.sdk.plugin.model.Device;
import com.huawei.netopen.mobile.sdk.plugin.model.DeviceClass;
import com.huawei.netopen.mobile.sdk.plugin.model.IMetadata;
import com.huawei.netopen.mobile.sdk.plugin.model.Property;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Products implements Parcelable, IMetadata {

    private static final String TAG = Products.class.getName();

    private String resource;

    private String brand;

    private String brandResource;

    private String manufacturer;

    private String manufacturerResource;

    private DriverConfig driverConfig = null;

    /**
     * Starts empty; setProducts and the parcel constructor replace it.
     */
    private Map<String, Product> products = new HashMap<>();

    public Products() {

    }

    /**
     * Reads the fields in the order writeToParcel writes them; brandResource and
     * manufacturerResource are not in the parcel and stay null.
     */
    private Products(Parcel in) {
        setBrand(in.readString());
        setManufacturer(in.readString());
        setResource(in.readString());
        setDriverConfig((DriverConfig) in.readValue(DriverConfig.class.getClassLoader()));
        setProducts(in.readHashMap(Product.class.getClassLoader()));
    }

    public static final Parcelable.Creator<Products> CREATOR = new Parcelable.Creator() {
        public Products createFromParcel(Parcel in) {
            return new Products(in);
        }

        public Products[] newArray(int size) {
            return new Products[size];
        }
    };

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public DriverConfig getDriverConfig() {
        return driverConfig;
    }

    public String getBrandResource() {
        return brandResource;
    }

    public void setBrandResource(String brandResource) {
        this.brandResource = brandResource;
    }

    public String getManufacturerResource() {
        return manufacturerResource;
    }

    public void setManufacturerResource(String manufacturerResource) {
        this.manufacturerResource = manufacturerResource;
    }

    public void setDriverConfig(DriverConfig driverConfig) {
        this.driverConfig = driverConfig;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    // 设备创建
    public Device createDevice(String productName, String deviceName) {
        // Returns null when no product is stored under that name.
        Product product = products.get(productName);

        if (product == null) {
            return null;
        }

        Device device = new Device(deviceName);
        device.setBrand(brand);
        device.setManufacturer(manufacturer);
        // The name comes from the Product object, not from the lookup key, so the two can differ
        // if the map was built with other keys.
        device.setProductName(product.getName());

        // Properties from all device classes merge into one map by name. If a name such as "power"
        // has value 1 in one class and 0 in another, the device keeps the value from whichever
        // class is visited last in the map's iteration order. Each copy is a new Property with
        // name and value only, so the device shares no Property objects with the product.
        Map<String, Property> properties = new HashMap<>();
        Map<String, Alarm> alarms = new HashMap<>();
        // Only deviceClasses are walked; defaultClass is not copied into the device.
        for (DeviceClass deviceClass : product.getDeviceClasses().values()) {
            for (Property property : deviceClass.getProperties().values()) {
                Property p = new Property(property.getName());
                p.setValue(property.getValue());
                properties.put(p.getName(), p);
            }

            // Alarms merge by name the same way, each rebuilt as a new Alarm with its name,
            // description and fresh copies of its properties.
            for (Alarm alarm : deviceClass.getAlarms().values()) {
                Alarm a = new Alarm(alarm.getName(), alarm.getDescription());
                Map<String, Property> alarmProperties = new HashMap<>();
                for (Property alarmProperty : alarm.getProperties().values()) {
                    Property p = new Property(alarmProperty.getName());
                    p.setValue(alarmProperty.getValue());
                    alarmProperties.put(p.getName(), p);
                }
                a.setProperties(alarmProperties);
                alarms.put(a.getName(), a);
            }
        }
        device.setProperties(properties);
        device.setAlarms(alarms);

        return device;
    }

    @Override
    public JSONObject getMetadata() {
        JSONObject metadata = new JSONObject();
        try {
            metadata.put("brand", brand);
            metadata.put("manufacturer", manufacturer);
            metadata.put("resource", resource);

            if (driverConfig != null) {
                metadata.put("driverConfig", driverConfig.getMetadata());
            }

            // Unlike driverConfig, products is written without a null check, and an empty map
            // gives an empty array.
            metadata.put("products", toMetadataArray(products.values()));
        } catch (JSONException e) {
            Logger.error(TAG, "JSONException", e);
        }
        return metadata;
    }

    /**
     * Keeps only non-null elements that implement IMetadata, each rendered through its
     * getMetadata; all other elements are dropped without notice.
     */
    private static JSONArray toMetadataArray(final java.util.Collection<?> list) {
        JSONArray jsonArray = new JSONArray();
        if (list.isEmpty()) {
            return jsonArray;
        }

        for (Object obj : list) {
            if ((obj != null) && (obj instanceof IMetadata)) {
                JSONObject jsonData = ((IMetadata) obj).getMetadata();
                jsonArray.put(jsonData);
            }
        }
        return jsonArray;
    }

    @Override
    public String toString() {
        // Builds the JSON on each call, so the text reflects the current field values.
        JSONObject json = getMetadata();
        return json.toString();
    }

    public Map<String, Product> getProducts() {
        return this.products;
    }

    public void setProducts(Map<String, Product> products) {
        this.products = products;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getBrand());
        dest.writeString(getManufacturer());
        dest.writeString(getResource());
        dest.writeValue(getDriverConfig());
        // Written last to match readHashMap in the constructor, which loads the values with
        // Product's class loader.
        dest.writeMap(products);
    }
}
