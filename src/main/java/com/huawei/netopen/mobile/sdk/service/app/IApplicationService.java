/*
 * Declares the application operations: listing all apps, installing, uninstalling and upgrading
 * one app for a family, fetching images for a list of app ids, and running an action on an app.
 * Every method returns void and delivers its outcome through the Callback passed last.
 */
package com.huawei.netopen.mobile.sdk.service.app;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppImageInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.ApplicationDoActionParam;
import com.huawei.netopen.mobile.sdk.service.app.pojo.ApplicationDoActionResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UpgradeAppResult;
import java.util.List;

/**
 * Plug-in application calls of the SDK.
 */
public interface IApplicationService {

    void queryAllAppList(Callback<List<AppInfo>> callback);

    /**
     * installApp, unInstallApp and upgradeApp take the same appId and familyId pair and differ
     * only in their result type.
     */
    void installApp(String appId, String familyId, Callback<InstallAppResult> callback);

    void unInstallApp(String appId, String familyId, Callback<UnInstallAppResult> callback);

    void upgradeApp(String appId, String familyId, Callback<UpgradeAppResult> callback);

    void queryAppImageList(List<String> appIdList, Callback<List<AppImageInfo>> callback);

    void doAction(String appId, ApplicationDoActionParam param, Callback<ApplicationDoActionResult> callback);
}
