/*
 * Lists the test tools, looked up by string or by position. The PKTGEN constant's value is the
 * lowercase "pktgen".
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownLoadTool
{
    IPERF("IPERF"),PKTGEN("pktgen"),HTTP("HTTP");

    private String value;

    DownLoadTool(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return value;
    }

    /**
     * Because the match ignores case, both "pktgen" and "PKTGEN" give PKTGEN. An unknown name or
     * null gives null.
     */
    public static DownLoadTool createDownLoadTool(String state)
    {
        for (DownLoadTool type : DownLoadTool.values())
        {
            if (type.getValue().equalsIgnoreCase(state))
            {
                return type;
            }
        }
        return null;
    }

    /**
     * The index follows declaration order: 0 gives IPERF, 1 gives PKTGEN, 2 gives HTTP, and 3 or
     * more gives null. Callers pass a non-negative index.
     */
    public static DownLoadTool createDownLoadToolByindex(int index)
    {
        DownLoadTool[] userTypes = DownLoadTool.values();
        if (index < userTypes.length)
        {
            return userTypes[index];
        }
        return null;
    }
}
