/*
 * Parses a four-state upload-test status string into an enum constant whose value matches its
 * name.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UpLoadStatus {
    NOTSTARTED("NOTSTARTED"),
    TESTING("TESTING"),
    FINISHED("FINISHED"),
    FAILED("FAILED");

    private String value;

    UpLoadStatus(String value){
        this. value = value;
    }
    public final String getValue(){
        return  value;
    }

    /**
     * Matching ignores case, so "testing" gives TESTING, while null or unknown text returns null.
     */
    public static UpLoadStatus createUpLoadStatus(String status)
    {
        for(UpLoadStatus upLoadStatus:UpLoadStatus.values())
            if(upLoadStatus.getValue().equalsIgnoreCase(status))
                return upLoadStatus;
        return null;
    }
}
