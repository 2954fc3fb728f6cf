/*
 * Maps test-state strings to enum constants. Each constant's value is its own name in upper case.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownLoadLatencyStatus
{

    NOTSTARTED("NOTSTARTED"),TESTING("TESTING"),FINISHED("FINISHED"),FAILED("FAILED");

    private String value;

    DownLoadLatencyStatus(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return value;
    }

    /**
     * Returns the first constant whose value matches case-insensitively, for example "finished"
     * gives FINISHED. An unknown string or null gives null, because equalsIgnoreCase(null) is
     * false.
     */
    public static DownLoadLatencyStatus createDownLoadLatencyStatus(String state)
    {
        for (DownLoadLatencyStatus type : DownLoadLatencyStatus.values())
        {
            if (type.getValue().equalsIgnoreCase(state))
            {
                return type;
            }
        }
        return null;
    }
}
