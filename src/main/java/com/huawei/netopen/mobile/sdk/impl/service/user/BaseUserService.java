package com.huawei.netopen.mobile.sdk.impl.service.user;

import android.graphics.Bitmap;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.common.entity.ONTBean;
import com.huawei.netopen.common.entity.PPPoEBean;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.BitmapUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RequestUrlUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.BaseService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.Request.Method;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.network.Response;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.JudgeAccountExistResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.UnbindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.IBaseUserService;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AccountType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppInfoParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BalanceInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindSearchResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindUserInfoParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindUserInfoResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.CreateSubAccountParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.CreateSubAccountResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FamilyResigterInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FindPasswordResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FindPwdParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FindType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.GatewayInfo.ServiceState;
import com.huawei.netopen.mobile.sdk.service.user.pojo.GetVerifyCodeParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.JoinFamilyParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.JoinFamilyResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.JudgeAccountExistParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberFullInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifySubAccountPwdParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifySubAccountPwdResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.OMMessage;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ONTRegisterStatus;
import com.huawei.netopen.mobile.sdk.service.user.pojo.QueryOMMessageParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.QuitShareGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.RegisterParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.RegisterResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ReplaceGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ReplaceGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SendType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetGatewayNicknameResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserAccountResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserCommentParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserCommentResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserNicknameResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayAccount;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayAccountResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SmsUserNoticeResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TenantInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UdpStatus;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UnshareGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UnshareGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UpdateAppInfoResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserBindedGateway;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCode;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForBindParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForFindpwdParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForTransferAdminParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyPasswordParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyPasswordResult;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.OntWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网关上用户Service
 * 
 */
public class BaseUserService extends BaseService implements IBaseUserService
{

    /** logTag */
    static final String logTag = BaseUserService.class.getName();

    /**
     * Service numbers tag a Request so that processResult can route its reply. These named
     * constants share one number space with the literal numbers used elsewhere in the class, such
     * as 5001, 5003, 5004, 5005, 5007, 5017, 5018, 5025, 5035, 5041, 5045 and 5047. A new
     * operation therefore needs a value that the processResult switch does not already use.
     */
    protected static final int REGISTER_ACCOUNT = 5006;

    protected static final int BIND_USER_INFO = 5008;

    protected static final int USER_ACCOUNT_FINDPASSWORD = 5009;
    
    protected static final int GET_VERIFY_CODE_FOR_REGISTER = 5011;
    
    protected static final int GET_VERIFY_CODE_FOR_PWD = 5012;
    
    protected static final int GET_VERIFY_CODE_FOR_BIND = 5013;

    protected static final int SET_USER_INFO = 5015;
    
    protected static final int CHANGE_PASSWORD = 5002;
    
    protected static final int GET_VERIFY_CODE_FOR_TRANS_ADMIN = 5033;
    
    protected static final int ADD_FAMILY_USERS = 5026;
    
    protected static final int MODIFY_SUB_ACCOUNT_PWD = 5024;
    
    protected static final int  MODIFY_ACCOUNT_REMARK = 5029;
    
    protected static final int SET_FAMILY_NAME = 5030;
    
    protected static final int CREATE_SUBACCOUNT = 5034;
    
    protected static final int SET_USER_ACCOUNT = 5036;
    
    protected static final int REGISTER_ACCOUNT_AND_BIND_GATEWAY = 5037;

    /**
     * VERIFY_PWD is handled differently from every other number when an error comes back:
     * doResponse puts the whole response JSON into the exception message instead of only errDesc.
     */
    protected static final int VERIFY_PWD = 5039;

    protected static final int SET_SMS_USER_NOTICE = 5042;

    protected static final int GET_SMS_USER_NOTICE = 5043;

    protected static final int GET_GATEWAY_STATUS = 5044;
    
    protected static final int  JUDGE_ACCOUNT_EXIST = 5046;

    /**
     * Registers a new account. After the init check it requires account, password, session id,
     * security code and account type. It rejects EMAIL accounts with -8 and sends everything as
     * query parameters of a GET to rest/registerAPPToServer. The reply is routed by
     * REGISTER_ACCOUNT to callbackRegister, which reports success without reading any fields.
     */
    @Override
    public void register(RegisterParam registerParam, Callback<RegisterResult> callback)
    {
        // Most entry points begin with this check, so no request is queued until
        // MobileSDKInitalCache records that the init method ran; the callback gets ActionException
        // -9 and nothing else happens.
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (registerParam == null)
        {
            callback.exception(new ActionException("-5", "registerParam is empty!"));
            return;
        }

        String userName = registerParam.getAccount();
        String password = registerParam.getPassword();

        if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(password))
        {
            callback.exception(new ActionException("-5", "userName or password is empty!"));
            return;
        }

        // The local names do not match the getters: the session id travels in the verifyCode
        // argument and the security code in the confirmPassword argument of
        // createResetAccountPacket. The MAC may be empty and is passed through unchecked.
        String verifyCode = registerParam.getSessionId();
        String confirmPassword = registerParam.getSecurityCode();
        AccountType accountType = registerParam.getAccountType();
        String mac = registerParam.getMac();

        if (StringUtils.isEmpty(verifyCode) || StringUtils.isEmpty(confirmPassword) || accountType == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        // An EMAIL account type is turned away with -8 only after all required fields have passed,
        // so a request with missing fields and type EMAIL reports -5 rather than -8.
        if (AccountType.EMAIL == accountType)
        {
            callback.exception(new ActionException("-8"));
            return;
        }

        JSONObject reqJson = UserWrapper.createResetAccountPacket(userName, password, confirmPassword, verifyCode,
                accountType.getValue(), mac, registerParam.getTenantId());

        // The packet is encoded into the URL by RestUtil.getUrl, so the body argument is null.
        // sendRequest only attaches a body for POST and PUT, so a null here is never sent.
        sendRequest(RestUtil.getUrl("rest/registerAPPToServer?", reqJson), Request.Method.GET, REGISTER_ACCOUNT,
                callback, null);
    }

    /**
     * Links a phone or email to the current account. It requires bind type, account, security code
     * and session id, then POSTs the packet to rest/systemSettingAPP. BIND_USER_INFO routes the
     * reply to callbackBindUserInfo, which reports success without reading the reply.
     */
    @Override
    public void bindUserInfo(BindUserInfoParam registerParam, Callback<BindUserInfoResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (registerParam == null)
        {
            callback.exception(new ActionException("-5", "registerParam is empty!"));
            return;
        }
        BindType bindType = registerParam.getBindType();
        String account = registerParam.getAccount();
        String securityCode = registerParam.getSecurityCode();
        String sessionId = registerParam.getSessionId();
        if (bindType == null || StringUtils.isEmpty(account) || StringUtils.isEmpty(securityCode)
                || StringUtils.isEmpty(sessionId))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject json = UserWrapper.createBindUserInfoPacket(bindType.getValue(), account, securityCode, sessionId);
        sendRequest(RestUtil.postUrl("rest/systemSettingAPP"), Request.Method.POST, BIND_USER_INFO, callback, json);
    }

    /**
     * Binds a gateway in two stages. First comes a local login to the gateway named by deviceMac
     * through a new BaseControllerService; then BindGatewayCallback continues with
     * sendBindGatewayReq, which sends the cloud bind request. Only the MAC is required here; admin
     * account and password may be null and are passed through.
     */
    @Override
    public void bindGateway(final BindGatewayParam bindGatewayBean, final Callback<BindGatewayResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (bindGatewayBean == null || StringUtils.isEmpty(bindGatewayBean.getDeviceMac()))
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        // A new controller is created for each call, and the same instance is handed to
        // BindGatewayCallback together with this service, the parameters and the caller's
        // callback.
        BaseControllerService controller = new BaseControllerService();
        LoginGatewayParam loginGatewayParam = new LoginGatewayParam();
        loginGatewayParam.setGatewayAdminAccount(bindGatewayBean.getGatewayAdminAccount());
        loginGatewayParam.setGatewayAdminPassword(bindGatewayBean.getGatewayAdminPassword());
        controller.loginAssignedGateway(bindGatewayBean.getDeviceMac(), loginGatewayParam, false,
                new BindGatewayCallback(this, bindGatewayBean, callback, controller));
    }

    /**
     * Stores the gateway admin credentials under LOCAL_USER_NAME and LOCAL_USER_PWD before the
     * bind goes out, writing an empty string in place of null, then picks the nickname. Example:
     * with no nickname and a stored account of user1, the gateway is sent as user1's gateway.
     */
    private void sendBindRequest(BindGatewayParam bindGatewayBean, String bindToken, Callback<BindGatewayResult> callback)
    {
        BaseSharedPreferences.setString("LOCAL_USER_NAME",
                bindGatewayBean.getGatewayAdminAccount() == null ? "" : bindGatewayBean.getGatewayAdminAccount());
        BaseSharedPreferences.setString("LOCAL_USER_PWD",
                bindGatewayBean.getGatewayAdminPassword() == null ? "" : bindGatewayBean.getGatewayAdminPassword());
        String nickName = bindGatewayBean.getGatewayNickName();
        // Without a nickname the gateway is named after the logged-in account
        sendBindRequestInner(bindGatewayBean, bindToken, callback,
                StringUtils.isEmpty(nickName) ? BaseSharedPreferences.getString("account") + "'s gateway" : nickName);
    }

    /**
     * Sends the bind request once the gateway login (BindGatewayCallback) has produced the
     * security code.
     */
    static void sendBindGatewayReq(BaseUserService service, BindGatewayParam bindGatewayBean, String securityCode,
            Callback<BindGatewayResult> callback)
    {
        // Takes the service explicitly and forwards to its private sendBindRequest, so the
        // credential storage and the nickname default always run before the request is sent.
        service.sendBindRequest(bindGatewayBean, securityCode, callback);
    }

    /**
     * Sends the bind as a GET to rest/bindNew with MAC, nickname and the token from the gateway
     * login in the query. Service number 5003 makes processResult call callbackBindGateway, which
     * rebuilds the cached LoginBean from the reply.
     */
    protected void sendBindRequestInner(BindGatewayParam bindGatewayParam,String bindToken,  final Callback<BindGatewayResult> callback, String nickName)
    {
        JSONObject jsonObj = UserWrapper.createBindOntPacket(bindGatewayParam.getDeviceMac(), nickName, bindToken);
        sendRequest(RestUtil.getUrl("rest/bindNew?", jsonObj), Request.Method.GET, 5003, callback,
                jsonObj);
    }

    /**
     * Unbinds the gateway named by deviceId after the init and empty checks. sendUnbindRequest
     * queues its own Request instead of calling sendRequest.
     */
    @Override
    public void unbindGateway(String deviceId, Callback<UnbindGatewayResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId))
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        sendUnbindRequest(deviceId, callback);
    }

    /**
     * Builds the Request directly rather than through sendRequest, so the header map and URL
     * logging that sendRequest adds do not apply to this call. Service number 5004 leads to
     * callbackUnbindGateway, which removes the current family from the cached maps.
     */
    protected void sendUnbindRequest(String deviceId, Callback<UnbindGatewayResult> callback)
    {
        Request athena = new Request();
        athena.setMethod(Request.Method.GET);
        athena.setCallback(callback);
        athena.setService(this);
        athena.setServiceNumber(5004);

        // The same delFamily packet goes into the GET URL through RestUtil.getUrl and is also set
        // as the body text.
        JSONObject json = UserWrapper.createDelFamilyPacket(deviceId);
        athena.setUrl(RestUtil.getUrl("rest/delFamily?", json));
        athena.setBody(json.toString());
        RequestQueue queue = RequestQueue.getInstance();
        queue.add(athena);
        queue.start();
    }

    /**
     * Requests the families bound to the account, passing an empty JSONArray as the family list to
     * createGetFamilyInfoPacket. Service number 5035 routes the reply to handleUserBindedGateways,
     * which combines bindFamilyList with the tenant data found in bindONTList.
     */
    @Override
    public void queryUserBindGateway(Callback<List<UserBindedGateway>> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        JSONArray familyJson = new JSONArray();
        JSONObject reqJson = UserWrapper.createGetFamilyInfoPacket(familyJson);
        sendRequest(RestUtil.postUrl("rest/systemSettingAPP"), Request.Method.POST, 5035, callback, reqJson);
    }

    /**
     * Changes the current account's password; the old and new passwords are both required.
     * createChangePwdPacket receives null for its third and fourth arguments and true for its
     * fifth. The packet goes into the GET URL of rest/modificationPassword, and CHANGE_PASSWORD
     * maps the reply to callbackModifyPassword.
     */
    @Override
    public void modifyPassword(ModifyPasswordParam modifyPwdBean, Callback<ModifyPasswordResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (modifyPwdBean == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        String newPassword = modifyPwdBean.getPassword();
        String oldPassword = modifyPwdBean.getOldPassword();

        if (StringUtils.isEmpty(newPassword) || StringUtils.isEmpty(oldPassword))
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject jsonObj = UserWrapper.createChangePwdPacket(oldPassword, newPassword, null, null, true);

        sendRequest(RestUtil.getUrl("rest/modificationPassword?", jsonObj), Request.Method.GET, CHANGE_PASSWORD,
                callback, null);
    }

    /**
     * Resets a forgotten password using the session id from getVerifyCodeForFindpwd. Find type,
     * account, new password, security code and session id are all required; any one of them empty
     * or null gives -5 before a request is built.
     */
    @Override
    public void findPassword(FindPwdParam findPwdParam, Callback<FindPasswordResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (findPwdParam == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        FindType findType = findPwdParam.getFindType();
        String userNameOrPhone =  findPwdParam.getAccount();
        String newPassword = findPwdParam.getNewPassword();
        String confirmPwd =  findPwdParam.getSecurityCode() ;
        String verifyCode =  findPwdParam.getSessionId();
        
        if (findType == null || StringUtils.isEmpty(userNameOrPhone) || StringUtils.isEmpty(newPassword)
                || StringUtils.isEmpty(confirmPwd) || StringUtils.isEmpty(verifyCode))
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        String serviceName = "rest/findPassword?";
        // Uses the five-argument createResetAccountPacket, without the MAC and tenant id that
        // register passes, with the find type's value in the account-type position.
        JSONObject reqJson = UserWrapper.createResetAccountPacket(userNameOrPhone, newPassword, confirmPwd, verifyCode, findType.getValue());

        sendRequest(RestUtil.getUrl(serviceName, reqJson), Request.Method.GET, USER_ACCOUNT_FINDPASSWORD, callback, null);
    }

    /**
     * Sets the user's nickname with a POST to rest/systemSettingAPP. The nickname itself is not
     * checked, so null or empty values reach createSetUserInfoPacket as given. SET_USER_INFO
     * routes the reply to callbackSetUserNickname.
     */
    @Override
    public void setUserNickname(String userNickname, Callback<SetUserNicknameResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        JSONObject jsonObj = UserWrapper.createSetUserInfoPacket(userNickname);
        sendRequest(RestUtil.postUrl("rest/systemSettingAPP"), Request.Method.POST, SET_USER_INFO, callback, jsonObj);
    }

    /**
     * Searches for a gateway over TCP rather than HTTP, sending OntWrapper.getBindSearchPacket as
     * the body. It sets both the bind-search flag and the bind-or-search-ONT flag. Service number
     * 5001 skips the error-code check in doResponse and is parsed in processResult into a
     * one-element list.
     */
    @Override
    public void searchGateway(Callback<List<SearchedUserGateway>> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        Request athena = new Request();
        athena.setBindSearchFlag(true);
        athena.setBindOrSearchOntFlag(true);
        athena.setMethod(Method.TCP);
        athena.setCallback(callback);
        athena.setService(this);
        athena.setServiceNumber(5001);
        athena.setBody(OntWrapper.getBindSearchPacket().toString());

        RequestQueue queue = RequestQueue.getInstance();
        queue.add(athena);
        queue.start();
    }

    /**
     * Same TCP search as searchGateway, but it leaves the bind-or-search-ONT flag unset and uses
     * service number 5047. processResult handles 5047 in the same branch as 5001, so both return
     * the same list shape.
     */
    @Override
    public void seachGatewayForNear(Callback<List<SearchedUserGateway>> callback)
    {

        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        Request athena = new Request();
        athena.setBindSearchFlag(true);
        athena.setMethod(Method.TCP);
        athena.setCallback(callback);
        athena.setService(this);
        athena.setServiceNumber(5047);
        athena.setBody(OntWrapper.getBindSearchPacket().toString());

        RequestQueue queue = RequestQueue.getInstance();
        queue.add(athena);
        queue.start();

    }

    /**
     * Runs the same TCP search packet but answers with a BindSearchResult under service number
     * 5007. From that reply processResult also stores ChallengeCode and LINK_ONT_MAC when present.
     * The Request is built with the constructor, with an empty string as its URL.
     */
    public void bindSearchOriginal(Callback<BindSearchResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        Request athena = new Request(this, 5007, Method.TCP, "", OntWrapper.getBindSearchPacket(), callback);

        athena.setBindSearchFlag(true);

        // Flag the request when it is issued from within a bindGateway call
        for (StackTraceElement ii : Thread.currentThread().getStackTrace())
        {
            // The match is a case-sensitive substring test on class and method names. A frame in a
            // class whose name contains UserService and a method named bindGateway or
            // rebindGateway sets the flag; registerAndBindGateway and simpleBindGateway do not,
            // because their B is upper case.
            if (ii.getClassName().contains("UserService") && ii.getMethodName().contains("bindGateway"))
                athena.setBindOrSearchOntFlag(true);
        }

        sendRequest(athena);
    }

    // /////////////////以下为应用上行通用的返回信息处理//////////////////////////

    @Override
    public void doResponse(@SuppressWarnings("rawtypes") Request request, Response response)
    {
        // Handles every reply to a Request whose service is this object. It fails the callback in
        // this order: a transport ActionException, then an empty or {} body with -6, then the
        // literal body 911 with -1, then unparsable JSON with -7. Otherwise the result code
        // decides between processResult and an ActionException carrying that code.
        String resultStr = response.getResponseStr();
        Logger.info(logTag, "[Response]::[" + request.getServiceNumber() + "]::" + resultStr);
        Exception e = response.getException();
        // The callback is cast to Callback<Object> because the reply can produce many result
        // types. Pairing a service number with a callback of the matching type is left to the code
        // that built the Request.
        @SuppressWarnings("unchecked")
        Callback<Object> callback = (Callback<Object>) request.getCallback();
        if (e instanceof ActionException)
        {
            callback.exception((ActionException) e);
            return;
        }

        // A body of {} is treated like an empty body, so a service whose reply has no fields at
        // all is reported as -6 even if the server meant success.
        if (StringUtils.isEmpty(resultStr) || "{}".equals(resultStr))
        {
            callback.exception(new ActionException("-6"));
            return;
        }

        // The check runs before parsing because the text 911 is not a JSON object; without it the
        // reply would reach new JSONObject and surface as the generic -7 parse error instead of
        // this specific message.
        if ("911".equals(resultStr))
        {
            callback.exception(new ActionException("-1","This ONT not support SSL"));
            return;
        }

        try
        {
            JSONObject resultJson = new JSONObject(resultStr);

            // Replies to the TCP gateway searches (5001, 5007, 5047) are given code 0 without
            // reading an error field, so they always go to processResult. Every other service
            // number takes its code from RestUtil.getErrorCode on the parsed JSON.
            String resultCode = 5001 != request.getServiceNumber() && 5007 != request.getServiceNumber() && 5047 != request.getServiceNumber() ? RestUtil
                    .getErrorCode(resultJson) : "0";

            if ("0".equals(resultCode))
            {
                processResult(request, resultJson, callback);
            }
            else
            {
                // For VERIFY_PWD the whole reply JSON is passed as the exception message, giving
                // the caller every field of the error reply. For all other services only the
                // errDesc parameter is passed.
                if(VERIFY_PWD == request.getServiceNumber())
                {
                    callback.exception(new ActionException(resultCode,resultJson.toString()));
                }
                else 
                {
                    String errMessage = JsonUtil.getParameter(resultJson, "errDesc");
                    callback.exception(new ActionException(resultCode,errMessage));
                    
                }
               
            }
        }
        catch (JSONException e1)
        {
            Logger.error(logTag, "", e1);
            callback.exception(new ActionException("-7", e1.getMessage()));
        }
    }

    /**
     * Routes a successful reply by service number to the code that builds the typed result. The
     * callback is raw, so each branch relies on the Request having carried a callback of the
     * matching result type; a mismatch surfaces as a ClassCastException when the callback's typed
     * handle method runs. A number with no case reaches default, and the callback is not invoked
     * at all.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void processResult(@SuppressWarnings("rawtypes") Request request, JSONObject jsonObject, Callback callback)
    {
        switch (request.getServiceNumber())
        {
        case REGISTER_ACCOUNT:
            callbackRegister(callback);
            break;
        case 5003:
            callbackBindGateway(jsonObject, callback);
            break;
        case 5004:
            callbackUnbindGateway(callback);
            break;
        case 5005:
            callbackReplaceGateway(jsonObject, callback);
            break;
        case 5047:
        case 5001:
            // The search reply is one flat object, so the list always has exactly one entry.
            // optString and optBoolean give an empty string and false for absent keys, so a reply
            // without MAC still produces an entry with an empty MAC.
            List<SearchedUserGateway> searchGateWayResultList = new ArrayList<SearchedUserGateway>();
            SearchedUserGateway searchGateWayResult = new SearchedUserGateway();
            searchGateWayResult.setDeviceMac(jsonObject.optString("MAC"));
            searchGateWayResult.setVendor(jsonObject.optString("Vendor"));
            searchGateWayResult.setModel(jsonObject.optString("Model"));
            searchGateWayResult.setOnlyPwdAuth(jsonObject.optBoolean("OnlyPwdAuth"));
            searchGateWayResult.setSupportNoVerifyBindOnt(jsonObject.optBoolean("NoVerifyBindOntEnable"));
            searchGateWayResult.setPlatConnStatus(jsonObject.optString("PlatConnStatus"));
            searchGateWayResult.setConnFailReason(jsonObject.optString("ConnFailReason"));
            searchGateWayResult.setInitConfigStatus(jsonObject.optString("InitConfigStatus"));
            // MultiPack is true only for the exact string 1; any other value, including an absent
            // key, gives false.
            boolean flag = jsonObject.optString("MultiPack").equals("1") ? true :false;
            searchGateWayResult.setMultiPack(flag);
            searchGateWayResultList.add(searchGateWayResult);
            String challengeCode = jsonObject.optString("ChallengeCode") ;
            
            // ChallengeCode and SN are written to preferences only when non-empty, so a value
            // stored by an earlier search survives a reply that lacks them.
            if(!StringUtils.isEmpty(challengeCode))
            {
                BaseSharedPreferences.setString("ChallengeCode", challengeCode);  
            }           
            String sn = jsonObject.optString("SN") ;           
            if(!StringUtils.isEmpty(sn))
            {
                BaseSharedPreferences.setString("SN", sn);  
            }
            callback.handle(searchGateWayResultList);
            break;
        case 5007:
            // Fills BindSearchResult through JsonUtil.getParameter. The challenge code and MAC are
            // saved under ChallengeCode and LINK_ONT_MAC only when non-empty, which keeps earlier
            // values otherwise.
            BindSearchResult bindSearchResult = new BindSearchResult();
            bindSearchResult.setStatus(JsonUtil.getParameter(jsonObject, "Status"));
            bindSearchResult.setDeviceMac(JsonUtil.getParameter(jsonObject, "MAC"));
            bindSearchResult.setChallengeCode(JsonUtil.getParameter(jsonObject, "ChallengeCode"));
            bindSearchResult.setPhoneAppUrl(JsonUtil.getParameter(jsonObject, "PhoneAppURL"));
            bindSearchResult.setVendor(JsonUtil.getParameter(jsonObject, "Vendor"));
            bindSearchResult.setModel(JsonUtil.getParameter(jsonObject, "Model"));
            if (!StringUtils.isEmpty(bindSearchResult.getChallengeCode()))
            {
                BaseSharedPreferences.setString("ChallengeCode", bindSearchResult.getChallengeCode());
            }
            String macWichBindSearch  = JsonUtil.getParameter(jsonObject, "MAC");
            if(!StringUtils.isEmpty(macWichBindSearch))
            {
                BaseSharedPreferences.setString("LINK_ONT_MAC", macWichBindSearch);
            }
            callback.handle(bindSearchResult);
            break;
        case BIND_USER_INFO:
            callbackBindUserInfo(callback);
            break;
        case USER_ACCOUNT_FINDPASSWORD:
            callbackForgetPassword(callback);
            break;
        case SET_USER_INFO:
            callbackSetUserNickname(callback);
            break; 
        case 5017:
            // systemParaResult arrives as a JSON string inside the reply and is parsed a second
            // time. If that parse fails, the empty UserInfo created first is still delivered
            // through handle, so the caller sees success with empty fields.
            UserInfo userInfo = new UserInfo();
            try
            {
                String parameter = JsonUtil.getParameter(jsonObject, "systemParaResult");
                JSONObject systemParaResult = new JSONObject(parameter);
                userInfo = json2UserInfo(systemParaResult);
            }
            catch (JSONException e)
            {
                Logger.error(logTag, "JSONException",e);
            }
            callback.handle(userInfo);
            break;       
        case GET_VERIFY_CODE_FOR_REGISTER:
            callbackGetVerifyCodeForRegister(jsonObject, callback);
            break;    
        case GET_VERIFY_CODE_FOR_PWD:
            callbackGetVerifyCodeForPwd(jsonObject, callback);
            break;
        case GET_VERIFY_CODE_FOR_BIND:
            callbackGetVerifyCodeForBind(jsonObject, callback);
            break;  
        case CHANGE_PASSWORD:
            callbackModifyPassword(callback);
            break;
        case 5018:
            callbackBindInfo(jsonObject, callback);
            break;   
        case 5023:
            callback.exception(new ActionException("-8"));
            break;
        case GET_VERIFY_CODE_FOR_TRANS_ADMIN:
            callbackVerifyCodeForTransAdmin(jsonObject, callback);
            break;
        case 5040:
            callbackTransAdminRights(jsonObject, callback);
            break;    
        case 5041:
            callbackJoinFamily(jsonObject, callback);
            break;       
        case 5025:
            callbackGetUserListGatewayInner(jsonObject, callback);
            break; 
        case ADD_FAMILY_USERS:
            callbackShareGateway(jsonObject, callback);
            break;
        case 5027:
            callbackUnshareGateway(callback);
            break;
        case 5028:
            callbackQuitShareGateway(callback);
            break; 
        case MODIFY_ACCOUNT_REMARK:
        {
            SetUserCommentResult result = new SetUserCommentResult();
            result.setSuccess(true);
            callback.handle(result);
            break; 
        } 
        case MODIFY_SUB_ACCOUNT_PWD:
            callbackModifySubAccountPwd(callback);
            break; 
        case SET_FAMILY_NAME:
        {
            SetGatewayNicknameResult setComment = new SetGatewayNicknameResult();
            setComment.setSuccess(true);
            callback.handle(setComment);
            break;
        }
        case CREATE_SUBACCOUNT:
            callbackCreateSubAccount(callback);
            break;
        case  5035:
            handleUserBindedGateways(jsonObject, callback);
        	break;
        case  SET_USER_ACCOUNT:
        {
            SetUserAccountResult userAccountResult = new SetUserAccountResult();
            userAccountResult.setSuccess(true);
            callback.handle(userAccountResult);
            break;
        }
        
        case REGISTER_ACCOUNT_AND_BIND_GATEWAY:
            callbackRegisterAndBindGateway(request.getDeviceId(), callback);
        	break;
        case VERIFY_PWD:
            callbackVerifyPwd(jsonObject, callback);
            break;
        // GET and SET replies share this branch, and success is set first. The switch state is
        // read from smsNotifyFlag on the safety version and smsNotifyFalg otherwise, and is on
        // only for the exact value ENABLE. A missing key makes getString throw; that is logged and
        // the result is still delivered without the switch having been set.
        case GET_SMS_USER_NOTICE :
        case SET_SMS_USER_NOTICE :
        {
            SmsUserNoticeResult smsUserNoticeResult = new SmsUserNoticeResult();
            smsUserNoticeResult.setSuccess(true);
            try
            {
                String flagName = RequestUrlUtil.isSafeteyVersion() ? "smsNotifyFlag" : "smsNotifyFalg";
                boolean isOpen  = jsonObject.getString(flagName).equals("ENABLE");
                smsUserNoticeResult.setSmsSwitch(isOpen);
            }
            catch (Exception e)
            {
                Logger.error(logTag, "data is null");
            }      
            callback.handle(smsUserNoticeResult);
            break;
        }
        case GET_GATEWAY_STATUS:
            callbackQeuryGatewayStatus(jsonObject, callback);
            break;
        // Builds FamilyResigterInfo from the getAccountsNew reply. isJoin is compared with true
        // ignoring case, so TRUE or True count as joined while any other value or an absent key
        // means not joined.
        case 5045:
        {
            FamilyResigterInfo familyResigterInfo = new FamilyResigterInfo();
            boolean isJoin = "true".equalsIgnoreCase(JsonUtil.getParameter(jsonObject, "isJoin"));
            String familyID = JsonUtil.getParameter(jsonObject, "familyID");
            String familyName  = JsonUtil.getParameter(jsonObject, "familyName");
            String createUserAccount  = JsonUtil.getParameter(jsonObject, "createUserAccount");
            familyResigterInfo.setJoinFamily(isJoin);
            familyResigterInfo.setFamilyId(familyID);
            familyResigterInfo.setFamilyName(familyName);
            familyResigterInfo.setCreatorAccount(createUserAccount);
            callback.handle(familyResigterInfo);
            break;
        }
        // The result carries only success = true; the result code checked in doResponse is what
        // decides between handle and exception.
        case  JUDGE_ACCOUNT_EXIST:
        {
            JudgeAccountExistResult accountExistResult = new JudgeAccountExistResult();
            accountExistResult.setSuccess(true);
            callback.handle(accountExistResult);
            break;
        }
        default:
            break;
        }

    }

    
    /**
     * Reports the device id held by the Request together with success, without reading the reply
     * body.
     */
    protected void callbackRegisterAndBindGateway(String deviceId ,Callback<BindGatewayResult> callback)
    {
        BindGatewayResult bindGatewayResult = new BindGatewayResult();
        bindGatewayResult.setDeviceId(deviceId);
        bindGatewayResult.setSuccess(true);
        callback.handle(bindGatewayResult);
    }
    
    
    /**
     * Reached only after doResponse found result code 0, so success is set without reading the
     * reply.
     */
    protected void callbackModifyPassword(Callback<ModifyPasswordResult> callback)
    {
        ModifyPasswordResult modifyPasswordResult = new ModifyPasswordResult();
        modifyPasswordResult.setSuccess(true);
        callback.handle(modifyPasswordResult);
    }

    /**
     * Rebuilds the cached LoginBean from the bind reply and reports the MAC of the ONT filed under
     * the current family id. That id comes from parseOntList: createFamilyID from the reply, or
     * the only ONT's family when there is exactly one. If no ONT is filed under it, the caller
     * gets -6 even though the server answered 0.
     */
    protected void callbackBindGateway(JSONObject jsonObject, Callback<BindGatewayResult> callback)
    {
        LoginBean login = MobileSDKInitalCache.getInstance().getLoginBean();
        parseLoginBean(login, jsonObject);
        MobileSDKInitalCache.getInstance().setLoginBean(login);
        ONTBean ont = login.getBindONTMap().get(login.getFamilyId());
        if (ont == null)
        {
            callback.exception(new ActionException("-6"));
        }
        else
        {
            BindGatewayResult bindGateWayResult = new BindGatewayResult();
            bindGateWayResult.setSuccess(true);
            bindGateWayResult.setDeviceId(ont.getMac());
            callback.handle(bindGateWayResult);
        }
    }

    /**
     * Drops the current family from the family, ONT and PPPoE maps of the cached LoginBean, then
     * clears the family id to an empty string. Each map is null-checked because a LoginBean that
     * never went through parseLoginBean may not have them.
     */
    protected void callbackUnbindGateway(Callback<UnbindGatewayResult> callback)
    {
        LoginBean loginBean = MobileSDKInitalCache.getInstance().getLoginBean();
        if (loginBean.getBindFamilyMap() != null)
        {
            loginBean.getBindFamilyMap().remove(loginBean.getFamilyId());
        }
        if (loginBean.getBindONTMap() != null)
        {
            loginBean.getBindONTMap().remove(loginBean.getFamilyId());
        }
        if (loginBean.getBindPPPoEMap() != null)
        {
            loginBean.getBindPPPoEMap().remove(loginBean.getFamilyId());
        }

        // Clearing the id matters because getFamilyBean lookups and later binds would otherwise
        // still point at the family that was just removed.
        loginBean.setFamilyId("");
        UnbindGatewayResult unbindGateWayResult = new UnbindGatewayResult();
        unbindGateWayResult.setSuccess(true);
        callback.handle(unbindGateWayResult);
    }

    /**
     * The order matters. PPPoE is parsed first; then families, which set the family id from the
     * first family only when none is set; then ONTs, which overwrite that id whenever the ONT list
     * is non-empty. A null bean is replaced by a new LoginBean before parsing.
     */
    private LoginBean parseLoginBean(LoginBean loginBean, JSONObject jsonObject)
    {
        if (loginBean == null)
        {
            loginBean = new LoginBean();
        }
        JSONArray pppoeArray = JsonUtil.getArrayParameter(jsonObject, "bindPPPoEList");
        parsePppoeList(loginBean, pppoeArray);
        JSONArray familyListArray = JsonUtil.getArrayParameter(jsonObject, "bindFamilyList");
        parseFamilyMapOfBean(loginBean, familyListArray);
        String createfamilyID = JsonUtil.getParameter(jsonObject, "createFamilyID");
        JSONArray onArray = JsonUtil.getArrayParameter(jsonObject, "bindONTList");
        parseOntList(createfamilyID, loginBean, onArray);
        return loginBean;
    }

    /**
     * Replaces the PPPoE map with one keyed by family id. Duplicate family ids keep the last
     * entry, and the bean's single PPPoE account ends up as that of the last parsed element. An
     * element that is not an object is logged and skipped, and an empty array still installs an
     * empty map.
     */
    private static void parsePppoeList(LoginBean loginBean, JSONArray pppoeArray)
    {
        Map<String, PPPoEBean> pppoeMap = new HashMap<String, PPPoEBean>();
        if (pppoeArray.length() > 0)
        {
            for (int i = 0; i < pppoeArray.length(); i++)
            {
                try
                {
                    JSONObject json = pppoeArray.getJSONObject(i);
                    PPPoEBean pppoe = new PPPoEBean();
                    pppoe.setFamilyId(JsonUtil.getParameter(json, "familyID"));
                    pppoe.setPppoeAccount(JsonUtil.getParameter(json, "PPPoEAccount"));
                    // The bean-level account is overwritten on each element, so with families F1
                    // then F2 it holds F2's account after the loop.
                    loginBean.setPppoeAccount(pppoe.getPppoeAccount());
                    pppoeMap.put(pppoe.getFamilyId(), pppoe);
                }
                catch (JSONException e1)
                {
                    Logger.error(logTag, "", e1);
                }
            }

        }
        loginBean.setBindPPPoEMap(pppoeMap);

    }

    /**
     * Replaces the family map with one keyed by familyID, converting the state text through
     * ServiceState.createServiceState. Later duplicates overwrite earlier ones, and an empty array
     * installs an empty map.
     */
    protected void parseFamilyMapOfBean(LoginBean loginBean, JSONArray familyListArray)
    {
        Map<String, FamilyBean> familyMap = new HashMap<String, FamilyBean>();
        if (familyListArray.length() > 0)
        {
            for (int i = 0; i < familyListArray.length(); i++)
            {
                try
                {
                    JSONObject json = familyListArray.getJSONObject(i);
                    FamilyBean family = new FamilyBean();

                    family.setFamilyId(JsonUtil.getParameter(json, "familyID"));
                    family.setFamilyName(JsonUtil.getParameter(json, "familyName"));
                    family.setState(ServiceState.createServiceState(JsonUtil.getParameter(json, "state")));
                    family.setAdminAccountId(JsonUtil.getParameter(json, "adminAccountId"));
                    family.setAdminAccount(JsonUtil.getParameter(json, "adminAccount"));
                    family.setMac(JsonUtil.getParameter(json, "mac"));

                    familyMap.put(family.getFamilyId(), family);
                    // The current family is seeded only from element 0 and only when the bean has
                    // none. If element 0 fails to parse, no later element sets the id.
                    if (StringUtils.isEmpty(loginBean.getFamilyId()) && i == 0)
                    {
                        loginBean.setFamilyId(JsonUtil.getParameter(json, "familyID"));
                    }
                }
                catch (JSONException e1)
                {
                    Logger.error(logTag, "", e1);
                }
            }

        }
        loginBean.setBindFamilyMap(familyMap);

    }

    /**
     * Replaces the ONT map with one keyed by family id; isIntellONT is true only for the string 1.
     * The current family id changes only when the list is non-empty.
     */
    private static void parseOntList(String createFaimilyId, LoginBean loginBean, JSONArray onArray)
    {
        Map<String, ONTBean> ontMap = new HashMap<String, ONTBean>();
        if (onArray.length() > 0)
        {
            for (int i = 0; i < onArray.length(); i++)
            {
                try
                {
                    JSONObject json = onArray.getJSONObject(i);
                    ONTBean ontBean = new ONTBean();
                    ontBean.setInitialConfig(JsonUtil.getParameter(json, "initialConfig"));
                    ontBean.setPppoeAccount(JsonUtil.getParameter(json, "PPPoEAccount"));
                    ontBean.setSn(JsonUtil.getParameter(json, "sn"));
                    ontBean.setModel(JsonUtil.getParameter(json, "model"));
                    ontBean.setLoid(JsonUtil.getParameter(json, "LOID"));
                    ontBean.setPlatformID(JsonUtil.getParameter(json, "PlatformID"));
                    ontBean.setVendor(JsonUtil.getParameter(json, "vendor"));
                    ontBean.setDeviceType(JsonUtil.getParameter(json, "devict_type"));
                    ontBean.setFamilyId(JsonUtil.getParameter(json, "familyID"));
                    ontBean.setMac(JsonUtil.getParameter(json, "mac"));
                    ontBean.setOntName(JsonUtil.getParameter(json, "ontName"));

                    ontBean.setIntellONT("1".equals(JsonUtil.getParameter(json, "isIntellONT")));

                    ontMap.put(ontBean.getFamilyId(), ontBean);

                    // With no createFamilyID and exactly one ONT, that ONT's family becomes the
                    // target. Example: an empty createFamilyID and one ONT in F1 gives F1; an
                    // empty createFamilyID and ONTs in F1 and F2 leaves it empty.
                    if (StringUtils.isEmpty(createFaimilyId) && 1 == onArray.length())
                    {
                        createFaimilyId = ontBean.getFamilyId();

                    }
                }
                catch (JSONException e1)
                {
                    Logger.error(logTag, "", e1);
                }
            }

            // An empty result is written as an empty string, so a reply with several ONTs and no
            // createFamilyID clears any family id set earlier by parseFamilyMapOfBean.
            if (!StringUtils.isEmpty(createFaimilyId))
            {
                loginBean.setFamilyId(createFaimilyId);
            }
            else
            {
                loginBean.setFamilyId("");
            }
        }
        loginBean.setBindONTMap(ontMap);
    }

    /**
     * bindONTList arrives here as key=value text, not JSON, and this chain of replacements
     * rewrites it into JSON. Co., Ltd is collapsed first because its comma and space would
     * otherwise split a value. The result maps each familyID to its mac and tenantInfo.
     */
    private static Map<String, Map<String, String>> parseTenantMap(String tenantInfoString)
    {
        Map<String, Map<String, String>> tenantMap = new HashMap<String, Map<String, String>>();
        // Trace for [{familyID=12, mac=AA}]: removing spaces gives [{familyID=12,mac=AA}]; the =
        // and , rewrites put quote-colon-quote and quote-comma-quote between keys and values;
        // quotes are then added after { and before }, giving [{"familyID":"12","mac":"AA"}]. The
        // last four replacements remove quotes that end up next to nested braces or brackets.
        tenantInfoString = tenantInfoString.replaceAll("Co\\., Ltd", "Co.Ltd").replaceAll(" ", "")
                .replaceAll("=", "\":\"").replaceAll(",", "\",\"").replaceAll("\\{", "\\{\"")
                .replaceAll("\\}", "\"\\}").replaceAll("\"\\{", "\\{").replaceAll("\\}\"", "\\}")
                .replaceAll("\"\\[", "\\[").replaceAll("\\]\"", "\\]");

        try
        {
            // If the rewritten text is not a JSON array, the error is logged and an empty map is
            // returned. If one element fails to parse, the entries added before it stay in the
            // map.
            JSONArray tenantIdList = new JSONArray(tenantInfoString);
            for (int i = 0; i < tenantIdList.length(); i++)
            {
                JSONObject json = tenantIdList.getJSONObject(i);
                String familyId = JsonUtil.getParameter(json, "familyID");
                String mac = JsonUtil.getParameter(json, "mac");
                String tenantInfo = JsonUtil.getParameter(json, "tenantInfo");
                Map<String, String> gateway = new HashMap<String, String>();
                gateway.put("mac", mac);
                gateway.put("tenantInfo", tenantInfo);
                tenantMap.put(familyId, gateway);
            }
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "", e);
        }
        return tenantMap;

    }

    /**
     * Combines two text fields of the reply. bindONTList, read through parseTenantMap, gives mac
     * and tenantInfo per family id, and bindFamilyList, read through parseBindList, gives name,
     * admin account and state. The finished list goes to the callback even when it is empty.
     */
    private static void handleUserBindedGateways(JSONObject jsonObject, Callback<List<UserBindedGateway>> callback)
    {
        String tenantInfoString = JsonUtil.getParameter(jsonObject, "bindONTList");
        Map<String, Map<String, String>> tenantMap = parseTenantMap(tenantInfoString);
        List<UserBindedGateway> userBindedGatewayList = new ArrayList<UserBindedGateway>();
        String[] keyNames = { "familyID", "familyName", "adminAccount", "state" , "adminAccountId"};
        String bindListStr = JsonUtil.getParameter(jsonObject, "bindFamilyList"); 
        JSONArray gatewayArray = parseBindList(bindListStr, keyNames);
        if (gatewayArray.length() > 0)
        {
            for (int i = 0; i < gatewayArray.length(); i++)
            {
                UserBindedGateway bindGateway = new UserBindedGateway();
                try
                {
                    JSONObject json = gatewayArray.getJSONObject(i);
                    String familyId = JsonUtil.getParameter(json, "familyID");
                    // A family appears in the result only if its id is also present in the tenant
                    // map, so a family with no matching bindONTList entry is left out.
                    Map<String, String> gateWayInfo = tenantMap.get(familyId);
                    if (gateWayInfo != null)
                    {
                        String mac = gateWayInfo.get("mac");
                        String tenantInfo = gateWayInfo.get("tenantInfo");
                        TenantInfo tenant = new TenantInfo();
                        // A non-empty tenantInfo is parsed as JSON into TenantInfo, and an empty
                        // one leaves a default TenantInfo. A JSON error drops only that family,
                        // which is logged.
                        if (!StringUtils.isEmpty(tenantInfo))
                        {
                            JSONObject tenantJson = new JSONObject(tenantInfo);
                            tenant = new TenantInfo(tenantJson);
                        }
                        bindGateway.setDeviceId(mac);
                        bindGateway.setTenantInfo(tenant);
                        String gatewayNickName = JsonUtil.getParameter(json, "familyName");
                        String adminAccount = JsonUtil.getParameter(json, "adminAccount");
                        ServiceState state = ServiceState.createServiceState(JsonUtil.getParameter(json, "state"));
                        bindGateway.setGatewayNickname(gatewayNickName);
                        bindGateway.setManagerAccount(adminAccount);
                        bindGateway.setServiceState(state);
                        userBindedGatewayList.add(bindGateway);

                    }

                }
                catch (JSONException e)
                {
                    Logger.error(logTag, "", e);
                }
            }
        }

        callback.handle(userBindedGatewayList);
    }      
 
    /**
     * Builds the VerifyCode from sessionId and, when the verifyCode field is non-empty, an image
     * produced by BitmapUtil.getImage from that field. When the field is empty the image is null
     * and only the session id is useful.
     */
    protected void callbackGetVerifyCodeForRegister(JSONObject jsonObject, final Callback<VerifyCode> callback)
    {
        String sessionId = JsonUtil.getParameter(jsonObject, "sessionId");
        String verifyCodeBase64 =  JsonUtil.getParameter(jsonObject, "verifyCode");
        VerifyCode verifyCode = null;
        if(StringUtils.isEmpty(verifyCodeBase64))
        {
            verifyCode = new VerifyCode(null,sessionId);
        }
        else
        {
            Bitmap image = BitmapUtil.getImage(verifyCodeBase64);
            verifyCode = new VerifyCode(image,sessionId);
        } 
        callback.handle(verifyCode);       
    }
    
    /**
     * Find-password replies carry only a session id, which the caller passes back to findPassword.
     */
    protected void callbackGetVerifyCodeForPwd(JSONObject jsonObject, final Callback<VerifyCodeInfo> callback)
    {
        String sessionId = JsonUtil.getParameter(jsonObject, "sessionId");
        VerifyCodeInfo verifyCodeInfo = new VerifyCodeInfo();
        verifyCodeInfo.setSessionId(sessionId);
        callback.handle(verifyCodeInfo);
    }
    
    /**
     * Bind replies carry only a session id, so the image argument of VerifyCode is always null
     * here.
     */
    protected void callbackGetVerifyCodeForBind(JSONObject jsonObject, final Callback<VerifyCode> callback)
    {
        String sessionId = JsonUtil.getParameter(jsonObject, "sessionId");
        VerifyCode code = new VerifyCode(null, sessionId);
        callback.handle(code);
    }
    
    
    /**
     * Requests a registration verification code. ACCOUNT type needs no account name and uses
     * REGISTER_BY_ACCOUNT. Other types require the account, and PHONE maps to REGISTER_BY_PHONE
     * while any remaining type maps to REGISTER_BY_EMAIL. GET_VERIFY_CODE_FOR_REGISTER routes the
     * reply to callbackGetVerifyCodeForRegister.
     */
    @Override
    public void getVerifyCodeForRegister(GetVerifyCodeParam getVreifyCodeParam, Callback<VerifyCode> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if(getVreifyCodeParam == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        AccountType accountType = getVreifyCodeParam.getAccountType();
        String userName = getVreifyCodeParam.getAccount();
        String mac = getVreifyCodeParam.getMac();
        if(accountType == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        VerifyCodeType verifyCodeType;
        // Example: AccountType.ACCOUNT with an empty account still sends a request, while
        // AccountType.PHONE with an empty account fails with -5.
        if(AccountType.ACCOUNT == accountType)
        {
            verifyCodeType = VerifyCodeType.REGISTER_BY_ACCOUNT;
        }
        else
        {
            if(StringUtils.isEmpty(userName))
            {
                callback.exception(new ActionException("-5"));
                return;
            }
            verifyCodeType = AccountType.PHONE == accountType ? VerifyCodeType.REGISTER_BY_PHONE : VerifyCodeType.REGISTER_BY_EMAIL;
        }
        JSONObject paramObj = UserWrapper.createRegisterVerifyCodePacket(verifyCodeType, getVreifyCodeParam.getAccount(), mac);
        sendRequest(RestUtil.getUrl("rest/getVerifyCode?", paramObj), Method.GET, GET_VERIFY_CODE_FOR_REGISTER, callback, null); 
    }
    
    /**
     * Requests a code for password recovery. Find type and send type must agree: PHONE needs
     * SendType.PHONE and EMAIL needs SendType.EMAIL. Any other find type passes the send type into
     * the packet with FIND_PASSWORD_BY_ACCOUNT.
     */
    @Override
    public void getVerifyCodeForFindpwd(VerifyCodeForFindpwdParam findpwdParam, Callback<VerifyCodeInfo> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if(findpwdParam == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        FindType findType = findpwdParam.getFindType();
        SendType sendType = findpwdParam.getSendType();
        String userName = findpwdParam.getAccount();
        // Example: FindType.PHONE with SendType.EMAIL fails with -5 before anything is sent, while
        // a find type other than PHONE or EMAIL accepts any non-null send type.
        if (findType == null || sendType == null || StringUtils.isEmpty(userName)
                || (findType == FindType.PHONE && sendType != SendType.PHONE)
                || (findType == FindType.EMAIL && sendType != SendType.EMAIL))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject paramObj;
        if (findType == FindType.PHONE)
        {
            paramObj = UserWrapper.createVerifyCodePacket(VerifyCodeType.FIND_PASSWORD_BY_PHONE,
                    findpwdParam.getAccount());
        }
        else if (findType == FindType.EMAIL)
        {
            paramObj = UserWrapper.createVerifyCodePacket(VerifyCodeType.FIND_PASSWORD_BY_EMAIL,
                    findpwdParam.getAccount());
        }
        else
        {
            paramObj = UserWrapper.createVerifyCodePacket(VerifyCodeType.FIND_PASSWORD_BY_ACCOUNT,
                    sendType, findpwdParam.getAccount());
        }
        sendRequest(RestUtil.getUrl("rest/getVerifyCode?", paramObj), Method.GET, GET_VERIFY_CODE_FOR_PWD, callback, null); 
    }
    
    
    /**
     * Requests a code for linking a phone or email. PHONE and EMAIL pick CHECK_USER_BIND_PHONE or
     * CHECK_USER_BIND_EMAIL, and any other bind type is answered with -8 without a request.
     */
    @Override
    public void getVerifyCodeForBind(VerifyCodeForBindParam getVreifyCodeParam, Callback<VerifyCode> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if(getVreifyCodeParam == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        String userName = getVreifyCodeParam.getAccount();
        BindType bindType = getVreifyCodeParam.getBindType();
        if(StringUtils.isEmpty(userName) || bindType == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject paramObj;
        // When RequestUrlUtil.isSafeteyVersion is true the packet comes from
        // createSafetyVerifyCodePacket, otherwise from createVerifyCodePacket; the verify-code
        // type and account are the same either way.
        if(BindType.PHONE == bindType)
        {
            paramObj = RequestUrlUtil.isSafeteyVersion() ? UserWrapper.createSafetyVerifyCodePacket(VerifyCodeType.CHECK_USER_BIND_PHONE, userName) : UserWrapper.createVerifyCodePacket(VerifyCodeType.CHECK_USER_BIND_PHONE, userName);            
        }
        else if (BindType.EMAIL == bindType)
        {
            paramObj = RequestUrlUtil.isSafeteyVersion() ? UserWrapper.createSafetyVerifyCodePacket(VerifyCodeType.CHECK_USER_BIND_EMAIL, userName) : UserWrapper.createVerifyCodePacket(VerifyCodeType.CHECK_USER_BIND_EMAIL, userName);
        }
        else
        {
            callback.exception(new ActionException("-8"));
            return;
        }
        sendRequest(RestUtil.getUrl("rest/getVerifyCode?", paramObj), Method.GET, GET_VERIFY_CODE_FOR_BIND, callback, null);
    }
    
    
    /**
     * 
     * 注册后的信息接口处理
     * 
     * @param callback
     */
    protected void callbackRegister(Callback<RegisterResult> callback)
    {
        // Reached only after doResponse found result code 0, so the result is success without
        // inspecting the reply.
        RegisterResult registResult = new RegisterResult();
        registResult.setSuccess(true);
        callback.handle(registResult);
    }

    /**
     * 
     * 绑定后的信息接口处理
     * 
     * @param callback
     */
    protected void callbackBindUserInfo(Callback<BindUserInfoResult> callback)
    {
        // Like callbackRegister, this reports success on code 0 without reading the reply.
        BindUserInfoResult bindUserInfoResult = new BindUserInfoResult();
        bindUserInfoResult.setSuccess(true);
        callback.handle(bindUserInfoResult);
    }

    /**
     * 
     * 忘记密码后的信息处理接口
     * 
     * @param callback
     */
    protected void callbackForgetPassword(Callback<FindPasswordResult> callback)
    {
        // Reports success on code 0; the reply body is not used.
        FindPasswordResult findPasswordResult = new FindPasswordResult();
        findPasswordResult.setSuccess(true);
        callback.handle(findPasswordResult);
    }
    
    /**
     * Reports success on code 0; the new nickname is not echoed back.
     */
    protected void callbackSetUserNickname(Callback<SetUserNicknameResult> callback)
    {
        SetUserNicknameResult result = new SetUserNicknameResult();
        result.setSuccess(true);
        callback.handle(result);
    }
    
    /**
     * Maps photoMD5 to the head portrait MD5, name to the nickname, plus userAccount and phone;
     * the email and default-account flag are not set here.
     */
    protected UserInfo json2UserInfo(JSONObject jsonObject)
    {
        UserInfo userInfo = new UserInfo();
        String headPortraitMd5 = JsonUtil.getParameter(jsonObject, "photoMD5");
        String phone = JsonUtil.getParameter(jsonObject, "phone"); 
        String nickname = JsonUtil.getParameter(jsonObject, "name");
        String userAccount = JsonUtil.getParameter(jsonObject, "userAccount");
        userInfo.setHeadPortraitMd5(headPortraitMd5);
        userInfo.setNickname(nickname);
        userInfo.setUserAccount(userAccount);
        userInfo.setPhone(phone);
        return userInfo;
    }

    /**
     * Reads bindInfoList from the nested systemParaResult string. bindType 1 fills the phone and 2
     * fills the email, and other types are ignored. Without systemParaResult, or after a JSON
     * error, an empty or partly filled UserInfo is still delivered through handle.
     */
    private static void callbackBindInfo(JSONObject jsonObject, Callback<UserInfo> callback)
    {
        UserInfo userInfo = new UserInfo();
        if (jsonObject.has("systemParaResult"))
        {
            try
            {
                String parameter = JsonUtil.getParameter(jsonObject, "systemParaResult");
                JSONObject systemParaResult = new JSONObject(parameter);
                JSONArray bindInfoList = new JSONArray(JsonUtil.getParameter(systemParaResult, "bindInfoList"));
                for (int i = 0; i < bindInfoList.length(); i++)
                {
                    JSONObject jsonObj = bindInfoList.getJSONObject(i);
                    String bindType = JsonUtil.getParameter(jsonObj, "bindType");
                    String bindingParam = JsonUtil.getParameter(jsonObj, "bindingParam");
                    String defaultAccount = JsonUtil.getParameter(jsonObj, "isDefaultAccount");
                    if ("1".equals(bindType))
                    {
                        userInfo.setPhone(bindingParam);
                    }
                    else if ("2".equals(bindType))
                    {
                        userInfo.setEmail(bindingParam);
                    }
                    // The default-account flag is overwritten per entry, so the last entry in the
                    // list decides it. Example: entries with isDefaultAccount 1 then 0 end with
                    // false.
                    userInfo.setDefaultAccount(defaultAccount.equals("1"));
                }
            }
            catch (JSONException e)
            {
                Logger.error(logTag,"JSONException",e);
            }
            
        }
        callback.handle(userInfo);
    }
 
    /**
     * Wraps the caller's callback in a pass-through that forwards handle and exception unchanged,
     * and sends the user info packet by POST with service number 5017, which processResult parses
     * through json2UserInfo.
     */
    @Override
    public void getUserInfo(final Callback<UserInfo> callback)
    {
        Callback<UserInfo> finalCallback = new Callback<UserInfo>() {

            @Override
            public void handle(UserInfo userInfo)
            {
                callback.handle(userInfo);

            }

            @Override
            public void exception(ActionException e)
            {
                
                callback.exception(e);
            }
        };
        
        
    
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            finalCallback.exception(new ActionException("-9"));
            return;
        }
        JSONObject jsonObject = UserWrapper.createGetUserInfoPacket();
        sendRequest(RestUtil.postUrl("rest/systemSettingAPP"), Request.Method.POST, 5017, finalCallback, jsonObject);
    }      
    
    /**
     * Delegates to the private requestBindUserInfo, which carries the init check and the 5018
     * request.
     */
    @Override
    @Deprecated
    public void getBindUserInfo(final Callback<UserInfo> callback)
    {
        requestBindUserInfo(callback);                      
    }
    
    /**
     * Takes the service explicitly and calls its private requestBindUserInfo, which is otherwise
     * reachable only through the deprecated getBindUserInfo.
     */
    static void requestBindUserInfo(BaseUserService service, Callback<UserInfo> callback)
    {
        service.requestBindUserInfo(callback);
    }

    /**
     * POSTs the bind-info packet with service number 5018; processResult answers through
     * callbackBindInfo with the phone, email and default flag.
     */
    private void requestBindUserInfo(Callback<UserInfo> callback)
    {
        
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        JSONObject jsonObject = UserWrapper.createGetBindUserInfoPacket();
        sendRequest(RestUtil.postUrl("rest/systemSettingAPP"), Request.Method.POST, 5018, callback, jsonObject);
    }
 
    /**
     * Replaces the gateway of an existing family. ontId names the current gateway and must resolve
     * to a FamilyBean in the cached LoginBean, or the caller gets 016 Invalid MAC. The new
     * gateway, named by the MAC in replaceGatewayParam, is logged in to first, and
     * ReplaceGatewayCallback continues with sendReplaceGatewayReq.
     */
    @Override
    public void replaceGateway(String ontId, ReplaceGatewayParam replaceGatewayParam, Callback<ReplaceGatewayResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        LoginBean loginBean = MobileSDKInitalCache.getInstance().getLoginBean();
        ActionException e = new ActionException("-5");
        if (StringUtils.isEmpty(ontId) || replaceGatewayParam == null
                || StringUtils.isEmpty(replaceGatewayParam.getDeviceMac()))
        {
            callback.exception(e);
            return;
        }
        // The family is resolved from the old gateway's id before the login, so an unknown ontId
        // fails without contacting the new gateway.
        FamilyBean familyBean = loginBean.getFamilyBean(ontId);
        if (familyBean == null)
        {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }
        BaseControllerService login = new BaseControllerService();

        LoginGatewayParam loginGatewayParam = new LoginGatewayParam();
        loginGatewayParam.setGatewayAdminAccount(replaceGatewayParam.getGatewayAdminAccount());
        loginGatewayParam.setGatewayAdminPassword(replaceGatewayParam.getGatewayAdminPassword());

        login.loginAssignedGateway(replaceGatewayParam.getDeviceMac(), loginGatewayParam, false,
                new ReplaceGatewayCallback(this, ontId, replaceGatewayParam, familyBean, callback, login));

    }
    
    /**
     * Sends the replace request once the gateway login (ReplaceGatewayCallback) has produced the
     * security code; the new gateway's MAC and admin account are remembered first.
     */
    static void sendReplaceGatewayReq(BaseUserService service, String ontId, ReplaceGatewayParam replaceGatewayParam,
            FamilyBean familyBean, Callback<ReplaceGatewayResult> callback, String securityCode)
    {
        // TEMP_MAC is written before the request because callbackReplaceGateway reads it back as
        // the new device id when the reply arrives; the admin credentials are stored with empty
        // strings in place of null.
        BaseSharedPreferences.setString("TEMP_MAC", replaceGatewayParam.getDeviceMac());
        BaseSharedPreferences.setString("LOCAL_USER_NAME", replaceGatewayParam.getGatewayAdminAccount() == null
                ? "" : replaceGatewayParam.getGatewayAdminAccount());
        BaseSharedPreferences.setString("LOCAL_USER_PWD", replaceGatewayParam.getGatewayAdminPassword() == null
                ? "" : replaceGatewayParam.getGatewayAdminPassword());
        service.sendReplaceGatewayReqInner(ontId, replaceGatewayParam, familyBean, callback, securityCode);
    }

    /**
     * Sends a GET to rest/app/1.0/replaceONT with family id and name, the old ontId, the new MAC
     * and the challenge code. Service number 5005 routes the reply to callbackReplaceGateway.
     */
    protected void sendReplaceGatewayReqInner(String ontId, ReplaceGatewayParam replaceGatewayParam,
            FamilyBean familyBean, Callback<ReplaceGatewayResult> replaceGatewayCallback, String challengeCode)
    {
        JSONObject jsonObj = UserWrapper.createReplaceOntPacket(familyBean.getFamilyId(), familyBean.getFamilyName(),
                ontId, replaceGatewayParam.getDeviceMac(), challengeCode);
        sendRequest(RestUtil.getUrl("rest/app/1.0/replaceONT?", jsonObj), Request.Method.GET, 5005,
                replaceGatewayCallback, jsonObj);
    }

    
    private final class ReplaceGatewayWrapCallback implements Callback<String>
    {
        private String ontId;

        private ReplaceGatewayParam replaceGatewayParam;

        private FamilyBean familyBean;

        private Callback<ReplaceGatewayResult> replaceGatewayCallback;

        private ReplaceGatewayWrapCallback(String deviceId, ReplaceGatewayParam replaceGatewayParam,
                FamilyBean familyBean, Callback<ReplaceGatewayResult> replaceGatewayCallback)
        {
            this.ontId = deviceId;
            this.replaceGatewayParam = replaceGatewayParam;
            this.familyBean = familyBean;
            this.replaceGatewayCallback = replaceGatewayCallback;
        }

        @Override
        public void handle(String challengeCode)
        {
            BaseSharedPreferences.setString("TEMP_MAC", replaceGatewayParam.getDeviceMac());
            BaseSharedPreferences.setString("LOCAL_USER_NAME", replaceGatewayParam.getGatewayAdminAccount() == null
                    ? "" : replaceGatewayParam.getGatewayAdminAccount());
            BaseSharedPreferences.setString("LOCAL_USER_PWD", replaceGatewayParam.getGatewayAdminPassword() == null
                    ? "" : replaceGatewayParam.getGatewayAdminPassword());
            sendReplaceGatewayReqInner(ontId, replaceGatewayParam, familyBean, replaceGatewayCallback, challengeCode);
            
        }

        @Override
        public void exception(ActionException e)
        {
            replaceGatewayCallback.exception(e);
        }
    }
    
    /**
     * Builds a systemSettingAPP request for the extended info of the family that deviceId belongs
     * to, and answers 016 Invalid MAC when the cached LoginBean has no family for it. The request
     * is sent as a GET with service number 5023.
     */
    @Override
    public void getBalanceInfo(String deviceId, Callback<BalanceInfo> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        JSONObject data = UserWrapper.creatBasicData();
        
        JSONObject parmeter = new JSONObject();
        try
        {
            LoginBean loginBean = MobileSDKInitalCache.getInstance().getLoginBean();
            FamilyBean familyBean = loginBean.getFamilyBean(deviceId);
            if(familyBean == null)
            {
                callback.exception(new ActionException("016", "Invalid MAC"));
                return;
            }
            String familyID = familyBean.getFamilyId();
            
            JSONArray familyIDList = new JSONArray();
            familyIDList.put(familyID);
            // systemPara holds a JSON string rather than a nested object: setType
            // GET_FAMILY_EXT_INFO with a one-element familyIDList.
            parmeter.put("setType", "GET_FAMILY_EXT_INFO");
            parmeter.put("familyIDList", familyIDList);
            data.put("systemPara", parmeter.toString());
        }
        catch (JSONException e)
        {
            callback.exception(new ActionException("-5"));
        }
                
        sendRequest(RestUtil.getUrl("rest/systemSettingAPP", data), Request.Method.GET, 5023, callback, data);
        
    }

    /**
     * Transfers the admin role of a gateway. Only deviceId is checked; param is handed to
     * createTransferAdminRightsPacket as given. Service number 5040 leads to
     * callbackTransAdminRights, which reports success.
     */
    @Override
    public void transferAdminRights(String deviceId, TransferAdminRightsParam param,
            Callback<TransferAdminRightsResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
      
        JSONObject jsonObject = UserWrapper.createTransferAdminRightsPacket(param);
        sendRequest(RestUtil.getUrl("rest/transferFamilyAdmin?", jsonObject), Request.Method.GET, 5040, callback,
                jsonObject);
        
    }
    
    /**
     * Requests a transfer-admin verification code with no extra parameters. deviceId must be
     * non-empty but does not go into the packet here. The reply, routed by
     * GET_VERIFY_CODE_FOR_TRANS_ADMIN, yields a VerifyCode holding only the session id.
     */
    @Override
    public void getVerifyCodeForTransferAdminRights(String deviceId, final Callback<VerifyCode> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject jsonObject = UserWrapper.createVerifyCodePacket(VerifyCodeType.TRANSFER_ADMIN_RIGHTS);
        sendRequest(RestUtil.getUrl("rest/getVerifyCode?", jsonObject), Request.Method.GET, GET_VERIFY_CODE_FOR_TRANS_ADMIN, callback,
                jsonObject);        
    }
    
    /**
     * Overload that adds VerifyCodeForTransferAdminParam to the packet. It is routed like the
     * other overload and differs in its choice of packet builder.
     */
    @Override
    public void getVerifyCodeForTransferAdminRights(String deviceId,VerifyCodeForTransferAdminParam param, final Callback<VerifyCode> callback)
    {   
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The safety-version builder is chosen when RequestUrlUtil.isSafeteyVersion is true; both
        // builders receive the same type and param.
        JSONObject jsonObject = RequestUrlUtil.isSafeteyVersion() ? UserWrapper.createSafetyVerifyCodePacket(VerifyCodeType.TRANSFER_ADMIN_RIGHTS, param) : UserWrapper.createVerifyCodePacket(VerifyCodeType.TRANSFER_ADMIN_RIGHTS,param);
        sendRequest(RestUtil.getUrl("rest/getVerifyCode?", jsonObject), Request.Method.GET, GET_VERIFY_CODE_FOR_TRANS_ADMIN, callback,
                jsonObject);
        
    }
    

    /**
     * Adds the caller's account to a family that a gateway belongs to. The gateway admin
     * credentials are stored in preferences first, before the init check. Family id, account,
     * device MAC and user-name type are required. The method then logs in to the gateway and lets
     * JoinFamilyCallback send the join request.
     */
    @Override
    public void joinFamily(final JoinFamilyParam joinFamilyParam, Callback<JoinFamilyResult> callback)
    {
        String userName = joinFamilyParam.getGatewayAdminAccount();
        BaseSharedPreferences.setString("LOCAL_USER_NAME", userName == null ? "" : userName);
        String password = joinFamilyParam.getGatewayAdminPassword();
        BaseSharedPreferences.setString("LOCAL_USER_PWD", password == null ? "" : password);
        
        
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        // A null user-name type is rejected here because sendJoinFamilyRequest calls getValue on
        // it.
        if (StringUtils.isEmpty(joinFamilyParam.getFamilyId()) || StringUtils.isEmpty(joinFamilyParam.getAccount())
                || StringUtils.isEmpty(joinFamilyParam.getDeviceMac()) || joinFamilyParam.getUserNameTpye() == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        BaseControllerService login = new BaseControllerService();

        LoginGatewayParam bindGatewayParam = new LoginGatewayParam();
        bindGatewayParam.setGatewayAdminAccount(joinFamilyParam.getGatewayAdminAccount());
        bindGatewayParam.setGatewayAdminPassword(joinFamilyParam.getGatewayAdminPassword());
        login.loginAssignedGateway(joinFamilyParam.getDeviceMac(), bindGatewayParam, false,
                new JoinFamilyCallback(this, joinFamilyParam, callback, login));
    }

    private final class JoinFamilyWrapCallback implements Callback<String>
    {
        private JoinFamilyParam joinFamilyParam;

        private Callback<JoinFamilyResult> callback;

        private JoinFamilyWrapCallback(JoinFamilyParam joinFamilyParam, Callback<JoinFamilyResult> callback)
        {
            this.joinFamilyParam = joinFamilyParam;
            this.callback = callback;
        }

        @Override
        public void handle(String token)
        {
            sendJoinFamilyRequest(joinFamilyParam, token, callback);
        }

        @Override
        public void exception(ActionException e)
        {
            callback.exception(e);
        }
    }

    /**
     * Adds the account to the family with SendType.ONESELF and the token from the gateway login.
     * Service number 5041 routes the reply to callbackJoinFamily, which reports failure when
     * failedList is non-empty.
     */
    protected void sendJoinFamilyRequest(JoinFamilyParam joinFamilyParam, String token, Callback<JoinFamilyResult> callback)
    {
        JSONObject jsonObject = UserWrapper.createAddFamilyUsersPacket(joinFamilyParam.getFamilyId(), joinFamilyParam
                .getUserNameTpye().getValue(), buildAccountArray(joinFamilyParam.getAccount(),joinFamilyParam.getNickName()), SendType.ONESELF.getValue(), token);
        sendRequest(RestUtil.getUrl("rest/addFamilyUsers?", jsonObject), Method.GET, 5041, callback,
                jsonObject);
    }
    
    /**
     * Builds a one-element array holding bindingParam and nikeName, the field names the
     * addFamilyUsers packet uses. A JSON error is logged and leaves the array empty.
     */
    private static JSONArray buildAccountArray(String account,String nickName)
    {
        JSONArray array = new JSONArray();
        JSONObject accountJSON = new JSONObject();
        try
        {
            accountJSON.put("bindingParam", account);
            accountJSON.put("nikeName", nickName);
            array.put(accountJSON);
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "", e);
        }
        
        return array;
    }

    /**
     * Needs the server's account id rather than the account name, so it first fetches the family's
     * member list (service 5025) and looks the account up there. A missing account gives 082;
     * otherwise accountID and pwd go in a POST to rest/app/1.0/user/modifySubAccountPwd.
     */
    @Override
    public void modifySubAccountPwd(String deviceId, final ModifySubAccountPwdParam modifySubAccountPwdParam,
            final Callback<ModifySubAccountPwdResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (modifySubAccountPwdParam == null || StringUtils.isEmpty(modifySubAccountPwdParam.getAccount())
                || StringUtils.isEmpty(modifySubAccountPwdParam.getPassword()))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        LoginBean loginBean = MobileSDKInitalCache.getInstance().getLoginBean();
        FamilyBean familyBean = loginBean.getFamilyBean(deviceId);
        if(familyBean == null)
        {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }
        // The member lookup is asynchronous, so the password request is sent from inside this
        // callback, and a failure of the lookup is passed to the caller unchanged.
        getUserInfoListByGatewayInner(familyBean.getFamilyId(), new Callback<List<MemberFullInfo>>() {
            
            @Override
            public void handle(List<MemberFullInfo> list)
            {
                String account = modifySubAccountPwdParam.getAccount();
                String accountId = "";
                // The loop does not break, so if several members share the account name the last
                // match's id is used.
                for (MemberFullInfo bean : list)
                {
                    if (account.equals(bean.getUserAccount()))
                    {
                        accountId = bean.getAccountId();
                    }
                }
                // No match leaves accountId empty; the caller then gets 082 and no password
                // request is sent.
                if (StringUtils.isEmpty(accountId))
                {   
                    callback.exception(new ActionException("082"));
                }
                else
                {
                    JSONObject data = UserWrapper.creatBasicData();
                    try
                    {                   
                        data.put("accountID", accountId);
                        data.put("pwd", modifySubAccountPwdParam.getPassword());

                    }
                    catch (JSONException e)
                    {
                        callback.exception(new ActionException("-5"));
                        return;
                    }
                    sendModifySubPwdRequestInner(data,callback);               
                }
            }
            @Override
            public void exception(ActionException exception)
            {
                callback.exception(exception);             
            }
        });

    }
    
    /**
     * POST body is the basic data plus accountID and pwd; MODIFY_SUB_ACCOUNT_PWD routes the reply
     * to callbackModifySubAccountPwd.
     */
    protected void sendModifySubPwdRequestInner(JSONObject data,Callback<ModifySubAccountPwdResult> callback)
    {
       
        sendRequest(RestUtil.postUrl("rest/app/1.0/user/modifySubAccountPwd"), Request.Method.POST, MODIFY_SUB_ACCOUNT_PWD, callback, data);
    }
    
    protected void callbackModifySubAccountPwd(Callback<ModifySubAccountPwdResult> callback)
    {
        ModifySubAccountPwdResult result = new ModifySubAccountPwdResult();
        result.setSuccess(true);
        callback.handle(result);
    }

    /**
     * Sets the remark that a gateway's family shows for one member account. It resolves the family
     * from deviceId, requires a non-empty account (082 when empty), then finds the account id in
     * the member list before sending the remark.
     */
    @Override
    public void setUserComment(String deviceId, SetUserCommentParam getMemberByIdParam, final Callback<SetUserCommentResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        
        LoginBean loginBean = MobileSDKInitalCache.getInstance().getLoginBean();
        
        if(StringUtils.isEmpty(deviceId))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        FamilyBean familyBean = loginBean.getFamilyBean(deviceId);
        if(familyBean == null)
        {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }
        if(getMemberByIdParam == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        final String account = getMemberByIdParam.getAccount();
        if(StringUtils.isEmpty(account))
        {
            callback.exception(new ActionException("082"));
            return;
        }
        final String comment = getMemberByIdParam.getComment();
        // The lookup runs against the family's member list; the comment is captured as a final
        // local and sent from the callback.
        getUserInfoListByGatewayInner(familyBean.getFamilyId(), new Callback<List<MemberFullInfo>>() {
            
            @Override
            public void handle(List<MemberFullInfo> list)
            {
                String accountId = "";
                // Unlike modifySubAccountPwd this loop stops at the first member whose account
                // matches.
                for (MemberFullInfo bean : list)
                {
                    if (account.equals(bean.getUserAccount()))
                    {
                        accountId = bean.getAccountId();
                        break;
                    }
                }
                if(StringUtils.isEmpty(accountId))
                {
                    callback.exception(new ActionException("082"));
                }
                else
                {
                    // A null comment is turned into an empty string, so the request always carries
                    // a string value.
                    if(StringUtils.isEmpty(comment))
                    {
                        sendSetUserCommentRequest(accountId, "", callback);
                    }
                    else
                    {
                        sendSetUserCommentRequest(accountId, comment, callback);
                    }
                    
                }               
            }
            
            @Override
            public void exception(ActionException exception)
            {
                callback.exception(exception);
               
            }
        });       
        
    }
    
    /**
     * Sends a GET to rest/modifyAccountRemark; MODIFY_ACCOUNT_REMARK routes the reply to a success
     * result in processResult.
     */
    protected void sendSetUserCommentRequest(String accountID, String comment, Callback<SetUserCommentResult> callback)
    {
        JSONObject jsonObject = UserWrapper.createSetUserCommentPacket(accountID, comment);
        sendRequest(RestUtil.getUrl("rest/modifyAccountRemark?", jsonObject), Request.Method.GET, MODIFY_ACCOUNT_REMARK,
                callback, jsonObject);
    }

    
    /**
     * Renames the family that deviceId belongs to. Both deviceId and the new name must be
     * non-empty, and an unknown device gives 016 Invalid MAC.
     */
    @Override
    public void setGatewayNickname(String deviceId, String comment, Callback<SetGatewayNicknameResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        
        if(StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(comment))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        LoginBean loginBean = MobileSDKInitalCache.getInstance().getLoginBean();
        FamilyBean familyBean = loginBean.getFamilyBean(deviceId);
        if(familyBean == null)
        {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }

        sendSetGatewayNicknameInner(familyBean.getFamilyId(), comment, callback);

    }
    
    /**
     * POSTs the basic data with a systemPara field; SET_FAMILY_NAME routes the reply to a success
     * result.
     */
    protected void sendSetGatewayNicknameInner(String familyID, String comment, Callback<SetGatewayNicknameResult> callback)
    {   
        JSONObject data = UserWrapper.creatBasicData();
        JSONObject json;
        try
        {
            json = new JSONObject();
            // systemPara holds a JSON string with setType SET_FAMILY_NAME, familyID and name, not
            // a nested object.
            json.put("setType", "SET_FAMILY_NAME");
            json.put("familyID", familyID);
            json.put("name", comment);
            data.put("systemPara", json.toString());
        }
        catch (JSONException e)
        {
            callback.exception(new ActionException("-5"));
            return;
        }                       
        sendRequest(RestUtil.postUrl("rest/systemSettingAPP"), Request.Method.POST, SET_FAMILY_NAME, callback, data);
    }


    /**
     * Creates a sub-account in the family of deviceId. Device id, account and password are
     * required, and an unknown device gives 016 Invalid MAC.
     */
    @Override
    public void createSubAccount(String deviceId, CreateSubAccountParam createSubAccountParam,
            Callback<CreateSubAccountResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        LoginBean loginBean = MobileSDKInitalCache.getInstance().getLoginBean();
        if (StringUtils.isEmpty(deviceId) || createSubAccountParam == null
                || StringUtils.isEmpty(createSubAccountParam.getAccount())
                || StringUtils.isEmpty(createSubAccountParam.getPassword()))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        FamilyBean familyBean = loginBean.getFamilyBean(deviceId);
        if(familyBean == null)
        {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }
        String familyID = familyBean.getFamilyId();
        JSONObject data = UserWrapper.creatBasicData();
        try
        {
            data.put("familyID", familyID);
            // manageraccount takes the family's adminAccountId, the id parsed from bindFamilyList,
            // not the admin account name.
            data.put("manageraccount", familyBean.getAdminAccountId());
            data.put("account", createSubAccountParam.getAccount());
            data.put("psw", createSubAccountParam.getPassword());
            // Phone and email are optional; org.json's put removes the key for a null value, so
            // absent values are left out of the packet.
            data.put("phone", createSubAccountParam.getPhone());
            data.put("email", createSubAccountParam.getEmail());
        }
        catch (JSONException e)
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        sendCreateSubReqInner(data, callback);
        
    }
    
    /**
     * The data, password included, is encoded into the GET URL; sendRequest logs only the part
     * before the question mark.
     */
    protected void sendCreateSubReqInner(JSONObject data,Callback<CreateSubAccountResult> callback)
    {
        sendRequest(RestUtil.getUrl("rest/app/1.0/family/CreateFamilyMember?", data), Request.Method.GET, CREATE_SUBACCOUNT, callback, data);
    }
    
    protected void callbackCreateSubAccount(Callback<CreateSubAccountResult> callback)
    {
        CreateSubAccountResult createSubAccountResult = new CreateSubAccountResult();
        createSubAccountResult.setSuccess(true);
        callback.handle(createSubAccountResult);
    }

    /**
     * Central path for most requests. It builds a Request with method, callback, this service,
     * service number and URL, and attaches token and clientId from preferences as headers. It sets
     * the JSON as body only for POST and PUT, then queues the request and starts the queue. For
     * GET the json argument is not used as a body, because callers have already encoded it into
     * the URL through RestUtil.getUrl.
     */
    protected void sendRequest(String url, Method method, int serviceID, Callback<?> callback, JSONObject json)
    {    
        Request request = new Request();
        request.setMethod(method);
        request.setCallback(callback);
        request.setService(this);
        request.setServiceNumber(serviceID);
        request.setUrl(url);
        // A fresh header map per request, so changes to token or clientId in preferences take
        // effect on the next call.
        Map<String, String> map = new HashMap<String,String>();
        String token = BaseSharedPreferences.getString("token");
        map.put("token", token);
        String clientId  = BaseSharedPreferences.getString("clientId");
        map.put("clientId", clientId); 
        request.setHeader(map);
        if (Method.POST == method || Method.PUT == method)
        {
            if (json != null)
            {
                request.setBody(json.toString());
            }
            else
            {
                callback.exception(new ActionException("-7", "POST method no body"));
            }
        }
        
        RequestQueue queue = RequestQueue.getInstance();
        queue.add(request);
        queue.start();
        // Query parameters may carry passwords, so only the part before them is logged
        String logUrl = String.valueOf(url);
        // Example: rest/findPassword? followed by query parameters is logged as rest/findPassword,
        // and a URL without a question mark is logged whole; String.valueOf turns a null url into
        // the text null, so indexOf cannot fail.
        int queryIndex = logUrl.indexOf('?');
        Logger.info("UserrService", "[Request]::" + (queryIndex < 0 ? logUrl : logUrl.substring(0, queryIndex)));
    }

    /**
     * Refreshes the cached LoginBean from the reply as callbackBindGateway does, so the new
     * gateway's ONT and family maps replace the old ones.
     */
    protected void callbackReplaceGateway(JSONObject jsonObject, Callback<ReplaceGatewayResult> callback)
    {
        LoginBean login = MobileSDKInitalCache.getInstance().getLoginBean();
        parseLoginBean(login, jsonObject);
        MobileSDKInitalCache.getInstance().setLoginBean(login);
        BaseSharedPreferences.getString("mac");
        ReplaceGatewayResult replaceGatewayResult = new ReplaceGatewayResult();
        replaceGatewayResult.setSuccess(true);
        // The new device id is the MAC that sendReplaceGatewayReq stored under TEMP_MAC before the
        // request; the reply itself is not asked for it.
        replaceGatewayResult.setNewDeviceId(BaseSharedPreferences.getString("TEMP_MAC"));
        callback.handle(replaceGatewayResult);
    }

    

   
    /**
     * Lists the members of the family that deviceId belongs to. The device id is turned into a
     * family id through the cached LoginBean, and the list comes from
     * getUserInfoListByGatewayInner through MemberInfoCallback.
     */
    @Override
    public void getUserInfoListByGateway(String deviceId, final Callback<List<MemberInfo>> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        LoginBean loginBean = MobileSDKInitalCache.getInstance().getLoginBean();


        if(StringUtils.isEmpty(deviceId))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        FamilyBean familyBean = loginBean.getFamilyBean(deviceId);
        if(familyBean == null)
        {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }
        getUserInfoListByGatewayInner(familyBean.getFamilyId(), new MemberInfoCallback(callback));
    }
    
    /**
     * Adapts the full member list to the public List<MemberInfo> type and caches it, forwarding
     * exceptions unchanged.
     */
    private static final class MemberInfoCallback implements Callback<List<MemberFullInfo>>
    {
        private Callback<List<MemberInfo>> callback;
        
        public MemberInfoCallback(Callback<List<MemberInfo>> callback)
        {
            this.callback = callback;
        }

        @Override
        public void handle(List<MemberFullInfo> list)
        {
            // The elements are the same MemberFullInfo objects, upcast into a new list rather than
            // copied field by field.
            List<MemberInfo> infoList = new ArrayList<MemberInfo>();
            for (MemberFullInfo bean : list)
            {
                infoList.add(bean);
            }
            // The cached member list is replaced on each successful call, before the caller's
            // handle runs.
            MobileSDKInitalCache.getInstance().setMemberList(infoList);
            this.callback.handle(infoList);
        }

        @Override
        public void exception(ActionException exception)
        {
            this.callback.exception(exception);
           
        }
        
    }
    
    /**
     * Parses nameList into MemberFullInfo objects, skipping items that are not JSON objects. Field
     * mapping: name becomes the nickname, nikeName the comment and photoNum the phone.
     */
    protected void callbackGetUserListGatewayInner(JSONObject jsonObject, Callback<List<MemberFullInfo>> callback)
    {
        List<MemberFullInfo> infoList = new ArrayList<MemberFullInfo>();
        JSONArray array = JsonUtil.getArrayParameter(jsonObject, "nameList");
        int length = array.length();
        for (int i = 0; i < length; i++)
        {
            JSONObject item = array.optJSONObject(i);
            if (item != null)
            {
                MemberFullInfo bean = new MemberFullInfo();
                bean.setUserAccount(JsonUtil.getParameter(item, "userAccount"));
                // Admin only for the exact string 1; 0, an empty value or an absent key give
                // false.
                bean.setIfAdmin("1".equals(JsonUtil.getParameter(item, "isAdmin")));
                bean.setNickname(JsonUtil.getParameter(item, "name"));
                bean.setComment(JsonUtil.getParameter(item, "nikeName"));
                bean.setUserHeadPortraitMd5(JsonUtil.getParameter(item, "photoMD5"));
                bean.setPhone(JsonUtil.getParameter(item, "photoNum"));
                bean.setEmail(JsonUtil.getParameter(item, "email"));
                bean.setAccountId(JsonUtil.getParameter(item, "accountID"));
                // lastLoginTime is read as milliseconds since the epoch for java.util.Date. A
                // missing or zero value gives a null date. Example: 0 gives null and 1000 gives
                // one second after the epoch.
                long lastLoginTimeVal = item.optLong("lastLoginTime");
                bean.setLastLoginDate(lastLoginTimeVal == 0l ? null : new Date(lastLoginTimeVal));
                infoList.add(bean);
            }
        }
        callback.handle(infoList);
    }

    /**
     * Shares a gateway with other accounts. Account type must be PHONE or ACCOUNT and send type
     * PHONE or ACCOUNT; for example AccountType.EMAIL or SendType.EMAIL fails with -5. The family
     * comes from deviceId through the cached LoginBean.
     */
    @Override
    public void shareGateway(String deviceId, ShareGatewayParam shareGatewayBean, Callback<ShareGatewayResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        LoginBean loginBean = MobileSDKInitalCache.getInstance().getLoginBean();
        // A null account list is rejected, but an empty one passes and produces an empty account
        // array.
        if (StringUtils.isEmpty(deviceId) || shareGatewayBean == null || shareGatewayBean.getAccountInfoList() == null
                || (AccountType.PHONE != shareGatewayBean.getAccountType() && AccountType.ACCOUNT != shareGatewayBean
                        .getAccountType())
                        || (SendType.PHONE != shareGatewayBean.getSendType() && SendType.ACCOUNT != shareGatewayBean.getSendType()))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        FamilyBean familyBean = loginBean.getFamilyBean(deviceId);
        if(familyBean == null)
        {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }
        JSONArray accountArray = new JSONArray();
        try
        {
            // Each ShareGatewayAccount becomes an object with bindingParam and nikeName. A JSON
            // error stops the loop, keeps the accounts added so far, and is only logged.
            for (ShareGatewayAccount shareAccount : shareGatewayBean.getAccountInfoList())
            {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("bindingParam", shareAccount.getAccount());
                jsonObj.put("nikeName", shareAccount.getComment());
                accountArray.put(jsonObj);
            }
        }
        catch (JSONException e1)
        {
            Logger.error(logTag, "", e1);
        }

        sendShareGatewayReqInner(shareGatewayBean, callback, familyBean, accountArray);

    }

    /**
     * Sends a GET to rest/addFamilyUsers with family id, account type, the account array and send
     * type; ADD_FAMILY_USERS routes the reply to callbackShareGateway.
     */
    protected void sendShareGatewayReqInner(ShareGatewayParam shareGatewayBean, Callback<ShareGatewayResult> callback,
            FamilyBean familyBean, JSONArray accountArray)
    {
        JSONObject jsonObj = UserWrapper.createAddFamilyUsersPacket(familyBean.getFamilyId(), shareGatewayBean
                .getAccountType().getValue(), accountArray, shareGatewayBean.getSendType().getValue());
        sendRequest(RestUtil.getUrl("rest/addFamilyUsers?", jsonObj), Request.Method.GET, ADD_FAMILY_USERS, callback,
                jsonObj);
    }
    
    /**
     * Success is true whenever the server code was 0, even if every account ended up in
     * failedList; per-account outcomes are in successList and failList.
     */
    private static void callbackShareGateway(JSONObject jsonObject,Callback<ShareGatewayResult> callback)
    {
        ShareGatewayResult result = new ShareGatewayResult();
        result.setSuccess(true);
        List<ShareGatewayAccountResult> addList = new ArrayList<ShareGatewayAccountResult>();
        // Items that are not JSON objects are skipped in both lists, and a failed entry also
        // carries failedReason and addtionalInfo.
        JSONArray addArray = JsonUtil.getArrayParameter(jsonObject, "okList");
        if (addArray != null)
        {
            int len = addArray.length();
            for (int i = 0; i < len; i++)
            {
                JSONObject item = addArray.optJSONObject(i);
                if (item != null)
                {
                    ShareGatewayAccountResult bean = new ShareGatewayAccountResult();
                    bean.setAccount(JsonUtil.getParameter(item, "account"));
                    addList.add(bean);
                }
            }
        }
        result.setSuccessList(addList);
        
        List<ShareGatewayAccountResult> failList = new ArrayList<ShareGatewayAccountResult>();
        JSONArray failArray = JsonUtil.getArrayParameter(jsonObject, "failedList");
        if (failArray != null)
        {
            int len = failArray.length();
            for (int i = 0; i < len; i++)
            {
                JSONObject item = failArray.optJSONObject(i);
                if (item != null)
                {
                    ShareGatewayAccountResult bean = new ShareGatewayAccountResult();
                    bean.setAccount(JsonUtil.getParameter(item, "account"));
                    bean.setFailedReason(JsonUtil.getParameter(item, "failedReason"));
                    bean.setAddtionalInfo(JsonUtil.getParameter(item, "addtionalInfo"));
                    failList.add(bean);
                }
            }
        }
        result.setFailList(failList);
        callback.handle(result);
    }

    /**
     * Removes accounts from the family of ontId. The account names are first resolved to account
     * ids through the member list, and the ids are sent in one delete request.
     */
    @Override
    public void unshareGateway(String ontId, final UnshareGatewayParam unshareGatewayParam,
            final Callback<UnshareGatewayResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        LoginBean loginBean = MobileSDKInitalCache.getInstance().getLoginBean();
        if (StringUtils.isEmpty(ontId) || unshareGatewayParam == null || unshareGatewayParam.getAccountList() == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        final FamilyBean familyBean = loginBean.getFamilyBean(ontId);
        if(familyBean == null)
        {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }
        getUserInfoListByGatewayInner(familyBean.getFamilyId(), new Callback<List<MemberFullInfo>>() {
         
            @Override
            public void handle(List<MemberFullInfo> list)
            {
                JSONArray accountArray = new JSONArray();
                // Empty names are skipped, and a name with no matching member adds nothing. If no
                // names match, the request goes out with an empty array.
                for (String account : unshareGatewayParam.getAccountList())
                {
                    if (!StringUtils.isEmpty(account))
                    {
                        for(MemberFullInfo bean : list)
                        {
                            if(account.equals(bean.getUserAccount()))
                            {
                                accountArray.put(bean.getAccountId());
                            }
                        }
                    }
                }      
                String familyID =  familyBean.getFamilyId();
                // The request is sent from inside the lookup callback, after the ids are known.
                unshareGatewayInner(accountArray, familyID, callback);
            }
            
            @Override
            public void exception(ActionException exception)
            {
                callback.exception(exception);                
            }
        });
    }

    /**
     * Sends a GET to rest/delFamilyUsers; service number 5027 routes the reply to
     * callbackUnshareGateway.
     */
    protected void unshareGatewayInner(JSONArray accountArray, String familyID, Callback<UnshareGatewayResult> callback)
    {
        JSONObject jsonObject = UserWrapper.createDelFamilyUsersPacket(familyID, accountArray);
        sendRequest(RestUtil.getUrl("rest/delFamilyUsers?", jsonObject), Method.GET, 5027, callback,
                jsonObject);
    }
    
    
    protected void callbackUnshareGateway(Callback<UnshareGatewayResult> callback)
    {
        UnshareGatewayResult result = new UnshareGatewayResult();
        result.setSuccess(true);
        callback.handle(result);
        
    }

    /**
     * Leaves the shared family of ontId; an unknown device gives 016 Invalid MAC, and the quit
     * request carries only the family id.
     */
    @Override
    public void quitShareGateway(String ontId, Callback<QuitShareGatewayResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        LoginBean loginBean = MobileSDKInitalCache.getInstance().getLoginBean();
        ActionException e = new ActionException("-5");
        if (StringUtils.isEmpty(ontId))
        {
            callback.exception(e);
            return;
        }
        FamilyBean familyBean = loginBean.getFamilyBean(ontId);
        if(familyBean == null)
        {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }
        String familyId = familyBean.getFamilyId();
        sendQuitFamilyRequest(callback, familyId);
    }
    
    /**
     * Sends a GET to rest/quitFamily; service number 5028 routes the reply to
     * callbackQuitShareGateway.
     */
    protected void sendQuitFamilyRequest(Callback<QuitShareGatewayResult> callback, String familyId)
    {
        JSONObject jsonObject = UserWrapper.createQuitFamilyPacket(familyId);
        sendRequest(RestUtil.getUrl("rest/quitFamily?", jsonObject), Request.Method.GET, 5028, callback, jsonObject);
    }
    
    
    protected void callbackQuitShareGateway(Callback<QuitShareGatewayResult> callback)
    {
        QuitShareGatewayResult result = new QuitShareGatewayResult();
        result.setSuccess(true);
        callback.handle(result);
    }
    
    /**
     * 将返回字符串按网关拆分成各个网关Json串，再从Json中取出相应的字段值
     */
    private static JSONArray parseBindList(String bindList, String[] keyNames)
    {
        // Works on text of the form key=value, key=value per family, with families joined by }, {.
        // Each chunk yields one object with the five keys. A value runs from just after key= up to
        // the next comma. Text of two characters or fewer, such as [], gives an empty array.
        // keyNames must hold at least five names, because exactly five are copied.
        JSONArray newJsonArray = new JSONArray();

        if (!StringUtils.isEmpty(bindList) && 2 < bindList.length())
        {

            // Splitting on }, { leaves the leading [{ on the first chunk and the trailing }] on
            // the last, which is why the last value is cut at the last closing brace.
            String itemList[] = bindList.split("\\}, \\{");
            for (String item : itemList)
            {
                // A copy is sorted per chunk, so keyNames stays in its given order for the next
                // chunk.
                String newKeyNames[] = new String[5];
                System.arraycopy(keyNames, 0, newKeyNames, 0, 5);

                int[] index = new int[newKeyNames.length];
                for (int i = 0; i < 5; i++)
                {
                    // Positions of key= in the chunk, or -1 when the key is absent.
                    index[i] = item.indexOf(newKeyNames[i] + "=");
                }

                // 排序是因为, item中需要根据关键字的先后顺序进行截取, 所以这里按照关键字在item中出现的顺序做了冒泡排序
                String temp = "";
                // The bubble sort orders positions and names together, leaving the names in the
                // order the keys appear; missing keys with -1 sort to the front and receive empty
                // strings in the loop below.
                for (int i = 0; i < newKeyNames.length - 1; i++)
                {
                    for (int j = 1; j < newKeyNames.length - i; j++)
                    {
                        if (index[j] < index[j - 1])
                        {
                            int k = index[j];

                            index[j] = index[j - 1];

                            index[j - 1] = k;

                            temp = newKeyNames[j];
                            newKeyNames[j] = newKeyNames[j - 1];
                            newKeyNames[j - 1] = temp;
                        }
                    }
                }

                try
                {
                    JSONObject json = new JSONObject();
                    for (int m = 0; m < index.length; m++)
                    {
                        // 如果没有找到key值，则放空串
                        if (index[m] < 0)
                        {
                            Logger.warn(logTag, "not exist " + newKeyNames[m]);
                            json.put(newKeyNames[m], "");
                            continue;
                        }

                        // The last key in text order has no following key, so its value ends at
                        // the next comma if there is one, otherwise at the last closing brace,
                        // otherwise at the end of the chunk. Example: the first chunk ending
                        // adminAccountId=9 yields 9, and the last chunk ending adminAccountId=8}]
                        // yields 8.
                        if (m == index.length - 1)
                        {
                            int tailIndex = item.lastIndexOf("}");
                            int commaIndex = item.indexOf(",", index[m]);

                            if (tailIndex < 0)
                            {
                                if (commaIndex < 0)
                                {
                                    json.put(newKeyNames[m],
                                            item.substring(index[m] + newKeyNames[m].length() + 1));
                                }
                                else
                                {
                                    json.put(newKeyNames[m],
                                            item.substring(index[m] + newKeyNames[m].length() + 1, commaIndex));
                                }
                            }
                            else if (commaIndex < 0)
                            {
                                json.put(newKeyNames[m],
                                        item.substring(index[m] + newKeyNames[m].length() + 1, tailIndex));
                            }
                            else
                            {
                                json.put(newKeyNames[m],
                                        item.substring(index[m] + newKeyNames[m].length() + 1, commaIndex));
                            }
                        }
                        else
                        {
                            // For keys other than the last, the value stops at the first comma
                            // after the key, so a value containing a comma is cut there.
                            json.put(newKeyNames[m], item.substring(index[m] + newKeyNames[m].length() + 1,
                                    item.indexOf(",", index[m])));
                        }
                    }

                    newJsonArray.put(json);
                }
                catch (JSONException e)
                {
                    Logger.error(logTag, "error when parse bindlist = " + bindList);
                }
            }
        }

        return newJsonArray;
    }

    /**
     * Renames the login account; the new name must be non-empty and is sent by
     * sendSetAccountReqInner.
     */
    @Override
    public void setUserAccount(String newUserAccount, Callback<SetUserAccountResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(newUserAccount))
        {
            callback.exception(new ActionException("-5", "newUserAccount is empty!"));
            return;
        }
        sendSetAccountReqInner(newUserAccount, callback);     
    }
    
    /**
     * Reuses the bind-user-info packet with AccountType.ACCOUNT and null security code and session
     * id, POSTed to rest/systemSettingAPP under SET_USER_ACCOUNT.
     */
    protected void sendSetAccountReqInner(String newUserAccount, Callback<SetUserAccountResult> callback)
    {
        JSONObject jsonObj = UserWrapper.createBindUserInfoPacket(AccountType.ACCOUNT.getValue(), newUserAccount, null, null);
        sendRequest(RestUtil.postUrl("rest/systemSettingAPP"), Request.Method.POST, SET_USER_ACCOUNT, callback, jsonObj);      
    }
    
    
    
    
    /**
     * Fetches the member list of one family by GET with service number 5025, answered through
     * callbackGetUserListGatewayInner. getUserInfoListByGateway, modifySubAccountPwd,
     * setUserComment and unshareGateway all build on it.
     */
    protected void getUserInfoListByGatewayInner(String familyId, final Callback<List<MemberFullInfo>> callback)
    {
        JSONObject jsonObject = UserWrapper.createGetFamilyAccountInfoPacket(familyId, new JSONArray());
        sendRequest(RestUtil.getUrl("rest/getFamilyAccountInfo?", jsonObject), Request.Method.GET,
                5025, callback, jsonObject);
    }

    
    /**
     * 该接口需要输入注册设备的MAC 和 用户名(设备管理员) 和 密码
     * 该接口分为两步执行，1.检查用户名和密码（和BindGateway相同） 2.绑定用户
     */
    @Override
    public void registerAndBindGateway(RegisterParam registerParam, BindGatewayParam bindGatewayParam,
            final Callback<BindGatewayResult> callback)
    {
        // Logs in to the gateway named by the bind parameters, then RegisterBindCallback sends a
        // single GET to rest/registerAPPToServer that carries both the registration and the bind
        // data. REGISTER_ACCOUNT_AND_BIND_GATEWAY routes the reply to
        // callbackRegisterAndBindGateway.
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (registerParam == null || bindGatewayParam == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        BaseControllerService login = new BaseControllerService();
        LoginGatewayParam loginGatewayParam = new LoginGatewayParam();

        loginGatewayParam.setGatewayAdminAccount(bindGatewayParam.getGatewayAdminAccount());
        loginGatewayParam.setGatewayAdminPassword(bindGatewayParam.getGatewayAdminPassword());
        login.loginAssignedGateway(bindGatewayParam.getDeviceMac(), loginGatewayParam, false,
                new RegisterBindCallback(this, registerParam, bindGatewayParam, callback, login));
    }

    /**
     * createRegisterAndBindGatewayPacket combines both parameter objects with the challenge code
     * from the gateway login into one packet, sent both in the URL and as the json argument.
     */
    protected void sendRegisterAndBindGatewayReq(RegisterParam registerParam, BindGatewayParam bindGatewayParam,
            Callback<BindGatewayResult> callback, String challengeCode)
    {
        JSONObject jsonObj = UserWrapper.createRegisterAndBindGatewayPacket(registerParam, bindGatewayParam,
                challengeCode);

        sendRequest(RestUtil.getUrl("rest/registerAPPToServer?", jsonObj), Request.Method.GET,
                REGISTER_ACCOUNT_AND_BIND_GATEWAY, callback, jsonObj);
    }

    private final class RegisterBindGaterayWrapCallback implements Callback<String>
    {
        private Callback<BindGatewayResult> callback;

        private RegisterParam registerParam;

        private BindGatewayParam bindGatewayParam;

        private RegisterBindGaterayWrapCallback(RegisterParam registerParam, BindGatewayParam bindGatewayBean,
                Callback<BindGatewayResult> registerAndBindGatewayCallback)
        {
            this.callback = registerAndBindGatewayCallback;
            this.registerParam = registerParam;
            this.bindGatewayParam = bindGatewayBean;
        }

        @Override
        public void handle(String challengeCode)
        {
            sendRegisterAndBindGatewayReq(registerParam, bindGatewayParam, callback, challengeCode);
        }

        @Override
        public void exception(ActionException e)
        {
            callback.exception(e);
        }
    }

    /**
     * Checks an account's password against the server. Account, password and bind type are
     * required. An error reply arrives with the whole response JSON as its message, and a success
     * reply carries only success = true.
     */
    @Override
    public void verifyPassword(VerifyPasswordParam verifyPasswordParam, Callback<VerifyPasswordResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (verifyPasswordParam == null || StringUtils.isEmpty(verifyPasswordParam.getRegisterAccount())
                || StringUtils.isEmpty(verifyPasswordParam.getPassword()) || verifyPasswordParam.getBindType() == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject jsonObj = UserWrapper.createVerifyPwdPacket(verifyPasswordParam);

        // POST is used, so sendRequest also sets the packet as body in addition to encoding it
        // into the URL.
        sendRequest(RestUtil.getUrl("rest/checkLoginOauth", jsonObj), Request.Method.POST, VERIFY_PWD, callback,
                jsonObj);
    }
    
    protected void callbackVerifyPwd(JSONObject jsonObject,Callback<VerifyPasswordResult> callback)
    {
        VerifyPasswordResult verifyPasswordResult = new VerifyPasswordResult();
        verifyPasswordResult.setSuccess(true);
        callback.handle(verifyPasswordResult);
    }

    /**
     * Reads the SMS notice switch; the GET reply is parsed in the shared SMS branch of
     * processResult.
     */
    @Override
    public void getSmsUserNotice(Callback<SmsUserNoticeResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        
        JSONObject jsonObject = UserWrapper.createGetSmsUserNoticePacket();

        sendRequest(RestUtil.getUrl("rest/app/1.0/userFamilyInfo?", jsonObject), Request.Method.GET,
                GET_SMS_USER_NOTICE, callback, jsonObject);
    }

    /**
     * Writes the SMS notice switch by POST to the same URL; its reply goes through the same branch
     * as the read, so the result also reports the switch state found in the reply.
     */
    @Override
    public void setSmsUserNotice(boolean openSwitch, Callback<SmsUserNoticeResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        JSONObject jsonObject = UserWrapper.createSetSmsUserNoticePacket(openSwitch);

        sendRequest(RestUtil.getUrl("rest/app/1.0/userFamilyInfo?", jsonObject), Request.Method.POST,
                SET_SMS_USER_NOTICE, callback, jsonObject);
    }
    
    /**
     * Queries the registration status of the gateway named by deviceId, which must be non-empty.
     * The packet head comes from CommonWrapper.getExJsonHead.
     */
    @Override
    public void getONTRegisterStatus(String deviceId, Callback<ONTRegisterStatus> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        
        if(StringUtils.isEmpty(deviceId))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        
        
        sendGetONTRegistStatusReq(deviceId, callback);
    }
    
    /**
     * GET to rest/app/1.0/smartgateway/query; GET_GATEWAY_STATUS routes the reply to
     * callbackQeuryGatewayStatus.
     */
    protected void sendGetONTRegistStatusReq(String deviceId,Callback<ONTRegisterStatus> callback)
    {
        JSONObject json = CommonWrapper.getExJsonHead(deviceId);
        sendRequest(RestUtil.getUrl("rest/app/1.0/smartgateway/query?", json), Method.GET, GET_GATEWAY_STATUS, callback, json);
    }

    /**
     * Asks the cloud whether the gateway's family is registered. Service number 5045 builds a
     * FamilyResigterInfo with the join flag, family id and name, and the creator account.
     */
    @Override
    public void getFamilyRegisterInfoOnCloud(String deviceId, Callback<FamilyResigterInfo> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        
        if(StringUtils.isEmpty(deviceId))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        
        JSONObject json = CommonWrapper.getExJsonHead(deviceId);
        sendRequest(RestUtil.getUrl("rest/getAccountsNew?",json),Method.GET,5045,callback,json);
        
    }
    
    /**
     * Only the session id is used; the image of the returned VerifyCode is always null.
     */
    protected void callbackVerifyCodeForTransAdmin(JSONObject jsonObject ,final Callback<VerifyCode> callback)
    {
        String sessionId = JsonUtil.getParameter(jsonObject, "sessionId");
        VerifyCode code = new VerifyCode(null, sessionId);
        callback.handle(code);
    }
    
    /**
     * Reports success on code 0 without reading the reply.
     */
    protected void callbackTransAdminRights(JSONObject jsonObject,Callback<TransferAdminRightsResult> callback)
    {
        TransferAdminRightsResult transferAdminRightsResult = new TransferAdminRightsResult();
        transferAdminRightsResult.setSuccess(true);
        callback.handle(transferAdminRightsResult);
    }
    
    
    /**
     * Result code 0 can still mean the account was not added, so a non-empty failedList sets
     * success to false.
     */
    protected void callbackJoinFamily(JSONObject jsonObject,Callback<JoinFamilyResult> callback)
    {
        JoinFamilyResult joinFamilyResult = new JoinFamilyResult();
       
        JSONArray failedList = jsonObject.optJSONArray("failedList");
        if(failedList!=null && failedList.length()>0)
        {
            joinFamilyResult.setSuccess(false);
        }
        else
        {
            joinFamilyResult.setSuccess(true);
        }
        callback.handle(joinFamilyResult);
    }
    
    /**
     * Matches udpStatus against UdpStatus values by their getValue string; an unknown or absent
     * value stays NORMAL.
     */
    protected void callbackQeuryGatewayStatus(JSONObject jsonObject,Callback<ONTRegisterStatus> callback)
    {
        String udpStatusStr = JsonUtil.getParameter(jsonObject, "udpStatus");
        UdpStatus udpStatus = UdpStatus.NORMAL;
        for (UdpStatus status : UdpStatus.values())
        {
            if (status.getValue().equals(udpStatusStr))
            {
                udpStatus = status;
                break;

            }
        }
        String mac=JsonUtil.getParameter(jsonObject, "MAC");
        // An empty MAC overrides the parsed status with NOT_EXIST. Example: a reply with a valid
        // udpStatus but no MAC reports NOT_EXIST with an empty MAC.
        if (StringUtils.isEmpty(mac))
        {
            udpStatus = UdpStatus.NOT_EXIST;
        }
        
        ONTRegisterStatus ontRegisterStatus = new ONTRegisterStatus();
        ontRegisterStatus.setMac(mac);
        ontRegisterStatus.setUdpStatus(udpStatus);
        callback.handle(ontRegisterStatus);        
    }

    /**
     * Asks whether an account exists. The account goes into the URL path and the account type into
     * the query. The result is success = true whenever the result code is 0.
     */
    @Override
    public void judgeAccountExist(JudgeAccountExistParam judgeAccountExistParam,
            Callback<JudgeAccountExistResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if(judgeAccountExistParam == null || StringUtils.isEmpty(judgeAccountExistParam.getAccount()) || judgeAccountExistParam.getAccountType() == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try
        {
            // The enum constant's name is sent as accountType, not its getValue, unlike the other
            // packets in this class.
            jsonObject.put("accountType", judgeAccountExistParam.getAccountType().name());
        }
        catch (JSONException e)
        {
            Logger.error(logTag, String.valueOf(e));
        }
        
        sendJudgeAccountExistReqInner(judgeAccountExistParam, callback,
                jsonObject);
    }
    
    protected void sendJudgeAccountExistReqInner(
            JudgeAccountExistParam judgeAccountExistParam,
            Callback<JudgeAccountExistResult> callback, JSONObject jsonObject)
    {
        // Example: account u1 gives rest/app/consumer/v1/user/accounts/u1 followed by the encoded
        // accountType parameter.
        sendRequest(RestUtil.getUrl(String.format("rest/app/consumer/v1/user/accounts/%s", judgeAccountExistParam.getAccount()),jsonObject ), Method.GET, JUDGE_ACCOUNT_EXIST, callback, jsonObject);
    }

    /**
     * Logs in to the gateway named by the MAC, which must be non-empty, and hands
     * SampleBindCallback the cached LoginBean, read before the parameter check, together with this
     * service and the login controller.
     */
    @Override
    public void simpleBindGateway(SimpleBindGatewayParam param, Callback<SimpleBindGatewayResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return ;
        }
       
        LoginBean loginBean = MobileSDKInitalCache.getInstance().getLoginBean();
        ActionException e = new ActionException("-5");
        if (param == null || StringUtils.isEmpty(param.getDeviceMac()))
        {
            callback.exception(e);
            return;
        }
       
        
        BaseControllerService login = new BaseControllerService();
        LoginGatewayParam loginGatewayParam = new LoginGatewayParam();
        loginGatewayParam.setGatewayAdminAccount(param.getGatewayAdminAccount());
        loginGatewayParam.setGatewayAdminPassword(param.getGatewayAdminPassword());
        login.loginAssignedGateway(param.getDeviceMac(), loginGatewayParam, false, new SampleBindCallback(this, param, loginBean, callback, login));

    }
    
    protected void sendSampleBindGatewayReq(SimpleBindGatewayParam param ,LoginBean loginBean ,Callback<SimpleBindGatewayResult> callback,String challengeCode)
    {
      
        
    }
    
    private final class SmapleBindGatewayWrapCallback implements Callback<String>
    {
        private LoginBean loginBean;

        private Callback<SimpleBindGatewayResult> callback;

        private SimpleBindGatewayParam simpleBindGatewayParam;

        private SmapleBindGatewayWrapCallback(SimpleBindGatewayParam param, LoginBean loginBean,
                Callback<SimpleBindGatewayResult> callback)
        {
            this.simpleBindGatewayParam = param;
            this.loginBean = loginBean;
            this.callback = callback;
        }

        @Override
        public void handle(String challengeCode)
        {
            sendSampleBindGatewayReq(this.simpleBindGatewayParam, loginBean, callback, challengeCode);
        }

        @Override
        public void exception(ActionException e)
        {
            callback.exception(e);
        }
    }

    /**
     * Answers -8 straight away, without the init check or any request; updateAppInfo, checkOnt,
     * getMultiFactorCode and checkMultiFactorCode below behave the same way.
     */
    @Override
    public void queryOMMessage(QueryOMMessageParam param,
            Callback<List<OMMessage>> callback)
    {
        callback.exception(new ActionException("-8"));
    }
    
    @Override
    public void updateAppInfo(AppInfoParam param,
            Callback<UpdateAppInfoResult> callback)
    {
        callback.exception(new ActionException("-8"));
    }

    @Override
    public void checkOnt(Callback<List<SearchedUserGateway>> callback)
    {
        callback.exception(new ActionException("-8"));
    }

    @Override
    public void getMultiFactorCode(Callback<BaseResult> callback)
    {
        callback.exception(new ActionException("-8"));
    }

    @Override
    public void checkMultiFactorCode(String multiFactorCode,Callback<LoginInfo> callback)
    {
        callback.exception(new ActionException("-8"));
    }
}
