package com.huawei.netopen.mobile.sdk.impl.service.diagnosis.speedtest.utils;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.PingResult;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;

/**
 * Measures how long the ping target takes to answer a reachability probe.
 */
public final class PingService {
    private static final PingService INSTANCE = new PingService();
    private static final int TIMEOUT_MS = 3000;

    private String defaultUrl;

    private PingService() {
    }

    public static PingService getInstance() {
        return INSTANCE;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    /**
     * Probes the target's host once: the delay in ms and a lost rate of 0 when it answers, 100
     * when it does not. The TTL is not measured and stays 0.
     */
    public PingResult getPingResult() {
        PingResult result = new PingResult();
        String host = hostOf(defaultUrl);
        if (host == null) {
            result.setLostRate(100);
            return result;
        }
        long start = System.currentTimeMillis();
        try {
            boolean reachable = InetAddress.getByName(host).isReachable(TIMEOUT_MS);
            result.setDelay(System.currentTimeMillis() - start);
            result.setLostRate(reachable ? 0 : 100);
            result.setSuccess(reachable);
        } catch (IOException e) {
            Logger.error("PingService", "ping failed", e);
            result.setLostRate(100);
        }
        return result;
    }

    private static String hostOf(String target) {
        if (target == null || target.isEmpty()) {
            return null;
        }
        if (!target.contains("://")) {
            return target;
        }
        try {
            return new URI(target).getHost();
        } catch (java.net.URISyntaxException e) {
            return null;
        }
    }
}
