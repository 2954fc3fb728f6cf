/*
 * Pairs the success flag inherited from BaseResult with the ID of the new gateway device and sends
 * both across an Android Parcel. writeToParcel stores the flag as one byte, 1 for true and 0 for
 * false, followed by the device ID string. createFromParcel reads them back in that order into a
 * new instance. Only these two values are written.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * <p>the result of replace gateway</p>
 */
public class ReplaceGatewayResult extends BaseResult implements Parcelable {

    /**
     * newDeviceId: deviceId of new gateway device
     */
    private String newDeviceId;

    public static final Creator<ReplaceGatewayResult> CREATOR = new Creator<ReplaceGatewayResult>() {
        @Override
        public ReplaceGatewayResult createFromParcel( Parcel in ) {
            ReplaceGatewayResult replaceGatewayResult = new ReplaceGatewayResult();
            // Only a byte of exactly 1 yields true. With the writer above, the flag comes back as
            // it was sent.
            replaceGatewayResult.setSuccess( 1 == in.readByte() );
            replaceGatewayResult.setNewDeviceId( in.readString() );
            return replaceGatewayResult;
        }

        @Override
        public ReplaceGatewayResult[] newArray( int size ) {
            return new ReplaceGatewayResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte( (byte) ( this.isSuccess() ? 1 : 0 ) );
        dest.writeString( newDeviceId );
    }

    /**
     * @return new gateway device id
     */
    public String getNewDeviceId() {
        return this.newDeviceId;
    }

    /**
     * @param newDeviceId set new gateway device id
     */
    public void setNewDeviceId( String newDeviceId ) {
        this.newDeviceId = newDeviceId;
    }
}
