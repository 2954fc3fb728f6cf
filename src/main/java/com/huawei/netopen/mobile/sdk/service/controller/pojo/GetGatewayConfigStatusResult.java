/*
 * Maps the JSON key "InitConfigStatus" onto a GatewayConfigStatus through a string getter and
 * setter pair, so fastjson reads and writes the status as text.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.annotation.JSONField;

public class GetGatewayConfigStatusResult
{
    private GatewayConfigStatus configStatus;
    
    public GatewayConfigStatus getConfigStatus()
    {
        return configStatus;
    }
    
    public void setConfigStatus(GatewayConfigStatus configStatus)
    {
        this.configStatus = configStatus;
    }
    
    @JSONField (name = "InitConfigStatus")
    public String getInitConfigStatus()
    {
        // A missing status is emitted as an empty string rather than null.
        return configStatus != null ? configStatus.getValue() : "";
    }
    
    @JSONField (name = "InitConfigStatus")
    public void setInitConfigStatus(String value)
    {
        configStatus = GatewayConfigStatus.createGatewayConfigStatus(value);
    }
}
