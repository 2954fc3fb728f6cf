/*
 * Parameter object for WLAN radio info, serialized by fastjson with the keys "Mac" and
 * "RadioType"; the radio type defaults to WlanRadioType.ALL.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.annotation.JSONField;

public class GetWlanRadioInfoParam
{
    /**
     * 输入Mac地址
     */
    @JSONField (name = "Mac")
    private String mac;
    
    
    /**
     * 模式
     */
    private WlanRadioType radioType = WlanRadioType.ALL;
    
    public GetWlanRadioInfoParam()
    {
    }
    
    public String getMac()
    {
        return mac;
    }
    
    public void setMac(String mac)
    {
        this.mac = mac;
    }
    
    /**
     * Excluded from JSON so the typed value does not appear beside the string form below.
     */
    @JSONField (serialize = false)
    public WlanRadioType getWlanRadioType()
    {
        return radioType;
    }
    
    @JSONField (name = "RadioType")
    public String getRadioType()
    {
        // A null radio type becomes an empty string.
        return radioType != null ? radioType.getValue() : "";
    }
    
    public void setRadioType(WlanRadioType radioType)
    {
        this.radioType = radioType;
    }
}
