/*
 * Carries three answers about the phone's network situation: whether it is on the local network,
 * whether a gateway login is needed, and which login path to take next. It moves them across
 * Android process boundaries as a Parcel. writeToParcel flattens each enum field to a single byte,
 * 1 or 0, and the CREATOR maps the bytes back, so the two must handle the same three bytes in the
 * same order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 判断手机是否连接本地网络<br/>
 * 及判断手机是否需要登录到网关
 */
public class LocalNetworkInfo implements Parcelable {

    public enum LocalNetworkStatus {

        YES,

        NO
    }

    public enum NeedLoginGateway{
        YES,
        
        NO
    }
    
    public enum LoginType{
        /**
         * 直接登录网关
         */
        GATEWAY,
        
        /**
         * 登录OKC插件
         */
        PLUGIN
    }
    /**
     * 是否为本地网络
     */
    private LocalNetworkStatus localNetworkStatus;
    
    /**
     * 是否需要登录网关
     */
    private NeedLoginGateway loginGatewayStatus;
    
    /**
     * 下一步的登录类型
     */
    private LoginType loginType;
    
    /**
     * Rebuilds an instance from exactly the three bytes that writeToParcel emits. A byte of 1
     * means YES for the first two fields but PLUGIN for the third; any other byte means NO or
     * GATEWAY.
     */
    public static final Parcelable.Creator<LocalNetworkInfo> CREATOR = new Parcelable.Creator<LocalNetworkInfo>() {
        
        @Override
        public LocalNetworkInfo[] newArray(int size) {
            return new LocalNetworkInfo[size];
        }

        @Override
        public LocalNetworkInfo createFromParcel(Parcel source) {
            LocalNetworkInfo info = new LocalNetworkInfo();
            info.setLocalNetworkStatus(source.readByte()==1?LocalNetworkStatus.YES:LocalNetworkStatus.NO);
            info.setLoginGatewayStatus(source.readByte()==1?NeedLoginGateway.YES:NeedLoginGateway.NO);
            info.setLoginType(source.readByte()==1?LoginType.PLUGIN:LoginType.GATEWAY);
            return info;
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is unequal to YES or PLUGIN and is written as 0, so after a round trip it
        // reads back as NO or GATEWAY rather than null.
        dest.writeByte((byte)(localNetworkStatus==LocalNetworkStatus.YES?1:0));
        dest.writeByte((byte)(loginGatewayStatus==NeedLoginGateway.YES?1:0));
        dest.writeByte((byte)(loginType==LoginType.PLUGIN?1:0));
    }
    
    /**
     * @return the localNetworkStatus
     */
    public LocalNetworkStatus getLocalNetworkStatus() {
        return localNetworkStatus;
    }

    /**
     * @param localNetworkStatus the localNetworkStatus to set
     */
    public void setLocalNetworkStatus(LocalNetworkStatus localNetworkStatus) {
        this.localNetworkStatus = localNetworkStatus;
    }

    /**
     * @return the loginGatewayStatus
     */
    public NeedLoginGateway getLoginGatewayStatus() {
        return loginGatewayStatus;
    }

    /**
     * @param loginGatewayStatus the loginGatewayStatus to set
     */
    public void setLoginGatewayStatus(NeedLoginGateway loginGatewayStatus) {
        this.loginGatewayStatus = loginGatewayStatus;
    }

    /**
     * @return the loginType
     */
    public LoginType getLoginType() {
        return loginType;
    }

    /**
     * @param loginType the loginType to set
     */
    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }

}
