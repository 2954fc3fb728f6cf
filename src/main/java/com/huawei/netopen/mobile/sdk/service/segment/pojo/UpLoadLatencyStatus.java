/*
 * Parses a four-state latency-test status string into an enum constant whose value matches its
 * name.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UpLoadLatencyStatus {
    NOTSTARTED("NOTSTARTED"),
    TESTING("TESTING"),
    FINISHED("FINISHED"),
    FAILED("FAILED");

    private String value;

    UpLoadLatencyStatus(String value){
        this. value = value;
    }
    public final String getValue(){
        return  value;
    }

    /**
     * Matching ignores case, so "finished" yields FINISHED, while null or unknown text yields
     * null.
     */
    public static UpLoadLatencyStatus createUpLoadLatencyStatus(String status)
    {
        for(UpLoadLatencyStatus uplatencyStatus:UpLoadLatencyStatus.values())
            if(uplatencyStatus.getValue().equalsIgnoreCase(status))
                return uplatencyStatus;
        return null;
    }
}
