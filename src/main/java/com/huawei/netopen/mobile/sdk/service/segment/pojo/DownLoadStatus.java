/*
 * Represents the state of a test run as four constants. Each constant's value matches its name.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownLoadStatus
{

    NOTSTARTED("NOTSTARTED"),TESTING("TESTING"),FINISHED("FINISHED"),FAILED("FAILED");

    private String value;

    DownLoadStatus(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return value;
    }

    /**
     * A case-insensitive scan over values(), so "Testing" gives TESTING. An unmatched string or
     * null gives null.
     */
    public static DownLoadStatus createDownLoadStatus(String state)
    {
        for (DownLoadStatus type : DownLoadStatus.values())
        {
            if (type.getValue().equalsIgnoreCase(state))
            {
                return type;
            }
        }
        return null;
    }
}
