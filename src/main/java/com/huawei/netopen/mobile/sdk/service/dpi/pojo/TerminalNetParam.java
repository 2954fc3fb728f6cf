/*
 * Holds the request parameters for a per-device quality query: the AP or station MAC, a
 * StatFilter, the device show options and extra option strings. writeToParcel and the Parcel
 * constructor handle them in that order, string first, and must stay aligned. The no-arg
 * constructor sets moreShowOptions to an empty list, and the other fields start null.
 */
package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * TerminalNetParam
 */
public class TerminalNetParam implements Parcelable {
    private String apOrSTAMac;
    private StatFilter statFilter;
    private List<TerminalNetShowOption> terminalNetShowOptions;
    private List<String> moreShowOptions;

    public TerminalNetParam() {
        moreShowOptions = new ArrayList<>();
    }

    protected TerminalNetParam(Parcel in) {
        apOrSTAMac = in.readString();
        // writeParcelable records the class name, so reading needs a class loader that can find
        // StatFilter. A null filter reads back as null.
        statFilter = in.readParcelable(StatFilter.class.getClassLoader());
        // Elements are read with Parcel.readValue, so each TerminalNetShowOption must be writable
        // by writeValue. A null list stays null.
        terminalNetShowOptions = in.readArrayList(TerminalNetShowOption.class.getClassLoader());
        // A null list written by writeStringList is read back as null, not as the empty default.
        moreShowOptions = in.createStringArrayList();
    }

    public String getApOrSTAMac() {
        return apOrSTAMac;
    }

    public void setApOrSTAMac(String apOrSTAMac) {
        this.apOrSTAMac = apOrSTAMac;
    }

    public StatFilter getStatFilter() {
        return statFilter;
    }

    public void setStatFilter(StatFilter statFilter) {
        this.statFilter = statFilter;
    }

    public List<TerminalNetShowOption> getTerminalNetShowOptions() {
        return terminalNetShowOptions;
    }

    public void setTerminalNetShowOptions(List<TerminalNetShowOption> terminalNetShowOptions) {
        this.terminalNetShowOptions = terminalNetShowOptions;
    }

    public List<String> getMoreShowOptions() {
        return moreShowOptions;
    }

    public void setMoreShowOptions(List<String> moreShowOptions) {
        this.moreShowOptions = moreShowOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apOrSTAMac);
        dest.writeParcelable(statFilter, flags);
        dest.writeList(terminalNetShowOptions);
        dest.writeStringList(moreShowOptions);

    }

    public static final Parcelable.Creator<TerminalNetParam> CREATOR = new Parcelable.Creator<TerminalNetParam>() {
        @Override
        public TerminalNetParam createFromParcel(Parcel in) {
            return new TerminalNetParam(in);
        }

        @Override
        public TerminalNetParam[] newArray(int size) {
            return new TerminalNetParam[size];
        }
    };


}
