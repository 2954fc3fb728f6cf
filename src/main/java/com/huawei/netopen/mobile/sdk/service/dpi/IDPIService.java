package com.huawei.netopen.mobile.sdk.service.dpi;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetParam;

import java.util.List;

/**
 * Network quality queries. Each one delivers its list of results through the callback instead of
 * returning it. Only the gateway query and getAllApOrSTANetQuality take a gateway MAC;
 * getApOrSTANetQuality takes the device MAC.
 */
public interface IDPIService {
    /**
     * 获取家庭网络质量
     *
     * @param gatewayMac 网关Mac地址
     * @param param homeNetParam
     */
    void getGatewayNetQuality(String gatewayMac, HomeNetworkParam param, Callback<List<HomeNetworkEQ>> callback);

    /**
     * 获取设备网络质量
     *
     * @param gatewayMac 主设备Mac地址
     * @param param terminalNetParam
     */
    void getAllApOrSTANetQuality(String gatewayMac, TerminalNetParam param, Callback<List<TerminalNetEQ>> callback);

    /**
     * 获取设备网络质量
     *
     * @param apOrSTAMac 主设备Mac地址
     * @param param terminalNetParam
     */
    void getApOrSTANetQuality(String apOrSTAMac, TerminalNetParam param, Callback<List<TerminalNetEQ>> callback);
}
