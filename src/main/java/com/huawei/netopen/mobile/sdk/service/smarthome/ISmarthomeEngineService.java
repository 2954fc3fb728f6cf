/*
 * Declares the smart-home plug-in calls: check whether a device needs an upgrade, run the upgrade
 * with progress reports, and build Android views for URLs, widgets and apps. The check and the
 * upgrade report through callbacks, while the view builders return a View directly.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome;

import android.content.Context;
import android.view.View;
import com.huawei.netopen.common.webviewbridge.AppViewInterface;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginUpgradeProgressInfo;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.WidgetMeta;
import java.util.List;

/**
 * Smart-home plug-in calls of the SDK.
 */
public interface ISmarthomeEngineService {

    void isNeededUpgrade(String deviceId, Callback<UpgradeType> callback);

    void upgrade(String deviceId, Callback<PluginUpgradeProgressInfo> callback);

    View createUrlWebView(Context context, String channelId, String url, AppViewInterface appViewInterface);

    View createWidgetView(String channelId, AppViewInterface appViewInterface);

    /**
     * The createWidgetView overloads differ only in whether a Context is passed and whether a list
     * of WidgetMeta is passed.
     */
    View createWidgetView(Context context, String channelId, AppViewInterface appViewInterface);

    View createWidgetView(Context context, String channelId, List<WidgetMeta> widgetMetas, AppViewInterface appViewInterface);

    View createWidgetView(String channelId, List<WidgetMeta> widgetMetas, AppViewInterface appViewInterface);

    View createAppView(String channelId, String appSymName, AppViewInterface appViewInterface);

    View createAppView(Context context, String channelId, String appSymName, AppViewInterface appViewInterface);


    /**
     * Distinct from PluginUpgradeProgressInfo.UpgradeType, which has GATEWAY and APP, so code
     * importing both must qualify one of them.
     */
    public enum UpgradeType {
        UPGRADE, NOTNEED;
    }
}
