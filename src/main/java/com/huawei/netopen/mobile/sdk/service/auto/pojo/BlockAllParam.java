package com.huawei.netopen.mobile.sdk.service.auto.pojo;

/**
 * Block-all settings of an internet control configuration.
 */
public class BlockAllParam {
}
