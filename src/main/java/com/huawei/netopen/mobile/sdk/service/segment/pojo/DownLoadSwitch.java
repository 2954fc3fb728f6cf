/*
 * Turns a "TRUE" or "FALSE" string into an enum constant.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownLoadSwitch
{

    TRUE("TRUE"),FALSE("FALSE");

    private String value;

    DownLoadSwitch(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return value;
    }

    /**
     * The comparison ignores case, so "true" gives TRUE. Any other text, or null, gives null and
     * not FALSE.
     */
    public static DownLoadSwitch createDownLoadSwitch(String state)
    {
        for (DownLoadSwitch type : DownLoadSwitch.values())
        {
            if (type.getValue().equalsIgnoreCase(state))
            {
                return type;
            }
        }
        return null;
    }
}
