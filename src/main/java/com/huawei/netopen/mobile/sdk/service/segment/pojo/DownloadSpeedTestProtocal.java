/*
 * Lists the speed-test protocols, TCP and UDP, and looks one up by its string value.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownloadSpeedTestProtocal
{
    TCP("TCP"),UDP("UDP");

    private String value;

    DownloadSpeedTestProtocal(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return value;
    }

    /**
     * Matching is case-insensitive, so "Udp" gives UDP. No match, or a null argument, gives null.
     */
    public static DownloadSpeedTestProtocal createDownloadSpeedTestProtocal(String state)
    {
        for (DownloadSpeedTestProtocal type : DownloadSpeedTestProtocal.values())
        {
            if (type.getValue().equalsIgnoreCase(state))
            {
                return type;
            }
        }
        return null;
    }

}
