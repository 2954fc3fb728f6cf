/*
 * Declares the SDK calls for accounts, families and gateways: registering a user, binding a user
 * or a gateway, sharing, replacing and unbinding gateways, passwords, sub-accounts, verification
 * codes, messages and multi-factor login. Every method is void and takes a Callback typed with its
 * outcome, so callers get results through that callback and never through a return value. Requests
 * travel in the param objects of the pojo package, and replies arrive as the result types or lists
 * named in each Callback. Calls on a gateway that is already known take its identifier as a
 * leading String, named deviceId or ontId, ahead of any param object.
 */
package com.huawei.netopen.mobile.sdk.service.user;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.JudgeAccountExistResult;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.UnbindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppInfoParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BalanceInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindUserInfoParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindUserInfoResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.CreateSubAccountParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.CreateSubAccountResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FamilyResigterInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FindPasswordResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FindPwdParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.GetVerifyCodeParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.JoinFamilyParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.JoinFamilyResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.JudgeAccountExistParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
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
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetGatewayNicknameResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserAccountResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserCommentParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserCommentResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserNicknameResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SmsUserNoticeResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsResult;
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
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyPasswordParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyPasswordResult;
import java.util.List;

/**
 * Account, family and gateway-binding calls of the SDK.
 */
public interface IBaseUserService {

    /**
     * Delivers a RegisterResult; registerAndBindGateway takes the same RegisterParam when a
     * gateway bind is wanted in the same call.
     */
    void register(RegisterParam registerParam, Callback<RegisterResult> callback);

    /**
     * The BindType inside the param selects phone or e-mail, and the param also carries the
     * securityCode and sessionId that go with the account.
     */
    void bindUserInfo(BindUserInfoParam registerParam, Callback<BindUserInfoResult> callback);

    /**
     * Names the gateway by the MAC and admin credentials inside the param rather than by a
     * deviceId; the BindGatewayResult it delivers carries a deviceId String of the kind the
     * gateway calls below take.
     */
    void bindGateway(BindGatewayParam bindGatewayBean, Callback<BindGatewayResult> callback);

    void unbindGateway(String deviceId, Callback<UnbindGatewayResult> callback);

    /**
     * Takes only the callback and delivers a List of UserBindedGateway, which is a different
     * element type from the one the search calls deliver.
     */
    void queryUserBindGateway(Callback<List<UserBindedGateway>> callback);

    void modifyPassword(ModifyPasswordParam modifyPwdBean, Callback<ModifyPasswordResult> callback);

    void findPassword(FindPwdParam findPwdParam, Callback<FindPasswordResult> callback);

    void setUserNickname(String userNickname, Callback<SetUserNicknameResult> callback);

    /**
     * searchGateway, seachGatewayForNear and checkOnt all deliver List<SearchedUserGateway>, so
     * one handler can process the reply of any of the three.
     */
    void searchGateway(Callback<List<SearchedUserGateway>> callback);

    void seachGatewayForNear(Callback<List<SearchedUserGateway>> callback);

    /**
     * Each of the three verify-code requests takes its own param type; the register and bind
     * requests deliver VerifyCode, while the find-password request delivers VerifyCodeInfo.
     */
    void getVerifyCodeForRegister(GetVerifyCodeParam getVreifyCodeParam, Callback<VerifyCode> callback);

    void getVerifyCodeForFindpwd(VerifyCodeForFindpwdParam findpwdParam, Callback<VerifyCodeInfo> callback);

    void getVerifyCodeForBind(VerifyCodeForBindParam getVreifyCodeParam, Callback<VerifyCode> callback);

    /**
     * getUserInfo and getBindUserInfo both take no argument and deliver the same UserInfo type, so
     * the caller must keep track of which call a reply belongs to.
     */
    void getUserInfo(Callback<UserInfo> callback);

    void getBindUserInfo(Callback<UserInfo> callback);

    /**
     * The gateway to act on is given as ontId, separately from the ReplaceGatewayParam.
     */
    void replaceGateway(String ontId, ReplaceGatewayParam replaceGatewayParam, Callback<ReplaceGatewayResult> callback);

    void getBalanceInfo(String deviceId, Callback<BalanceInfo> callback);

    /**
     * The gateway is passed as deviceId and the rest of the request as a TransferAdminRightsParam.
     */
    void transferAdminRights(String deviceId, TransferAdminRightsParam param, Callback<TransferAdminRightsResult> callback);

    /**
     * This is the first of two overloads: it takes only the deviceId, and the next one adds a
     * VerifyCodeForTransferAdminParam; both deliver a VerifyCode.
     */
    void getVerifyCodeForTransferAdminRights(String deviceId, Callback<VerifyCode> callback);

    void getVerifyCodeForTransferAdminRights(String deviceId,VerifyCodeForTransferAdminParam param, Callback<VerifyCode> callback);

    void joinFamily(JoinFamilyParam joinFamilyParam, Callback<JoinFamilyResult> callback);

    void modifySubAccountPwd(String deviceId, ModifySubAccountPwdParam modifySubAccountPwdParam, Callback<ModifySubAccountPwdResult> callback);

    void setUserComment(String deviceId, SetUserCommentParam getMemberByIdParam, Callback<SetUserCommentResult> callback);

    /**
     * The new nickname travels as the plain String named comment rather than in a param object.
     */
    void setGatewayNickname(String deviceId, String comment, Callback<SetGatewayNicknameResult> callback);

    void createSubAccount(String deviceId, CreateSubAccountParam createSubAccountParam, Callback<CreateSubAccountResult> callback);

    /**
     * Delivers one MemberInfo per list entry for the gateway named by deviceId.
     */
    void getUserInfoListByGateway(String deviceId, Callback<List<MemberInfo>> callback);

    void shareGateway(String deviceId, ShareGatewayParam shareGatewayBean, Callback<ShareGatewayResult> callback);

    void unshareGateway(String ontId, UnshareGatewayParam unshareGatewayParam, Callback<UnshareGatewayResult> callback);

    /**
     * Needs only the ontId, with no param object.
     */
    void quitShareGateway(String ontId, Callback<QuitShareGatewayResult> callback);

    void setUserAccount(String newUserAccount, Callback<SetUserAccountResult> callback);

    /**
     * Takes both a RegisterParam and a BindGatewayParam, yet its callback is typed with
     * BindGatewayResult rather than RegisterResult.
     */
    void registerAndBindGateway(RegisterParam registerParam, BindGatewayParam bindGatewayParam, Callback<BindGatewayResult> callback);

    void verifyPassword(VerifyPasswordParam verifyPasswordParam, Callback<VerifyPasswordResult> callback);

    void getSmsUserNotice(Callback<SmsUserNoticeResult> callback);

    /**
     * getSmsUserNotice and setSmsUserNotice deliver the same SmsUserNoticeResult; the setter sends
     * only the boolean switch.
     */
    void setSmsUserNotice(boolean openSwitch, Callback<SmsUserNoticeResult> callback);

    void getONTRegisterStatus(String deviceId, Callback<ONTRegisterStatus> callback);

    void getFamilyRegisterInfoOnCloud(String deviceId, Callback<FamilyResigterInfo> callback);

    void judgeAccountExist(JudgeAccountExistParam judgeAccountExistParam, Callback<JudgeAccountExistResult> callback);

    void simpleBindGateway(SimpleBindGatewayParam param, Callback<SimpleBindGatewayResult> callback);

    void queryOMMessage(QueryOMMessageParam param, Callback<List<OMMessage>> callback);

    void updateAppInfo(AppInfoParam param, Callback<UpdateAppInfoResult> callback);

    void checkOnt(Callback<List<SearchedUserGateway>> callback);

    /**
     * Reports only a plain BaseResult; checkMultiFactorCode then sends the code back as a String
     * and delivers a LoginInfo.
     */
    void getMultiFactorCode(Callback<BaseResult> callback);

    void checkMultiFactorCode(String multiFactorCode,Callback<LoginInfo> callback);
}
