package com.huawei.netopen.mobile.sdk.service.smarthome;

import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.WidgetMeta;

import java.util.List;

/**
 * Read access to plugin metadata: widgets and apps, each fetched by name or as a list. It also
 * gives the home network app subset and the default plugin path.
 */
public interface IDeviceMetaService {
    /**
     * get plugin default path
     *
     * @return plugin default path
     */
    String getPluginDefaultPath();

    /**
     * get widget by name
     *
     * @param name widget name
     * @return widget
     */
    WidgetMeta getWidget(String name);

    /**
     * get widget list
     *
     * @return widget list
     */
    List<WidgetMeta> getWidgetList();

    /**
     * get app by name
     *
     * @param name app name
     * @return app
     */
    AppMeta getApp(String name);

    /**
     * get app list
     *
     * @return app list
     */
    List<AppMeta> getAppList();

    /**
     * get home network app list
     *
     * @return app list
     */
    List<AppMeta> getHomeNetworkAppList();
}
