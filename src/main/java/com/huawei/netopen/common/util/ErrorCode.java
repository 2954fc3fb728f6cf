/*
 * Defines the SDK's and the gateway's error codes as string constants, plus a table that turns
 * some of them into English messages. Codes are compared as strings, so leading zeros and signs
 * count: "013" and "13" are different codes. getErrorMessage fills its table on the first call and
 * falls back to a tagged undefined-error text for any code it lacks. getLoginInvalidCodes hands
 * out a copy of a fixed code set, so callers cannot change the shared one.
 */
package com.huawei.netopen.common.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 接口错误码定义
 */
public final class ErrorCode {
    /**
     * error return value OK表示成功
     */
    public static final String ERROR_OK = "0";
    /**
     * 失败
     */
    public static final String ERROR_FAILED = "999";

    /**
     * ONT返回错误
     */
    public static final String ERROR_ONT_FAILED = "-1";
    /**
     * ONT返回失败码
     */
    public static final String ERROR_ONT_FAILED_CODE = "1";
    /**
     * error in ONT reurn code
     */
    public static final String ERROR_ONT_REQUESTFAILED = "167";
    /**
     * ONT version is newly,no need to update.
     */
    public static final String ONT_VERSION_IS_NEWLY = "141";
    /***
     * ont version not need update.
     */
    public static final String ONT_VERSION_NOT_NEED_UPDATE = "140";
    /***
     * Specifies that the plugin version is the latest.
     */
    public static final String PLUGIN_IS_NEWLY = "250";
    /**
     * error in ONT returnCode:911
     */
    public static final String ONT_SSL_FAILED = "911";
    /**
     * 连接超时
     */
    public static final String ERROR_CONNECT_TIMEOUT = "-2";
    /**
     * 服务器连接失败
     */
    public static final String ERROR_CONNECT_FAILED = "-3";
    /**
     * ONT头中returnParameter没有数据
     */
    public static final String ERROR_NO_RETURNPARAMETER = "-4";
    /**
     * 参数非法
     */
    public static final String ERROR_INVALID_PARAMETER = "-5";
    /**
     * 返回结果为空
     */
    public static final String ERROR_EMPTY_RETURN = "-6";
    /**
     * SDK运行时异常
     */
    public static final String ERROR_SDK_EXCEPTION = "-7";
    /**
     * 接口未支持
     */
    public static final String ERROR_NOT_SUPPORT = "-8";
    /**
     * 请先调用initWith***()
     */
    public static final String ERROR_NOT_CALL_METHOD_INIT = "-9";
    /**
     * No account login information，please call method initWithAppAuth or login again.
     * <p>
     * 没有账号登录信息，请重新调用initWithAppAuth或login方法
     */
    public static final String ERROR_NOT_CALL_METHOD_LOGIN = "-10";
    /**
     * 请求队列满，无法继续加入任务
     */
    public static final String ERROR_QUEUE_IS_FULL = "-11";
    /**
     * 存储路径不存在
     */
    public static final String ERROR_STORAGE_IS_NULL = "-12";
    /**
     * 账号被锁定
     */
    public static final String USER_HAS_BEEN_LOCKED = "105";
    /**
     * 用户名或密码错误
     */
    public static final String USERNAME_PASSWORD_ERROR = "013";
    /**
     * 首次登录或密码即将过期状态        取值范围：103
     */
    public static final String PASS_WILL_EXPRIRES = "103";
    /**
     * 输入老密码错误，需要返回剩余次数
     */
    public static final String OLD_PASSWORD_WRONG = "116";
    /***设备离线*/
    public static final String ERROR_DEVICE_OFFLINE = "020";
    /**
     * Has the device-offline name of the constant above but a different string value, so an
     * equality check against ERROR_DEVICE_OFFLINE does not match it.
     */
    public static final String ERROR_DEVICE_OFFLINE_30000118 = "30000118";
    /**
     * 用户账号不存在
     */
    public static final String ERROR_ACCOUNT_NOT_EXIST = "082";
    public static final String APP_ACCOUNT_LOCKED = "256";
    /**
     * SSID服务未开通        取值范围：-160
     */
    public static final String ERROR_SSID_SERVICE_DISENABLE = "-160";

    /**
     * Of the codes from here to the end of this group, only ERROR_INVALID_MAC,
     * CLIENTID_INVALID_ERROR and UNZIP_FILE_ERROR have a message in getErrorMessage; the rest get
     * the undefined-error fallback.
     */
    public static final String ERROR_WRONG_PASSWORD_KERNEL = "-97";
    public static final String ERROR_UNDEFIND_CODE = "-99999";
    /**
     * Prefix of the text getErrorMessage returns for codes missing from its table.
     */
    public static final String ERROR_UNDEFIND = "undefind error";
    public static final String STA_SERVER_TEST_FAILED = "HomeGatewayService.sdk.1001";
    public static final String TEST_SERVER_TIMEOUT_ERROR = "HomeGatewayService.sdk.1003";
    public static final String DATA_TRANSMISSION_FAILED = "HomeGatewayService.sdk.1005";
    public static final String ERROR_INVALID_MAC = "016";
    public static final String CLIENTID_INVALID_ERROR = "403";
    public static final String FILE_TOO_LARGE = "144";
    public static final String MAC_ACCESS_PERMISSION_DENIED = "189";
    public static final String FILE_TYPE_ERROR = "145";
    public static final String FILE_NOT_FOUND = "HomeGatewayService.sdk.1006";
    public static final String TEST_SERVER_CONNECT_ERROR = "HomeGatewayService.sdk.1007";
    public static final String UNZIP_FILE_ERROR = "HomeGatewayService.sdk.unzipFailed";

    /**
     * 本地保存token认证失败
     */
    public static final String LOCAL_AUTH_FAIL = "LOCAL_AUTH_FAIL";
    public static final String ERROR_ONT_AUTH_FAILED = "AUTH_FAILED";

    /**
     * Fixed set of four codes, filled once in the static block below and not changed afterwards;
     * only copies leave the class.
     */
    private static final Set<String> loginInvalidCodes;

    static {
        loginInvalidCodes = new HashSet<>();
        loginInvalidCodes.add("012");
        loginInvalidCodes.add("027");
        loginInvalidCodes.add("028");
        loginInvalidCodes.add("106");
    }

    private ErrorCode() {

    }

    /**
     * Builds a new HashSet from the shared set on each call, so a caller may add or remove entries
     * without changing what later callers get.
     */
    public static Set<String> getLoginInvalidCodes() {
        Set<String> set = new HashSet<>();
        set.addAll(loginInvalidCodes);
        return set;
    }

    /**
     * Code-to-message table, empty until the first getErrorMessage call fills it; it is read and
     * written only inside that synchronized method.
     */
    private static final Map<String, String> errorMessages = new HashMap<>();

    /**
     * Storage and token codes; all three have messages in getErrorMessage's table.
     */
    public static final class STORAGE {
        /**
         * 文件已存在
         */
        public static final String FILE_EXIST = "201";
        /**
         * token过期,请重新获取
         */
        public static final String TOKEN_EXPIRE = "202";
        /**
         * token为空
         */
        public static final String TOKEN_NULL = "203";
    }

    /**
     * Synchronized on the class, so the first caller fills the HashMap completely before any other
     * thread reads it; later calls only do the lookup.
     */
    public static synchronized String getErrorMessage(String key) {
        // An empty map means the table has not been filled yet; it is filled once and never
        // cleared, so this branch runs a single time.
        if (errorMessages.isEmpty()) {
            errorMessages.put("-1", "error in ONT");
            errorMessages.put("-2", "timeout");
            errorMessages.put("-3", "connect failed");
            errorMessages.put("-4", "no returnParameter");
            errorMessages.put("-5", "invalid parameter");
            errorMessages.put("-6", "empty return");
            errorMessages.put("-7", "java exception");
            errorMessages.put("-8", "unimplement");
            errorMessages.put("-9", "Please invoke initWith***() first.");
            errorMessages.put("-10", "No account login information, please call method initWithAppAuth or login or isLogined again.");
            errorMessages.put("016", "Invalid MAC");
            errorMessages.put("082", "User account does not exist");
            errorMessages.put("-11", "Request queue is full");
            // Keys come from the constants where they exist, so the table and the constants stay
            // in step; "-12" enters through ERROR_STORAGE_IS_NULL.
            errorMessages.put(STORAGE.FILE_EXIST, "file exist");
            errorMessages.put(STORAGE.TOKEN_EXPIRE, "token exoire,please refresh token");
            errorMessages.put(ERROR_STORAGE_IS_NULL, "storage reflect fail");
            errorMessages.put(STORAGE.TOKEN_NULL, "tokn is null");
            errorMessages.put(CLIENTID_INVALID_ERROR, "clientId invalid error");
            errorMessages.put(UNZIP_FILE_ERROR, "unzip file error");

        }
        if (errorMessages.containsKey(key)) {
            return errorMessages.get(key);
        }

        // Unknown codes, including constants above that have no table entry, get the prefix plus
        // the code in brackets: key "999" gives "undefind error[999]", and a null key gives
        // "undefind error[null]".
        return ERROR_UNDEFIND + "[" + key + "]";
    }

}
