/*
 * Maps speed-test protocol text, TCP or UDP, to an enum constant whose value equals its name.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UploadSpeedTestProtocal {
    TCP("TCP"),
    UDP("UDP");

    private String value;

    UploadSpeedTestProtocal(String value){
        this. value = value;
    }
    public final String getValue(){
            return  value;
        }

    /**
     * Matching ignores case, so "udp" gives UDP, while null or unknown text returns null.
     */
    public static UploadSpeedTestProtocal createUploadSpeedTestProtocal(String protocal)
    {
        for(UploadSpeedTestProtocal uploadSpeedTestProtocal:UploadSpeedTestProtocal.values())
           if(uploadSpeedTestProtocal.getValue().equalsIgnoreCase(protocal))
               return  uploadSpeedTestProtocal;
        return null;
    }
}
