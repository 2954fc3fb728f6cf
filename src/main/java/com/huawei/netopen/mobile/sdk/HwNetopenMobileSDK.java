/*
 * Static entry point of the SDK that forwards most calls by reflection to an implementation class
 * loaded once by name in the static block. Each forwarding method looks up a public method of the
 * same name and parameter types on that class and invokes it with a class object as the receiver,
 * so the target must be static. Reflection failures are only logged; the void calls then just
 * return, while getService yields null and isHostingMode yields false. The backup-IP methods go
 * straight to MobileSDKInitalCache. trustServerCertificate merges a certificate into the stored
 * set and then rebuilds the HTTPS trust state through the implementation and
 * SSLCertificateManager.
 */
package com.huawei.netopen.mobile.sdk;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.entity.InitSslResult;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;
import com.huawei.netopen.mobile.sdk.network.security.HwCertificate;
import com.huawei.netopen.mobile.sdk.network.security.UntrustServerNotifyCallback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ClosingResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthInitParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsLoginedResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LogoutResult;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

/**
 * HwNetopenMobileSDK入口类
 * <p/>
 * 通过反射调用HwNetopenMobileSDKImpl实现类<br>
 */
public final class HwNetopenMobileSDK {
    /**
     * 日志TAG
     */
    private static final String TAG = HwNetopenMobileSDK.class.getName();
    
    /**
     * 实现类
     */
    private static Class<?> implClass;
    
    /**
     * 静态代码块
     */
    static {
        try {
            // Loaded once; every forwarding method below reflects on this class, which stays null
            // if loading fails.
            implClass = Class.forName("com.huawei.netopen.mobile.sdk.impl.HwNetopenMobileSDKImpl");
        } catch (ClassNotFoundException e) {
            Logger.error(TAG, "", e);
        }
        
    }
    
    /**
     * 私有构造函数
     */
    private HwNetopenMobileSDK() {
    }

    /**
     * 初始化SDK <br/>
     *
     * @param param 初始化参数
     * @param callback 回调
     */
    public static void initWithHwAuth(HwAuthInitParam param, Callback<HwAuthResult> callback) {
        // These types must match the implementation method's declared parameters exactly, or
        // getMethod throws NoSuchMethodException.
        Class[] innerParams = {HwAuthInitParam.class, Callback.class};

        try {
            // The first argument to invoke is ignored for a static target, so passing the class
            // object works; errors thrown inside the implementation arrive wrapped as
            // InvocationTargetException.
            implClass.getMethod("initWithHwAuth", innerParams).invoke(implClass, param, callback);
        } catch (NoSuchMethodException e) {
            Logger.error(TAG, "", e);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Logger.error(TAG, "", e);
        }

    }

    /**
     * 登录 <br/>
     */
    public static void login(LoginParam param, Callback<LoginInfo> callback) {
        // Same forwarding pattern as initWithHwAuth; on any reflection error the failure is only
        // logged and the method returns.
        Class[] innerParams = {LoginParam.class, Callback.class};
        
        try {
            implClass.getMethod("login", innerParams).invoke(implClass, param, callback);
        } catch (NoSuchMethodException e) {
            Logger.error(TAG, "", e);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Logger.error(TAG, "", e);
        }
        
    }

    /**
     * 登出 <br/>
     */
    public static void logout(Callback<LogoutResult> callback) {
        // Only the callback is passed; a reflection failure is logged and nothing else is reported
        // to the caller.
        Class[] innerParams = {Callback.class};
        
        try {
            implClass.getMethod("logout", innerParams).invoke(implClass, callback);
        } catch (NoSuchMethodException e) {
            Logger.error(TAG, "", e);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Logger.error(TAG, "", e);
        }

    }

    /**
     * 判断是否已登录 <br/>
     */
    public static void isLogined(Callback<IsLoginedResult> callback) {
        Class[] innerParams = {Callback.class};
        
        try {
            implClass.getMethod("isLogined", innerParams).invoke(implClass, callback);
        } catch (NoSuchMethodException e) {
            Logger.error(TAG, "", e);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Logger.error(TAG, "", e);
        }

    }

    /**
     * 是否需要强制升级 <br/>
     */
    public static void isNeedAppForceUpdate(Callback<IsNeedForceUpdateResult> callback) {
        // Forwards the force-update check; any reflection failure is only logged.
        Class[] innerParams = {Callback.class};
        
        try {
            implClass.getMethod("isNeedAppForceUpdate", innerParams).invoke(implClass, callback);
        } catch (NoSuchMethodException e) {
            Logger.error(TAG, "", e);
        }  catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Logger.error(TAG, "", e);
        }

    }
    
    /**
     * SDK结束使用<br/>
     */
    public static void closing(Callback<ClosingResult>  callback) {
        // Forwards shutdown of the SDK; any reflection failure is only logged.
        Class[] innerParams = {Callback.class};
        
        try {
            implClass.getMethod("closing", innerParams).invoke(implClass, callback);
        } catch (NoSuchMethodException e) {
            Logger.error(TAG, "", e);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Logger.error(TAG, "", e);
        }

    }

    /**
     * 设置登录备用IP
     * @param backupServerIp 备用IP
     */
    public static void setBackupServerIp(String backupServerIp){
        // Stores the plain backup IP in the cache; getBackupServerIp ranks it below any Xconnect
        // backup IP.
        MobileSDKInitalCache.getInstance().setBackupServerIp(backupServerIp);
    }

    /**
     * 获取备用IP，优先返回Xconnect备用IP
     * @return 备用IP
     */
    public static String getBackupServerIp(){
        // The Xconnect backup IP is preferred whenever it is non-empty; otherwise the IP set
        // through setBackupServerIp is returned.
        if(StringUtils.isNotEmpty(MobileSDKInitalCache.getInstance().getXconnectBackupServerIp())) {
            return MobileSDKInitalCache.getInstance().getXconnectBackupServerIp();
        } else {
            return MobileSDKInitalCache.getInstance().getBackupServerIp();
        }

    }

    /**
     * 获取当前使用的服务器IP
     * @return 服务器IP
     */
    public static String getUsingServerIp() {
        // Reads the Xconnect server value from the cache rather than asking the implementation
        // class.
        return MobileSDKInitalCache.getInstance().getXconnectServer();
    }

    /**
     * 获取服务实例
     *
     * @param clazz
     *            接口类型
     * @return 实现接口的实例对象
     */
    public static <T> T getService(Class<T> clazz) {
        // The parameter type is Class itself, matching a getService(Class) method on the
        // implementation.
        Class[] innerParams = {Class.class};
        try {
        	// The unchecked cast relies on the implementation returning an instance of clazz; on a
        	// reflection failure the method falls through to return null.
        	return (T) implClass.getMethod("getService", innerParams).invoke(implClass, clazz);
        } catch (NoSuchMethodException e) {
            Logger.error(TAG, "", e);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Logger.error(TAG, "", e);
        }
        return null;
    }

    /**
     * 初始化方式：应用鉴权接入<br/>
     *
     * @param param 初始化参数
     * @param handle 获取授权码的句柄
     * @param callback 初始化结果
     */
    public static void initWithAppAuth(AppAuthParam param, GetTokenHandle handle, Callback<AppAuthResult> callback) {
        // The handle is passed through as it is, alongside the parameters and callback.
        Class[] innerParams = {AppAuthParam.class, GetTokenHandle.class, Callback.class};

        try {
            implClass.getMethod("initWithAppAuth", innerParams).invoke(implClass, param, handle, callback);
        } catch (NoSuchMethodException e) {
            Logger.error(TAG, "", e);
        }  catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Logger.error(TAG, "", e);
        }

    }

    /**
     * base64编码开关<br/>
     *
     * @param switchStatus
     *            true=开|false=关
     * @deprecated
     */
    @Deprecated
    public static void setMessageBase64Switch(boolean switchStatus) {
        // Toggles Base64 encoding globally through Base64Util, without going through the
        // implementation class.
        Base64Util.setBase64Enable(switchStatus);
    }

    /**
     * 开启代维模式<br/>
     *
     * @param hostingAddress 接入地址<br/>
     * @param delay 延迟<br/>
     */
    public static void openHostingMode(String hostingAddress, final int delay) {
        // The primitive int.class is required here, since the implementation declares an int
        // parameter; the boxed delay is unboxed by invoke.
        Class[] innerParams = {String.class, int.class};

        try {
            implClass.getMethod("openHostingMode", innerParams).invoke(implClass, hostingAddress, delay);
        } catch (NoSuchMethodException e) {
            Logger.error(TAG, "", e);
        }  catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Logger.error(TAG, "", e);
        }

    }

    /**
     * 是否是代维模式（false：非代维模式 true：代维模式）
     */
    public static boolean isHostingMode() {
        try {
            // Looked up with no parameter types; the returned Boolean is unboxed, and any
            // reflection error gives false.
            return (Boolean) implClass.getMethod("isHostingMode").invoke(implClass);
        } catch (NoSuchMethodException e) {
            Logger.error(TAG, "", e);
        }  catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Logger.error(TAG, "", e);
        }
        return false;
    }
    /**
     * A single static slot: a later registration replaces the earlier callback.
     */
    private static UntrustServerNotifyCallback untrustServerNotifyCallback;

    /**
     * 注册SDK连接https服务器遭遇不信任证书时的观察者
     *
     * @param callback 用户实现的回调类
     */
    public static void registerUntrustServerNotifyCallback(UntrustServerNotifyCallback callback) {
        untrustServerNotifyCallback = callback;
    }


    public static UntrustServerNotifyCallback getUntrustServerNotifyCallback() {
        return HwNetopenMobileSDK.untrustServerNotifyCallback;
    }

    public static void trustServerCertificate(HwCertificate hwCertificate) {
        // Certificates from the caller, to be added to those already stored.
        Certificate[] addCertArray = (X509Certificate[]) hwCertificate.getCerts();
        Certificate[] oldCertificateArray;

        // Existing trusted certificates are kept as one serialized string under the
        // "https_certificate" key.
        String oldCertString = BaseSharedPreferences.getString("https_certificate");
        if (!StringUtils.isEmpty(oldCertString)) {
            Object oldCertObject = Util.string2SerializeObject(oldCertString);
            // When the stored string does not turn back into an object, the old set is dropped and
            // only the new certificates are saved.
            if (null != oldCertObject) { // 将原有的证书与当前传入的证书合并
                oldCertificateArray = (Certificate[]) oldCertObject;
                // Old certificates come first, then new ones. For example, 2 stored and 1 added
                // give a 3-element array with the added one at index 2.
                Certificate[] tempCertArray = new Certificate[oldCertificateArray.length + addCertArray.length];
                System.arraycopy(oldCertificateArray, 0, tempCertArray, 0, oldCertificateArray.length);
                System.arraycopy(addCertArray, 0, tempCertArray, oldCertificateArray.length, addCertArray.length);
                addCertArray = tempCertArray;
            }
        }

        // The merged set is saved before both resets, so the rebuild runs after the stored set has
        // changed.
        BaseSharedPreferences.setString("https_certificate", Util.serializeObject2String(addCertArray));
        resetHttpsTrustManager();
        SSLCertificateManager.resetSslContext();
    }

    public static void resetHttpsTrustManager( ) {
        // An empty type array matches the implementation's method with no parameters.
        Class[] innerParams = {};

        try {
            implClass.getMethod("resetHttpsTrustManager", innerParams).invoke(implClass);
        } catch (NoSuchMethodException e) {
            Logger.error(TAG, "", e);
        }  catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Logger.error(TAG, "", e);
        }
    }

    /**
     * 初始化HTTP证书，已不再生效。
     *
     * @param caInputStream 证书输入流
     * @param callback {@link InitSslResult}
     * @deprecated
     */
    @Deprecated
    public static void initSsl(InputStream caInputStream, Callback<InitSslResult> callback) {
    }

}
