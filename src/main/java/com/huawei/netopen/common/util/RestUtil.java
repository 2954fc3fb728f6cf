package com.huawei.netopen.common.util;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * Builds HTTPS URLs on the server and port that init cached, switches a URL to the backup server,
 * and reads the error fields of a reply.
 */
public final class RestUtil {
    private static final Set<String> TRUSTED_HOSTS = Collections.synchronizedSet(new HashSet<String>());

    private RestUtil() {
    }

    public static String getPath() {
        return "https://" + MobileSDKInitalCache.getInstance().getServer() + ":"
                + MobileSDKInitalCache.getInstance().getPort() + "/";
    }

    public static String postUrl(final String uri) {
        return getPath() + uri;
    }

    /**
     * Appends the body as an encoded query string; an encoding failure gives "".
     */
    public static String getUrl(final String uri, JSONObject body) {
        try {
            String query = JsonUtil.encodeParameters(JsonUtil.jsonToMap(body), XCRestUtil.DEFAULT_PARAMS_ENCODING);
            return getPath() + uri + (uri.endsWith("?") ? "" : "?") + query;
        } catch (UnsupportedEncodingException e) {
            Logger.error("RestUtil", "", e);
            return "";
        }
    }

    public static String getWebSocketPath() {
        return XCRestUtil.getXcWebSocketPath();
    }

    /**
     * Remembers the host that has just answered as the server in use; a host that differs from
     * the cached one (after a switch to the backup) becomes the cached server.
     */
    public static void replaceServerIp(String url) {
        String host = hostOf(url);
        if (host != null && !host.equalsIgnoreCase(MobileSDKInitalCache.getInstance().getServer())) {
            MobileSDKInitalCache.getInstance().setServer(host);
        }
    }

    /**
     * True when a backup server is known and differs from the server in use.
     */
    public static boolean isReplaceHostIp() {
        String backup = MobileSDKInitalCache.getInstance().getBackupServerIp();
        return !StringUtils.isEmpty(backup) && !backup.equalsIgnoreCase(MobileSDKInitalCache.getInstance().getServer());
    }

    /**
     * The same URL on the backup server.
     */
    public static String replaceHostIpFromUrl(String url) {
        String host = hostOf(url);
        String backup = MobileSDKInitalCache.getInstance().getBackupServerIp();
        if (host == null || StringUtils.isEmpty(backup)) {
            return url;
        }
        return url.replaceFirst("//" + java.util.regex.Pattern.quote(host), "//" + backup);
    }

    public static String getErrorCode(JSONObject json) {
        return json == null ? "" : json.optString("errCode");
    }

    public static String getExceptionId(JSONObject json) {
        return json == null ? "" : json.optString("exceptionId");
    }

    /**
     * The reason that an error reply gives: its exceptionId, else its OAuth-style error, else its
     * errCode.
     */
    public static String getExceptionInfo(JSONObject json) {
        if (json == null) {
            return "";
        }
        if (json.has("exceptionId")) {
            return json.optString("exceptionId");
        }
        if (json.has("error")) {
            return json.optString("error");
        }
        return json.optString("errCode");
    }

    /**
     * Registers the host of a download address that the cloud handed out, so that
     * HwHostnameVerifier accepts it.
     */
    public static void addTrustedUrl(String url) {
        String host = hostOf(url);
        if (host != null) {
            TRUSTED_HOSTS.add(host.toLowerCase(java.util.Locale.ENGLISH));
        }
    }

    public static boolean isTrustedHost(String host) {
        return host != null && TRUSTED_HOSTS.contains(host.toLowerCase(java.util.Locale.ENGLISH));
    }

    private static String hostOf(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        try {
            return new URI(url.trim()).getHost();
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
