/*
 * Carries the limit and offset of a paged message query across an Android Parcel. The protected
 * Parcel constructor, which the CREATOR uses, reads limit then offset, the order in which
 * writeToParcel writes them. Both fields are 0 when built with the no-argument constructor, and no
 * range is enforced, so negative values pass through unchanged.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryOMMessageParam implements Parcelable {

    /**
     * Number of messages to query
     */
    private int limit;
    /**
     * Offset used during the query
     */
    private int offset;

    protected QueryOMMessageParam(Parcel in) {
        limit = in.readInt();
        offset = in.readInt();
    }

    public static final Creator<QueryOMMessageParam> CREATOR = new Creator<QueryOMMessageParam>() {
        @Override
        public QueryOMMessageParam createFromParcel(Parcel in) {
            return new QueryOMMessageParam(in);
        }

        @Override
        public QueryOMMessageParam[] newArray(int size) {
            return new QueryOMMessageParam[size];
        }
    };

    public QueryOMMessageParam() {
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes limit before offset to match the constructor's reads.
        dest.writeInt(limit);
        dest.writeInt(offset);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
