/*
 * Carries the outcome of a traceroute as a status and a text result. It can only be passed through
 * a Parcel: there is no JSON conversion and no explicit constructor, so the fields start null.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class TracerouteResult implements Parcelable {
    public static final Parcelable.Creator<TracerouteResult> CREATOR = new Parcelable.Creator<TracerouteResult>() {

        @Override
        public TracerouteResult createFromParcel(Parcel in) {
            TracerouteResult tracerouteResult = new TracerouteResult();
            // Reads the status first and the text second, matching the order in writeToParcel; a
            // status written as null comes back as null.
            tracerouteResult.setTraceStatus((TraceStatus) in.readValue(TraceStatus.class.getClassLoader()));
            tracerouteResult.setTraceResult(in.readString());

            return tracerouteResult;
        }

        @Override
        public TracerouteResult[] newArray(int size) {
            return new TracerouteResult[size];
        }
    };
    private TraceStatus traceStatus;

    private String traceResult;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        // writeValue tags the status with its type so readValue can rebuild it; traceResult
        // follows as a plain string.
        dest.writeValue(traceStatus);
        dest.writeString(traceResult);
    }

    public TraceStatus getTraceStatus() {
        return traceStatus;
    }

    public void setTraceStatus(TraceStatus traceStatus) {
        this.traceStatus = traceStatus;
    }

    public String getTraceResult() {
        return traceResult;
    }

    public void setTraceResult(String traceResult) {
        this.traceResult = traceResult;
    }
}
