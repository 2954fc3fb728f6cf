/*
 * Lists LED states and turns text into them through getLedStatus, which looks the constant up by
 * its name rather than by value.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.common.util.StringUtils;

import java.util.Locale;

/**
 * The LED status of a device.
 */
public enum LedStatus
{
    ON("ON"),
    OFF("OFF"),
    /**
     * UN_SUPPORT holds an empty value but is still found by name: getLedStatus("un_support")
     * returns it.
     */
    UN_SUPPORT("");
    
    private String value;
    
    private LedStatus(String value)
    {
        this.value = value;
    }
    
    public final String getValue()
    {
        return this.value;
    }
    
    public static LedStatus getLedStatus(String value)
    {
        LedStatus status;
        try
        {
            if (StringUtils.isEmpty(value))
            {
                status = null;
            }
            else
            {
                // Locale.US keeps upper-casing fixed; "off" gives OFF, while an unknown name
                // throws IllegalArgumentException, caught below to return null.
                status = LedStatus.valueOf(value.toUpperCase(Locale.US));
            }
        }
        catch (IllegalArgumentException e)
        {
            status = null;
        }
        return status;
    }
}
