/*
 * Sends gateway commands for LAN device names, device traffic, parental control templates, gateway
 * name, Wi-Fi device lists and PPPoE settings, and runs local gateway login and local network
 * detection. Most request methods first check that the SDK init method was called (error -9) and
 * that a device id is given (error -5), then build a JSON command and hand it to sendRequest as a
 * GET to rest/TransmissionOnt? together with the caller's callback. The static parse methods turn
 * gateway JSON into result objects and pass them to a callback. Login runs from loginGateway
 * through loginAssignedGateway, a bind search, then checkPasswdByGateWay. The active field carries
 * the save flag from loginAssignedGateway to the password-check callback, and credentials and
 * tokens end up in shared preferences and LocalTokenManager.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import java.util.Map;
import org.json.JSONObject;
import com.huawei.netopen.common.entity.LocalTokenEntity;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RequestUrlUtil;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPwdResultInnner;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteAttachParentControlTemplateResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PPPoEAccount;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlTemplateResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetPPPoEAccountResult;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import java.util.HashMap;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceName;
import com.huawei.netopen.common.entity.ONTBean;
import com.huawei.netopen.common.util.NetworkUtils;
import com.huawei.netopen.mobile.sdk.impl.service.user.BaseUserService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiDevice;
import com.huawei.netopen.mobile.sdk.wrapper.ControllerWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.OntWrapper;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

/**
 * Part of BaseControllerService: gateway login and password check, local network check, parental
 * control templates and device traffic.
 */
abstract class GatewayLoginControllerService extends UpgradeProgressControllerService {
    /**
     * Controls whether login results (token, login info, serial number) are written to shared
     * preferences.
     */
    boolean active = true;

    /**
     * Errors are reported through callback.exception rather than thrown: -9 when init was not
     * called, -5 for an empty device id. The MAC list is not checked here and goes straight to
     * CmdWrapper.getAttchName.
     */
    @Override
    public void getLanDeviceName(String deviceId, List<String> macList, Callback<Map<String, LanDeviceName>> callback) {
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject controller = CmdWrapper.getAttchName(deviceId,macList);
       sendRequest(new Request<>(this, 7040, Request.Method.GET, "rest/TransmissionOnt?", controller, callback, deviceId));
    }

    /**
     * Requests the names of the parental control templates on the device with the
     * GET_PARENTAL_CTRL_TEMPLATES_LIST command, after the same init and device id checks.
     */
    @Override
    public void getAttachParentControlTemplateList(String deviceId, Callback<List<AttachParentControlTemplate>> callback) {
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject getTemPlateList = CmdWrapper.getGetCommond("GET_PARENTAL_CTRL_TEMPLATES_LIST", deviceId);
        sendRequest(new Request<>(this, 7011, Request.Method.GET, "rest/TransmissionOnt?", getTemPlateList, callback, deviceId));
    }

    /**
     * Builds one template per entry of the "Name" array and sets only its name, so other template
     * fields stay at their defaults. The order is kept; for example ["Kids","Night"] gives two
     * templates, Kids first. An empty array yields an empty list, which is still passed to
     * callback.handle.
     */
    static void parseTemplateList(JSONObject object, Callback<List<AttachParentControlTemplate>> callback){
        JSONArray arryTemPlateList = JsonUtil.getArrayParameter(object, "Name");
        List<AttachParentControlTemplate> templateList = new ArrayList<>();
        for (int i = 0; i < arryTemPlateList.length(); i++) {
           AttachParentControlTemplate template = new AttachParentControlTemplate();
           template.setTemplateName(arryTemPlateList.optString(i) );
            templateList.add(template);

        }
        callback.handle(templateList);
    }

    /**
     * Only the device id, the template itself, its name and its URL filter policy are validated.
     * Any other template field goes to ControllerWrapper as it is.
     */
    @Override
    public void setAttachParentControlTemplate(String deviceId, AttachParentControlTemplate template, Callback<SetAttachParentControlTemplateResult> callback) {
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId) || null == template ||StringUtils.isEmpty(template.getTemplateName()) || null == template.getUrlFilterPolicy()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject object = ControllerWrapper.createSetAttachParentControlTemplatePacket(deviceId,template);
        sendRequest(new Request<>(this, 7013, Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId));
    }

    /**
     * Both the device id and the template name must be non-empty. The name is passed as the extra
     * argument of the DEL_PARENTAL_CTRL_TEMPLATE command.
     */
    @Override
    public void deleteAttachParentControlTemplate(String deviceId, String TemplateName, Callback<DeleteAttachParentControlTemplateResult> callback){
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)|| StringUtils.isEmpty(TemplateName)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject object = CmdWrapper.getGetCommond("DEL_PARENTAL_CTRL_TEMPLATE", deviceId, TemplateName);
        sendRequest(new Request<>(this, 7014, Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId));

    }

    /**
     * Fetches one named template with GET_PARENTAL_CTRL_TEMPLATE. It uses the same validation as
     * the delete call, so an empty name fails with -5 before anything is sent.
     */
    @Override
    public void getAttachParentControlTemplate(String deviceId, String TemplateName, final Callback<AttachParentControlTemplate> callback){
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)|| StringUtils.isEmpty(TemplateName)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject getTemPlate = CmdWrapper.getGetCommond("GET_PARENTAL_CTRL_TEMPLATE", deviceId, TemplateName);
        sendRequest(new Request<>(this, 7016, Request.Method.GET, "rest/TransmissionOnt?", getTemPlate, callback, deviceId));
    }

    /**
     * Copies the JSON array into a list in the same order and with the same length; for example
     * ["a","b"] gives [a, b].
     */
    static List<String> parseStringList(JSONArray array){
        List<String> stringList = new ArrayList<>();
        for(int index = 0; index < array.length(); index++){
            stringList.add(array.optString(index));
        }
        return stringList;
    }

    // Day numbers 1..6 map to the enum by index, 7 maps to DAY_OF_WEEK_0
    static Set<ControlSegment.DAY_OF_WEEK> parseWeekDays(String weekDays){
        // A null input returns null, not an empty set, so callers must handle both.
        if(null == weekDays){
            return null;
        }

        // Example: "1,3,7,7,9" gives {allDays[1], allDays[3], DAY_OF_WEEK_0}. The duplicate 7
        // collapses in the set, and 9 falls outside every branch and is dropped.
        String[] days = weekDays.split(",");
        Set<ControlSegment.DAY_OF_WEEK> weekSet = new HashSet<>();
        ControlSegment.DAY_OF_WEEK[] allDays = ControlSegment.DAY_OF_WEEK.values();

        for(String day : days){
            int dayNum = Util.stringToInt(day);
            if(7 == dayNum){
                weekSet.add(ControlSegment.DAY_OF_WEEK.DAY_OF_WEEK_0);
            }else if(dayNum > 0 && 6 >= dayNum){
                weekSet.add(allDays[dayNum]);
            }
        }
        return weekSet;
    }

    /**
     * Requests traffic counters for the given MACs with CmdWrapper.getStaTraffic. The MAC list is
     * not validated here.
     */
    @Override
    public void getDeviceTraffic(String deviceId, List<String> macList, Callback<Map<String, LanDeviceTraffic>> callback) {
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject controller = CmdWrapper.getStaTraffic(deviceId, macList);
        sendRequest(new Request<>(this, 7052, Request.Method.GET, "rest/TransmissionOnt?", controller, callback, deviceId));
    }

    /**
     * Parses the "TrafficList" string into a map keyed by MAC. A missing or empty string still
     * yields an empty map, which is delivered through callback.handle.
     */
    static void parseDeviceTraffic(JSONObject object, Callback<Map<String, LanDeviceTraffic>> callback) {
        Map<String, LanDeviceTraffic> lanDeviceTrafficMap = new HashMap<>();
        String deviceTraffic = JsonUtil.getParameter(object, "TrafficList");
        if (!StringUtils.isEmpty(deviceTraffic)) {
            // Records are separated by "/" and fields by ":". For example
            // "M1:100:200:5:6/M2:10:20" gives M1 with send 100, recv 200, up 5, down 6, and M2
            // with send 10 and recv 20 and no speeds set.
            String[] deviceTrafficArray = deviceTraffic.split("/");
            String macAddr;
            String send, recv,curSendSpeed,curRecvSpeed;


            for (String deviceTrafficItem : deviceTrafficArray) {
                String[] deviceTrafficItemArray = deviceTrafficItem.split(":");
                // A record with fewer than three fields has no send or receive count, so it is
                // skipped silently.
                if (deviceTrafficItemArray.length >= 3) {
                    macAddr = deviceTrafficItemArray[0];
                    send = deviceTrafficItemArray[1];
                    recv = deviceTrafficItemArray[2];

                    LanDeviceTraffic lanDeviceTraffic = new LanDeviceTraffic();
                    // The counters are parsed as long in the safety version and as int otherwise,
                    // so larger values only keep their full range in the safety version.
                    if(RequestUrlUtil.isSafeteyVersion()){
                        lanDeviceTraffic.setSendKBytes(Util.stringToLong(send.trim()));
                        lanDeviceTraffic.setRecvKBytes(Util.stringToLong(recv.trim()));
                    }else{
                        lanDeviceTraffic.setSendKBytes(Util.stringToInt(send.trim()));
                        lanDeviceTraffic.setRecvKBytes(Util.stringToInt(recv.trim()));
                    }

                    // Speeds are set only when both up and down fields are present; with exactly
                    // four fields neither is set.
                    if(deviceTrafficItemArray.length >= 5){
                        curSendSpeed = deviceTrafficItemArray[3];
                        curRecvSpeed = deviceTrafficItemArray[4];
                        lanDeviceTraffic.setUpSpeed(Util.stringToLong(curSendSpeed.trim()));
                        lanDeviceTraffic.setDownSpeed(Util.stringToLong(curRecvSpeed.trim()));
                    }

                    // If a MAC appears twice, the later record replaces the earlier one in the
                    // map.
                    lanDeviceTrafficMap.put(macAddr, lanDeviceTraffic);
                }
            }
        }
        callback.handle(lanDeviceTrafficMap);
    }

    /**
     * Only the admin password is required; a null account is stored as an empty string. The public
     * result exposes only the success flag of the inner result.
     */
    @Override
    public void loginGateway(LoginGatewayParam loginGatewayParam, final Callback<LoginGatewayResult> callback) {
        if (null == loginGatewayParam || StringUtils.isEmpty(loginGatewayParam.getGatewayAdminPassword())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Account and password are written to preferences before the login attempt, so they stay
        // stored even if the login later fails.
        BaseSharedPreferences.setString("LOCAL_USER_NAME",loginGatewayParam.getGatewayAdminAccount()==null ? "":loginGatewayParam.getGatewayAdminAccount());
        BaseSharedPreferences.setString("LOCAL_USER_PWD",loginGatewayParam.getGatewayAdminPassword()==null ? "":loginGatewayParam.getGatewayAdminPassword());

        // Passes an empty device id and needSaveLocalLoginInfo true, so a successful check saves
        // the token and login info.
        loginAssignedGateway("", loginGatewayParam, true, new Callback<LoginGatewayResultInner>() {
            @Override
            public void handle(LoginGatewayResultInner loginGatewayResultInner) {
                LoginGatewayResult loginGatewayResult = new LoginGatewayResult();
                loginGatewayResult.setSuccess(loginGatewayResultInner.isSuccess());
                callback.handle(loginGatewayResult);
            }

            @Override
            public void exception(ActionException actionException) {
                callback.exception(actionException);
            }
        });
    }

    /**
     * Always fails with -8 and sends no request, whatever device id is given.
     */
    @Override
    public void isLocalLogin(String deviceId, Callback<LoginGatewayResult> callback) {
        callback.exception(new ActionException("-8"));
        return;
    }

    /**
     * Sets shared login state, then runs a bind search; only after it succeeds does it check the
     * password against the gateway. Failures of either step go unchanged to callback.exception.
     */
    public void loginAssignedGateway(final String deviceId, final LoginGatewayParam loginGatewayParam, final boolean needSaveLocalLoginInfo, final Callback<LoginGatewayResultInner> callback) {
        if (null == loginGatewayParam) {
            callback.exception(new ActionException("-5"));
            return;
        }
        Logger.info(logTag, "saveLocal: " +needSaveLocalLoginInfo);
        // The password-check callback reads active when the gateway answers, not when the request
        // is sent, so this assignment must happen before checkPasswdByGateWay is called.
        active = needSaveLocalLoginInfo;
        MobileSDKInitalCache.getInstance().setGatewayAdminPassword(loginGatewayParam.getGatewayAdminPassword());
        // Login status is cleared and the stored bind search port removed before searching, so an
        // earlier login does not carry over if this one fails.
        LocalTokenManager.setLocalLoginStatus(false);
        BaseSharedPreferences.remove("BIND_SEARCH_PORT");

        // Detect whether this call comes from UserService.bindGateway or replaceGateway
        boolean isCallFromBindGateway = false;
        for (StackTraceElement stackTraceElement : Thread.currentThread().getStackTrace()) {
            if (stackTraceElement.getClassName().contains("UserService")
                    && (stackTraceElement.getMethodName().contains("bindGateway")
                    || stackTraceElement.getMethodName().contains("replaceGateway"))) {
                Logger.info(logTag, "loginAssignedGateway is called by UserService.bindGateway");
                isCallFromBindGateway = true;
                break;
            }
        }

        // The search result itself is not read. Success of the bind search is only the signal to
        // go on to the password check.
        BaseUserService userService = new BaseUserService();
        userService.bindSearchOriginal(new Callback() {

            @Override
            public void handle(Object searchRecordList) {
                Logger.info(logTag, "loginAssignedGateway bindSearch success");
                checkPasswdByGateWay(loginGatewayParam, new Callback<CheckGatewayPwdResultInnner>() {
                    @Override
                    public void handle(CheckGatewayPwdResultInnner checkGatewayPwdResult) {
                        Logger.info(logTag, "Login: loginGateway succeed");
                        callback.handle(checkGatewayPwdResult.getLoginGatewayResultInnner());
                    }

                    @Override
                    public void exception(ActionException e) {
                        callback.exception(e);
                    }
                });
            }

            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }
        });
    }


    /**
     * Picks one of three request formats depending on the ONT kind and sends it over TCP. Every
     * outcome reaches the caller through innerCallback, which handles the success side effects in
     * one place.
     */
    protected void checkPasswdByGateWay(final CheckGatewayPasswordParam checkParam,
                                        final Callback<CheckGatewayPwdResultInnner> callback) {
        Logger.info(logTag, "checkPasswdByGateWay begin");

        // On success it reads the token from preferences. When active is set, it marks the local
        // login and saves the token with the account and password, but only if the token is
        // non-empty. The password is stored under LOCAL_USER_PWD in every case, and the token,
        // possibly empty, is attached to the result.
        final Callback<CheckGatewayPwdResultInnner> innerCallback = new Callback<CheckGatewayPwdResultInnner>() {
            @Override
            public void handle(CheckGatewayPwdResultInnner checkGatewayPwdResultInnner) {
                Logger.info(logTag, "checkPasswdByGateWay succeed! needSaveLocalLoginInfo:"+active);
                String localToken =BaseSharedPreferences.getString("local_token");

                if(active){
                    LocalTokenManager.setLocalLoginStatus(true);
                    String mac = BaseSharedPreferences.getString("mac");
                    if(!StringUtils.isEmpty(localToken)){
                        LocalTokenEntity entity = new LocalTokenEntity(localToken, LocalTokenManager.LocalTokenType.ONT);
                        LocalTokenManager.saveLocalInfo(mac, entity, checkParam.getGatewayAdminAccount(), checkParam.getGatewayAdminPassword());
                    }
                }
                BaseSharedPreferences.setString("LOCAL_USER_PWD",checkParam.getGatewayAdminPassword());
                checkGatewayPwdResultInnner.setLocalToken(localToken);
                callback.handle(checkGatewayPwdResultInnner);

            }

            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }
        };
        Logger.info(logTag, "begin sendCheckPwdRequest");
        // The request format depends on the kind of ONT
        if(Util.isOntSupportSSL()) {
            Logger.info(logTag,"checkPasswd OntSupportSSL");
            // The SSL packet needs the account name, so an empty account fails with -5 before any
            // request is sent.
            if(StringUtils.isEmpty(checkParam.getGatewayAdminAccount())) {
                innerCallback.exception(new ActionException("-5"));
                return;
            }
            JSONObject controller = OntWrapper.checkPasswdParamPacket(checkParam.getGatewayAdminAccount(),checkParam.getGatewayAdminPassword());
            // The SSL and mobile branches both use command 7019 and the same final argument; only
            // the packet builder differs.
            sendRequest(new Request<>(this, 7019, Request.Method.TCP, "", controller, innerCallback, 17998));
        }else {
            if (Util.isMobileOnt()) {
                Logger.info(logTag, "checkPasswd isMobileOnt");
                JSONObject controller = OntWrapper.checkPasswdMoblePacket(checkParam.getGatewayAdminAccount(), checkParam.getGatewayAdminPassword());
                sendRequest(new Request<>(this, 7019, Request.Method.TCP, "", controller, innerCallback, 17998));
            } else {
                // Without a stored challenge code the login cannot be formed, so the call fails
                // with -6.
                String wanChallengeCode = BaseSharedPreferences.getString("ChallengeCode");
                if (StringUtils.isEmpty(wanChallengeCode)) {
                    innerCallback.exception(new ActionException("-6", "This gateway not support loginGateway"));
                    return;
                }
                try {
                    // With the base encoding shown below the password passes through unchanged, so
                    // password "abc" and challenge "XYZ" give "abcXYZ".
                    String encryptPassword = getEncodeGatewayAdminPassword(checkParam) + wanChallengeCode;
                    // When active is set, this value is saved as the ONT token before the request
                    // is sent, so it stays stored even if the gateway rejects it.
                    if (active) {
                        LocalTokenEntity entity = new LocalTokenEntity(encryptPassword, LocalTokenManager.LocalTokenType.ONT);
                        String mac = BaseSharedPreferences.getString("mac");
                        LocalTokenManager.saveLocalInfo(mac, entity, checkParam.getGatewayAdminAccount(), checkParam.getGatewayAdminPassword());
                    }
                    JSONObject controller = OntWrapper.checkPasswdParamPacket(encryptPassword);
                    sendRequest(new Request<>(this, 7062, Request.Method.TCP, "", controller, innerCallback, 17998));
                } catch (UnsupportedEncodingException e) {
                    Logger.error(logTag, "", e);
                    innerCallback.exception(new ActionException("-7", e.getMessage()));
                }
            }
        }

    }

    /**
     * Returns the password exactly as given. Because the method is protected and declared to throw
     * UnsupportedEncodingException, a subclass can supply its own encoding here.
     */
    protected String getEncodeGatewayAdminPassword(CheckGatewayPasswordParam checkParam) throws UnsupportedEncodingException {
        return checkParam.getGatewayAdminPassword();
    }

    /**
     * The local-token check runs before parameter validation, so a call without a token reports
     * -10 even when the parameters are also invalid. An idle time of 0 is accepted; only negative
     * values are rejected.
     */
    @Override
    public void setPPPoEAccount(String deviceId, PPPoEAccount pppoeAccount, Callback<SetPPPoEAccountResult> callback) {
        if (!MobileSDKInitalCache.hasLocalToken()) {
            callback.exception(new ActionException("-10", "Please call method loginGateway() first"));
            return;
        }
        if (StringUtils.isEmpty(deviceId) || null == pppoeAccount
                || StringUtils.isEmpty(pppoeAccount.getWanName())
                || StringUtils.isEmpty(pppoeAccount.getAccount()) || StringUtils.isEmpty(pppoeAccount.getPassword())
                || null == pppoeAccount.getDialMode() || pppoeAccount.getIdleTime() < 0) {
            callback.exception(new ActionException("-5"));
            return;
        }
        String newPassword = "";
        if(isLocalTokenValid(deviceId)){
            LocalTokenManager.LocalTokenType localTokenType = LocalTokenManager.getLocalInfoEntity(deviceId).getLocalTokenType();
            if (LocalTokenManager.LocalTokenType.KERNAL != localTokenType) {
                if (!StringUtils.isEmpty("")) {
                    newPassword = pppoeAccount.getPassword();
                }
            } else {
                newPassword = pppoeAccount.getPassword();
            }
        }else{
            newPassword = pppoeAccount.getPassword();
        }

        // The password chosen above is passed separately from the account object, so the packet
        // does not have to use pppoeAccount's own password field.
        JSONObject controller = CmdWrapper.createSetPPPoEAccountPacket(deviceId, pppoeAccount, newPassword);
        sendRequest(new Request<>(this, 7007, Request.Method.GET, "rest/TransmissionOnt?", controller, callback, deviceId));
    }

    /**
     * Fetches the ONT name with GET_ONT_NAME. judgeLocalNetwork also calls it to test whether the
     * gateway answers.
     */
    @Override
    public void getGatewayName(String deviceId, Callback<String> callback) {
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject controller = CmdWrapper.getGetCommond("GET_ONT_NAME", deviceId);
        sendRequest(new Request<>(this, 7054, Request.Method.GET, "rest/TransmissionOnt?", controller, callback, deviceId));
    }

    /**
     * Reports the result through callback.handle with status YES or NO. Only missing init (-9), an
     * empty device id (-5) or an unbound ONT outside the safety version (-5) produce an exception.
     */
    @Override
    public void judgeLocalNetwork(final String deviceId, final Callback<LocalNetworkInfo> callback) {
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        final LocalNetworkInfo localNetworkInfo = new LocalNetworkInfo();
        // Local login status is cleared first and is not set again on any path shown, including
        // the YES result.
        LocalTokenManager.setLocalLoginStatus(false);
        // Any network state other than 1 ends the check at once with status NO, without searching
        // for the gateway.
        if (1 != NetworkUtils.getNetworkState(MobileSDKInitalCache.getInstance().getCtx())) {
            localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.NO);
            callback.handle(localNetworkInfo);
            return;
        }
        // The device id is compared with each bound ONT's MAC ignoring case, so "AABB" matches
        // "aabb".
        Map<String,ONTBean> bindONTMap = MobileSDKInitalCache.getInstance().getLoginBean().getBindONTMap();
        boolean hasOnt = false;
        if(null != bindONTMap && !bindONTMap.isEmpty()){
            for(Map.Entry<String, ONTBean> entry: bindONTMap.entrySet()){
                ONTBean ontBean = entry.getValue();
                if(deviceId.equalsIgnoreCase(ontBean.getMac())){
                    hasOnt = true;
                    break;
                }
            }
        }

        // The safety version skips the binding requirement and goes on to search even for an ONT
        // that is not bound.
        if (!hasOnt && !RequestUrlUtil.isSafeteyVersion()) {
            Logger.error(logTag, "judgeLocalNetwork: ont is not bind!");
            callback.exception(new ActionException("-5"));
            return;
        }

        BaseUserService userService = new BaseUserService();
        // The status is YES only if the gateway search succeeds and the gateway name request then
        // also succeeds. A failure in either step gives NO, not an exception.
        userService.searchGateway(new Callback() {

            @Override
            public void handle(Object searchRecordList) {
                getGatewayName(deviceId, new Callback<String>() {
                    @Override
                    public void handle(String s) {
                        localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.YES);
                        callback.handle(localNetworkInfo);
                    }

                    @Override
                    public void exception(ActionException actionException) {
                        localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.NO);
                        callback.handle(localNetworkInfo);
                    }
                });
            }

            @Override
            public void exception(ActionException e) {
                localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.NO);
                callback.handle(localNetworkInfo);
            }
        });
    }

    /**
     * Accepts two response shapes. A JSON "List" array of objects is used first; otherwise a
     * "/"-separated "Info" string is used, unless "Num" is "0".
     */
    static void parseWifiDeviceList(JSONObject object, Callback<List<WifiDevice>> callback) {
        List<WifiDevice> wifiDeviceList = new ArrayList<>();
        WifiDevice wifiDevice;
        JSONArray array = JsonUtil.getArrayParameter(object, "List");
        if (array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                wifiDevice = new WifiDevice();
                JSONObject jsonObject = array.optJSONObject(i);
                // Missing keys fall back to optString and optInt defaults, an empty string or 0,
                // so partial entries still produce a device.
                wifiDevice.setMac(jsonObject.optString("MAC"));
                wifiDevice.setDownSpeed(jsonObject.optInt("downSpeed"));
                wifiDevice.setIp(jsonObject.optString("IP"));
                wifiDevice.setPowerLevel(jsonObject.optLong("RSSI"));
                wifiDevice.setSsid(jsonObject.optString("SSID"));
                wifiDevice.setUpSpeed(jsonObject.optInt("upSpeed"));
                wifiDeviceList.add(wifiDevice);
            }
        } else if (!JsonUtil.getParameter(object, "Num").equals("0")) {
            String wifiInfo = JsonUtil.getParameter(object, "Info");
            if (!StringUtils.isEmpty(wifiInfo)) {
                String[] wifiArray = wifiInfo.split("/");
                for (String wifiItem : wifiArray) {
                    wifiDevice = new WifiDevice(wifiItem.trim());
                    wifiDeviceList.add(wifiDevice);
                }
            }
        }
        // If "Num" is "0" or "Info" is empty, the callback receives an empty list rather than an
        // error.
        callback.handle(wifiDeviceList);
    }

    /**
     * Requests the attached Wi-Fi devices with GET_WLAN_ATTACH_INFO. It reports an empty device id
     * as -5 with the message "invalid parameter".
     */
    @Override
    public void queryWifiDeviceList(String deviceId, Callback<List<WifiDevice>> callback) {
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject controller = CmdWrapper.getGetCommond("GET_WLAN_ATTACH_INFO", deviceId);
        sendRequest(new Request<>(this, 7061, Request.Method.GET, "rest/TransmissionOnt?", controller, callback, deviceId));
    }
}
