/*
 * Holds the full control settings for one device: the MAC and policy from the base class plus a
 * settings object for each of the Default, Custom and BlockAll modes. Nothing here links the
 * policy to which field is filled, so the caller decides which field to set.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;

public class InternetControlConfig extends BaseInternetControlConfig implements Serializable {

    // 默认模式时的配置
    private DefaultParam defaultParam;

    // 定制规则模式时的配置
    private CustomParam customParam;

    // 禁止全网模式时的配置
    private BlockAllParam blockAllParam;

    public DefaultParam getDefaultParam() {
        return defaultParam;
    }

    public void setDefaultParam(DefaultParam defaultParam) {
        this.defaultParam = defaultParam;
    }

    public CustomParam getCustomParam() {
        return customParam;
    }

    public void setCustomParam(CustomParam customParam) {
        this.customParam = customParam;
    }

    public BlockAllParam getBlockAllParam() {
        return blockAllParam;
    }

    public void setBlockAllParam(BlockAllParam blockAllParam) {
        this.blockAllParam = blockAllParam;
    }
}
