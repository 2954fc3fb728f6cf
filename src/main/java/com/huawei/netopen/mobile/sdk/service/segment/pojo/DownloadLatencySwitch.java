/*
 * Turns a latency-test on/off string into the TRUE or FALSE constant.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownloadLatencySwitch
{

    TRUE("TRUE"),FALSE("FALSE");

    private String value;

    DownloadLatencySwitch(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return value;
    }

    /**
     * Matching ignores case, so "False" gives FALSE. An unrecognised string or null gives null
     * rather than either constant.
     */
    public static DownloadLatencySwitch createDownloadLatencySwitch(String state)
    {
        for (DownloadLatencySwitch type : DownloadLatencySwitch.values())
        {
            if (type.getValue().equalsIgnoreCase(state))
            {
                return type;
            }
        }
        return null;
    }
}
