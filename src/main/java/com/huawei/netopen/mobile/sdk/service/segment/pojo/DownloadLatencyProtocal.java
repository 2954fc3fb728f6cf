/*
 * Lists the protocols for the latency test, TCP and UDP. A constant can be looked up by its string
 * value or by its position.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownloadLatencyProtocal
{
    TCP("TCP"),UDP("UDP");

    private String value;

    DownloadLatencyProtocal(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return value;
    }

    /**
     * A case-insensitive match on the value, so "tcp" gives TCP. A string with no match, or null,
     * gives null.
     */
    public static DownloadLatencyProtocal createDownloadLatencyProtocal(String state)
    {
        for (DownloadLatencyProtocal type : DownloadLatencyProtocal.values())
        {
            if (type.getValue().equalsIgnoreCase(state))
            {
                return type;
            }
        }
        return null;
    }

    /**
     * The index is the declaration position: 0 gives TCP and 1 gives UDP. Any index of 2 or more
     * gives null. Callers pass a non-negative index.
     */
    public static DownloadLatencyProtocal createDownloadLatencyProtocalByindex(int index)
    {
        DownloadLatencyProtocal[] userTypes = DownloadLatencyProtocal.values();
        if (index < userTypes.length)
        {
            return userTypes[index];
        }
        return null;
    }
}
