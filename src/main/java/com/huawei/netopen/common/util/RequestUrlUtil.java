package com.huawei.netopen.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Rewrites request URLs: a GET's query parameters travel as request headers, so they do not show
 * in the URL.
 */
public final class RequestUrlUtil {
    private RequestUrlUtil() {
    }

    /**
     * This build is the safety version: it registers the consumer-app (XC) services, signs in
     * through the consumer login, and reads the gateway's extended device records (LAN MAC, AP).
     */
    public static boolean isSafeteyVersion() {
        return true;
    }

    /**
     * Transmission URLs keep their path outside the safety version; the safety version sends them
     * to the consumer-app transmission path.
     */
    public static String processTransUrl(String url) {
        if (url == null || !isSafeteyVersion()) {
            return url;
        }
        return url.replace("rest/TransmissionOnt?", "rest/consumerapp/1.0/smarthome/smartgateway/transmissionOnt?");
    }

    /**
     * Returns the URL without its query string, and the given headers plus one header per query
     * parameter (decoded).
     */
    public static RequestUrlParam putParamToHeader(String url, Map<String, String> headers) {
        Map<String, String> newHeaders = new HashMap<>();
        if (headers != null) {
            newHeaders.putAll(headers);
        }
        if (url == null) {
            return new RequestUrlParam(null, newHeaders);
        }
        int index = url.indexOf('?');
        if (index < 0) {
            return new RequestUrlParam(url, newHeaders);
        }
        String query = url.substring(index + 1);
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                newHeaders.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                newHeaders.put(key, value);
            }
        }
        return new RequestUrlParam(url.substring(0, index + 1), newHeaders);
    }

    /**
     * A rewritten URL with the headers that go with it.
     */
    public static class RequestUrlParam {
        private final String url;
        private final Map<String, String> header;

        public RequestUrlParam(String url, Map<String, String> header) {
            this.url = url;
            this.header = header;
        }

        public String getUrl() {
            return url;
        }

        public Map<String, String> getHeader() {
            return header;
        }
    }
}
