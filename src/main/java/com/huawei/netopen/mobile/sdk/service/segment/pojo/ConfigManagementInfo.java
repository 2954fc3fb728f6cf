/*
 * Groups two sub-configurations, the duration settings and the internet speed-test settings, into
 * one Parcelable. Each sub-object is written with Parcel.writeValue, which records a type tag
 * before the object, so a null field is written as a null marker and read back as null. The Parcel
 * constructor and writeToParcel must keep the same order: duration config first, speed-test config
 * second.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigManagementInfo implements Parcelable
{

    private DurationConfigInfo durationConfigInfo;

    private InternetSpeedTestConfigInfo internetSpeedTestConfigInfo;

    public ConfigManagementInfo()
    {
        super();
    }

    /**
     * readValue needs a class loader that can find each nested class to rebuild it. The class
     * loaders of the expected types are passed for that reason. The casts assume the values were
     * written by writeToParcel below.
     */
    public ConfigManagementInfo(Parcel in)
    {
        this.durationConfigInfo = (DurationConfigInfo) in.readValue(DurationConfigInfo.class.getClassLoader());
        this.internetSpeedTestConfigInfo =
            (InternetSpeedTestConfigInfo) in.readValue(InternetSpeedTestConfigInfo.class.getClassLoader());
    }

    public DurationConfigInfo getDurationConfiginfo()
    {
        return durationConfigInfo;
    }

    public void setDurationConfiginfo(DurationConfigInfo durationConfigInfo)
    {
        this.durationConfigInfo = durationConfigInfo;
    }

    public InternetSpeedTestConfigInfo getInternetSpeedTestConfigInfo()
    {
        return internetSpeedTestConfigInfo;
    }

    public void setInternetSpeedTestConfigInfo(InternetSpeedTestConfigInfo internetSpeedTestConfigInfo)
    {
        this.internetSpeedTestConfigInfo = internetSpeedTestConfigInfo;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Written in the same order the Parcel constructor reads them. Adding a field means adding
        // it at the same position in both places.
        dest.writeValue(durationConfigInfo);
        dest.writeValue(internetSpeedTestConfigInfo);
    }

    public static final Parcelable.Creator<ConfigManagementInfo> CREATOR =
        new Parcelable.Creator<ConfigManagementInfo>()
        {

            @Override
            public ConfigManagementInfo createFromParcel(Parcel source)
            {
                return new ConfigManagementInfo(source);
            }

            @Override
            public ConfigManagementInfo[] newArray(int size)
            {
                return new ConfigManagementInfo[size];
            }
        };

}
