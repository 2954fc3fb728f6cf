/*
 * Exposes the plugins known to PluginManager as metadata, wrapping each CardWidgest in a
 * WidgetMeta and each App in an AppMeta. Every lookup except the plugin path first checks that the
 * SDK cache holds an Android context. Without one it logs an error and returns an empty list or
 * null, without reading PluginManager. The class keeps no state, so each call reads the current
 * plugin lists afresh.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.plugin.model.app.App;
import com.huawei.netopen.mobile.sdk.plugin.model.app.CardWidgest;
import com.huawei.netopen.mobile.sdk.service.smarthome.IDeviceMetaService;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.WidgetMeta;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用设备元数据服务
 */
public class DeviceMetaService implements IDeviceMetaService {
    
    /**
     * Class name, used as the tag for every log line written here.
     */
    private static final String TAG = DeviceMetaService.class.getName();
    
    /**
     * Returns a new list with one WidgetMeta per card widget, in PluginManager order, or an empty
     * list when no context is set.
     */
    @Override
    public List<WidgetMeta> getWidgetList() {
        if (MobileSDKInitalCache.getInstance().getCtx() == null) {
            Logger.error(TAG, "android content is null", new ActionException("-9"));
            return new ArrayList<>();
        }
        
        List<CardWidgest> cardWidgest = PluginManager.getInstance().getWidgetList();
        List<WidgetMeta> widgetMetaList = new ArrayList<>();
        for (CardWidgest widget : cardWidgest) {
            widgetMetaList.add(new WidgetMeta(widget));
        }
        return widgetMetaList;
        
    }
    
    @Override
    public WidgetMeta getWidget(String name) {
        // Context and name are both checked before the list is read; either check failing yields
        // null, the same as no match.
        if (isNameValid(name)) {
            List<CardWidgest> cardWidgest = PluginManager.getInstance().getWidgetList();
            for (CardWidgest widget : cardWidgest) {
                // Exact, case-sensitive match; when several widgets share a name, the first one
                // wins.
                if (name.equals(widget.getName())) {
                    return new WidgetMeta(widget);
                }
            }
        }
        return null;
    }
    
    /**
     * Returns false when the context is missing (logged) or the name is empty. The context is
     * checked first, so a missing context is logged even when the name is empty.
     */
    private static boolean isNameValid(String name) {
        if (MobileSDKInitalCache.getInstance().getCtx() == null) {
            Logger.error(TAG, "android content is null", new ActionException("-9"));
            return false;
        }
        if (StringUtils.isEmpty(name)) {
            return false;
        }
        return true;
    }
    
    @Override
    public List<AppMeta> getHomeNetworkAppList() {
        List<AppMeta> appMetaList = new ArrayList<>();
        if (MobileSDKInitalCache.getInstance().getCtx() == null) {
            Logger.error(TAG, "android content is null", new ActionException("-9"));
            return appMetaList;
        }
        
        List<App> appList = PluginManager.getInstance().getSmartApps();
        for (App app : appList) {
            // Only apps whose extension point equals this fixed string, ignoring case, are kept.
            if ("com.huawei.openlife.homenetwork".equalsIgnoreCase(app.getExtendsPoint())) {
                appMetaList.add(new AppMeta(app));
            }
        }
        return appMetaList;
    }
    
    /**
     * Unlike getWidget, names compare ignoring case, and a name must match exactly one app. No
     * match and several matches both give null, each with its own log line.
     */
    @Override
    public AppMeta getApp(String name) {
        if (!isNameValid(name)) {
            return null;
        }
        
        AppMeta meta = null;
        boolean isMultipleMeta = false;
        List<App> list = PluginManager.getInstance().getSmartApps();
        for (App app : list) {
            if (name.equalsIgnoreCase(app.getName())) {
                if (meta == null) {
                    meta = new AppMeta(app);
                }
                else {
                    isMultipleMeta = true;
                    // A second match already rejects the name, so the scan stops. Example: apps
                    // "Lamp" and "lamp" both match "LAMP", so the result is null.
                    break;
                }
            }
        }
        
        if (meta == null) {
            Logger.error(TAG, "no such App[name=" + name + "], maybe it is not download");
            return null;
        }
        
        if (isMultipleMeta) {
            Logger.error(TAG, "such App[name=" + name + "] has multiple");
            return null;
        }
        
        return meta;
    }
    
    /**
     * Same as getHomeNetworkAppList but without the extension-point filter.
     */
    @Override
    public List<AppMeta> getAppList() {
        List<AppMeta> appMetaList = new ArrayList<>();
        if (MobileSDKInitalCache.getInstance().getCtx() == null) {
            Logger.error(TAG, "android content is null", new ActionException("-9"));
            return appMetaList;
        }
        
        List<App> appList = PluginManager.getInstance().getSmartApps();
        for (App app : appList) {
            appMetaList.add(new AppMeta(app));
        }
        return appMetaList;
    }
    
    /**
     * 获取插件默认路径
     */
    @Override
    public String getPluginDefaultPath()
    {
      // Joins the disk dir, the getDeFault() value and "smarthome" with the platform separator.
      // For example, "/data/p" and "d" give "/data/p/d/smarthome" where the separator is "/". No
      // context check is made here.
      return PluginManager.getDiskDir() +File.separator+PluginManager.getInstance().getDeFault()+ File.separator + "smarthome";
    }
}
