/*
 * Maps latency-test switch text, TRUE or FALSE, to an enum constant.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UploadLatencySwitch {
        TRUE("TRUE"),
        FALSE("FALSE");

        private String value;

        UploadLatencySwitch(String value){
            this. value = value;
        }
        public final String getValue(){
            return  value;
        }

        /**
         * Case is ignored, so "False" yields FALSE; null or any other text yields null, which
         * keeps a missing value distinct from FALSE.
         */
        public static UploadLatencySwitch createUploadLatencySwitch(String type)
        {
            for(UploadLatencySwitch uplatencySwitch:UploadLatencySwitch.values())
                if(uplatencySwitch.getValue().equalsIgnoreCase(type))
                    return uplatencySwitch;
            return null;
        }
    }
