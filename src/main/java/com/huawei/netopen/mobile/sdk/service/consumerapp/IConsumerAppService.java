package com.huawei.netopen.mobile.sdk.service.consumerapp;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.CommonSignPrivacyStatementResult;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.SignPrivacyStatementResult;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.SignedPrivacyStatementInfo;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.SignedStatementResult;

/**
 * 【C端升级：关于隐私声明接口】
 */
public interface IConsumerAppService {

    /**
     * 获取签署隐私声明版本信息
     *
     * @param clientId
     *            clientSN+imei
     * @param callback
     */
    void getCommonPrivacyStatement(String clientId, Callback<CommonSignPrivacyStatementResult> callback);

    /**
     * 查询隐私声明信息
     *
     * @param clientId
     *            clientSN+imei
     * @param callback
     */
    void getPrivacyStatement(String clientId, Callback<SignedPrivacyStatementInfo> callback);

    /**
     * 签署隐私声明。
     * 调用场景：用户未曾签署或者签署的隐私声明不是最新版本，APP启动时提示用户最新版本隐私声明（可以根据签署接口返回的downloadUrl拼接出下载地址，
     * 也可以通过getCommonPrivacyStatement获取downloadUrl到本地） 需要用户确认并签署最新版本隐私声明。
     *
     * @param clientId
     *            clientSN+imei
     * @param callback
     */
    void signPrivacyStatement(String clientId, Callback<SignPrivacyStatementResult> callback);

    /**
     * consumerSignPrivacyStatement 用户签署隐私声明
     *
     * @param phoneNumber
     *            手机号
     * @param callback
     */
    void consumerSignPrivacyStatement(String phoneNumber, Callback<SignedStatementResult> callback);
}
