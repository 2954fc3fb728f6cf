/*
 * Wraps a single LedStatus so it can travel in an Android Parcel; writeToParcel and CREATOR form
 * the two halves of that round trip and must stay in step.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The LED status of a device.
 */
public class LedInfo implements Parcelable
{
    /**
     * LED status.
     */
    private LedStatus ledStatus;

    /**
     * Get LED status.
     * @return LED status
     */
    public LedStatus getLedStatus()
    {
        return ledStatus;
    }

    /**
     * Set LED status.
     * @param ledStatus LED status
     */
    public void setLedStatus(LedStatus ledStatus)
    {
        this.ledStatus = ledStatus;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // writeValue tags the value with its type, so a null ledStatus is also written and reads
        // back as null.
        dest.writeValue(ledStatus);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<LedInfo> CREATOR = new Creator<LedInfo>()
    {
        @Override
        public LedInfo createFromParcel(final Parcel in)
        {
            LedInfo ledInfo = new LedInfo();
            // The LedStatus class loader lets readValue resolve the enum type; the cast matches
            // the one value writeToParcel stored.
            ledInfo.setLedStatus((LedStatus)in.readValue(LedStatus.class.getClassLoader()));

            return ledInfo;
        }

        @Override
        public LedInfo[] newArray(final int size)
        {
            return new LedInfo[size];
        }
    };
}
