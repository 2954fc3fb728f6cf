/*
 * Maps speed-test tool names to enum constants; both the name and the value of the pktgen constant
 * are lowercase.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UploadSpeedTestTool {
    IPERF("IPERF"),
    pktgen("pktgen"),
    HTTP("HTTP");

    private String value;

    UploadSpeedTestTool(String value){
        this. value = value;
    }
    public final String getValue(){
        return  value;
    }

    /**
     * Matching ignores case, so "PKTGEN" still finds pktgen, while null or unknown names return
     * null.
     */
    public static UploadSpeedTestTool createUploadSpeedTestToolType(String type)
    {
        for(UploadSpeedTestTool testTool:UploadSpeedTestTool.values())
            if(testTool.getValue().equalsIgnoreCase(type))
                return testTool;
        return null;
    }
}
