/*
 * Lists the transport protocols, TCP and UDP. A constant can be looked up by its string value or
 * by its position.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownLoadProtocol
{
    TCP("TCP"),UDP("UDP");

    private String value;

    DownLoadProtocol(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return value;
    }

    /**
     * The match ignores case, so "udp" gives UDP. Any other string, or null, gives null.
     */
    public static DownLoadProtocol createDownLoadProtocol(String state)
    {
        for (DownLoadProtocol type : DownLoadProtocol.values())
        {
            if (type.getValue().equalsIgnoreCase(state))
            {
                return type;
            }
        }
        return null;
    }

    /**
     * Uses declaration order: 0 gives TCP, 1 gives UDP, and 2 or more gives null. Callers pass a
     * non-negative index.
     */
    public static DownLoadProtocol createDownLoadProtocolByindex(int index)
    {
        DownLoadProtocol[] userTypes = DownLoadProtocol.values();
        if (index < userTypes.length)
        {
            return userTypes[index];
        }
        return null;
    }
}
