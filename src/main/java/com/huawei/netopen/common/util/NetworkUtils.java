/*
 * Sends JSON requests to a home gateway over TCP through TCPUtils.sendNearRequest and unwraps the
 * replies, and also reports the phone's connection type and its Wi-Fi gateway address. Every send
 * loop makes one more attempt when the reply is empty. Replies are then either Base64-decoded from
 * their return_Parameter field or, on the sendRequestWithRetry path, returned as reshaped JSON.
 * bindSearch probes which port and SSL mode the gateway answers on and records the outcome in
 * BaseSharedPreferences (BIND_SEARCH_PORT, OntSupportSSL, IsMobileOnt, IsOntBindsearch). The reply
 * "911", which the code logs as ONT_SSL_FAILED, is passed back raw so the caller can retry without
 * SSL.
 */
package com.huawei.netopen.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.huawei.netopen.mobile.sdk.network.TCPQueue;
import com.huawei.netopen.mobile.sdk.wrapper.OntWrapper;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkUtils
{
    /**
     * Default gateway port, used by the overloads that take no port and by bindSearchOntSocket; it
     * is also the value stored under BIND_SEARCH_PORT once bindSearch falls back to the ONT path.
     */
    public static final int   PORT          = 17998;

    /**
     * Extra attempts after the first: each send loop repeats while the reply is empty and times <=
     * RETRY_TIMES, so with 1 there are at most two attempts (times 1, then 2).
     */
    public static final int   RETRY_TIMES   = 1;

    /**
     * NONE, WIFI and MOBILE are the results of getNetworkState; NONE is also the default read when
     * BIND_SEARCH_PORT has never been stored.
     */
    public static final int   NONE          = 0;

    public static final int   WIFI          = 1;

    public static final int   MOBILE        = 2;

    public static final String SPLIT_STR     = "}\r\n\r\n";

    /**
     * Preference key holding the port bindSearch last settled on; when it equals PORT, later
     * bindSearch calls skip the plugin-port probe entirely.
     */
    public static final String BIND_SEARCH_PORT = "BIND_SEARCH_PORT";

    private NetworkUtils()
    {
        
    }
    
    /**
     * 获取网络状态
     * 
     * @param context
     *            Activity
     * @return NONE ：NO net;
     *         MOBILE ：mobile net;
     *         WIFI ：wifi;
     */
    public static int getNetworkState(Context context)
    {
        ConnectivityManager con = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile is tested before Wi-Fi, so when both are up the result is MOBILE; a CONNECTING
        // state already counts as available.
        NetworkInfo mobile = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        
        // mobile
        if (null != mobile)
        {
            NetworkInfo.State state = mobile.getState();
            if (null != state && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING))
            {
                return MOBILE;
            }
        }
        
        // wifi
        if (null != wifi)
        {
            NetworkInfo.State state = wifi.getState();
            if (null != state && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING))
            {
                return WIFI;
            }
        }
        // Also reached when the system returns no NetworkInfo for either type.
        return NONE;
    }
    
    public static String sendMessage(String host, String info) throws IOException
    {
        return sendMessage(host, info, PORT);
    }

    public static String sendMessage(String host, String info, int port) throws IOException
    {
        // When Util.isMobileOnt is true, the request goes through sendRequestWithRetry, whose
        // reply is the whole JSON object rather than the decoded return_Parameter; otherwise
        // Util.isOntSupportSSL picks SSL.
        if (Util.isMobileOnt()) 
        {
            return sendRequestWithRetry(host, info, false, port);
        }

        return sendMessage(host, info, Util.isOntSupportSSL(), port);
    }

    public static String sendMessage(String host, String info, boolean isOntSupportSSL) throws IOException
    {
        return sendMessage(host, info, isOntSupportSSL, PORT);
    }

    /** 发送一条消息
     * Description:
     * 
     * @param host
     *            ip
     * @param info
     *            消息
     * @param isOntSupportSSL
     *            是否使用SSL
     * @param port
     *            端口号
     * @return 返回数据
     * @throws IOException
     *             抛异常
     */
    public static String sendMessage(String host, String info, boolean isOntSupportSSL, int port) throws IOException
    {
        // Stays empty unless a reply parses as JSON with a return_Parameter string, so empty
        // replies and JSON errors both yield "".
        String infoStr = "";
        String result;
        int times = 0;
        // Example: the first attempt returns "", so times=1 <= 1 and the loop repeats; if the
        // second attempt is also empty, times=2 ends the loop and an error is logged.
        do
        {
            // 发送一条消息
            times++;
            Logger.debug("NetworkUtils", "sendMessage times = " + String.valueOf(times));
            if (isOntSupportSSL)
            {
                result = TCPUtils.sendNearRequest(host, port, info, true);
            }
            else
            {
                result = TCPUtils.sendNearRequest(host, port, info, false);
            }
        }
        while ((StringUtils.isEmpty(result)) && (times <= RETRY_TIMES));
        
        if (StringUtils.isEmpty(result))
        {
            Logger.error("NetworkUtils", "WRONG, try " + times + " times, also return result empty");
        }
        else
        {
            // The SSL-failure marker is returned before JSON parsing, which would reject it, so
            // bindSearch can see it and resend without SSL.
            if ("911".equals(result))
            {
                Logger.info("NetworkUtils", "result is ONT_SSL_FAILED");
                return result;
            }
            
            try
            {
                JSONObject json = new JSONObject(result);
                String parameter = json.getString("return_Parameter");
                // The payload is Base64 text; the decoded string is what callers receive.
                infoStr = Base64Util.decodeToString(parameter);
            }
            catch (JSONException e)
            {
                // A parse error leaves infoStr empty, while an IOException from the send is not
                // caught here and reaches the caller.
                Logger.debug("NetworkUtils", "", e);
            }
        }
        return infoStr;
    }

    /** 发送一条消息 Description:
     * 
     * @param host
     *            ip
     * @param info
     *            消息
     * @param port
     *            端口号
     * @param content
     *            加密字段
     * @param isOntSupportSSL
     *            是否支持SSL
     * @return 返回数据
     * @throws IOException
     *             抛异常 */
    public static String sendMessage(String host, int port, String info, byte[] content, boolean isOntSupportSSL)
            throws IOException
    {
        String infoStr = "";
        String result;
        int times = 0;
        try
        {
            Logger.debug("NetworkUtils--130", "times = " + times);
            do
            {
                times++;
                result = TCPUtils.sendNearRequest(host, port, info, isOntSupportSSL);
            } while ((StringUtils.isEmpty(result)) && (times <= RETRY_TIMES));
            
            if (StringUtils.isEmpty(result))
            {
                Logger.error("NetworkUtils", "WRONG, try " + times + " times, also return result empty");
                return infoStr;
            }
            
            // Same retry and decoding as the four-argument overload, but "911" gets no special
            // case: it fails JSON parsing and yields "".
            JSONObject json = new JSONObject(result);
            String parameter = json.getString("return_Parameter");
            infoStr = Base64Util.decodeToString(parameter);
        }
        catch (JSONException e)
        {
            Logger.debug("NetworkUtils--249", "", e);
        }
        return infoStr;
    }

    /**
     * 作用：发送有补偿的
     * 
     * @param host
     *            ip
     * @param info
     *            消息
     * @param resetStatus
     *            是否重置为0，false的话用服务器的值
     * @param port
     *            端口号
     * @return 返回数据
     * @throws IOException
     *             抛异常
     */
    private static String sendRequestWithRetry(String host, String info, boolean resetStatus, int port)
            throws IOException
    {
        String result;
        int times = 0;
        // SSL is used only when the port equals TCPQueue.KERNAL_PLUGIN_PORT; any other port is
        // sent without SSL.
        do
        {
            times++;
            // 如果是网络异常而返回""则发送两次
            result = TCPUtils.sendNearRequest(host, port, info, port == TCPQueue.KERNAL_PLUGIN_PORT);
        }
        while ((StringUtils.isEmpty(result)) && (times <= RETRY_TIMES));
        
        String infoStr = "";
        if (StringUtils.isEmpty(result))
        {
            Logger.error("NetworkUtils", "WRONG, try " + times + " times, also return result empty");
        }
        else
        {
            try
            {
                JSONObject json = new JSONObject(result);
                String status = JsonUtil.getParameter(json, "Status");
                
                // When ResultData carries a MAC, that MAC is copied to the top level and Status is
                // overwritten: with resetStatus a server Status of 1 becomes "0", and without it
                // the server's value is kept.
                JSONObject jsonData = JsonUtil.getJobParam(json, "ResultData");
                if (jsonData.has("MAC"))
                {
                    String newStatus = resetStatus ? "0" : status;
                    json.put("Status", newStatus);
                    json.put("MAC", JsonUtil.getParameter(jsonData, "MAC"));
                }
                
                // The whole reply object is returned as JSON text, not the Base64-decoded payload
                // that the sendMessage overloads produce.
                infoStr = json.toString();
            }
            catch (JSONException e)
            {
                Logger.debug("NetworkUtils", "", e);
            }
        }
        return infoStr;
    }

    /**
     * int转成对应的IP.
     * 
     * @param i
     *            ip
     * @return int转换后的IP
     */
    public static String intToIp(int i)
    {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }
    
    public static String getWifiHost(Context context)
    {
        ConnectivityManager mConnectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State state = null;
        if (null != wifi)
        {
            state = wifi.getState();
        }
        // Only a fully CONNECTED Wi-Fi (not CONNECTING) yields the DHCP gateway address; any other
        // state returns null.
        if (null != state && state == NetworkInfo.State.CONNECTED)
        {
            final WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            if (null != dhcpInfo)
            {
                return intToIp(wifiManager.getDhcpInfo().gateway);
            }
        }
        
        return null;
    }
    
    public static String bindSearch(String host)
    {
        return bindSearch(host, false);
    }

    public static String bindSearch(String host, boolean newBindSearch)
    {
        JSONObject json = OntWrapper.getBindSearchPacket();
        String result;

        // Once an earlier call has stored PORT, the plugin-port probe is skipped and only the ONT
        // path runs.
        if (BaseSharedPreferences.getInt(BIND_SEARCH_PORT, NONE) == PORT)
        {
            Logger.info("NetworkUtils", "only bindSearch ont port");
            result = bindSearchOntSocket(host, json);
            Logger.info("NetworkUtils", "bindSearchOntSocket result: " + result);
            return result;
        }

        //不知道是ont还是plugin，优先发送走plugin模式
        boolean isOntSupportSSL = false;
        try
        {
            // The plugin port is tried with SSL first; an IOException is treated like an empty
            // reply.
            result = sendMessage(host, json.toString(), true, TCPQueue.KERNAL_PLUGIN_PORT);
        }
        catch (IOException e)
        {
            Logger.error("NetworkUtils", "bindSearch KERNAL_PLUGIN_PORT ssl exception: " + e);
            result = "";
        }

        // On "911" the plugin port is retried without SSL and isOntSupportSSL stays false, and if
        // that retry throws, result keeps "911". Any other first result, even an empty one, sets
        // isOntSupportSSL to true.
        if ("911".equals(result))
        {
            try
            {
                result = sendMessage(host, json.toString(), false, TCPQueue.KERNAL_PLUGIN_PORT);
            }
            catch (IOException e)
            {
                Logger.error("NetworkUtils", "bindSearch KERNAL_PLUGIN_PORT not ssl exception: " + e);
            }
        }
        else
        {
            isOntSupportSSL = true;
        }

        // In this mode the plugin port and flags are recorded and the result is returned whatever
        // it is, with no ONT fallback.
        if (RequestUrlUtil.isSafeteyVersion())
        {
            BaseSharedPreferences.setInt(BIND_SEARCH_PORT, TCPQueue.KERNAL_PLUGIN_PORT);
            BaseSharedPreferences.setString("OntSupportSSL", !isOntSupportSSL ? "0" : "1");
            BaseSharedPreferences.setString("IsMobileOnt", "0");
            return result;
        }

        //插件端口无结果时改走ont端口
        if (newBindSearch && (StringUtils.isEmpty(result) || "911".equals(result)))
        {
            // Fallback happens only with newBindSearch. Storing PORT makes later calls go straight
            // to bindSearchOntSocket.
            result = bindSearchOntSocket(host, json);
            BaseSharedPreferences.setInt(BIND_SEARCH_PORT, PORT);
        }
        else
        {
            // Without newBindSearch the plugin port is recorded even when the result is empty or
            // "911".
            BaseSharedPreferences.setInt(BIND_SEARCH_PORT, TCPQueue.KERNAL_PLUGIN_PORT);
            BaseSharedPreferences.setString("OntSupportSSL", !isOntSupportSSL ? "0" : "1");
            BaseSharedPreferences.setString("IsMobileOnt", "0");
        }

        return result;
    }

    private static String bindSearchOntSocket(String host, JSONObject json)
    {
        String result = "";

        //转换成与ont能识别的search,设置SSL密文   优先尝试ont ssl
        OntWrapper.kernel2OntJson(json);
        try
        {
            // The default PORT is tried with SSL and then without SSL on "911". OntSupportSSL is
            // recorded, and IsOntBindsearch is set whenever a non-empty reply arrives.
            result = sendMessage(host, json.toString(), true);
             if ("911".equals(result))
            {
                BaseSharedPreferences.setString("OntSupportSSL", "0");
                result = sendMessage(host, json.toString(), false);
                if (!StringUtils.isEmpty(result))
                {
                    BaseSharedPreferences.setString("IsOntBindsearch", "1");
                }
            }
            else if (!StringUtils.isEmpty(result))
            {
                BaseSharedPreferences.setString("OntSupportSSL", "1");
                BaseSharedPreferences.setString("IsOntBindsearch", "1");
            }

            JSONObject responseJson;
            try
            {
                // An empty or non-JSON reply falls back to an empty object, whose Status lookup
                // then cannot match "-3".
                responseJson = new JSONObject(result);
            }
            catch (JSONException e)
            {
                Logger.error("NetworkUtils", "bindSearch json error");
                responseJson = new JSONObject();
            }

            // With no reply, or a Status of "-3", a password check is built from the stored local
            // user name and password. It is sent with resetStatus true, so a reply carrying a MAC
            // reports Status "0", and the ONT is then flagged as mobile.
            if (StringUtils.isEmpty(result) || "-3".equals(JsonUtil.getParameter(responseJson, "Status")))
            {
                String isMobile = BaseSharedPreferences.getString("LOCAL_USER_NAME");
                String passwd = BaseSharedPreferences.getString("LOCAL_USER_PWD");
                JSONObject request = OntWrapper.checkPasswdMoblePacket(isMobile, passwd);
                result = sendRequestWithRetry(host, request.toString(), true, PORT);
                BaseSharedPreferences.setString("IsMobileOnt", "1");
            }
            else
            {
                BaseSharedPreferences.setString("IsMobileOnt", "0");
            }
        }
        catch (IOException e)
        {
            // An IOException at any step returns whatever result held at that point.
            Logger.error("NetworkUtils", String.valueOf(e));
        }
        return result;
    }

    public static String checkOntPwd(String host, String loginName, String password)
    {
        JSONObject json = OntWrapper.checkPasswdParamPacket(loginName,password);
        String result = "";
        try
        {
            // Routed by the two-argument overload, so the path depends on Util.isMobileOnt; a send
            // failure returns "".
            result = sendMessage(host, json.toString());
        }
        catch (IOException e)
        {
            Logger.error("NetworkUtils", "", e);
        }
        return result; 
    }

    /**
     * 获取当前手机连接的wifi的ip地址
     * 
     * @param context
     *            activity
     * @return 返回wifi的ip地址
     */
    public static String getLocalWiFiIP(Context context)
    {

        // Returns the DHCP gateway address, not the phone's own address, and checks no connection
        // state; null only when getDhcpInfo gives nothing.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (null == dhcpInfo)
        {
            Logger.warn("NetworkUtils", "maybe no wifi");
            return null;
        }
        
        int ipAddress = dhcpInfo.gateway;
        return NetworkUtils.intToIp(ipAddress);
    }
    
    public static WifiInfo getWifiInfo(Context mContext)
    {
        // Reads the current connection through the WifiManager held by WifiUtil.
        WifiUtil mWifiUtil = new WifiUtil(mContext);
        WifiManager   mWifiManager = mWifiUtil.getmWifiManager();
        return mWifiManager.getConnectionInfo();
    }
}
