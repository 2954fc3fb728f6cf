/*
 * Describes one port-forwarding rule: the WAN it applies to, the outside and inside port numbers,
 * the protocol and the internal client. It carries this rule across Android parcels. writeToParcel
 * and the CREATOR must handle the fields in one order (one string, two ints, then two strings), or
 * values land in the wrong fields.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SinglePortMapping implements Parcelable {
    private String wanName;

    /**
     * Both ports stay 0 until set.
     */
    private int externalPort;

    private int internalPort;

    private String portMappingProtocol;

    private String internalClient;

    public String getWanName() {
        return wanName;
    }

    public void setWanName(String wanName) {
        this.wanName = wanName;
    }

    public int getExternalPort() {
        return externalPort;
    }

    public void setExternalPort(int externalPort) {
        this.externalPort = externalPort;
    }

    public int getInternalPort() {
        return internalPort;
    }

    public void setInternalPort(int internalPort) {
        this.internalPort = internalPort;
    }

    public String getPortMappingProtocol() {
        return portMappingProtocol;
    }

    public void setPortMappingProtocol(String portMappingProtocol) {
        this.portMappingProtocol = portMappingProtocol;
    }

    public String getInternalClient() {
        return internalClient;
    }

    public void setInternalClient(String internalClient) {
        this.internalClient = internalClient;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is WAN name, external port, internal port, protocol, internal client; any new
        // field must be read at the same position in createFromParcel.
        dest.writeString(this.wanName);
        dest.writeInt(this.externalPort);
        dest.writeInt(this.internalPort);
        dest.writeString(this.portMappingProtocol);
        dest.writeString(this.internalClient);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SinglePortMapping> CREATOR = new Creator<SinglePortMapping>() {
        @Override
        public SinglePortMapping createFromParcel(Parcel in) {
            // Rebuilt with setters rather than a Parcel constructor, reading in exactly the order
            // writeToParcel uses.
            SinglePortMapping info = new SinglePortMapping();
            info.setWanName(in.readString());
            info.setExternalPort(in.readInt());
            info.setInternalPort(in.readInt());
            info.setPortMappingProtocol(in.readString());
            info.setInternalClient(in.readString());
            return info;
        }

        @Override
        public SinglePortMapping[] newArray(int size) {
            return new SinglePortMapping[size];
        }
    };
}
