/*
 * Maps match-state text onto enum constants; createLanEdgeOntInfoMatchState walks values() and
 * returns the first constant whose value equals the input.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public enum LanEdgeOntInfoMatchStateType
{

    initial("initial"),

    mismatch("mismatch"),

    match("match");

    private String value;

    private LanEdgeOntInfoMatchStateType(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return this.value;
    }

    public static LanEdgeOntInfoMatchStateType createLanEdgeOntInfoMatchState(String strLanEdgeOntInfoMatchState)
    {
        LanEdgeOntInfoMatchStateType lanEdgeOntInfoMatchState = null;
        LanEdgeOntInfoMatchStateType[] items = LanEdgeOntInfoMatchStateType.values();
        for (LanEdgeOntInfoMatchStateType item : items)
        {
            // The comparison ignores case, so "MisMatch" gives mismatch; null or unlisted text
            // leaves the result null.
            if (item.getValue().equalsIgnoreCase(strLanEdgeOntInfoMatchState))
            {
                lanEdgeOntInfoMatchState = item;
                break;
            }
        }
        return lanEdgeOntInfoMatchState;
    }

}
