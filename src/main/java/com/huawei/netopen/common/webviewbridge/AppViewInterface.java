package com.huawei.netopen.common.webviewbridge;

import android.webkit.WebView;

import com.huawei.netopen.common.entity.ScannerResult;
import com.huawei.netopen.common.entity.StorageFile;
import com.huawei.netopen.mobile.sdk.Callback;

import java.util.List;

import org.json.JSONObject;

/**
 * webview的外部接口类
 */
public interface AppViewInterface {

    /**
     * 打开一个活动
     *
     * @param target target to jump
     * @return 打开是否成功
     *
     */
    boolean openActivity(ActivityTarget target);

    /**
     * Overload that names the page by file name instead of an ActivityTarget. Like the target
     * overload, it returns whether opening succeeded.
     */
    boolean openActivity(String fileName);

    /**
     * Overload that takes a web URL together with a JSONObject of parameters, and returns whether
     * opening succeeded.
     */
    boolean openActivity(String webUrl, JSONObject params);

    /**
     * 打开一个WebView
     *
     * @param url 打开的WebView的路径
     * @return 打开是否成功
     *
     */
    boolean openWebView(WebView webview, String url);

    /**
     * Opens a viewer for the image at url and returns whether it opened.
     */
    boolean openImageViewer(String url);

    /**
     * Opens a viewer for the video at url, with name passed alongside it, and returns whether it
     * opened.
     */
    boolean openVideoViewer(String url, String name);

    /**
     * 扫码
     *
     * @param callback 操作结果回调
     */
    void scan(Callback<ScannerResult> callback);

    /**
     * 获取插件内的资源
     *
     * @param resourceName 资源名称
     * @return 资源
     *
     */
    String getPluginResource(String resourceName);

    /**
     * 选择文件，打开一个文件选择器
     *
     * @param callback 操作结果回调，执行成功返回文件队列
     *
     */
    void chooseFiles(Callback<List<StorageFile>> callback);

    /**
     * 获取选择本地文件来进行WIFI速率测试打开文件选择器
     *
     * @param deviceId deviceId
     * @param callback 操作结果回调，执行成功返回文件队列
     *
     */
    void chooseWifiTestFiles(String deviceId, Callback<List<String>> callback);

    /**
     * 设置应用的顶部导航栏的样式，样式值可通过{@link #getAppStyle()}获取
     *
     * @param title 样式
     * @param show  是否显示标题
     * @return 是否成功
     */
    boolean setBarStyle(String title, boolean show);

    /**
     * 获取app的底部导航列表和标题栏信息
     *
     * @return 底部导航列表和标题栏样式
     */
    String getAppStyle();

    /**
     * 显示Activity页面标题栏
     *
     * @return 是否成功
     *
     */
    boolean showActivityTitleBar();

    /**
     * 隐藏Activity页面标题栏
     *
     * @return 是否成功
     *
     */
    boolean hideActivityTitleBar();

    /**
     * 设置activity的名称到标题栏显示
     *
     * @param title activity名称
     * @return 是否成功
     *
     */
    boolean setActivityTitleBar(String title);

    /**
     * 关闭当前的网页显示
     *
     * @return 是否成功
     *
     */
    boolean closeActivityPage();

    /**
     * 返回当前APP是否为电信子权限版本
     *
     * @return 是否为电信子权限版本
     */
    boolean isBatelcoVersion();

    /**
     * <打开活动集合>
     * Function: enum.
     * Description: 活动名称集合.
     */
    enum ActivityTarget {
        // / 应用商店
        APP_STORE,
        // / 我的网络
        MY_NETWORK,
        // /智能设备
        SMART_DEVCIE,
        // / 发现智能设备
        FIND_SMART_DEVICE,
        // /我的智能家庭设备
        MY_HOME_DEVICE,
        // /我的智能家庭在线设备
        MY_HOME_ONLINE_DEVICE,
        // /我的智能家庭离线设备
        MY_HOME_OFFLINE_DEVICE
    }
}
