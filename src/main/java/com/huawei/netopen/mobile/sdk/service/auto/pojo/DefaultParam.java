/*
 * Bundles the four rule modules that InternetControlConfig keeps for the Default mode: time
 * windows, daily duration limits, URL rules and app-category rules. Each module is an independent
 * field and any of them may be left null.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Time windows and categories are lists, so several can be set at once, while the duration and URL
 * settings are single objects.
 */
public class DefaultParam implements Serializable {

    // 定时模块配置
    private List<TimePeriodCfg> timePeriodCfg;

    // 时长模块配置
    private TimeDurationCfg timeDurationCfg;

    // URL模块配置
    private UrlCfg urlCfg;

    // 类别模块配置
    private List<ClassCfg> classCfg;

    public List<TimePeriodCfg> getTimePeriodCfg() {
        return timePeriodCfg;
    }

    public void setTimePeriodCfg(List<TimePeriodCfg> timePeriodCfg) {
        this.timePeriodCfg = timePeriodCfg;
    }

    public TimeDurationCfg getTimeDurationCfg() {
        return timeDurationCfg;
    }

    public void setTimeDurationCfg(TimeDurationCfg timeDurationCfg) {
        this.timeDurationCfg = timeDurationCfg;
    }

    public UrlCfg getUrlCfg() {
        return urlCfg;
    }

    public void setUrlCfg(UrlCfg urlCfg) {
        this.urlCfg = urlCfg;
    }

    public List<ClassCfg> getClassCfg() {
        return classCfg;
    }

    public void setClassCfg(List<ClassCfg> classCfg) {
        this.classCfg = classCfg;
    }
}
