/*
 * Lists the speed-test tools. The pktgen constant has a lowercase name and value, unlike the other
 * two.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownloadSpeedTestTool
{
    IPERF("IPERF"),pktgen("pktgen"),HTTP("HTTP");

    private String value;

    DownloadSpeedTestTool(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return value;
    }

    /**
     * Because the match ignores case, "PKTGEN" still resolves to the lowercase pktgen constant. An
     * unknown name or null gives null.
     */
    public static DownloadSpeedTestTool createDownloadSpeedTestToolType(String state)
    {
        for (DownloadSpeedTestTool type : DownloadSpeedTestTool.values())
        {
            if (type.getValue().equalsIgnoreCase(state))
            {
                return type;
            }
        }
        return null;
    }
}
