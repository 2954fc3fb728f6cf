/*
 * Groups one day's home network traffic: a date and a list of per-device HomeNetworkTrafficInfo
 * entries. The date is copied on every set and get, so later changes to a caller's Date do not
 * reach the stored one. Parceling writes the date as a tagged value followed by the list.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class HomeNetworkDayTrafficInfo implements Parcelable {
    public static final Creator<HomeNetworkDayTrafficInfo> CREATOR = new Creator<HomeNetworkDayTrafficInfo>() {
        @Override
        public HomeNetworkDayTrafficInfo createFromParcel(Parcel in) {
            HomeNetworkDayTrafficInfo gatewayInfo = new HomeNetworkDayTrafficInfo();
            gatewayInfo.setDate((Date) in.readValue(Date.class.getClassLoader()));
            // readArrayList rebuilds the list written by writeList, resolving element classes
            // through the given class loader; the result is an untyped ArrayList handed to the
            // typed setter.
            gatewayInfo.setTrafficInfoList(in.readArrayList(ControlSegment.class.getClassLoader()));
            return gatewayInfo;
        }

        @Override
        public HomeNetworkDayTrafficInfo[] newArray(int size) {
            return new HomeNetworkDayTrafficInfo[size];
        }

    };

    /**
     * 日期
     */
    private Date date;

    /**
     * 流量信息
     */
    List<HomeNetworkTrafficInfo> trafficInfoList;

    public HomeNetworkDayTrafficInfo() {
    }

    public Date getDate() {
        // Unlike GetHomeNetworkTrafficInfoListConfig, an unset date stays null here.
        if (date == null) {
            return null;
        }
        return  (Date) date.clone();
    }

    public void setDate(Date date) {
        // Null is ignored, so a date once set cannot be cleared through this setter.
        if (date != null) {
            this.date = (Date) date.clone();
        }
    }

    public List<HomeNetworkTrafficInfo> getTrafficInfoList() {
        return trafficInfoList;
    }

    public void setTrafficInfoList(List<HomeNetworkTrafficInfo> trafficInfoList) {
        this.trafficInfoList = trafficInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getDate());
        dest.writeList(trafficInfoList);
    }

    @Override
    public String toString() {
        return "HomeNetworkDayTrafficInfo{" +
                "date=" + date +
                ", trafficInfoList=" + trafficInfoList +
                '}';
    }
}
