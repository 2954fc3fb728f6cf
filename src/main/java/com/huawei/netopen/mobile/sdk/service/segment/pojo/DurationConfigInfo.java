/*
 * Holds three duration settings as strings: towards the internet, towards the home gateway and
 * towards an access point. It can be built from a JSON object, from a Parcel, or empty through the
 * setters. ConfigManagementInfo stores one of these and writes it with Parcel.writeValue, which
 * calls this class's writeToParcel. Rebuilding it later relies on CREATOR and the Parcel
 * constructor reading the strings in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class DurationConfigInfo implements Parcelable
{

    private String durationToInternet;

    private String durationToHomegateway;

    private String durationToAp;

    public DurationConfigInfo()
    {

    }

    /**
     * Reads internet, then home gateway, then AP, the order writeToParcel writes them. Since all
     * three are strings, a mismatch would not throw and would silently swap the values.
     */
    public DurationConfigInfo(Parcel in)
    {
        this.durationToInternet = in.readString();
        this.durationToHomegateway = in.readString();
        this.durationToAp = in.readString();
    }

    /**
     * The JSON keys are the field names themselves. optString gives an empty string when a key is
     * missing, and returns a numeric JSON value as its text, for example 30 becomes "30". jsonObj
     * must not be null.
     */
    public DurationConfigInfo(JSONObject jsonObj)
    {
        this.durationToInternet = jsonObj.optString("durationToInternet");
        this.durationToHomegateway = jsonObj.optString("durationToHomegateway");
        this.durationToAp = jsonObj.optString("durationToAp");
    }

    public String getDurationToHomegateway()
    {
        return durationToHomegateway;
    }

    public void setDurationToHomegateway(String durationToHomegateway)
    {
        this.durationToHomegateway = durationToHomegateway;
    }

    public String getDurationToAp()
    {
        return durationToAp;
    }

    public void setDurationToAp(String durationToAp)
    {
        this.durationToAp = durationToAp;
    }

    public String getDurationToInternet()
    {
        return durationToInternet;
    }

    public void setDurationToInternet(String durationToInternet)
    {
        this.durationToInternet = durationToInternet;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order is the parcel format shared with the Parcel constructor. Keep the two in step
        // when adding a duration.
        dest.writeString(this.durationToInternet);
        dest.writeString(this.durationToHomegateway);
        dest.writeString(this.durationToAp);
    }

    public static final Parcelable.Creator<DurationConfigInfo> CREATOR =
        new Parcelable.Creator<DurationConfigInfo>()
        {

            @Override
            public DurationConfigInfo createFromParcel(Parcel source)
            {
                return new DurationConfigInfo(source);
            }

            @Override
            public DurationConfigInfo[] newArray(int size)
            {
                return new DurationConfigInfo[size];
            }
        };
}
