/*
 * Builds the HTTPS URLs that the app's REST calls are sent to. Each base path reads the server
 * host, and for xconnect also the port, from the MobileSDKInitalCache singleton on every call, so
 * the cache must hold those values before any URL is built. There are two server families: the
 * main server on fixed port 9011, and the xconnect server on its configured port, with its
 * websocket path on fixed port 30112. The query-string variants convert a JSONObject to a map,
 * URL-encode it as UTF-8 and join it to the path. The nested Method constants supply the relative
 * paths.
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class XCRestUtil {

    /**
     * Charset name given to JsonUtil.encodeParameters; if the platform rejects it, the
     * query-building methods fall into their catch blocks and return an empty string.
     */
    public static final String DEFAULT_PARAMS_ENCODING = "UTF-8";

    /**
     * Only static members exist, so the private constructor stops instances from being created.
     */
    private XCRestUtil() {
    }

    public static String getUrl(final String uri) {
        return getPath() + uri;
    }

    public static String getPath() {
        // The base ends with "/", so relative paths such as the Method constants must not start
        // with one. Because the host is fetched on each call, a server change in the cache affects
        // only URLs built afterwards.
        return "https://" + MobileSDKInitalCache.getInstance().getServer() + ":9011/";

    }

    public static String getXcWebSocketPath() {
        // Uses the xconnect host but not getXconnectPort(), so this path always uses port 30112
        // whatever port the cache holds.
        return "https://" + MobileSDKInitalCache.getInstance().getXconnectServer() + ":30112/";
    }

    public static String getXconnectPath() {
        return "https://"
                + MobileSDKInitalCache.getInstance().getXconnectServer()
                + ":"
                + MobileSDKInitalCache.getInstance().getXconnectPort()
                + "/";
    }

    /**
     * Builds a GET-style URL on the xconnect server, encoding every entry of body as a query
     * parameter.
     */
    public static String getXconnectUrl(final String uri, JSONObject body) {
        try {
            // Paths such as QUERY_OMUSER_LIST already end in "?", so the parameters are appended
            // directly. For example, "rest/app/consumer/v1/user?" with body {"a":1} ends
            // "...user?a=1". Any other path gets "?" inserted first.
            if (uri.endsWith("?")) {
                return getXconnectPath() + uri + JsonUtil.encodeParameters(JsonUtil.jsonToMap(body), DEFAULT_PARAMS_ENCODING);
            }
            return getXconnectPath() + uri + "?"
                    + JsonUtil.encodeParameters(JsonUtil.jsonToMap(body), DEFAULT_PARAMS_ENCODING);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure yields "" without logging; callers get an empty URL instead of
            // an exception.
            return "";
        }
    }

    /**
     * Identical to getXconnectPath() + uri; unlike getXconnectUrl, nothing is appended after the
     * path.
     */
    public static String postXconnectUrl(final String uri) {
        return getXconnectPath() + uri;
    }

    /**
     * Same "?" handling as getXconnectUrl, but against the main server on port 9011.
     */
    public static String getUrl(final String uri, JSONObject body) {
        try {
            if (uri.endsWith("?")) {
                return getPath() + uri + JsonUtil.encodeParameters(JsonUtil.jsonToMap(body), DEFAULT_PARAMS_ENCODING);
            }
            return getPath() + uri + "?" + JsonUtil.encodeParameters(JsonUtil.jsonToMap(body), DEFAULT_PARAMS_ENCODING);
        } catch (UnsupportedEncodingException e) {
            // Logs the encoding failure before returning "", so callers should treat an empty
            // result as a failed build.
            Logger.error("XCRestUtil", "", e);
            return "";
        }
    }

    /**
     * Relative endpoint paths meant to be joined to one of the base paths above. Some strings are
     * shared by several constants, so a constant's name alone does not make its request path
     * distinct.
     */
    public static abstract class Method {
        public static final String LOGIN = "rest/app/consumer/v1/user/action/login";

        public static final String CREATE_FAMILY = "rest/app/family/v1/hosting/family";

        public static final String GET_ACCESSTOKEN = "rest/app/consumer/v1/accesstoken";

        public static final String QUERY_OM_MESSAGE_URL = "rest/app/consumer/v1/message-push/messages";

        /**
         * The trailing "?" makes the query-building methods append parameters without adding
         * another "?".
         */
        public static final String QUERY_OMUSER_LIST = "rest/app/consumer/v1/omuser-list?";

        public static final String GET_APP_IMAGE = "rest/app/plugin/v1/app-icon-list/action/query";

        public static final String GET_APP_INFO = "rest/app/plugin/v1/app-detail-list/action/query";

        public static final String UPDATE_APP_INFO = "rest/app/consumer/v1/user/action/app-info";

        public static final String LOGOUT = "rest/app/consumer/v1/user/action/logout";

        public static final String GET_PRIVACY_STATEMENT = "rest/app/consumer/v1/privacy/agreement";

        public static final String SIGN_PRIVACY_STATEMENT = "rest/app/consumer/v1/user/privacy-agreement";

        public static final String GET_COMMON_PRIVACY_STATEMENT = "rest/app/consumer/v1/privacy/common-agreement";

        public static final String JUDGE_ACCOUNT_EXIST = "rest/app/consumer/v1/user";

        public static final String NICKNAME = "rest/app/consumer/v1/user/nickname";

        public static final String USER_PHOTO = "rest/app/consumer/v1/user/icon";

        public static final String PORTRAIT_LIST = "rest/app/consumer/v1/user/icon-list";

        /**
         * Same path as JUDGE_ACCOUNT_EXIST except for the trailing "?", which only affects the
         * query-string methods.
         */
        public static final String USER = "rest/app/consumer/v1/user?";

        /**
         * Ends in "?" like LOGINED_GET_VERIFY_CODE, so both are meant for the variants that append
         * encoded body parameters.
         */
        public static final String GET_VERIFY_CODE = "rest/app/consumer/v1/verify-code/action/send?";

        public static final String LOGINED_GET_VERIFY_CODE = "rest/app/consumer/v1/verify-code/logged/action/send?";

        public static final String CHECK_VERIFY_CODE = "rest/app/consumer/v1/user/action/check-verify-code";

        public static final String BIND_USER_INFO = "rest/app/consumer/v1/user/action/bind-account";

        /**
         * Same string as JUDGE_ACCOUNT_EXIST and CLOS.
         */
        public static final String BIND_USER_INFO_NEW = "rest/app/consumer/v1/user";

        public static final String USER_ACCOUNT_FINDPASS = "rest/app/consumer/v1/user/password/action/find";

        public static final String CHANGE_PASS = "rest/app/consumer/v1/user/password";

        public static final String CLOS = "rest/app/consumer/v1/user";

        public static final String FAMILY_INFO_SETTING = "rest/app/family/v1/info-setting";

        public static final String FAMILY = "rest/app/family/v1/family";

        public static final String FAMILY_LIST = "rest/app/family/v1/familylst";

        public static final String FAMILY_MEMBER = "rest/app/family/member/v1/member";

        public static final String GET_FEEDBACK_DETAIL = "rest/app/feedback/v1/feedback-detail";

        public static final String QUERY_FEEDBACK_LIST = "rest/app/feedback/v1/feedback-list";

        /**
         * Identical to QUERY_FEEDBACK_LIST.
         */
        public static final String DELETE_FEEDBACK = "rest/app/feedback/v1/feedback-list";

        public static final String FEEDBACK_EVALUATE = "rest/app/feedback/v1/action/evaluate";

        public static final String FEEDBACK_SUGGESTION = "rest/app/consumer/v1/user/feedback-info";

        public static final String SEND_MESSAGE_INFO = "rest/app/msgpush/v1/chat-info";

        public static final String QUERY_SESSION_LIST = "rest/app/msgpush/v1/user/account-list";

        public static final String QUERY_NEW_FAMILY_NEWS = "rest/app/msgpush/v1/message/queries";

        public static final String SYSTEMMSGNOTIFY = "rest/app/family/v1/message-switch";

        public static final String QUERY_APP = "rest/app/plugin/v1/app-list";

        public static final String QUERY_PLUGIN = "rest/app/plugin/v1/preload-plugin-list";

        public static final String OPERATE_APP = "rest/app/plugin/v1/manuallyoperateplugin";

        public static final String TRANSFER_ADMIN = "rest/app/family/member/v1/admin/action/transfer";

        public static final String JOIN_FAMILY = "rest/app/family/member/v1/action/join";

        public static final String QUIT_FAMILY = "rest/app/family/member/v1/action/quit";

        public static final String MODIFY_SUB_ACCOUNT_PWD = "rest/app/family/member/v1/admin/password/modify-sub";

        public static final String MODIFY_ACCOUNT_REMARK = "rest/app/family/member/v1/attach-name";

        public static final String SAMPLE_BIND_GATEWAY = "rest/app/family/v1/family-ont/bind";

        /**
         * Identical to SAMPLE_BIND_GATEWAY.
         */
        public static final String FAMILY_ONT_BIND_STATUS = "rest/app/family/v1/family-ont/bind";

        public static final String REPLACE_GATEWAY = "rest/app/family/v1/ont/action/replace";

        public static final String VERIFY_PWD = "rest/app/consumer/v1/verify-password/action/check";

        public static final String INTERFACE_VERSION = "rest/app/global-config/v1/interface-version";

        public static final String UPLOAD_PIC = "rest/app/consumer/v1/feedbackPictureUpload.action";

        public static final String PICTURE_DOWNLOAD = "rest/app/consumer/v1/action/download-feedback-attachment";

        public static final String UPLOAD_LOG = "rest/app/consumer/v1/feedbackLogUpload.action";

        public static final String VERSION_NUM = "rest/app/app-manager/v2/app-info";

        public static final String IS_NEEDAPP_FORCE_UPDATE = "rest/app/app-manager/v2/isNeedUpdate";

        public static final String SET_FAMILY_NICKNAME = "rest/app/family/v1/name";

        /**
         * Contains a %s format placeholder that must be filled, for example with String.format,
         * before the path is passed to getUrl; otherwise the literal "%s" ends up in the URL.
         */
        public static final String GET_GATEWAY_NETQUALITY = "rest/userinsight-service/consumer/app/v1/homenetworks/%s/quality-data";

        /**
         * Takes two %s values in order: the first follows "homenetworks/" and the second follows
         * "users/".
         */
        public static final String GET_APORSTANET_QUALITY = "rest/userinsight-service/consumer/app/v1/homenetworks/%s/users/%s/quality-data";

        /**
         * Takes one %s after "homenetworks/"; unlike GET_APORSTANET_QUALITY, it has no user
         * segment value.
         */
        public static final String GET_ALL_APORSTANET_QUALITY = "rest/userinsight-service/consumer/app/v1/homenetworks/%s/users/quality-data";

        public static final String IS_ONT_NEED_UPDATE_PLUGIN = "rest/gatewayplugin/consumer/app/v1/plugin/isNeedUpdate";

        public static final String ONT_UPDATE_PRE_PLUGIN = "rest/gatewayplugin/consumer/app/v1/plugin/operatePrePluginUpdate";

        public static final String QUEYR_PREPLUGIN_UPDATE_STATUS = "rest/gatewayplugin/consumer/app/v1/plugin/update-progress";

        public static final String SEND_MULTI_FACTOR_AUTH_CODE = "rest/app/consumer/v1/mfa/action/send";

        public static final String CHECK_MULTI_FACTOR_AUTH_CODE = "rest/app/consumer/v1/user/action/check-mfa";

        public static final String DEVICE_FEATURE = "rest/consumerapp/1.0/gateway-devices/device-features-info";

        public static final String GET_ONT_STATUS = "rest/consumerapp/1.0/ont/register-status";

        /**
         * Returns a fixed relative path for querying messages; the result is joined to a base path
         * like the constants.
         */
        public static String getQueryMessageUrl(String queryTime) {
            return "rest/app/msgpush/v1/messages";
        }
    }

}
