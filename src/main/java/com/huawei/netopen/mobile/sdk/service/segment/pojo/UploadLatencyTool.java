/*
 * Maps latency-test tool names, PING or IPERF, to enum constants, either by text or by
 * declaration-order index.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UploadLatencyTool {
    PING("PING"),
    IPERF("IPERF");

    private String value;

    UploadLatencyTool(String vlaue){
        this. value = vlaue;
    }
    public final String getValue(){
        return  value;
    }

    /**
     * Matching ignores case, so "ping" yields PING, while null or unknown names yield null.
     */
    public static UploadLatencyTool createUploadLatencyTool(String tool)
    {
        for(UploadLatencyTool uploadLatencyTool:UploadLatencyTool.values())
            if(uploadLatencyTool.getValue().equalsIgnoreCase(tool))
                return uploadLatencyTool;
        return null;
    }

    public static UploadLatencyTool createUploadLatencyToolByindex(int index)
    {
        UploadLatencyTool[] upLoadLatencyTools = UploadLatencyTool.values();
        // Index 0 gives PING, 1 gives IPERF, and 2 or more gives null.
        if (index < upLoadLatencyTools.length)
        {
            return upLoadLatencyTools[index];
        }
        return null;
    }
}
