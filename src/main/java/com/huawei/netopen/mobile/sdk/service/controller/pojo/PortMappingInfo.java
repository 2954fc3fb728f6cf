package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

/**
 * Groups the port mapping rules of one WAN. The list is stored and returned as given, and it is
 * null until set.
 */
public class PortMappingInfo {

    private String wanName;

    private List<PortMapping> portMappingList;

    /**
     * @return the wanName
     */
    public String getWanName() {
        return wanName;
    }

    /**
     * @param wanName the wanName to set
     */
    public void setWanName(String wanName) {
        this.wanName = wanName;
    }

    /**
     * @return the portMappingList
     */
    public List<PortMapping> getPortMappingList() {
        return portMappingList;
    }

    /**
     * @param portMappingList the portMappingList to set
     */
    public void setPortMappingList(List<PortMapping> portMappingList) {
        this.portMappingList = portMappingList;
    }

}
