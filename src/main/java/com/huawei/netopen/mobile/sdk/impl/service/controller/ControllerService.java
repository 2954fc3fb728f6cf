/*
 * Runs the gateway controller operations by turning each call into a command packet sent to the
 * "rest/TransmissionOnt?" endpoint, then mapping the reply onto SDK result objects. Most public
 * methods follow the same path. They refuse with ActionException "-9" if the SDK init method has
 * not been called, and with "-5" if required parameters are empty. Otherwise they build a JSON
 * body with CmdWrapper, wrap it in a Request, and hand it to the inherited sendRequest. Replies
 * reach a Response.Listener: onSuccess parses the JSON and calls callback.handle, while onError
 * forwards the ActionException unchanged. isLocalLogin instead reuses a cached local token and
 * confirms it with a getCpuPercent call, and two methods fail at once with "-8".
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSON;
import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.entity.LocalInfoEntity;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK;
import com.huawei.netopen.mobile.sdk.impl.service.message.BaseMessageService;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.BaseInternetControlConfig;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.DeleteInternetControlConfigResult;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.DeviceOnlineTimeInfo;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.DeviceTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.InternetControlConfig;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.SetInternetControlConfigResult;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.SetVipSTAResult;
import com.huawei.netopen.mobile.sdk.service.controller.IControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApStbModel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPwdResultInnner;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EaiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetHomeNetworkTrafficInfoListConfig;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.HomeNetworkDayTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortProperty;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网关业务类实现类
 */
public class ControllerService extends BaseControllerService implements IControllerService {
    /**
     * Reads the VIP station entries stored on the gateway named by deviceId and delivers them as
     * plain strings, or "-7" if the reply has no staList array.
     */
    @Override
    public void getVipSta(final String deviceId, final com.huawei.netopen.mobile.sdk.Callback<List<String>> callback) {
        // The initialisation check comes first, so a caller that skipped the init method gets "-9"
        // synchronously. In that case no packet or Request is built, and the parameter check never
        // runs.
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // Only deviceId is checked here, so an empty or missing id fails with "-5" before any
        // command body is created.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The GET_VIP_STA command is wrapped into the JSON body for deviceId. The Request sends it
        // with GET and passes deviceId again as its last constructor argument, as the other
        // device-scoped calls do.
        JSONObject body = CmdWrapper.getGetCommond("GET_VIP_STA", deviceId);
        Request request = new Request<>(this, 0, Request.Method.GET, "rest/TransmissionOnt?", body, callback, deviceId);
        request.setResponseListener(new Response.Listener() {

            @Override
            public void onSuccess(Object response) {
                JSONObject data = (JSONObject) response;
                JSONArray staArray;
                try {
                    // getJSONArray throws JSONException when staList is absent or is not an array.
                    // That is turned into "-7", and onSuccess ends without calling handle.
                    staArray = data.getJSONArray("staList");
                } catch (JSONException e) {
                    callback.exception(new ActionException("-7"));
                    return;
                }
                // The org.json array is re-serialised and parsed by fastjson into String elements,
                // so a reply holding ["aa","bb"] yields a two-element list in the same order.
                List<String> staList = com.alibaba.fastjson.JSONArray.parseArray(staArray.toString(), String.class);
                callback.handle(staList);
            }

            @Override
            public void onError(ActionException error) {
                // Transport and gateway errors reach the caller unchanged, so the codes seen here
                // come from the Request machinery, not from this class.
                callback.exception(error);
            }
        });
        // sendRequest is inherited from BaseControllerService, and the outcome reaches the caller
        // only through the listener set above.
        sendRequest(request);

    }

    /**
     * Writes the VIP station list to the gateway. Only deviceId is validated; staList goes to
     * createSetVipStaPacket exactly as given.
     */
    @Override
    public void setVipSta(String deviceId, List<String> staList,
            final com.huawei.netopen.mobile.sdk.Callback<SetVipSTAResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject body = CmdWrapper.createSetVipStaPacket("SET_VIP_STA", deviceId, staList);
        Request request = new Request<>(this, 0, Request.Method.GET, "rest/TransmissionOnt?", body, callback, deviceId);
        request.setResponseListener(new Response.Listener() {

            @Override
            public void onSuccess(Object response) {
                // The reply body is not inspected: any successful response becomes a result with
                // success true, and failures arrive only through onError.
                SetVipSTAResult result = new SetVipSTAResult();
                result.setSuccess(true);
                callback.handle(result);
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });
        sendRequest(request);
    }

    /**
     * Sends a SET_PORT_PROPERTY packet built from portProperty. Both deviceId and portProperty
     * must be non-empty, or "-5" is returned before anything is sent.
     */
    @Override
    public void setPortProperty(final String deviceId, PortProperty portProperty,
            final com.huawei.netopen.mobile.sdk.Callback<BaseResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (CommonUtil.isParamsEmpty(deviceId, portProperty)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject body = CmdWrapper.createSetPortProperty("SET_PORT_PROPERTY", deviceId, portProperty);
        // The VIP, EAI and internet-control calls pass 0 as the second Request argument, while the
        // port and LAN calls pass 7126.
        Request request = new Request<>(this, 7126, Request.Method.GET, "rest/TransmissionOnt?", body, callback, deviceId);
        request.setResponseListener(new Response.Listener() {
            @Override
            public void onSuccess(Object response) {
                BaseResult result = new BaseResult();
                result.setSuccess(true);
                callback.handle(result);
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });
        sendRequest(request);
    }

    /**
     * Reads the IPTVUpPort and MutiServicePort fields from the gateway reply and packs them into a
     * new PortProperty.
     */
    @Override
    public void getPortProperty(final String deviceId, final com.huawei.netopen.mobile.sdk.Callback<PortProperty> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject body = CmdWrapper.getGetCommond("GET_PORT_PROPERTY", deviceId);
        Request request = new Request<>(this, 7126, Request.Method.GET, "rest/TransmissionOnt?", body, callback, deviceId);
        request.setResponseListener(new Response.Listener() {

            @Override
            public void onSuccess(Object response) {
                JSONObject data = (JSONObject) response;
                PortProperty property = new PortProperty();
                // optString returns an empty string when the key is missing, so a reply without
                // IPTVUpPort still yields a PortProperty, with an empty port value, rather than an
                // error.
                String iptvUpPort = data.optString("IPTVUpPort");
                // MutiServicePort is comma-separated: "1,2,3" becomes ["1","2","3"], a trailing
                // comma adds nothing, and a missing value gives a one-element list holding an
                // empty string. Arrays.asList returns a fixed-size list, so adding to or removing
                // from it later throws UnsupportedOperationException.
                List<String> mutiServicePort = Arrays.asList(data.optString("MutiServicePort").split(","));
                property.setIptvUpPort(iptvUpPort);
                property.setMutiServicePort(mutiServicePort);
                callback.handle(property);
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });
        sendRequest(request);
    }

    /**
     * Writes STB port assignments for the listed APs. Only deviceId is checked, apStbModels is
     * passed on as given, and the reply content is ignored on success.
     */
    @Override
    public void setApStbPort(final String deviceId, List<ApStbModel> apStbModels,
            final com.huawei.netopen.mobile.sdk.Callback<BaseResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject body = CmdWrapper.createSetApStbPort("SET_AP_STB_PORT", deviceId, apStbModels);
        Request request = new Request<>(this, 7126, Request.Method.GET, "rest/TransmissionOnt?", body, callback, deviceId);
        request.setResponseListener(new Response.Listener() {
            @Override
            public void onSuccess(Object response) {
                BaseResult result = new BaseResult();
                result.setSuccess(true);
                callback.handle(result);
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });
        sendRequest(request);
    }

    /**
     * Both STB queries share queryApStbPorts and differ only in the command string; this one sends
     * GET_AP_STB_PORT_INFO.
     */
    @Override
    public void getAllApStbPort(String deviceId, com.huawei.netopen.mobile.sdk.Callback<List<ApStbModel>> callback) {
        queryApStbPorts(deviceId, "GET_AP_STB_PORT_INFO", callback);
    }

    /**
     * STB port query common method
     *
     * @param deviceId    DeviceId
     * @param command     command
     * @param callback    callback
     */
    private void queryApStbPorts(final String deviceId, final String command,
            final com.huawei.netopen.mobile.sdk.Callback<List<ApStbModel>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The command string chosen by the caller is the only difference between the two STB
        // queries; the reply is read the same way for both.
        JSONObject body = CmdWrapper.getGetCommond(command, deviceId);
        Request request = new Request<>(this, 7126, Request.Method.GET, "rest/TransmissionOnt?", body, callback, deviceId);
        request.setResponseListener(new Response.Listener() {

            @Override
            public void onSuccess(Object response) {
                // optJSONArray yields null when List is absent, and the loop condition then skips
                // every pass, so the callback receives an empty list rather than an error.
                JSONArray str = ((JSONObject) response).optJSONArray("List");
                List<ApStbModel> portControlList = new ArrayList<>();
                for (int i = 0; str != null && i < str.length(); ++i) {
                    ApStbModel apStbModel = new ApStbModel();
                    try {
                        // getJSONObject throws when an element is not a JSON object. The whole
                        // call then fails with "-7", and entries already collected are dropped,
                        // because return leaves onSuccess before handle.
                        apStbModel.setApMac(str.getJSONObject(i).optString("DestMac"));
                        // StbPort is split on commas, so "1,3" gives ["1","3"], and a missing
                        // field gives a one-element list holding an empty string.
                        apStbModel.setStbPortList(Arrays.asList(str.getJSONObject(i).optString("StbPort").split(",")));
                    } catch (JSONException e) {
                        callback.exception(new ActionException("-7"));
                        return;
                    }
                    portControlList.add(apStbModel);
                }
                callback.handle(portControlList);
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });
        sendRequest(request);
    }

    /**
     * Same flow as getAllApStbPort, but sends GET_AP_STB_PORT_STATUS, so the reply is mapped onto
     * ApStbModel entries in the same way.
     */
    @Override
    public void getValidApStbPort(String deviceId, com.huawei.netopen.mobile.sdk.Callback<List<ApStbModel>> callback) {
        queryApStbPorts(deviceId, "GET_AP_STB_PORT_STATUS", callback);
    }

    /**
     * Fetches the gateway's Ethernet entries with GET_ETHERNET_INFO_LIST and maps each element of
     * the reply's List array onto a LanInfo.
     */
    @Override
    public void getGatewayLanInfo(final String deviceId, final com.huawei.netopen.mobile.sdk.Callback<List<LanInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject body = CmdWrapper.getGetCommond("GET_ETHERNET_INFO_LIST", deviceId);
        Request request = new Request<>(this, 7126, Request.Method.GET, "rest/TransmissionOnt?", body, callback, deviceId);
        request.setResponseListener(new Response.Listener() {

            @Override
            public void onSuccess(Object response) {
                JSONObject data = (JSONObject) response;
                List<LanInfo> lanInfoList = new ArrayList<>();
                JSONArray str = data.optJSONArray("List");
                // A missing or empty List keeps the fresh ArrayList, so the empty case still
                // delivers a non-null list. Otherwise fastjson builds the list from the array's
                // JSON text.
                if (str != null && str.length() != 0) {
                    lanInfoList = com.alibaba.fastjson.JSONObject.parseArray(str.toString(), LanInfo.class);
                }
                callback.handle(lanInfoList);
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });
        sendRequest(request);
    }

    /**
     * Same shape as getGatewayLanInfo, but sends GET_LAN_PORT_INFO_LIST and reads the PortInfoList
     * array into ApLanInfo objects.
     */
    @Override
    public void getApLanInfo(String deviceId, final com.huawei.netopen.mobile.sdk.Callback<List<ApLanInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject body = CmdWrapper.getGetCommond("GET_LAN_PORT_INFO_LIST", deviceId);
        Request request = new Request<>(this, 7126, Request.Method.GET, "rest/TransmissionOnt?", body, callback, deviceId);
        request.setResponseListener(new Response.Listener() {
            @Override
            public void onSuccess(Object response) {
                JSONObject data = (JSONObject) response;
                List<ApLanInfo> lanInfoList = new ArrayList<>();
                JSONArray str = data.optJSONArray("PortInfoList");
                if (str != null && str.length() != 0) {
                    lanInfoList = com.alibaba.fastjson.JSONObject.parseArray(str.toString(), ApLanInfo.class);
                }
                callback.handle(lanInfoList);
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });
        sendRequest(request);
    }

    /**
     * This override ignores its parameter and fails at once with "-8". No init check or request
     * takes place, so the exception is delivered on the calling thread before the method returns.
     */
    @Override
    protected void checkPasswdByGateWay(CheckGatewayPasswordParam checkGatewayPasswordParam,
            com.huawei.netopen.mobile.sdk.Callback<CheckGatewayPwdResultInnner> callback) {
        callback.exception(new ActionException("-8"));
    }

    /**
     * Requests GET_EAI_INFO and binds the reply's EAIInfo field to an EaiInfo object through
     * fastjson.
     */
    @Override
    public void getEaiInfo(String deviceId, final com.huawei.netopen.mobile.sdk.Callback<EaiInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject body = CmdWrapper.getGetCommond("GET_EAI_INFO", deviceId);
        Request request = new Request<>(this, 0, Request.Method.GET, "rest/TransmissionOnt?", body, callback, deviceId);
        request.setResponseListener(new Response.Listener() {

            @Override
            public void onSuccess(Object response) {
                // When EAIInfo holds a nested object, optString returns that object's JSON text,
                // which fastjson then parses into EaiInfo.
                EaiInfo eaiInfo = JSON.parseObject(((JSONObject) response).optString("EAIInfo"), EaiInfo.class);
                callback.handle(eaiInfo);
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });
        sendRequest(request);
    }

    /**
     * Queries online-time statistics for one device MAC on the gateway. Both gatewayId and mac
     * must be non-empty, or "-5" is returned.
     */
    @Override
    public void getDeviceOnlineTimeStatistics(String gatewayId, String mac,
            final com.huawei.netopen.mobile.sdk.Callback<DeviceOnlineTimeInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (CommonUtil.isParamsEmpty(gatewayId, mac)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject body = CmdWrapper.createGetDeviceOnlineTimeStatisticsPacket("GET_NEWPARENTALCTRL_ONLINE_TIME_BY_DEV", gatewayId, mac);
        // gatewayId takes the place that deviceId holds in the other requests, while mac travels
        // only inside the packet body built above.
        Request request = new Request<>(this, 0, Request.Method.GET, "rest/TransmissionOnt?", body, callback, gatewayId);
        request.setResponseListener(new Response.Listener() {
            @Override
            public void onSuccess(Object response) {
                // The whole reply object is re-serialised and bound to DeviceOnlineTimeInfo, so
                // its fields are filled from top-level response keys of the same name.
                DeviceOnlineTimeInfo result = JSON.parseObject(((JSONObject) response).toString(), DeviceOnlineTimeInfo.class);
                callback.handle(result);
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });
        sendRequest(request);
    }

    /**
     * Same flow as getDeviceOnlineTimeStatistics, but sends the traffic command and binds the
     * whole reply to DeviceTrafficInfo.
     */
    @Override
    public void getDeviceTrafficStatistics(String gatewayId, String mac,
            final com.huawei.netopen.mobile.sdk.Callback<DeviceTrafficInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (CommonUtil.isParamsEmpty(gatewayId, mac)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject body = CmdWrapper.createGetDeviceTrafficStatisticsPacket("GET_NEWPARENTALCTRL_TRAFFIC_BY_DEV", gatewayId, mac);
        Request request = new Request<>(this, 0, Request.Method.GET, "rest/TransmissionOnt?", body, callback, gatewayId);
        request.setResponseListener(new Response.Listener() {
            @Override
            public void onSuccess(Object response) {
                DeviceTrafficInfo result = JSON.parseObject(((JSONObject) response).toString(), DeviceTrafficInfo.class);
                callback.handle(result);
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });
        sendRequest(request);
    }

    /**
     * Restores a local gateway login from the token cached for deviceId, without asking for
     * credentials. Unlike most methods here, it skips the init check. Refusals give "-10", and a
     * failed getCpuPercent call passes its own error through.
     */
    @Override
    public void isLocalLogin(final String deviceId, final com.huawei.netopen.mobile.sdk.Callback<LoginGatewayResult> callback) {
        final LocalInfoEntity localInfo = LocalTokenManager.getHistoryLocalInfoEntity(deviceId);
        final String token = localInfo.getLocalToken();
        // An empty deviceId or a missing cached token means there is no usable local login, so
        // "-10" is returned before any stored state changes.
        if (CommonUtil.isParamsEmpty(deviceId, token)) {
            callback.exception(new ActionException("-10"));
            return;
        }
        // cached local login expires after five days
        if (System.currentTimeMillis() - localInfo.getTimeStamp() > 432000000L) {
            // A token stored six days ago gives a difference of about 518400000 ms, which exceeds
            // the 432000000 limit. The stored token is then removed and "-10" is returned without
            // any request.
            LocalTokenManager.removeLocalToken(deviceId);
            callback.exception(new ActionException("-10"));
            return;
        }
        // If an error-message handler is registered on BaseMessageService, it is unregistered
        // before the local login state is set.
        BaseMessageService baseMessageService = HwNetopenMobileSDK.getService(BaseMessageService.class);
        if (baseMessageService.isErrorMessageRegistered()) {
            baseMessageService.unregisterErrorMessageHandle();
        }
        // The token, the local login flag and the local_token preference are set before
        // getCpuPercent is called, so they are already in place while it runs. The exception
        // branch below reverses them.
        LocalTokenManager.saveLocalInfo(deviceId);
        LocalTokenManager.setLocalLoginStatus(true);
        BaseSharedPreferences.setString("local_token", token);
        // getCpuPercent serves as a check here: its result object is ignored, and only whether it
        // reaches handle or exception decides the login outcome.
        getCpuPercent(deviceId, new com.huawei.netopen.mobile.sdk.Callback() {
            @Override
            public void handle(Object object) {
                // On success the login time is refreshed and the MAC, account and password are
                // written to preferences. A null account is stored as an empty string, while the
                // password is passed as is.
                LocalTokenManager.refreshLocalLoginTime(deviceId);
                BaseSharedPreferences.setString("mac", deviceId);
                BaseSharedPreferences.setString("LOCAL_USER_NAME", localInfo.getLocalAccount() == null ? "" : localInfo.getLocalAccount());
                BaseSharedPreferences.setString("LOCAL_USER_PWD", localInfo.getLocalPwd());
                LoginGatewayResult loginGatewayResult = new LoginGatewayResult();
                loginGatewayResult.setSuccess(true);
                loginGatewayResult.setDeviceId(deviceId);
                callback.handle(loginGatewayResult);
            }

            @Override
            public void exception(ActionException error) {
                // On failure the cached token, the login flag and the local_token preference are
                // cleared before the original error is forwarded to the caller.
                LocalTokenManager.removeLocalToken(deviceId);
                LocalTokenManager.setLocalLoginStatus(false);
                BaseSharedPreferences.remove("local_token");
                callback.exception(error);
            }
        });
    }

    /**
     * Adds the device MAC to the gateway's internet-control list and returns the configuration
     * sent back, parsed into InternetControlConfig.
     */
    @Override
    public void addDeviceToInternetControl(String gatewayId, String mac,
            final com.huawei.netopen.mobile.sdk.Callback<InternetControlConfig> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (CommonUtil.isParamsEmpty(gatewayId, mac)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject body = CmdWrapper.createAddDeviceToInternetControlPacket("ADD_NEWPARENTALCTRL_BY_DEV", gatewayId, mac);
        Request request = new Request<>(this, 0, Request.Method.GET, "rest/TransmissionOnt?", body, callback, gatewayId);
        request.setResponseListener(new Response.Listener() {
            @Override
            public void onSuccess(Object response) {
                InternetControlConfig result = JSON.parseObject(((JSONObject) response).toString(), InternetControlConfig.class);
                callback.handle(result);
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });
        sendRequest(request);
    }

    /**
     * Deletes the internet-control entry for mac. Success is reported without reading the reply,
     * and both arguments must be non-empty.
     */
    @Override
    public void deleteInternetControlConfig(String gatewayId, String mac,
            final com.huawei.netopen.mobile.sdk.Callback<DeleteInternetControlConfigResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (CommonUtil.isParamsEmpty(gatewayId, mac)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject body = CmdWrapper.createDeleteInternetControlConfigPacket("DELETE_NEWPARENTALCTRL_BY_DEV", gatewayId, mac);
        Request request = new Request<>(this, 0, Request.Method.GET, "rest/TransmissionOnt?", body, callback, gatewayId);
        request.setResponseListener(new Response.Listener() {

            @Override
            public void onSuccess(Object response) {
                DeleteInternetControlConfigResult result = new DeleteInternetControlConfigResult();
                result.setSuccess(true);
                callback.handle(result);
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });
        sendRequest(request);
    }

    /**
     * Reads the internet-control settings for one MAC and binds the whole reply object to
     * InternetControlConfig through fastjson.
     */
    @Override
    public void getInternetControlConfig(String gatewayId, String mac,
            final com.huawei.netopen.mobile.sdk.Callback<InternetControlConfig> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (CommonUtil.isParamsEmpty(gatewayId, mac)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject body = CmdWrapper.createGetInternetControlConfigPacket("GET_NEWPARENTALCTRL_BY_DEV", gatewayId, mac);
        Request request = new Request<>(this, 0, Request.Method.GET, "rest/TransmissionOnt?", body, callback, gatewayId);
        request.setResponseListener(new Response.Listener() {
            @Override
            public void onSuccess(Object response) {
                InternetControlConfig result = JSON.parseObject(((JSONObject) response).toString(), InternetControlConfig.class);
                callback.handle(result);
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });
        sendRequest(request);
    }

    /**
     * Lists the devices configured for internet control on the gateway, parsing the devList array
     * into BaseInternetControlConfig entries.
     */
    @Override
    public void getInternetControlDeviceList(String gatewayId,
            final com.huawei.netopen.mobile.sdk.Callback<List<BaseInternetControlConfig>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // This check uses StringUtils.isEmpty and attaches the message "invalid parameter" to
        // "-5", unlike the isParamsEmpty checks in the other methods.
        if (StringUtils.isEmpty(gatewayId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject body = CmdWrapper.getGetCommond("GET_NEWPARENTALCTRL_DEVLIST", gatewayId);
        Request request = new Request<>(this, 0, Request.Method.GET, "rest/TransmissionOnt?", body, callback, gatewayId);
        request.setResponseListener(new Response.Listener() {

            @Override
            public void onSuccess(Object response) {
                JSONObject data = (JSONObject) response;
                try {
                    // A missing or non-array devList throws JSONException, and a fastjson binding
                    // failure throws a RuntimeException; both are reported as "-7".
                    JSONArray configListString = data.getJSONArray("devList");
                    List<BaseInternetControlConfig> configList = com.alibaba.fastjson.JSONArray.parseArray(
                            configListString.toString(), BaseInternetControlConfig.class);
                    // handle runs inside the try, so a RuntimeException thrown by the caller's own
                    // handler is also caught and followed by a "-7" exception call.
                    callback.handle(configList);
                } catch (JSONException | RuntimeException e) {
                    callback.exception(new ActionException("-7"));
                    return;
                }
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });
        sendRequest(request);
    }

    /**
     * Pushes a full InternetControlConfig for the gateway. Both arguments must be non-empty, and
     * success is reported without reading the reply.
     */
    @Override
    public void setInternetControlConfig(String gatewayId, InternetControlConfig internetControlConfig,
            final com.huawei.netopen.mobile.sdk.Callback<SetInternetControlConfigResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (CommonUtil.isParamsEmpty(gatewayId, internetControlConfig)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject body = CmdWrapper.createSetInternetControlConfigPacket("SET_NEWPARENTALCTRL_BY_DEV", gatewayId, internetControlConfig);
        Request request = new Request<>(this, 0, Request.Method.GET, "rest/TransmissionOnt?", body, callback, gatewayId);
        request.setResponseListener(new Response.Listener() {

            @Override
            public void onSuccess(Object response) {
                SetInternetControlConfigResult result = new SetInternetControlConfigResult();
                result.setSuccess(true);
                callback.handle(result);
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });
        sendRequest(request);
    }

    /**
     * Fails at once with "-8" for any input. No init or parameter check runs, and no request is
     * sent.
     */
    @Override
    public void getHomeNetworkTrafficInfoList(String deviceId, GetHomeNetworkTrafficInfoListConfig config,
            com.huawei.netopen.mobile.sdk.Callback<List<HomeNetworkDayTrafficInfo>> callback) {
        callback.exception(new ActionException("-8"));
    }
}
