/*
 * Holds the request parameters for a home-network quality query: a StatFilter, a list of show
 * options and a list of extra option strings, passed across Android Parcels in that order. The
 * no-arg constructor starts moreShowOptions as an empty list, while the other two fields start
 * null.
 */
package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * HomeNetworkParam
 */
public class HomeNetworkParam implements Parcelable {
    private StatFilter statFilter;
    private List<HomeNetWorkShowOption> homeNetWorkShowOptions;
    private List<String> moreShowOptions;

    public HomeNetworkParam() {
        moreShowOptions = new ArrayList<>();
    }

    protected HomeNetworkParam(Parcel in) {
        statFilter = in.readParcelable(StatFilter.class.getClassLoader());
        // Read back with Parcel.readArrayList, so each element must be a type Parcel.writeValue
        // can write. A null list written by writeList comes back null.
        homeNetWorkShowOptions=in.readArrayList(HomeNetWorkShowOption.class.getClassLoader());
        // A list written as null comes back null here, not empty, so the empty default from the
        // no-arg constructor is not restored.
        moreShowOptions=in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(statFilter,flags);
        dest.writeList(homeNetWorkShowOptions);
        dest.writeStringList(moreShowOptions);

    }

    public StatFilter getStatFilter() {
        return statFilter;
    }

    public void setStatFilter(StatFilter statFilter) {
        this.statFilter = statFilter;
    }

    public List<HomeNetWorkShowOption> getHomeNetWorkShowOptions() {
        return homeNetWorkShowOptions;
    }

    public void setHomeNetWorkShowOptions(List<HomeNetWorkShowOption> homeNetWorkShowOptions) {
        this.homeNetWorkShowOptions = homeNetWorkShowOptions;
    }

    public List<String> getMoreShowOptions() {
        return moreShowOptions;
    }

    public void setMoreShowOptions(List<String> moreShowOptions) {
        this.moreShowOptions = moreShowOptions;
    }

    public static final Creator<HomeNetworkParam> CREATOR = new Creator<HomeNetworkParam>() {
        @Override
        public HomeNetworkParam createFromParcel(Parcel in) {
            return new HomeNetworkParam(in);
        }

        @Override
        public HomeNetworkParam[] newArray(int size) {
            return new HomeNetworkParam[size];
        }
    };
}
