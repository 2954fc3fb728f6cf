/*
 * Names three test dimensions, each tied to a string value. createSegmentSpeedTestDimension maps a
 * string back to its constant by a case-insensitive match.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum SegmentSpeedTestDimension
{
    FAMILY("FAMILY"),
    ALL(""),
    STA("STA");

    private String value;

    SegmentSpeedTestDimension(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return value;
    }
    
    /**
     * Scans the constants in declaration order and returns the first whose value matches, ignoring
     * case, so "sta" gives STA. Null or any unmatched string returns null.
     */
    public static SegmentSpeedTestDimension createSegmentSpeedTestDimension(String value)
    {
        SegmentSpeedTestDimension segmentSpeedTestDimension = null;
        for (SegmentSpeedTestDimension segmentSpeedTestDimensionValue : values())
        {
            if (segmentSpeedTestDimensionValue.getValue().equalsIgnoreCase(value))
            {
                segmentSpeedTestDimension = segmentSpeedTestDimensionValue;
                break;
            }
        }
        return segmentSpeedTestDimension;
    }
}
