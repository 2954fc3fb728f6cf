/*
 * Builds the JSON request bodies for SDK initialisation, login, access-token requests, logged-in
 * checks and logout. Each builder starts from an empty JSONObject, fills it from its arguments and
 * from values read through BaseSharedPreferences, and returns it. Two credential pairs are read
 * from preferences, "token"/"clientId" and "xc_token"/"xc_clientId", and each builder picks one
 * pair or neither, so those stored values must be written before the packet is built. A
 * JSONException from put is only logged, so a caller can receive an object holding just the fields
 * added before the failure.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsLoginedParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginParam;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录报文工具类
 */
public final class LoginWrapper
{
    /**
     * Fully qualified class name, used as the tag for every error logged by the builders below.
     */
    private static final String logTag = LoginWrapper.class.getName();

    /**
     * get cloud info
     */
    public static final int GET_CLOUD_INFO = 1008;

    /**
     * 校验是否通信是否已经被登录
     */
    public static final int HWAUTH_IS_LOGINED = 1005;

    /**
     * 登录接口
     */
    public static final int HWAUTH_LOGIN = 1007;

    /**
     * SDK 登录初始化接口
     */
    public static final int SDK_INIT = 1003;

    /**
     * 登出接口
     */
    public static final int SDK_LOGOUT = 1006;

    /**
     * Private because the class holds only static constants and builders and is never
     * instantiated.
     */
    private LoginWrapper()
    {
    }

    /**
     * 创建SDK初始化报文
     */
    public static JSONObject createSDKInitPacket(String xcAccessToken, String phoneMac)
    {
        // Used when the account is already stored in preferences; the other overload takes the
        // account as an argument instead. The version is the fixed string "1.7.0" here, not the
        // "ver" preference read by the login packets, and phoneMac and the token are put as given,
        // even when empty.
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("account", BaseSharedPreferences.getString("account"));
            jsonObject.put("telIMEI", BaseSharedPreferences.getString("telIMEI"));
            jsonObject.put("ver", "1.7.0");
            jsonObject.put("phoneMac", phoneMac);
            jsonObject.put("authCode", xcAccessToken);
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "JSONException");
        }
        return jsonObject;
    }

    /**
     * 创建SDK初始化报文
     */
    public static JSONObject createSDKInitPacket(String whaleshark_token, String account, String phoneMac)
    {
        // Same fields as the overload above, but "account" comes from the caller rather than from
        // preferences, so a field added to one overload must be added to both.
        JSONObject jsonObject = new JSONObject();
        
        try
        {
            jsonObject.put("account", account);
            jsonObject.put("telIMEI", BaseSharedPreferences.getString("telIMEI"));
            jsonObject.put("ver", "1.7.0");
            jsonObject.put("phoneMac", phoneMac);
            jsonObject.put("authCode", whaleshark_token);
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "JSONException");
        }
        return jsonObject;
    }

    /**
     * createAccesstokenPacket
     * 
     * @param account
     *            账号
     * @return JSON 结果
     */
    public static JSONObject createAccesstokenPacket(String account, String phone, String email)
    {
        // Sends the xc token pair under the names "returnToken" and "returnClientId", together
        // with the account and contact details passed in.
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("returnToken", BaseSharedPreferences.getString("xc_token"));
            jsonObject.put("returnClientId", BaseSharedPreferences.getString("xc_clientId"));
            jsonObject.put("account", account);
            jsonObject.put("telIMEI", BaseSharedPreferences.getString("telIMEI"));
            jsonObject.put("phone", phone);
            jsonObject.put("email", email);
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "JSONException");
        }
        return jsonObject;
    }

    /**
     * 创建登录报文
     */
    public static JSONObject createLoginPacket(String account, String password, String phoneMac)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("account", account);
            jsonObject.put("password", password);
            jsonObject.put("telIMEI", BaseSharedPreferences.getString("telIMEI"));
            jsonObject.put("ver", BaseSharedPreferences.getString("ver"));
            // phoneMac is optional here: when StringUtils.isEmpty flags it, the key is left out
            // rather than sent empty, unlike the init and check packets, which always put it.
            if (!StringUtils.isEmpty(phoneMac))
            {
                jsonObject.put("phoneMac", phoneMac);
            }
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "", e);
        }
        return jsonObject;
    }

    public static JSONObject createLoginPacket(LoginParam param, String phoneMac)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // The SDK version is read before the puts so it lands beside the app version; param
            // must be non-null, since its getters are called without a check.
            String sdkVersion = Util.getSdkVersion();
            jsonObject.put("account", param.getAccount());
            jsonObject.put("password", param.getPassword());
            jsonObject.put("telIMEI", BaseSharedPreferences.getString("telIMEI"));
            jsonObject.put("ver", BaseSharedPreferences.getString("ver"));
            jsonObject.put("appType", "android");
            jsonObject.put("appVersion", param.getAppVersion());
            jsonObject.put("sdkVersion", sdkVersion);
            if (!StringUtils.isEmpty(phoneMac))
            {
                jsonObject.put("phoneMac", phoneMac);
            }
            
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "JSONException", e);
        }
        return jsonObject;
    }

    /**
     * 创建判断是否登录报文
     * 
     * @return JSONObject
     */
    public static JSONObject createIsLoginedPacket()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // Uses the plain "token"/"clientId" pair, the same credentials
            // createCheckLoginedPacket sends when flag is false.
            jsonObject.put("token", BaseSharedPreferences.getString("token"));
            jsonObject.put("clientId", BaseSharedPreferences.getString("clientId"));
            jsonObject.put("telIMEI", BaseSharedPreferences.getString("telIMEI"));
            jsonObject.put("ver", "1.7.0");
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "", e);
        }
        return jsonObject;
    }

    /**
     * 创建登出报文
     * 
     * @return JSONObject
     */
    public static JSONObject createLogoutPacket()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // Logout sends only the xc pair, so it names the session stored under "xc_token", not
            // the one under "token".
            jsonObject.put("token", BaseSharedPreferences.getString("xc_token"));
            jsonObject.put("clientId", BaseSharedPreferences.getString("xc_clientId"));
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "", e);
        }
        return jsonObject;
    }

    /**
     * 创建登录校验报文
     * 
     * @return JSONObject
     */
    public static JSONObject createCheckLoginedPacket(String phoneMac, boolean flag)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // flag true picks the xc pair and false picks the plain pair; for example, flag false
            // sends the "token" preference, as createIsLoginedPacket does, plus phoneMac.
            if(flag){
                jsonObject.put("token", BaseSharedPreferences.getString("xc_token"));
                jsonObject.put("clientId", BaseSharedPreferences.getString("xc_clientId"));
            }else
            {
                jsonObject.put("token", BaseSharedPreferences.getString("token"));
                jsonObject.put("clientId", BaseSharedPreferences.getString("clientId"));
            }
            jsonObject.put("telIMEI", BaseSharedPreferences.getString("telIMEI"));
            jsonObject.put("ver", "1.7.0");
            jsonObject.put("phoneMac", phoneMac);
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "", e);
        }
        return jsonObject;
    }

    /**
     * 获取isLogin
     */
    public static JSONObject createXCCheckLoginedPacket(String phoneMac, IsLoginedParam param)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // The xc pair is always used here; the SDK version is read even when param is null, in
            // which case it goes unused.
            String sdkVersion = Util.getSdkVersion();
            jsonObject.put("token", BaseSharedPreferences.getString("xc_token"));
            jsonObject.put("clientId", BaseSharedPreferences.getString("xc_clientId"));
            jsonObject.put("telIMEI", BaseSharedPreferences.getString("telIMEI"));
            jsonObject.put("ver", "1.7.0");
            jsonObject.put("phoneMac", phoneMac);
            // With a null param the packet carries only the credential, device and version fields;
            // with a param, the three app fields are added as in the LoginParam login packet.
            if (param != null)
            {
                jsonObject.put("appType", "android");
                jsonObject.put("appVersion", param.getAppVersion());
                jsonObject.put("sdkVersion", sdkVersion);
            }
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "JSONException", e);
        }
        return jsonObject;
    }

}
