/*
 * Keeps one shared instance that finds plugin folders under a family-specific directory on disk
 * and parses each folder's META-INF XML files into Plugin objects holding apps, card widgets and
 * product catalogs. It then answers lookups against them. getPluginList fills the cached
 * pluginList on demand through the synchronized loadPluginList. That loader first loads the
 * standard device classes, and only then collects plugins, because product and protocol XMLs are
 * skipped while deviceClassList is null. clearCatchedPlugin and the refresh methods reset or
 * rebuild this shared state.
 */
package com.huawei.netopen.mobile.sdk.plugin;

import android.os.Environment;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.plugin.model.DeviceClass;
import com.huawei.netopen.mobile.sdk.plugin.model.EntryView;
import com.huawei.netopen.mobile.sdk.plugin.model.app.App;
import com.huawei.netopen.mobile.sdk.plugin.model.app.Apps;
import com.huawei.netopen.mobile.sdk.plugin.model.app.CardWidgest;
import com.huawei.netopen.mobile.sdk.plugin.model.product.Product;
import com.huawei.netopen.mobile.sdk.plugin.model.product.Products;
import com.huawei.netopen.mobile.sdk.plugin.model.xml.AppsXmlParser;
import com.huawei.netopen.mobile.sdk.plugin.model.xml.DeviceModelXmlParser;
import com.huawei.netopen.mobile.sdk.plugin.model.xml.ProductsXmlParser;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.ProductMeta;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件管理类
 */
public final class PluginManager {

    /**
     * Folder name placed under the app's external or internal files directory by getDiskDir,
     * giving the disk root that every plugin path starts from.
     */
    public static final String ROOT_PATH = "plugins";

    /**
     * Last path segment after the family id in getPluginDir and getNcePlugins, so plugin folders
     * live at <disk root>/<family id>/smarthome/<plugin>.
     */
    public static final String SMART_HOME_PATH = "smarthome";

    /**
     * Suffix appended by getDownloadDir; a name "lamp" gives <internal files dir>/lamp.zip.
     */
    public static final String TMP_FILE = ".zip";

    private static final String LOG_TAG = PluginManager.class.getName();

    /**
     * Created eagerly at class load. Instance fields are only guarded inside loadPluginList, which
     * is synchronized.
     */
    private static PluginManager instance = new PluginManager();

    /**
     * Cached result of the last disk scan. A null or empty list makes getPluginList scan again, so
     * a plugin directory with no usable plugins is rescanned on every call.
     */
    private List<Plugin> pluginList;

    /**
     * Parsed from the first standard-device-classes.xml found and handed to ProductsXmlParser.
     * While this is null, product and protocol XMLs are not parsed at all.
     */
    private List<DeviceClass> deviceClassList;

    /**
     * Explicit family id set through setFamilyId. When empty, getFamilyId falls back to the login
     * data and then to a stored preference.
     */
    private String FamilyId;

    private PluginManager() {

    }

    /**
     * Always returns the same instance created at class load; there is no lazy creation or locking
     * here.
     */
    public static PluginManager getInstance() {
        return instance;
    }

    /**
     * 获取本地插件中定义的product对象列表
     *
     * @return List<Products>
     */
    public List<Products> getSmartHomeProducts() {
        // May trigger a full disk scan when the cache is null or empty.
        List<Plugin> tmpList = getPluginList();
        List<Products> resultList = new ArrayList<>();
        // 遍历所有插件
        for (Plugin plugin : tmpList) {
            // Products lists from every plugin are concatenated in plugin order, so lookups built
            // on this result return the first match in that order.
            if (plugin.getProducts() != null) {
                // 将本插件所有产品都放入，供外部使用
                resultList.addAll(plugin.getProducts());
            }
        }
        return resultList;
    }

    /**
     * 获取本地插件中定义的应用对象列表
     *
     * @return List<App>
     */
    public List<App> getSmartApps() {
        // 所有插件
        List<Plugin> list = getPluginList();
        List<App> tmpList = new ArrayList<>();
        // An empty plugin list yields a new empty list rather than null, so callers can iterate
        // the result directly.
        if (list == null || list.isEmpty()) {
            return tmpList;
        }
        // 遍历所有插件
        for (Plugin plugin : list) {
            // 获取本插件下所有应用列表
            Apps apps = plugin.getApps();
            // Plugins built by collectPlugins always get an Apps object, but both levels are still
            // checked before adding.
            if (apps == null) {
                continue;
            }
            List<App> appList = apps.getAppList();
            if (appList == null || appList.isEmpty()) {
                continue;
            }
            // 将本插件下所有应用，放入列表
            tmpList.addAll(appList);
        }
        return tmpList;
    }

    /**
     * 根据productId、厂商等信息，取本地插件中对应的产品
     *
     * @param manufacture
     * @param productId
     * @return Product
     */
    public Product getSmartHomeProduct(final String manufacture, final String productId) {
        // Matches the caller's value against each group's brand, ignoring case, and then looks up
        // productId as an exact map key. manufacture must be non-null because equalsIgnoreCase is
        // called on it. The first matching group that holds the id wins.
        List<Products> productsList = getSmartHomeProducts();
        for (Products products : productsList) {
            if (manufacture.equalsIgnoreCase(products.getBrand())) {
                Product result = products.getProducts().get(productId);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * 根据productId、厂商等信息，取本地插件中对应的产品
     *
     * @param manufacture
     * @param productId
     * @return Product
     */
    public Product getSmartHomeProductByManu(final String manufacture, final String productId) {
        // Unlike getSmartHomeProduct, this compares against the manufacturer field instead of
        // brand, and returns null for null or empty arguments.
        if (StringUtils.isEmpty(manufacture) || StringUtils.isEmpty(productId)) {
            return null;
        }
        List<Products> productsList = getSmartHomeProducts();
        for (Products products : productsList) {
            // Groups with no manufacturer set can never match, so they are skipped before the
            // comparison.
            if (StringUtils.isEmpty(products.getManufacturer())) {
                continue;
            }
            if (products.getManufacturer().equalsIgnoreCase(manufacture)) {
                Product result = products.getProducts().get(productId);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * 从插件根路径生成解析好的插件对象
     *
     * @param tmpList
     * @param file
     * @param filesArry
     */
    private void collectPlugins(List<Plugin> tmpList, File file, String[] filesArry) {
        // The is_auth preference, defaulting to true, picks the preference namespace that plugin
        // versions are read from: the current family id when true, otherwise the fixed "default"
        // name.
        boolean isAuth = BaseSharedPreferences.getBoolean("is_auth", true);
        for (String fileName : filesArry) {
            // For a root /data/plugins/f1/smarthome and folder "lamp", this gives
            // /data/plugins/f1/smarthome/lamp/ and the meta path
            // /data/plugins/f1/smarthome/lamp/META-INF/. Both end with a separator, so file names
            // can be appended directly.
            String fullPath = file.getPath() + File.separator + fileName + File.separator;
            String metaPath = fullPath + "META-INF" + File.separator;
            Plugin plugin = new Plugin();
            plugin.setSymbolicName(fileName);
            plugin.setPluginPath(fullPath);
            // The version is stored under a key equal to the plugin folder name.
            plugin.setPluginVersion(BaseSharedPreferences.getStringByName(isAuth ? getFamilyId() : getDeFault(), fileName));
            File metaDirFile = new File(metaPath);

            // 去除规范外的插件XML文件，不影响对应插件的其他有效XML处理
            File[] metaXmlFiles = metaDirFile.listFiles((file1, s) -> {
                // Accepts only names with a real ".xml" extension in any case that start with app,
                // product or protocol. For example, "products.XML" passes, while "app.json" and
                // "readme.xml" do not. A bare ".xml" fails because lastIndexOf must be greater
                // than zero.
                if (s.lastIndexOf('.') > 0 && ".xml".equalsIgnoreCase(s.substring(s.lastIndexOf('.')))) {
                    return s.startsWith("app") || s.startsWith("product") || s.startsWith("protocol");
                } else {
                    return false;
                }
            });

            // 如果目录有内容
            if (metaXmlFiles != null && metaXmlFiles.length != 0) {
                parsePluginXmls(fullPath, metaPath, plugin, metaXmlFiles);
                tmpList.add(plugin);
            }
        }
    }

    /**
     * 遍历解析插件内的XML文件
     *
     * @param fullPath
     * @param metaPath
     * @param plugin
     * @param metaXmlFiles
     */
    private void parsePluginXmls(String fullPath, String metaPath, Plugin plugin, File[] metaXmlFiles) {
        // All app files of one plugin are merged into a single Apps object, and each product or
        // protocol file becomes its own Products entry. The plugin receives a non-null Apps and a
        // non-null products list even when every parse fails.
        Apps apps = new Apps();
        List<App> appList = new ArrayList<>();
        List<CardWidgest> cardWidgestList = new ArrayList<>();
        List<Products> productsList = new ArrayList<>();
        for (File subFile : metaXmlFiles) {
            String metaFileName = subFile.getName();
            // The app prefix is checked first, so any name starting with "app" is parsed as an app
            // file.
            if (metaFileName.startsWith("app")) {
                Apps appsTmp = parseAppsXml(fullPath, subFile);
                // A file that could not be opened, or that yields no app list, is logged and
                // skipped; its widgets are not collected either.
                if (appsTmp == null || appsTmp.getAppList() == null) {
                    Logger.error(LOG_TAG, "appsTmp.getAppList() is null");
                } else {
                    // The manifest is applied before the apps are merged, so every app from this
                    // file carries this plugin's manifest properties.
                    applyManifestInfo(metaPath, appsTmp.getAppList());
                    appList.addAll(appsTmp.getAppList());
                    cardWidgestList.addAll(appsTmp.getWidgets());
                }
            } else if (metaFileName.startsWith("product") || metaFileName.startsWith("protocol")) {
                // Product and protocol files depend on the standard device classes. Both loaders
                // call loadStandardDeviceClasses before collectPlugins so that these files are not
                // silently dropped.
                if (getDeviceClassList() != null) {
                    Products products = parseProductsXml(fullPath, subFile);
                    if (products != null) {
                        productsList.add(products);
                    }
                }

            }
        }
        apps.setAppList(appList);
        apps.setWidgets(cardWidgestList);
        plugin.setApps(apps);
        plugin.setProducts(productsList);
    }

    /**
     * 解析MF文件内的属性到应用的属性中
     *
     * @param metaFolder
     * @param list
     */
    private static void applyManifestInfo(String metaFolder, List<App> list) {
        // One map instance is shared by every app in the list. The manifest is re-read for each
        // app file of the same plugin.
        Map<String, String> map = parseManifest(metaFolder);
        for (App app : list) {
            app.setManifestInfo(map);
        }
    }

    /**
     * 解析MF文件
     *
     * @param metaFolder
     * @return Map<String, String>
     */
    private static Map<String, String> parseManifest(String metaFolder) {
        // The manifest is read with java.util.Properties, so "key=value" and "key: value" lines
        // both become entries. A missing or unreadable file is logged and yields an empty map, so
        // apps still receive a non-null map.
        File file = new File(metaFolder + "MANIFEST.MF");
        Map<String, String> resultMap = new HashMap<>();
        try (FileInputStream fis = new FileInputStream(file)) {
            Properties properties = new Properties();
            properties.load(fis);
            for (String name : properties.stringPropertyNames()) {
                resultMap.put(name, properties.getProperty(name));
            }
        } catch (IOException e) {
            Logger.error(LOG_TAG, "parseManifest error:" + e);
        }
        return resultMap;
    }

    /**
     * 解析插件内的products文件
     *
     * @param fullPath
     * @param protocolsOrProductsFile
     * @return Products
     */
    private Products parseProductsXml(String fullPath, File protocolsOrProductsFile) {
        Products products;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(protocolsOrProductsFile);
            // The parser gets the shared device class list. Afterwards, every parsed product is
            // stamped with this plugin's folder path.
            products = new ProductsXmlParser(fullPath, fis, getDeviceClassList()).parser();
            for (String pid : products.getProducts().keySet()) {
                products.getProducts().get(pid).setPluginPath(fullPath);
            }
        } catch (FileNotFoundException e) {
            products = null;
            Logger.error(LOG_TAG, "parseOtherXml FileNotFoundException 2");
        } finally {
            FileUtil.closeIoStream(fis);
        }
        return products;
    }

    /**
     * 解析插件内的app.xml文件
     *
     * @param fullPath
     * @param subFile
     * @return Apps
     */
    private static Apps parseAppsXml(String fullPath, File subFile) {
        // Stays null when the file cannot be opened, which parsePluginXmls treats as nothing to
        // add.
        Apps result = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(subFile);
            result = new AppsXmlParser(fullPath, fis).parser();
        } catch (FileNotFoundException e) {
            Logger.error(LOG_TAG, "parseOtherXml FileNotFoundException");
        } finally {
            FileUtil.closeIoStream(fis);
        }
        return result;
    }

    /**
     * 解析标准文件
     *
     * @param file
     * @param filesArry
     */
    private void loadStandardDeviceClasses(File file, String[] filesArry) {
        // Walks the plugin folders in File.list order, whose order the platform does not
        // guarantee. The first folder holding META-INF/standard-device-classes.xml supplies the
        // device classes for every plugin. If no folder has the file, the list stays null and each
        // later load tries again.
        for (String fileName : filesArry) {
            String fullPath = file.getPath() + File.separator + fileName + File.separator;
            String metaPath = fullPath + "META-INF" + File.separator;
            if (checkFileExist(metaPath, "standard-device-classes.xml")) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(metaPath + "standard-device-classes.xml");
                    List<DeviceClass> deviceClasses = new DeviceModelXmlParser(fullPath, fis).parser();
                    setDeviceClassList(deviceClasses);
                } catch (FileNotFoundException e) {
                    Logger.error(LOG_TAG, "parseStandardXml FileNotFoundException");
                } finally {
                    FileUtil.closeIoStream(fis);
                }
                // The loop stops after the first folder that has the file, even if opening it
                // failed, so no other folder is tried in that pass.
                break;
            }
        }
    }

    /**
     * 刷新缓存的插件列表
     */
    public void refreshSmartHomeList() {
        // Replaces the cache with a fresh scan. Already loaded device classes are kept unless
        // clearCatchedPlugin ran first.
        pluginList = loadPluginList();
    }

    /**
     * 刷新缓存的插件列表
     */
    public void refreshPluginList() {
        // Same effect as refreshSmartHomeList.
        refreshSmartHomeList();
    }

    /**
     * 清除缓存的pluginList,devicelist
     */
    public void clearCatchedPlugin() {
        // The list is emptied in place, which also empties any reference a caller still holds. The
        // next getPluginList sees an empty cache and rescans.
        if (pluginList != null) {
            pluginList.clear();
        }
        if (deviceClassList != null) {
            // Nulling the device classes forces the standard file to be parsed again on the next
            // load.
            deviceClassList = null;
        }
    }

    public List<DeviceClass> getDeviceClassList() {
        return deviceClassList;
    }

    public void setDeviceClassList(List<DeviceClass> deviceClassList) {
        this.deviceClassList = deviceClassList;
    }

    /**
     * 取下载的tmp目录路径
     *
     * @param fileName
     * @return String
     */
    public String getDownloadDir(String fileName) {
        // Always uses internal storage, independent of the external storage choice made in
        // getDiskDir.
        return MobileSDKInitalCache.getInstance().getCtx().getFilesDir().getPath() + File.separator
                + fileName
                + TMP_FILE;
    }

    /**
     * 获取sdcard的根目录
     *
     * @return String
     */
    public static String getDiskDir() {
        String sdCardDir;
        // 判断sdcard是否存在
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && !Environment.isExternalStorageRemovable(); // 判断sd卡是否存在
        if (sdCardExist) {
            // getExternalFilesDir can return null. The method then returns "", so getPluginDir
            // would build a path starting with the separator, such as /f1/smarthome.
            if (MobileSDKInitalCache.getInstance().getCtx().getExternalFilesDir(ROOT_PATH) == null) {
                return "";
            }
            sdCardDir = MobileSDKInitalCache.getInstance().getCtx().getExternalFilesDir(ROOT_PATH).getPath();
        } else {
            // Internal fallback, for example <files dir>/plugins.
            sdCardDir = MobileSDKInitalCache.getInstance().getCtx().getFilesDir().getPath() + File.separator
                    + ROOT_PATH;
        }
        return sdCardDir;
    }

    /**
     * 判断文件是否存在
     *
     * @param pathParent
     * @param fileName
     * @return boolean
     */
    public static boolean checkFileExist(String pathParent, String fileName) {
        // Plain concatenation: pathParent must already end with a separator, as the meta paths
        // built in this class do.
        File xmlFile = new File(pathParent + fileName);
        return xmlFile.exists();
    }

    /**
     * 根据页面路径取插件的symbolicName
     *
     * @param pagePath
     * @return String
     */
    public String getSymblicNameByPagePath(String pagePath) {
        // Returns "" rather than null when no plugin matches.
        Plugin plugin = getPluignByPageUrl(pagePath);
        if (plugin == null) {
            return "";
        }
        return plugin.getSymbolicName();
    }

    /**
     * 取插件
     *
     * @param pageUrl
     * @return Plugin
     */
    public Plugin getPluignByPageUrl(String pageUrl) {
        // Returns the first plugin whose symbolic name appears anywhere in the URL. With plugins
        // "lamp" and "lamp2" and a URL containing "/lamp2/", whichever comes first in the list
        // wins, because "lamp" is also a substring.
        if (StringUtils.isEmpty(pageUrl)) {
            return null;
        }
        Plugin plugin = null;
        List<Plugin> pluginList = getPluginList();
        for (Plugin item : pluginList) {
            if (pageUrl.contains(item.getSymbolicName())) {
                plugin = item;
                break;
            }
        }
        return plugin;
    }

    public String getFamilyId() {
        // Resolution order: the value set through setFamilyId, then the family id from the login
        // data, then the stored "familyID" preference.
        if (StringUtils.isEmpty(FamilyId)) {
            String FamilyId1 = MobileSDKInitalCache.getInstance().getLoginBean().getFamilyId();
            if (!StringUtils.isEmpty(FamilyId1)) {
                return FamilyId1;
            }
            return BaseSharedPreferences.getString("familyID");
        } else {
            return FamilyId;
        }
    }

    public void setFamilyId(String familyId) {
        FamilyId = familyId;
    }

    /**
     * 根据厂商取productId取配网指引信息
     *
     * @param manufacture
     * @param productId
     * @return String
     */
    public String getDeviceGuideEntry(final String manufacture, final String productId) {
        // Found by manufacturer through getSmartHomeProductByManu. The result is null when the
        // product, its default class, its view or the entry is missing, and the entry is returned
        // untrimmed.
        String deviceGuideEntry = null;

        // 1、根据厂商取productId取插件中的yang规格对象
        Product product = getSmartHomeProductByManu(manufacture, productId);
        if (product == null) {
            return null;
        }

        // 2、取deviceClass字段
        EntryView entryView = null;
        if (product.getDefaultClass() != null) {
            entryView = product.getDefaultClass().getView();
        }
        if (entryView != null && entryView.getDeviceGuideEntry() != null) {
            deviceGuideEntry = entryView.getDeviceGuideEntry();
        }
        return deviceGuideEntry;
    }

    /**
     * 根据品牌信息和productId,取设备控制入口
     *
     * @param manufacture
     * @param productId
     * @return String
     */
    public String getDeviceContryEntry(final String manufacture, final String productId) {
        String deviceControlEntry = null;
        // 根据品牌和productId取yang规格产品对象
        Product product = getSmartHomeProduct(manufacture, productId);
        if (product == null) {
            return null;
        }
        // 从产品对象下的deviceClass取对象
        EntryView entryView = null;
        if (product.getDefaultClass() != null) {
            entryView = product.getDefaultClass().getView();
        }
        if (entryView != null && entryView.getDeviceControlEntry() != null) {
            deviceControlEntry = entryView.getDeviceControlEntry().trim();
        }
        return deviceControlEntry;
    }

    /**
     * 取本地插件中的小插件列表
     *
     * @return List<CardWidgest>
     */
    public List<CardWidgest> getWidgetList() {
        List<CardWidgest> tmpEntryList = new ArrayList<>();

        List<Plugin> pluginArrayList = getPluginList();
        // 复制插件列表
        List<Plugin> pluginClone = new ArrayList<>();
        pluginClone.addAll(pluginArrayList);

        if (!pluginClone.isEmpty()) {
            for (Plugin itemEntry : pluginClone) {
                // Only widgets from successfully parsed app files are present, because
                // parsePluginXmls drops widgets of failed files.
                if (itemEntry.getApps() != null && itemEntry.getApps().getWidgets() != null) {
                    tmpEntryList.addAll(itemEntry.getApps().getWidgets());
                }
            }
        }
        return tmpEntryList;
    }

    /**
     * 取所有插件
     *
     * @return List<Plugin>
     */
    public List<Plugin> getPluginList() {
        // Lazy load. Because an empty cache counts as not loaded, a directory with no usable
        // plugins is scanned again on each call.
        if (pluginList == null || pluginList.isEmpty()) {
            pluginList = loadPluginList();
        }
        return pluginList;
    }

    /**
     * 从插件根目录加载本地插件列表
     *
     * @return List<Plugin>
     */
    private synchronized List<Plugin> loadPluginList() {
        // loadPluginList returns an empty list when the plugin directory is missing or unreadable,
        // because File.list then returns null.
        List<Plugin> tmpList = new ArrayList<>();

        File file = new File(PluginManager.getPluginDir());
        String[] filesArry = file.list();
        if (filesArry == null) {
            return tmpList;
        }

        // 只解析一次标准协议
        if (getDeviceClassList() == null) {
            loadStandardDeviceClasses(file, filesArry);
        }

        collectPlugins(tmpList, file, filesArry);

        return tmpList;
    }

    public List<Plugin> getNcePlugins() {
        // Builds the path straight from getFamilyId, without the login and sync branching of
        // getPluginDir. The result is not stored in pluginList, but it can set the shared device
        // class list.
        ArrayList<Plugin> tmpList = new ArrayList<>();
        PluginManager instance = PluginManager.getInstance();
        String familyId = instance.getFamilyId();
        String NcePluginDir = getDiskDir() + File.separator + familyId + File.separator + SMART_HOME_PATH;

        File file = new File(NcePluginDir);
        String[] filesArry = file.list();
        if (filesArry == null) {
            return tmpList;
        }

        // 只解析一次标准协议
        if (getDeviceClassList() == null) {
            loadStandardDeviceClasses(file, filesArry);
        }

        collectPlugins(tmpList, file, filesArry);

        return tmpList;
    }

    /**
     * 取插件根路径地址
     *
     * @return String
     */
    public static String getPluginDir() {
        // Chooses the family segment of the plugin path. With a local login, the family id is
        // taken from the "MAC_FAMILYID_MAP" JSON keyed by the "LINK_ONT_MAC" value, but only when
        // the sync flag is set; otherwise "default" is used. Without a local login, the current
        // family id is used only when both is_auth and the sync flag hold, and "default"
        // otherwise. For example, a map {"AA":"f1"} with MAC "AA" gives <disk>/f1/smarthome.
        String familyId;
        boolean isAuth = BaseSharedPreferences.getBoolean("is_auth", true);
        // The sync flag is read with the current family id and the key is_sync_plugins.
        boolean isSyncPlugins = BaseSharedPreferences.getBoolean(PluginManager.getInstance().getFamilyId(), "is_sync_plugins");
        if (LocalTokenManager.isLocalLogin()) {
            String linkOntMac = BaseSharedPreferences.getString("LINK_ONT_MAC");
            String macFamilyMap = BaseSharedPreferences.getString("MAC_FAMILYID_MAP");
            if (isSyncPlugins) {
                try {
                    familyId = new JSONObject(macFamilyMap).getString(linkOntMac);
                } catch (JSONException e) {
                    familyId = getInstance().getDeFault();
                    Logger.error(LOG_TAG, "", e);
                }
            } else {
                familyId = getInstance().getDeFault();
            }
        } else if (isAuth && isSyncPlugins) {
            familyId = PluginManager.getInstance().getFamilyId();
        } else {
            familyId = getInstance().getDeFault();
        }
        return getDiskDir() + File.separator + familyId + File.separator + SMART_HOME_PATH;
    }

    /**
     * 取设备额外状态接口
     *
     * @param product
     * @return String
     */
    public String getStatusInfo(Product product) {
        // Prefers the default class's status resource. Otherwise it takes the first non-empty one
        // among all device classes, in the map's iteration order.
        if (null == product) {
            return null;
        }

        String deviceStatusInfoResource = null;

        DeviceClass defaultClass = product.getDefaultClass();// 取本产品下的deviceClass对象
        Map<String, DeviceClass> deviceClasses = product.getDeviceClasses();// 本产品下的所有deviceClass对象列表

        if (defaultClass == null || defaultClass.getView() == null
                || StringUtils.isEmpty(defaultClass.getView().getDeviceStatusInfoResource())) {// 该deviceClass未配置deviceStatusInfoResource
            // 遍历本产品下所有deviceClass,取第一个配置的deviceStatusInfoResource
            if (deviceClasses != null) {
                for (Map.Entry<String, DeviceClass> entry : deviceClasses.entrySet()) {
                    DeviceClass deviceClass = entry.getValue();
                    if (deviceClass.getView() != null
                            && !StringUtils.isEmpty(deviceClass.getView().getDeviceStatusInfoResource())) {
                        deviceStatusInfoResource = deviceClass.getView().getDeviceStatusInfoResource();
                        break;
                    }
                }
            }
        } else {// 该deviceClass配置了deviceStatusInfoResource
            deviceStatusInfoResource = defaultClass.getView().getDeviceStatusInfoResource();
        }
        return deviceStatusInfoResource;
    }

    /**
     * 获取厂商和productId对应的产品的元信息
     *
     * @param manufacture
     * @param productId
     * @return ProductMeta
     */
    public ProductMeta getProdMeta(final String manufacture, final String productId) {
        // Matches the manufacturer ignoring case, then productId exactly; the first hit in plugin
        // order is returned.
        if (StringUtils.isEmpty(manufacture) || StringUtils.isEmpty(productId)) {
            return null;
        }
        List<Plugin> plugs = getPluginList();
        for (Plugin item : plugs) {
            List<Products> productlist = item.getProducts();
            if (productlist == null) {
                continue;
            }
            for (Products product : productlist) {
                if (manufacture.equalsIgnoreCase(product.getManufacturer())) {
                    Product result = product.getProducts().get(productId);
                    if (result == null) {
                        continue;
                    } else {
                        // Combines the group-level brand and manufacturer data, the product's own
                        // fields and the plugin version read in collectPlugins.
                        ProductMeta meta = new ProductMeta();
                        meta.setBrand(product.getBrand());
                        meta.setBrandResource(product.getBrandResource());
                        meta.setManufacturer(product.getManufacturer());
                        meta.setManufacturerResource(product.getManufacturerResource());
                        meta.setName(result.getName());
                        meta.setTitle(result.getTitle());
                        meta.setDriverSoftwareVersion(item.getPluginVersion());
                        EntryView view = result.getDefaultClass() == null ? null : result.getDefaultClass().getView();
                        // Icons and the password entry are filled only when the default class has
                        // a view.
                        if (view != null) {
                            meta.setOnlineIconPath(view.getIcon());
                            meta.setOfflineIconPath(view.getIconOffline());
                            meta.setPasswordEntry(view.getAdddingDevicePassword());
                        }
                        meta.setCatalog(result.getCatalog());
                        meta.setCatalogResource(result.getCatalogResource());
                        List<String> deviceClasses = new ArrayList<>();
                        Map<String, DeviceClass> dcMap = result.getDeviceClasses();
                        // Classes are set only when the product has at least one device class;
                        // otherwise ProductMeta keeps whatever it starts with.
                        if (!dcMap.isEmpty()) {
                            for (String devClass : dcMap.keySet()) {
                                deviceClasses.add(devClass);
                            }
                            meta.setClasses(deviceClasses);
                        }
                        return meta;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取厂商对应的产品的元信息列表
     *
     * @param manufacture
     * @return List<ProductMeta>
     */
    public List<ProductMeta> getProdMetaList(final String manufacture) {
        // Collects every product of every group whose manufacturer matches, ignoring case, and
        // whose manufacturerResource is non-empty. Unlike getProdMeta, no manufacturer fields or
        // password entry are copied.
        List<ProductMeta> productMetas = new ArrayList<>();
        if (StringUtils.isEmpty(manufacture)) {
            return productMetas;
        }
        List<Plugin> plugs = getPluginList();
        for (Plugin item : plugs) {
            List<Products> productslist = item.getProducts();
            if (productslist == null) {
                continue;
            }
            for (Products products : productslist) {
                String manu = products.getManufacturer();
                String manuResource = products.getManufacturerResource();
                String brand = products.getBrand();
                if (!StringUtils.isEmpty(manuResource) && !StringUtils.isEmpty(manu)
                        && manu.equalsIgnoreCase(manufacture)) {
                    Map<String, Product> hashmap = products.getProducts();
                    Set<Map.Entry<String, Product>> entrySet = hashmap.entrySet();
                    for (Map.Entry<String, Product> entry : entrySet) {
                        Product productOld = entry.getValue();
                        // Products named zigbeeHub or zwaveHub, in any case, are left out of the
                        // list.
                        if ("zigbeeHub".equalsIgnoreCase(productOld.getName())
                                || "zwaveHub".equalsIgnoreCase(productOld.getName())) {
                            continue;
                        }

                        ProductMeta meta = new ProductMeta();
                        meta.setName(productOld.getName());
                        meta.setTitle(productOld.getTitle());
                        // The version is the plugin-level one, so all products from one plugin
                        // report the same value.
                        meta.setDriverSoftwareVersion(item.getPluginVersion());

                        // 获取界面显示信息
                        meta.setBrand(brand);
                        EntryView entryView = productOld.getDefaultClass() == null ? null
                                : productOld.getDefaultClass().getView();
                        if (entryView != null) {
                            meta.setOnlineIconPath(entryView.getIcon());
                            meta.setOfflineIconPath(entryView.getIconOffline());
                        }

                        // 获取catalog
                        meta.setCatalog(productOld.getCatalog());
                        meta.setCatalogResource(productOld.getCatalogResource());

                        // 获取该产品下的具体Class信息
                        List<String> classs = new ArrayList<>();
                        Map<String, DeviceClass> dcMap = productOld.getDeviceClasses();
                        // As in getProdMeta, classes are set only when at least one device class
                        // exists.
                        if (!dcMap.isEmpty()) {
                            for (String cls : dcMap.keySet()) {
                                classs.add(cls);
                            }
                            meta.setClasses(classs);
                        }

                        productMetas.add(meta);
                    }
                }
            }
        }
        return productMetas;
    }

    /**
     * 取厂商对应的产品列表，取第一个
     *
     * @param brand
     * @return Products
     */
    public Products getSmartHomeProducts(final String brand) {
        // Compares the brand case-sensitively, unlike getSmartHomeProduct, and brand must be
        // non-null. When nothing matches, the result is a new empty Products rather than null.
        List<Products> productsList = getSmartHomeProducts();
        Products products = new Products();
        for (Products brandProducts : productsList) {
            if (brand.equals(brandProducts.getBrand())) {
                products = brandProducts;
                break;
            }
        }
        return products;
    }

    /**
     * 取插件路径
     *
     * @return String[]
     */
    public String[] getLocalSymbolicNameList() {
        // Lists folder names in the directory chosen by getPluginDir. The result is null when that
        // directory does not exist.
        String pluginDir = getPluginDir();
        File dirFile = new File(pluginDir);
        String[] symbolicNameList = dirFile.list();
        return symbolicNameList;
    }

    /**
     * Fixed name used as the fallback family folder in plugin paths and as the fallback preference
     * namespace for plugin versions.
     */
    public String getDeFault() {
        return "default";
    }
}
