/*
 * Holds the URL rules for the Default mode: a string flag and the list of single URL entries it
 * governs.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;
import java.util.List;

public class UrlCfg implements Serializable {

    /**
     * The flag is compared as a string, not parsed as a boolean.
     */
    private String enabled; // 是否允许URL已生效的黑白名单，取值：“1”，是；“0”，否

    // enabled对应的列表
    private List<SingleUrlConfig> urlList;

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public List<SingleUrlConfig> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<SingleUrlConfig> urlList) {
        this.urlList = urlList;
    }
}
