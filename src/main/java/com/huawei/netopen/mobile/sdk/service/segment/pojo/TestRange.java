/*
 * Maps the seven test-range names to enum constants, either by text or by position in declaration
 * order; each constant's value is the same text as its name.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum TestRange {
        STA_AP("STA_AP"),
        STA_GATEWAY("STA_GATEWAY"),
        STA_SERVER("STA_SERVER"),
        AP_AP("AP_AP"),
        AP_GATEWAY("AP_GATEWAY"),
        AP_SERVER("AP_SERVER"),
        GATEWAY_SERVER("GATEWAY_SERVER");

        private String value;

        TestRange(String value){
            this. value = value;
        }
        public final String getValue(){
            return  value;
        }

    /**
     * Matching ignores case, so "sta_ap" gives STA_AP, while null or unknown text returns null.
     */
    public static TestRange createTestRange(String type)
    {
        for(TestRange testRange:TestRange.values())
            if(testRange.getValue().equalsIgnoreCase(type))
                return testRange;
            return null;
    }

    public static TestRange createTestRangeByindex(int index)
    {
        TestRange[] ranges = TestRange.values();
        // Index follows declaration order: 0 gives STA_AP, 6 gives GATEWAY_SERVER, and 7 or above
        // gives null.
        if (index < ranges.length)
        {
            return ranges[index];
        }
        return null;
    }
}
