/*
 * Maps run-state text onto two constants; createLanEdgeOntInfoRunState loops over values() and
 * returns the constant whose value matches.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public enum LanEdgeOntInfoRunStateType
{
    offline("offline"),

    online("online");

    private String value;

    private LanEdgeOntInfoRunStateType(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return this.value;
    }

    public static LanEdgeOntInfoRunStateType createLanEdgeOntInfoRunState(String strLanEdgeOntInfoRunState)
    {
        LanEdgeOntInfoRunStateType lanEdgeOntInfoRunState = null;
        LanEdgeOntInfoRunStateType[] items = LanEdgeOntInfoRunStateType.values();
        for (LanEdgeOntInfoRunStateType item : items)
        {
            // Case is ignored, so "Online" gives online; any other string, or null, makes the
            // method return null.
            if (item.getValue().equalsIgnoreCase(strLanEdgeOntInfoRunState))
            {
                lanEdgeOntInfoRunState = item;
                break;
            }
        }
        return lanEdgeOntInfoRunState;
    }

}
