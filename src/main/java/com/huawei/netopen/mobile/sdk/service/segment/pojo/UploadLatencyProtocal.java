/*
 * Maps latency-test protocol text, TCP or UDP, or its declaration-order index, to an enum constant
 * whose value equals its name.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UploadLatencyProtocal {
    TCP("TCP"),
    UDP("UDP");

    private String value;

    UploadLatencyProtocal(String value){
        this. value = value;
    }
    public final String getValue(){
        return  value;
    }

    /**
     * Comparison ignores case, so "tcp" gives TCP, while null or unmatched text gives null.
     */
    public static UploadLatencyProtocal createUploadLatencyProtocal(String protocal)
    {
        for(UploadLatencyProtocal uploadLatencyProtocal:UploadLatencyProtocal.values())
            if(uploadLatencyProtocal.getValue().equalsIgnoreCase(protocal))
                return uploadLatencyProtocal;
        return null;
    }

    public static UploadLatencyProtocal createUploadLatencyProtocalByindex(int index)
    {
        UploadLatencyProtocal[] upLoadTools = UploadLatencyProtocal.values();
        // Index 0 is TCP and 1 is UDP; 2 or more gives null.
        if (index < upLoadTools.length)
        {
            return upLoadTools[index];
        }
        return null;
    }
}
