/*
 * Carries a list of AP MAC strings across an Android Parcel: writeToParcel writes the list, and
 * CREATOR rebuilds an instance through the protected Parcel constructor, which reads the same list
 * back.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 是否需要升级Ap参数类
 * 
 */
public class IsApNeededUpgradeParam implements Parcelable
{
    
    private List<String> apMacList;
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The list is the only value written, so the Parcel constructor must read exactly one
        // string list; a null list is written as a null marker and comes back as null, not empty.
        dest.writeStringList(apMacList);
        
    }
    
    public static final Parcelable.Creator<IsApNeededUpgradeParam> CREATOR = new Parcelable.Creator<IsApNeededUpgradeParam>()
    {
        
        @Override
        public IsApNeededUpgradeParam createFromParcel(Parcel in)
        {
            return new IsApNeededUpgradeParam(in);
        }
        
        @Override
        public IsApNeededUpgradeParam[] newArray(int size)
        {
            return new IsApNeededUpgradeParam[size];
        }
    };
    
    protected IsApNeededUpgradeParam(Parcel in)
    {
        // Pairs with writeStringList in writeToParcel; any new field must be written and read in
        // the same order.
        this.apMacList = in.createStringArrayList();
    }
    
    public IsApNeededUpgradeParam()
    {}
    
    public List<String> getApMacList()
    {
        return apMacList;
    }
    
    public void setApMacList(List<String> apMacList)
    {
        this.apMacList = apMacList;
    }
    
}
