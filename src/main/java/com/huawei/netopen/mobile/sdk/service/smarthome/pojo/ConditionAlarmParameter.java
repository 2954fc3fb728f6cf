/*
 * Carries one alarm condition: a property name, a comparison operator, a threshold, the value type
 * from TriggerMeta and a unit. All of these are strings except the type. It passes between
 * processes as a Parcelable, written and read in the order propertyName, operator, threshold,
 * valueType, unit.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * condition alarm parameter
 *
 */
public class ConditionAlarmParameter implements Parcelable {
    /**
     * property name
     */
    private String propertyName;

    /**
     * comparison operator
     */
    private String operator;

    /**
     * threshold value
     */
    private String threshold;

    /**
     * value type
     */
    private TriggerMeta.ValueType valueType;

    /**
     * Has no default, so it stays null unless setUnit is called or a parcel supplies it.
     */
    private String unit;

    public static final Parcelable.Creator<ConditionAlarmParameter> CREATOR = new Parcelable.Creator<ConditionAlarmParameter>() {
        @Override
        public ConditionAlarmParameter[] newArray(int size) {
            return new ConditionAlarmParameter[size];
        }

        @Override
        public ConditionAlarmParameter createFromParcel(Parcel source) {
            ConditionAlarmParameter value = new ConditionAlarmParameter();
            // Reads in the same order writeToParcel writes; reordering either side would put each
            // string into the wrong field.
            value.setPropertyName(source.readString());
            value.setOperator(source.readString());
            value.setThreshold(source.readString());
            // The value type was written with writeValue, so it is read back with readValue and
            // cast to TriggerMeta.ValueType.
            value.setValueType((TriggerMeta.ValueType) source.readValue(TriggerMeta.ValueType.class
                    .getClassLoader()));
            value.setUnit(source.readString());
            return value;
        }
    };

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public TriggerMeta.ValueType getValueType() {
        return valueType;
    }

    public void setValueType(TriggerMeta.ValueType valueType) {
        this.valueType = valueType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.propertyName);
        dest.writeString(this.operator);
        dest.writeString(this.threshold);
        // writeValue accepts a null valueType, and the matching readValue returns null for it.
        dest.writeValue(this.valueType);
        dest.writeString(this.unit);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
