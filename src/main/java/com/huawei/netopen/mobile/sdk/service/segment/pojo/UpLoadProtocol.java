/*
 * Converts TCP or UDP text, or a declaration-order index, to an enum constant.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UpLoadProtocol {
    TCP("TCP"),
    UDP("UDP");

    private String value;

    UpLoadProtocol(String value){
        this. value = value;
    }
    public final String getValue(){
        return  value;
    }

    /**
     * Matching ignores case, so "udp" gives UDP, while null or unmatched text gives null.
     */
    public static UpLoadProtocol createUpLoadProtocol(String protocol)
    {
        for(UpLoadProtocol upLoadProtocol:UpLoadProtocol.values())
            if(upLoadProtocol.getValue().equalsIgnoreCase(protocol))
                return upLoadProtocol;
        return null;
    }

    public static UpLoadProtocol createUpLoadProtocolByindex(int index)
    {
        UpLoadProtocol[] protocols = UpLoadProtocol.values();
        // Index 0 gives TCP, 1 gives UDP, and 2 or more gives null.
        if (index < protocols.length)
        {
            return protocols[index];
        }
        return null;
    }
}
