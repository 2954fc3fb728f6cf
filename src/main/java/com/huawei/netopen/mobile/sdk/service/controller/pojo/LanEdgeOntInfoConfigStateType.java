/*
 * Maps configuration-state text onto enum constants; createLanEdgeOntInfoConfigState scans
 * values() in declaration order and returns the first constant whose value matches.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public enum LanEdgeOntInfoConfigStateType
{
    initial("initial"),

    config("config"),

    normal("normal"),

    failed("failed");

    private String value;

    private LanEdgeOntInfoConfigStateType(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return this.value;
    }

    public static LanEdgeOntInfoConfigStateType createLanEdgeOntInfoConfigState(String strLanEdgeOntInfoConfigState)
    {
        LanEdgeOntInfoConfigStateType lanEdgeOntInfoConfigState = null;
        LanEdgeOntInfoConfigStateType[] items = LanEdgeOntInfoConfigStateType.values();
        for (LanEdgeOntInfoConfigStateType item : items)
        {
            // Matching ignores case, so "FAILED" yields failed; a null or unknown string never
            // matches and the method returns null.
            if (item.getValue().equalsIgnoreCase(strLanEdgeOntInfoConfigState))
            {
                lanEdgeOntInfoConfigState = item;
                break;
            }
        }
        return lanEdgeOntInfoConfigState;
    }
}
