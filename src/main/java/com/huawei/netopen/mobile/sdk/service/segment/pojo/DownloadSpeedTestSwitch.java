/*
 * Turns a speed-test on/off string into the TRUE or FALSE constant.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownloadSpeedTestSwitch
{

    TRUE("TRUE"),FALSE("FALSE");

    private String value;

    DownloadSpeedTestSwitch(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return value;
    }

    /**
     * Case is ignored, so "TRUE", "true" and "True" all give TRUE. Other text or null gives null,
     * not FALSE.
     */
    public static DownloadSpeedTestSwitch createDownloadSpeedTestSwitch(String state)
    {
        for (DownloadSpeedTestSwitch type : DownloadSpeedTestSwitch.values())
        {
            if (type.getValue().equalsIgnoreCase(state))
            {
                return type;
            }
        }
        return null;
    }
}
