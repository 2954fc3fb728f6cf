/*
 * Lists the latency-test tools, PING and IPERF. A constant can be looked up by its string value or
 * by its position.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownloadLatencyTool
{
    PING("PING"),IPERF("IPERF");

    private String value;

    DownloadLatencyTool(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return value;
    }

    /**
     * Compares values without regard to case, so "ping" gives PING. Anything else, including null,
     * gives null.
     */
    public static DownloadLatencyTool createDownloadLatencyTool(String state)
    {
        for (DownloadLatencyTool type : DownloadLatencyTool.values())
        {
            if (type.getValue().equalsIgnoreCase(state))
            {
                return type;
            }
        }
        return null;
    }

    /**
     * Declaration order sets the index: 0 gives PING, 1 gives IPERF, and 2 or more gives null.
     * Callers pass a non-negative index.
     */
    public static DownloadLatencyTool createDownloadLatencyToolByindex(int index)
    {
        DownloadLatencyTool[] userTypes = DownloadLatencyTool.values();
        if (index < userTypes.length)
        {
            return userTypes[index];
        }
        return null;
    }
}
