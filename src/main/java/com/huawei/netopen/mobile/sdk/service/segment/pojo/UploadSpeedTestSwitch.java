/*
 * Maps speed-test switch text, TRUE or FALSE, to an enum constant.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UploadSpeedTestSwitch {
    TRUE("TRUE"),
    FALSE("FALSE");

    private String value;

    UploadSpeedTestSwitch(String vlaue){
        this. value = vlaue;
    }
    public final String getValue(){
        return  value;
    }

    /**
     * Matching ignores case, so "true" gives TRUE, while null or any other text gives null.
     */
    public static UploadSpeedTestSwitch createUploadSpeedTestSwitchType(String type)
    {
        for(UploadSpeedTestSwitch switchtype:UploadSpeedTestSwitch.values())
            if(switchtype.getValue().equalsIgnoreCase(type))
                return switchtype;
        return null;
    }
}
