/*
 * Lists four Wi-Fi power levels, each paired with the text value used for it, and maps that text
 * back to a level.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Wifi功率枚举定义
 */
public enum PowerLevel {
    
    /**
     * 最弱
     */
    SLEEP("Weakest"),

    /**
     * 弱
     */
    CONSERVATION("Weak"),

    /**
     * 中
     */
    STANDARD("Medium"),

    /**
     * 强
     */
    SUPERSTRONG("Strong");

    /**
     * Set once by the constructor and read through the final getValue.
     */
    private String value;

    private PowerLevel(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
    
    public static PowerLevel createPowerLevel(String value){
        // Matching is exact and case-sensitive: "Medium" gives STANDARD, while "medium", an
        // unknown text or null gives null.
        if(SLEEP.getValue().equals(value)){
            return PowerLevel.SLEEP;
        }else if(CONSERVATION.getValue().equals(value)){
            return PowerLevel.CONSERVATION;
        }else if(STANDARD.getValue().equals(value)){
            return PowerLevel.STANDARD;
        }else if(SUPERSTRONG.getValue().equals(value)){
            return PowerLevel.SUPERSTRONG;
        }
        return null;
    }

   
}
