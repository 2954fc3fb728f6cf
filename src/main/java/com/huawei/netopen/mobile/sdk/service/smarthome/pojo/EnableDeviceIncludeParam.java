/*
 * Names a device kind by manufacturer, brand and product name and passes these three strings
 * between processes as a Parcelable.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class EnableDeviceIncludeParam implements Parcelable {

    /**
     * manufacturer, brand and productName start null and are set only through setters or the
     * CREATOR.
     */
    private String manufacturer;

    private String brand;

    private String productName;

    public static final Parcelable.Creator<EnableDeviceIncludeParam> CREATOR = new Parcelable.Creator<EnableDeviceIncludeParam>() {

        @Override
        public EnableDeviceIncludeParam[] newArray(int size) {
            return new EnableDeviceIncludeParam[size];
        }

        // Reads manufacturer, brand and product name in the order writeToParcel writes them; the
        // local called name holds the whole parameter object.
        @Override
        public EnableDeviceIncludeParam createFromParcel(Parcel source) {
            EnableDeviceIncludeParam name = new EnableDeviceIncludeParam();
            name.setManufacturer(source.readString());
            name.setBrand(source.readString());
            name.setProductName(source.readString());
            return name;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * All three strings may be null; writeString and readString carry null through, so an unset
     * field comes back unset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.manufacturer);
        dest.writeString(this.brand);
        dest.writeString(this.productName);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
