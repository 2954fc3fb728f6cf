/*
 * Maps tool names to enum constants, either by text or by declaration-order index; the value of
 * PKTGEN is the lowercase "pktgen".
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UpLoadTool {
    IPERF("IPERF"),
    PKTGEN("pktgen"),
    HTTP("HTTP");

    private String value;

    UpLoadTool(String value){
        this. value = value;
    }
    public final String getValue(){
        return  value;
    }

    /**
     * Matching ignores case, so "PKTGEN" and "pktgen" both find PKTGEN, while null or unknown text
     * returns null.
     */
    public static UpLoadTool createUpLoadTool(String tool)
    {
        for(UpLoadTool upLoadTool:UpLoadTool.values())
            if(upLoadTool.getValue().equalsIgnoreCase(tool))
                return upLoadTool;
        return null;
    }

    public static UpLoadTool createUpLoadToolByindex(int index)
    {
        UpLoadTool[] upLoadTools = UpLoadTool.values();
        // Index 0 is IPERF, 1 is PKTGEN and 2 is HTTP; 3 or more returns null.
        if (index < upLoadTools.length)
        {
            return upLoadTools[index];
        }
        return null;
    }
}
