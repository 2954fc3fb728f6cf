/*
 * Maps TRUE or FALSE switch text to an enum constant.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UpLoadSwitch {
    TRUE("TRUE"),
    FALSE("FALSE");

    private String value;

    UpLoadSwitch(String value){
        this. value = value;
    }
    public final String getValue(){
        return  value;
    }

    /**
     * Matching ignores case, so "true" gives TRUE, while any other text, including null, gives
     * null.
     */
    public static UpLoadSwitch createUpLoadSwitch(String upLoadSwitch)
    {
        for(UpLoadSwitch upLoadSwitch1:UpLoadSwitch.values())
            if(upLoadSwitch1.getValue().equalsIgnoreCase(upLoadSwitch))
                return upLoadSwitch1;
        return null;
    }
}
