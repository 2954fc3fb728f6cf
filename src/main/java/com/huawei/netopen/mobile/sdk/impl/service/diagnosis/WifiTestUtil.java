/*
 * Reads the phone's current Wi-Fi connection and scan results through WifiManager, turns them into
 * diagnosis objects, and scores each test item of a Wi-Fi evaluation. getWifiInfo and
 * getNativeWiFiChannel query a WifiManager built from the SDK's cached context, and both map scan
 * frequencies to channel numbers through the shared frequency table. getNativeWiFiChannel feeds
 * the scan into getNativeNeighborInfo, rates every candidate channel with calculateInterfere, and
 * labels congestion through calculateTrafficCongestion. The calculate*Score methods each return a
 * TestItemResult with a fixed total, which setEvaluationScore averages per item across test
 * points. getEvaluationResult scores the points first, then reads the live connection and channel
 * list to add coverage, security and channel suggestions.
 */
package com.huawei.netopen.mobile.sdk.impl.service.diagnosis;

import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.NetworkUtils;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.WifiUtil;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.HttpDownloadResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.HttpGetResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.HttpResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.NativeNeighborInterferenceSourceInfo;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.NativeWiFiChannel;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.NativeWifiInfo;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.NeighborInterferenceSource;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.SingleFrequencyBandEvaluationResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.SinglePointTestResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.SingleTestPosition;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.TestItemName;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.TestItemResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.WiFiTestPingResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.WiFiTestSuggestion;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.WifiFrequencyBand;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.WifiProtocalVersion;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.WifiSecurityMethod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * WifiTestUtil
 */
public final class WifiTestUtil {

    /**
     * Log tag passed to every Logger call in this class.
     */
    private static final String className = "com.huawei.netopen.mobile.sdk.impl.service.diagnosis.WifiTestUtil";
    // 频率和信道对应map
    private static final Map<Integer, Integer> channelByFrequencyMap = new HashMap<Integer, Integer>();

    static {
        // The first fourteen entries are the 2.4 GHz channels 1 to 14 in 5 MHz steps, with channel
        // 14 at 2484 rather than the next step. Channel numbers are not unique across the table:
        // 2442 and 5035 both give 7, so a channel number alone does not identify the frequency.
        channelByFrequencyMap.put(2412, 1);
        channelByFrequencyMap.put(2417, 2);
        channelByFrequencyMap.put(2422, 3);
        channelByFrequencyMap.put(2427, 4);
        channelByFrequencyMap.put(2432, 5);
        channelByFrequencyMap.put(2437, 6);
        channelByFrequencyMap.put(2442, 7);
        channelByFrequencyMap.put(2447, 8);
        channelByFrequencyMap.put(2452, 9);
        channelByFrequencyMap.put(2457, 10);
        channelByFrequencyMap.put(2462, 11);
        channelByFrequencyMap.put(2467, 12);
        channelByFrequencyMap.put(2472, 13);
        channelByFrequencyMap.put(2484, 14);

        channelByFrequencyMap.put(5035, 7);
        channelByFrequencyMap.put(5040, 8);
        channelByFrequencyMap.put(5045, 9);
        channelByFrequencyMap.put(5055, 11);
        channelByFrequencyMap.put(5060, 12);
        channelByFrequencyMap.put(5080, 16);
        channelByFrequencyMap.put(5170, 34);
        channelByFrequencyMap.put(5180, 36);
        channelByFrequencyMap.put(5190, 38);
        channelByFrequencyMap.put(5200, 40);
        channelByFrequencyMap.put(5210, 42);
        channelByFrequencyMap.put(5220, 44);
        channelByFrequencyMap.put(5230, 46);
        channelByFrequencyMap.put(5240, 48);
        channelByFrequencyMap.put(5260, 52);
        channelByFrequencyMap.put(5280, 56);
        channelByFrequencyMap.put(5300, 60);
        channelByFrequencyMap.put(5320, 64);
        channelByFrequencyMap.put(5500, 100);
        channelByFrequencyMap.put(5520, 104);
        channelByFrequencyMap.put(5540, 108);
        channelByFrequencyMap.put(5560, 112);
        channelByFrequencyMap.put(5580, 116);
        channelByFrequencyMap.put(5600, 120);
        channelByFrequencyMap.put(5620, 124);
        channelByFrequencyMap.put(5640, 128);
        channelByFrequencyMap.put(5660, 132);
        channelByFrequencyMap.put(5680, 136);
        channelByFrequencyMap.put(5700, 140);
        channelByFrequencyMap.put(5720, 144);
        channelByFrequencyMap.put(5745, 149);
        channelByFrequencyMap.put(5765, 153);
        channelByFrequencyMap.put(5785, 157);
        channelByFrequencyMap.put(5805, 161);
        channelByFrequencyMap.put(5825, 165);
        channelByFrequencyMap.put(4915, 183);
        channelByFrequencyMap.put(4920, 184);
        channelByFrequencyMap.put(4925, 185);
        channelByFrequencyMap.put(4935, 187);
        channelByFrequencyMap.put(4940, 188);
        channelByFrequencyMap.put(4945, 189);
        channelByFrequencyMap.put(4960, 192);
        channelByFrequencyMap.put(4980, 196);
    }

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private WifiTestUtil() {

    }

    /**
     * 按信道号升序排序
     */
    private static final class ChannelAscendingComparator implements Serializable, Comparator {
        /**
         * Private constructor, so only code inside this class creates instances;
         * calculateTrafficCongestion does so.
         */
        private ChannelAscendingComparator() {
        }

        /**
         * Raw Comparator: both arguments are cast to NativeWiFiChannel, so sorting a list of
         * anything else throws ClassCastException. The difference of channel numbers gives the
         * sign, e.g. 6 against 11 returns -5 and orders 6 first.
         */
        @Override
        public final int compare(Object object1, Object object2) {
            NativeWiFiChannel nativeWiFiChannel1 = (NativeWiFiChannel) object1;
            NativeWiFiChannel nativeWiFiChannel2 = (NativeWiFiChannel) object2;
            return nativeWiFiChannel1.getChannel() - nativeWiFiChannel2.getChannel();
        }
    }

    /**
     * 按干扰值升序排序
     */
    private static final class InterferenceComparator implements Serializable, Comparator {
        private InterferenceComparator() {
        }

        /**
         * Orders by interference value the same way; calculateTrafficCongestion relies on the
         * lowest interference landing at index 0.
         */
        @Override
        public final int compare(Object object1, Object object2) {
            NativeWiFiChannel nativeWiFiChannel1 = (NativeWiFiChannel) object1;
            NativeWiFiChannel nativeWiFiChannel2 = (NativeWiFiChannel) object2;
            return nativeWiFiChannel1.getInterfere() - nativeWiFiChannel2.getInterfere();
        }
    }

    /*
     * Check whether the current Wi-Fi is on
     */
    /**
     * 功能描述: checkWiFiStatusIsOpen
     *
     * @return boolean
     */
    public static boolean checkWiFiStatusIsOpen() {
        // A new WifiUtil is built from the context held by MobileSDKInitalCache on every call, so
        // that context must already be stored before this runs.
        WifiUtil wifiUtil = new WifiUtil(MobileSDKInitalCache.getInstance().getCtx());
        WifiManager wifiManager = wifiUtil.getmWifiManager();
        Logger.info(className, "checkWiFiStatusIsOpen wifiState: " + wifiManager.getWifiState());
        // Only WIFI_STATE_ENABLED counts; the enabling, disabling, disabled and unknown states all
        // give false.
        return WifiManager.WIFI_STATE_ENABLED == wifiManager.getWifiState();
    }

    /*
     * Get hotspot name
     */
    /**
     * 功能描述: getWifiSsid
     *
     * @param ssid String
     * @return String
     */
    public static String getWifiSsid(String ssid) {
        // From API 17 the platform reports an SSID it can decode wrapped in double quotes. The
        // quotes are stripped only when both ends carry one, so "\"Home\"" becomes Home. An
        // unquoted name, or any name on an older platform, passes through unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
        }
        return ssid;
    }

    /*
     * Evaluate wifi signal strength
     * 信号强度分为优、良、中、弱、极弱五个阈值参数，参数值分别为-67dBm，-70dBm，-80dBm，-90dBm，-100dBm
     *
     */
    /**
     * 功能描述: getWifiQuality
     *
     * @param rssi int
     * @return NativeWifiInfo.SignalStrengthQuality
     */
    public static NativeWifiInfo.SignalStrengthQuality getWifiQuality(int rssi) {
        // Thresholds are inclusive lower bounds in dBm, tested from strongest down: -67 or above
        // is GOOD, -70 to -68 NORMAL, -80 to -71 POOR, -90 to -81 VERY_POOR, and below -90
        // UNUSABLE. For example -75 gives POOR.
        if (rssi >= -67) {
            return NativeWifiInfo.SignalStrengthQuality.GOOD;
        } else if (rssi >= -70) {
            return NativeWifiInfo.SignalStrengthQuality.NORMAL;
        } else if (rssi >= -80) {
            return NativeWifiInfo.SignalStrengthQuality.POOR;
        } else if (rssi >= -90) {
            return NativeWifiInfo.SignalStrengthQuality.VERY_POOR;
        } else {
            return NativeWifiInfo.SignalStrengthQuality.UNUSABLE;
        }

    }

    /*
     * Get Wi-Fi channel wave corresponding to the channel
     *
     */
    /**
     * 功能描述: getChannelByFrequency
     *
     * @param frequency int
     * @return int 信道
     */
    public static int getChannelByFrequency(int frequency) {
        // The table is never null, so the check only guards a lookup miss, which returns 0. For
        // example 2437 gives 6, 5180 gives 36, and an unlisted 2400 gives 0; callers in this class
        // then treat 0 as a 2.4 GHz channel because it is not above 14.
        Map<Integer, Integer> map = WifiTestUtil.channelByFrequencyMap;
        if (map != null && map.get(frequency) != null) {
            return map.get(frequency);
        }
        return 0;
    }

    /*
     * Get wifi security method
     */
    /**
     * 功能描述: getWifiSecurityMethod
     *
     * @param securityMethod String
     * @return String
     */
    public static String getWifiSecurityMethod(String securityMethod) {
        // Tests substrings of a scan capabilities string, and the order of tests matters because
        // each branch only sees strings that failed the earlier ones. A string with WPA2-PSK,
        // WPA-PSK and TKIP gives WPAWPA2_PSK_TKIP_AES; WPA2 with TKIP gives WPA2_PSK_TKIP; any
        // other WPA2 gives WPA2_PSK_AES, even when WPA-PSK is also present. An empty string falls
        // through to OPEN, and a null argument throws NullPointerException.
        if (securityMethod.contains("WPA2-PSK") && securityMethod.contains("TKIP")
                && securityMethod.contains("WPA-PSK")) {
            return WifiSecurityMethod.WPAWPA2_PSK_TKIP_AES.name();
        } else if (securityMethod.contains("WPA2") && securityMethod.contains("TKIP")) {
            return WifiSecurityMethod.WPA2_PSK_TKIP.name();
        } else if (securityMethod.contains("WPA2")) {
            return WifiSecurityMethod.WPA2_PSK_AES.name();
        } else if (securityMethod.contains("WPA-PSK") && securityMethod.contains("TKIP")) {
            return WifiSecurityMethod.WPA_PSK_TKIP_AES.name();
        } else if (securityMethod.contains("WPA-PSK")) {
            return WifiSecurityMethod.WPA_PSK_AES.name();
        } else if (securityMethod.contains("WEP")) {
            return WifiSecurityMethod.WEP_128.name();
        } else {
            return WifiSecurityMethod.OPEN.name();
        }
    }

    /*
     * Get wifi informations of neighbos
     */
    /**
     * 功能描述: getNativeNeighborInfo
     *
     * @param bssid           String
     * @param listScanResults List<ScanResult>
     * @return NativeNeighborInterferenceSourceInfo
     */
    public static NativeNeighborInterferenceSourceInfo getNativeNeighborInfo(String bssid,
                                                                             List<ScanResult> listScanResults) {
        // First pass finds the connected access point in the scan to learn its frequency and
        // channel. The match is case-sensitive, so bssid must use the same case as
        // ScanResult.BSSID. If no entry matches, both values stay 0 and every neighbor is compared
        // against channel 0 and frequency 0.
        int currentFrequency = 0;
        int currentChannel = 0;
        for (ScanResult result : listScanResults) {
            if (bssid.equals(result.BSSID)) {
                currentFrequency = result.frequency;
                currentChannel = getChannelByFrequency(currentFrequency);
                break;
            }
        }

        NativeNeighborInterferenceSourceInfo nativeNeighborInterferenceSourceInfo =
                new NativeNeighborInterferenceSourceInfo();
        List<NeighborInterferenceSource> neighborInterferenceSourceList = new ArrayList<NeighborInterferenceSource>();
        int sameFrequencyCount = 0;
        int adjacentFrequencyCount = 0;

        // Second pass builds one NeighborInterferenceSource per scan result, including the
        // connected access point itself, which is kept in the list but never counted.
        for (ScanResult scanResult : listScanResults) {
            NeighborInterferenceSource neighborInterferenceSource = new NeighborInterferenceSource();
            // BSSIDs are stored upper-cased. calculateInterfere later compares them with
            // equalsIgnoreCase, so the case change does not affect its self-exclusion.
            neighborInterferenceSource.setBssId(scanResult.BSSID.toUpperCase(Locale.ENGLISH));
            neighborInterferenceSource.setRssi(scanResult.level);
            neighborInterferenceSource.setRssiPercent(getRssiPercent(scanResult.level));
            neighborInterferenceSource.setSsidName(scanResult.SSID);
            neighborInterferenceSource.setFrequency(scanResult.frequency);
            int channel = getChannelByFrequency(scanResult.frequency);
            neighborInterferenceSource.setChannel(channel);
            // Every entry gets the same 802.11n protocol value; the scan result is not consulted
            // for it.
            neighborInterferenceSource.setWifiProtocolVersion(WifiProtocalVersion.VER802_11N.getValue());
            // 本频率和邻居频率相差在11以内的即为相邻频率
            if (!bssid.equals(scanResult.BSSID)) {
                // The same-channel test runs before the frequency test, so an entry counts as
                // same-frequency or adjacent, never both. Adjacent means within 10 MHz on either
                // side: with the current access point at 2437, a neighbor at 2447 is adjacent
                // while one at 2452 is not.
                if (currentChannel == channel) {
                    neighborInterferenceSource.setSameFrequency(true);
                    sameFrequencyCount++;
                } else {
                    if (scanResult.frequency < currentFrequency + 11 && scanResult.frequency > currentFrequency - 11) {
                        neighborInterferenceSource.setSameFrequency(false);
                        adjacentFrequencyCount++;
                    } else {
                        neighborInterferenceSource.setSameFrequency(false);
                    }
                }
            } else {
                neighborInterferenceSource.setSameFrequency(false);
            }

            // Band is decided from the mapped channel number only, so channel 0 from an unknown
            // frequency is placed in 2.4 GHz.
            if (channel > 14) {
                neighborInterferenceSource.setWifiFrequencyBand(WifiFrequencyBand.FREQUENCY_BAND_5G);
            } else {
                neighborInterferenceSource.setWifiFrequencyBand(WifiFrequencyBand.FREQUENCY_BAND_24G);
            }
            neighborInterferenceSourceList.add(neighborInterferenceSource);
        }

        // The interference level is derived from the same-channel count alone; the adjacent count
        // is reported but does not change it.
        nativeNeighborInterferenceSourceInfo.setNeighborInterferenceSourceList(neighborInterferenceSourceList);
        nativeNeighborInterferenceSourceInfo.setSameFrequencyCount(sameFrequencyCount);
        nativeNeighborInterferenceSourceInfo.setAdjacentFrequencyCount(adjacentFrequencyCount);
        nativeNeighborInterferenceSourceInfo.setNeighborInterference(calculateNeighborInterference(sameFrequencyCount));
        nativeNeighborInterferenceSourceInfo.setCurrentChannel(currentChannel);
        nativeNeighborInterferenceSourceInfo.setCurrentBssid(bssid);

        return nativeNeighborInterferenceSourceInfo;
    }


    /*
     * Calculate similar neighborhood interference on
     */
    /**
     * 功能描述: calculateInterfere
     *
     * @param currentChannel int
     * @param currentBssid   String
     * @param neighbors      List<NeighborInterferenceSource>
     * @return int 频率干扰值
     */
    public static int calculateInterfere(int currentChannel, String currentBssid,
                                         List<NeighborInterferenceSource> neighbors) {
        // Sums a weighted signal score for every neighbor except the current BSSID, weighted by
        // channel distance: same channel counts fully, one apart 17/22, two apart 12/22, and
        // farther apart nothing. When StringUtils.isEmpty reports currentBssid empty, no neighbor
        // is excluded. A null list gives 0.
        int interfere = 0;
        if (neighbors != null) {
            for (NeighborInterferenceSource neighbor : neighbors) {
                if (StringUtils.isEmpty(currentBssid) || !neighbor.getBssId().equalsIgnoreCase(currentBssid)) {
                    int channel = neighbor.getChannel();
                    if (channel == currentChannel) {
                        interfere += getSignalScore(neighbor.getRssi());
                    } else {
                        int space = channel - currentChannel;

                        // 邻频干扰
                        if (1 == Math.abs(space)) {
                            // Multiplying before dividing keeps some precision in integer
                            // arithmetic. A neighbor at -60 dBm scores 5 and adds 5 * 17 / 22 = 3
                            // here; a score of 2 adds 34 / 22 = 1 rather than 0.
                            interfere += getSignalScore(neighbor.getRssi()) * 17 / 22;
                        }
                        // 邻邻频干扰
                        else if (2 == Math.abs(space)) {
                            interfere += getSignalScore(neighbor.getRssi()) * 12 / 22;
                        }
                    }
                }
            }
        }

        return interfere;
    }

    /*
     * Calculation of RSSI percent
     */
    /**
     * 功能描述: getRssiPercent
     *
     * @param rssi int
     * @return int
     */
    public static int getRssiPercent(int rssi) {
        // Maps -96 dBm to 0 and -54 dBm to 100 on a straight line, truncating the result; -60
        // gives 36 * 100 / 42 = 85. Only the top is clamped, so anything below -96 goes negative,
        // e.g. -100 gives -9.
        int rssiPercent = (rssi + 96) * 100 / 42;
        return rssiPercent > 100 ? 100 : rssiPercent;
    }

    /*
     * The capability of a security level
     */
    /**
     * 功能描述: calculateWifiSecurityMethod
     *
     * @param nativeWifiInfo NativeWifiInfo
     * @return int 安全得分，满分100
     */
    public static int calculateWifiSecurityMethod(NativeWifiInfo nativeWifiInfo) {
        // Upper-cases the stored method before comparing, so case does not matter, but the method
        // must be non-null. Only exact enum names match: the four names in the first test score
        // 100, the two in the second score 80, and anything else, including WPA-only, WEP and
        // OPEN, scores 0.
        String wifiSecurityMethod = nativeWifiInfo.getWifiSecurityMethod().toUpperCase(Locale.ENGLISH);

        if (wifiSecurityMethod.equals(WifiSecurityMethod.WPAWPA2_PSK_TKIP_AES.name())
                || wifiSecurityMethod.equals(WifiSecurityMethod.WPAWPA2_PSK_AES.name())
                || wifiSecurityMethod.equals(WifiSecurityMethod.WPA2_PSK_TKIP_AES.name())
                || wifiSecurityMethod.equals(WifiSecurityMethod.WPA2_PSK_AES.name())) {
            return 100;
        } else if (wifiSecurityMethod.equals(WifiSecurityMethod.WPAWPA2_PSK_TKIP.name())
                || wifiSecurityMethod.equals(WifiSecurityMethod.WPA2_PSK_TKIP.name())) {
            return 80;
        } else {
            return 0;
        }
    }

    /*
     * Calculating Wi-Fi neighobrs interference on
     */
    /**
     * 功能描述: calculateWifiNeighborInterference
     *
     * @param nativeNeighborInterferenceSourceInfo NativeNeighborInterferenceSourceInfo
     * @return int 得分，满分100
     */
    public static int calculateWifiNeighborInterference(
            NativeNeighborInterferenceSourceInfo nativeNeighborInterferenceSourceInfo) {
        // Reuses the channel, BSSID and neighbor list that getNativeNeighborInfo stores, so the
        // info object must come from there or be filled the same way.
        int channel = nativeNeighborInterferenceSourceInfo.getCurrentChannel();
        List<NeighborInterferenceSource> neighbors =
                nativeNeighborInterferenceSourceInfo.getNeighborInterferenceSourceList();

        // 计算邻频干扰
        int interfere = WifiTestUtil.calculateInterfere(channel,
                nativeNeighborInterferenceSourceInfo.getCurrentBssid(), neighbors);
        // Side effect: the raw interference sum is written back into the info object before it is
        // bucketed.
        nativeNeighborInterferenceSourceInfo.setInterferenceValue(interfere);
        // Buckets the sum: 0 scores 100, 1 to 3 scores 60, 4 to 9 scores 20, and 10 or more scores
        // 0. The sum is never negative because every signal score is at least 0.
        if (interfere == 0) {
            return 100;
        } else if (interfere <= 3) {
            return 60;
        } else if (interfere < 10) {
            return 20;
        } else {
            return 0;
        }
    }

    /*
     * Calculate the wifi protocol version
     */

    /**
     * 功能描述: calculateProtocolVersion
     *
     * @param nativeWifiInfo NativeWifiInfo
     * @return int
     */
    public static int calculateProtocolVersion(NativeWifiInfo nativeWifiInfo) {
        String protocolVersion = nativeWifiInfo.getWifiProtocolVersion();
        // Compared with WifiProtocalVersion.getValue(), which holds the same strings that
        // getProtocolVersionByLinkSpeed returns. Any other string, or null, scores 0.
        if (WifiProtocalVersion.VER802_11AC.getValue().equals(protocolVersion)
                || WifiProtocalVersion.VER802_11N.getValue().equals(protocolVersion)) {
            return 100;
        } else if (WifiProtocalVersion.VER802_11G.getValue().equals(protocolVersion)
                || WifiProtocalVersion.VER802_11A.getValue().equals(protocolVersion)) {
            return 90;
        } else if (WifiProtocalVersion.VER802_11B.getValue().equals(protocolVersion)) {
            return 10;
        } else {
            return 0;
        }
    }

    /**
     * 功能描述: calculateNeighborInterference
     *
     * @param similarFrequencyCount int
     * @return NativeNeighborInterferenceSourceInfo.NeighborInterference
     */
    public static NativeNeighborInterferenceSourceInfo.NeighborInterference calculateNeighborInterference(
            int similarFrequencyCount) {
        // Buckets the same-channel neighbor count: 15 or more is STRONG, 3 to 14 NORMAL, 1 or 2
        // POOR, and 0 NOONE.
        if (similarFrequencyCount >= 15) {
            return NativeNeighborInterferenceSourceInfo.NeighborInterference.STRONG;
        } else if (similarFrequencyCount >= 3) {
            return NativeNeighborInterferenceSourceInfo.NeighborInterference.NORMAL;
        } else if (similarFrequencyCount > 0) {
            return NativeNeighborInterferenceSourceInfo.NeighborInterference.POOR;
        } else {
            return NativeNeighborInterferenceSourceInfo.NeighborInterference.NOONE;
        }
    }

    /**
     * 功能描述: calculateTrafficCongestion
     *
     * @param selectableChannelList List<NativeWiFiChannel>
     * @return List<NativeWiFiChannel>
     */
    public static List<NativeWiFiChannel> calculateTrafficCongestion(List<NativeWiFiChannel> selectableChannelList) {
        // Sorts and labels the caller's list in place and returns that same list. The first sort
        // puts the lowest interference at index 0. Collections.sort is stable, so on a tie the
        // element that came earlier in the incoming list is recommended. An empty list skips the
        // loop, so get(0) is never reached.
        Collections.sort(selectableChannelList, new InterferenceComparator());
        for (NativeWiFiChannel nativeWiFiChannel : selectableChannelList) {
            NativeWiFiChannel.TrafficCongestion congestion;
            // Matching on channel number marks only the channel at index 0 as RECOMMEND when
            // channel numbers are unique, as they are in getChannelMap. Every other channel is
            // labelled by how many networks use it.
            if (nativeWiFiChannel.getChannel() == selectableChannelList.get(0).getChannel()) {
                congestion = NativeWiFiChannel.TrafficCongestion.RECOMMEND;
            } else {
                int num = nativeWiFiChannel.getUsedWifiCount();
                // Count buckets: 15 or more is CONGESTION, 0 to 3 UNHINDERED, 4 or 5 GOOD, and 6
                // to 14 NORMAL. The order of the tests matters because the 3 and 5 cut-offs are
                // upper bounds.
                if (num >= 15) {
                    // 拥挤
                    congestion = NativeWiFiChannel.TrafficCongestion.CONGESTION;
                } else if (num <= 3) {
                    // 不拥挤
                    congestion = NativeWiFiChannel.TrafficCongestion.UNHINDERED;
                } else if (num <= 5) {
                    // 良好
                    congestion = NativeWiFiChannel.TrafficCongestion.GOOD;
                } else {
                    // 正常
                    congestion = NativeWiFiChannel.TrafficCongestion.NORMAL;
                }
            }
            nativeWiFiChannel.setTrafficCongestion(congestion);
        }

        // The second sort restores ascending channel order, so the recommended channel is no
        // longer necessarily first.
        Collections.sort(selectableChannelList, new ChannelAscendingComparator());
        return selectableChannelList;
    }

    /**
     * 功能描述: 在连接速率测试项上的得分，TotalPoints=10，在<=2M，得0分；(2M,10M]得2分；(10M,50M]得9分；>50M得满分10分。
     *
     * @param rate int
     * @return TestItemResult
     */
    public static TestItemResult calculateLinkSpeed(int rate) {
        // The rate is divided by 1024 and truncated before bucketing. getWifiInfo stores link
        // speed times 1024, so a link speed of 72 arrives as 73728, becomes 72 and scores 10. A
        // rate of 10240 becomes exactly 10 and, because the test is strict, scores only 2.
        TestItemResult testItemResult = new TestItemResult();
        testItemResult.setTotal(10);
        int rateMbps = (int) (rate / 1024F);
        if (rateMbps > 50) {
            testItemResult.setScore(10);
        } else if (rateMbps > 10) {
            testItemResult.setScore(9);
        } else if (rateMbps > 2) {
            testItemResult.setScore(2);
        } else {
            testItemResult.setScore(0);
        }
        return testItemResult;
    }

    /**
     * 功能描述: calculateBandwidthRateScore
     *
     * @param bandwidthRate float
     * @return TestItemResult
     */
    public static TestItemResult calculateBandwidthRateScore(float bandwidthRate) {
        TestItemResult testItemResult = new TestItemResult();
        testItemResult.setTotal(10);
        // bandwidthRate is compared as a ratio, with 1 as full marks. For example 0.85 scores 8,
        // and anything under 0.6, even 0, still scores 5.
        if (bandwidthRate >= 1F) {
            testItemResult.setScore(10);
        } else if (bandwidthRate >= 0.9) {
            testItemResult.setScore(9);
        } else if (bandwidthRate >= 0.8) {
            testItemResult.setScore(8);
        } else if (bandwidthRate >= 0.6) {
            testItemResult.setScore(6);
        } else {
            testItemResult.setScore(5);
        }

        return testItemResult;
    }

    /**
     * 功能描述: getPingScore
     *
     * @param ping WiFiTestPingResult
     * @return TestItemResult
     */
    public static TestItemResult calculatePingScore(WiFiTestPingResult ping) {
        TestItemResult testItemResult = new TestItemResult();
        testItemResult.setTotal(10);
        // A missing ping result scores 0 of 10 instead of throwing.
        if (ping == null) {
            testItemResult.setScore(0);
            return testItemResult;
        }

        // Delay and packet loss each add up to 5 points. A delay under 100 gives 5, 100 to 200
        // gives 4, 201 to 500 gives 3, and above 500 leaves 0. A loss of exactly 0 gives 5, under
        // 5 gives 4, up to 10 gives 3, and anything higher still gives 2. A delay of 150 with a
        // loss of 2 scores 4 + 4 = 8.
        int delayScore = 0;
        long delay = ping.getNetworkTimeout();
        if (delay < 100) {
            delayScore = 5;
        } else if (delay <= 200) {
            delayScore = 4;
        } else if (delay <= 500) {
            delayScore = 3;
        }
        int lossScore = 0;
        float loss = ping.getPacketLossProbability();
        if (loss == 0) {
            lossScore = 5;
        } else if (loss < 5) {
            lossScore = 4;
        } else if (loss <= 10) {
            lossScore = 3;
        } else {
            lossScore = 2;
        }
        testItemResult.setScore(delayScore + lossScore);

        return testItemResult;
    }

    /**
     * 功能描述: calculateHttpDownloadScore
     *
     * @param httpDwn     HttpDownloadResult
     * @param sourceRated int
     * @return TestItemResult
     */
    public static TestItemResult calculateHttpDownloadScore(HttpDownloadResult httpDwn, int sourceRated) {
        TestItemResult testItemResult = new TestItemResult();
        testItemResult.setTotal(10);

        // A missing download result scores 0 of 10.
        if (httpDwn == null) {
            testItemResult.setScore(0);
            return testItemResult;
        }

        // Starts at full marks so that, in the fixed-bucket branch, which has no final else, a
        // rate above 50 after dividing by 1024 keeps 10.
        int httpDwnScore = 10; // 获取HTTP平均下载速率得分
        // With a positive rated speed the score is proportional and capped at 10. A rate of 5120
        // is 5 after dividing by 1024; against a sourceRated of 8 it gives 10 * 5 / 8 = 6.25,
        // truncated to 6. A zero or negative sourceRated switches to the fixed buckets below.
        if (sourceRated > 0) {
            // 计数得分 ,KB
            if (httpDwn.getRate() / 1024F >= sourceRated) {
                httpDwnScore = testItemResult.getTotal();
            } else {
                httpDwnScore = (int) (testItemResult.getTotal() * (httpDwn.getRate() / 1024F) / sourceRated);
            }
        } else {

            // Fixed buckets on the rate divided by 1024: up to 1 scores 0, up to 2 scores 6, up to
            // 10 scores 8, and up to 50 scores 9.
            if (httpDwn.getRate() / 1024F <= 1) {
                httpDwnScore = 0;
            } else if (httpDwn.getRate() / 1024F <= 2) {
                httpDwnScore = 6;
            } else if (httpDwn.getRate() / 1024F <= 10) {
                httpDwnScore = 8;
            } else if (httpDwn.getRate() / 1024F <= 50) {
                httpDwnScore = 9;
            }
        }
        testItemResult.setScore(httpDwnScore);

        return testItemResult;
    }

    /**
     * 功能描述: calculateHttpGetScore
     *
     * @param httpGetResult HttpGetResult
     * @return TestItemResult
     */
    public static TestItemResult calculateHttpGetScore(HttpGetResult httpGetResult) {
        TestItemResult testItemResult = new TestItemResult();
        testItemResult.setTotal(5);

        // A missing result scores 0 of 5.
        if (httpGetResult == null) {
            testItemResult.setScore(0);
            return testItemResult;
        }

        int httpGetScore = 0;
        int delay = httpGetResult.getConnectionDelay();
        // A negative delay scores 0. Otherwise a delay under 100 scores 5, 100 to 200 scores 4,
        // 201 to 500 scores 3, and above 500 stays 0.
        if (delay < 0) {
            httpGetScore = 0;
        } else {
            if (delay < 100) {
                httpGetScore = 5;
            } else if (delay <= 200) {
                httpGetScore = 4;
            } else if (delay <= 500) {
                httpGetScore = 3;
            }
        }
        testItemResult.setScore(httpGetScore);
        return testItemResult;
    }

    /**
     * 功能描述: calculateFtpScore
     *
     * @param ftp HttpResult
     * @return TestItemResult
     */
    public static TestItemResult calculateFtpScore(HttpResult ftp) {
        TestItemResult testItemResult = new TestItemResult();
        testItemResult.setTotal(10);

        int ftpScore = 0;
        int ftpScorePercent = 0;
        // The buckets compare the raw rate, with no division by 1024, and give a percentage of the
        // total of 10. Integer division rounds down: 60 gives 6, 85 gives 8, both 90 and 95 give
        // 9, and 100 gives 10. A null result scores 0.
        if (ftp != null) {
            if (ftp.getRate() <= 128) {
                ftpScorePercent = 0; // 1M为最低标准
            } else if (ftp.getRate() <= 256) {
                ftpScorePercent = 60; // 2M,60%
            } else if (ftp.getRate() <= 512) {
                ftpScorePercent = 85; // 4M,85%
            } else if (ftp.getRate() <= 1024) {
                ftpScorePercent = 90; // 8M,90%
            } else if (ftp.getRate() <= 5120) {
                ftpScorePercent = 95; // 40M,95%
            } else {
                // 大于40M满分，2M-40M按60%-95%算
                ftpScorePercent = 100;
            }
            ftpScore = testItemResult.getTotal() * ftpScorePercent / 100;
        }
        testItemResult.setScore(ftpScore);
        return testItemResult;
    }

    /**
     * 功能描述: calculateProtocolVersionScore
     *
     * @param nativeWifiInfo NativeWifiInfo
     * @return TestItemResult
     */
    public static TestItemResult calculateProtocolVersionScore(NativeWifiInfo nativeWifiInfo) {
        TestItemResult testItemResult = new TestItemResult();
        int totalScore = 5;
        testItemResult.setTotal(totalScore);

        // Scales the 0-100 protocol score down to 5 with integer division: 100 gives 5, 90 gives
        // 4, and 10 gives 0.
        int score = WifiTestUtil.calculateProtocolVersion(nativeWifiInfo) * totalScore / 100;
        testItemResult.setScore(score);
        return testItemResult;
    }

    /**
     * 功能描述: 在Wi-Fi信号强度测试项的得分，根据信号强度的等级给与不同的得分,满分20分。
     *
     * @param sqQuality NativeWifiInfo.SignalStrengthQuality
     * @return TestItemResult
     */
    public static TestItemResult calculateSignalStrengthScore(NativeWifiInfo.SignalStrengthQuality sqQuality) {
        TestItemResult testItemResult = new TestItemResult();
        testItemResult.setTotal(20);

        // Switching on an enum throws NullPointerException when sqQuality is null, so a value is
        // required. UNUSABLE has no case of its own and falls to default, scoring 0 like
        // VERY_POOR.
        switch (sqQuality) {
            case GOOD:
                testItemResult.setScore(20);
                break;
            case NORMAL:
                testItemResult.setScore(18);
                break;
            case POOR:
                testItemResult.setScore(4);
                break;
            case VERY_POOR:
                testItemResult.setScore(0);
                break;
            default:
                testItemResult.setScore(0);
                break;
        }
        return testItemResult;
    }

    /**
     * 功能描述: calculateWifiSecurityScore
     *
     * @param wifiSecurityMethod String
     * @return TestItemResult
     */
    public static TestItemResult calculateWifiSecurityScore(String wifiSecurityMethod) {
        TestItemResult testItemResult = new TestItemResult();
        int totalScore = 15;
        testItemResult.setTotal(totalScore);
        int safe = 0;
        final int tkipSafe = 80;
        final int aesSafe = 100;

        // Membership is exact string equality, so the argument must already be an upper-case name
        // like those getWifiSecurityMethod returns. That method's WPA_PSK_TKIP_AES output falls in
        // this zero list.
        String[] toBeContains0 =
                {WifiSecurityMethod.OPEN.name(), "WEP_64", WifiSecurityMethod.WEP_128.name(),
                        "WPA_PSK_TKIP", WifiSecurityMethod.WPA_PSK_AES.name(),
                        WifiSecurityMethod.WPA_PSK_TKIP_AES.name()};

        String[] toBeContains80 =
                {WifiSecurityMethod.WPA2_PSK_TKIP.name(), "WPAWPA2_PSK_TKIP"};

        String[] toBeContains100 =
                {WifiSecurityMethod.WPA2_PSK_AES.name(), WifiSecurityMethod.WPA2_PSK_TKIP_AES.name(),
                        "WPAWPA2_PSK_AES", "WPAWPA2_PSK_TKIP_AES"};
        // A string found in none of the lists also scores 0. Scores scale to a total of 15: 80 *
        // 15 / 100 = 12, and 100 * 15 / 100 = 15.
        if (Arrays.asList(toBeContains0).contains(wifiSecurityMethod)) {
            safe = 0;
        } else if (Arrays.asList(toBeContains80).contains(wifiSecurityMethod)) {
            safe = tkipSafe;
        } else if (Arrays.asList(toBeContains100).contains(wifiSecurityMethod)) {
            safe = aesSafe;
        }
        testItemResult.setScore(safe * totalScore / 100);
        return testItemResult;
    }

    /**
     * 功能描述: getChannelMap
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getChannelMap() {
        // Returns a new mutable map on each call, from channel number to centre frequency in MHz,
        // so callers may change it freely. It holds 2.4 GHz channels 1 to 13 and eight 5 GHz
        // channels. Channel 14 and the other table entries are absent, so getNativeWiFiChannel
        // only ever rates these 21 channels.
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        map.put(1, 2412);
        map.put(2, 2417);
        map.put(3, 2422);
        map.put(4, 2427);
        map.put(5, 2432);
        map.put(6, 2437);
        map.put(7, 2442);
        map.put(8, 2447);
        map.put(9, 2452);
        map.put(10, 2457);
        map.put(11, 2462);
        map.put(12, 2467);
        map.put(13, 2472);

        map.put(36, 5180);
        map.put(40, 5200);
        map.put(44, 5220);
        map.put(149, 5745);
        map.put(153, 5765);
        map.put(157, 5785);
        map.put(161, 5805);
        map.put(165, 5825);
        return map;
    }

    /**
     * linkSpeed comes from WifiInfo.getLinkSpeed in Mbps, and the version is inferred from it
     * alone: below 2 gives 802.11a, 2 to 10 gives 802.11b, 11 to 53 gives 802.11g, 54 to 600 gives
     * 802.11n, and above 600 gives 802.11ac. For example 72 gives 802.11n and 866 gives 802.11ac.
     */
    public static String getProtocolVersionByLinkSpeed(int linkSpeed) {
        if (linkSpeed < 2) {
            return "802.11a";
        } else if (linkSpeed < 11) {
            return "802.11b";
        } else if (linkSpeed < 54) {
            return "802.11g";
        } else if (linkSpeed <= 600) {
            return "802.11n";
        } else {
            return "802.11ac";
        }
    }

    /*
     * Get CurrentWifiInfo
     */
    /**
     * 功能描述: getWifiInfo
     *
     * @return NativeWifiInfo
     */
    public static NativeWifiInfo getWifiInfo() {
        // Reads the live connection on each call, so two calls can differ if the device roams or
        // rescans in between.
        WifiUtil wifiUtil = new WifiUtil(MobileSDKInitalCache.getInstance().getCtx());
        WifiManager wifiManager = wifiUtil.getmWifiManager();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        NativeWifiInfo nativeWifiInfo = new NativeWifiInfo();
        // Missing connection info, BSSID or SSID means there is no current network, which callers
        // see as null; getEvaluationResult checks for it.
        if (null == wifiInfo || null == wifiInfo.getBSSID() || null == wifiInfo.getSSID()) {
            return null;
        }
        Logger.info(className, "getWifiInfo wifiInfo: " + wifiInfo.toString());
        // The BSSID is upper-cased for the result, but the scan match further down uses the raw
        // value from WifiInfo.
        nativeWifiInfo.setBssid(wifiInfo.getBSSID().toUpperCase(Locale.ENGLISH));
        nativeWifiInfo.setSsid(WifiTestUtil.getWifiSsid(wifiInfo.getSSID()));

        // 获取wifi协议
        int linkSpeed = wifiInfo.getLinkSpeed();
        nativeWifiInfo.setWifiProtocolVersion(WifiTestUtil.getProtocolVersionByLinkSpeed(linkSpeed));

        // Stored multiplied by 1024, the unit that calculateLinkSpeed and the qualified-rate
        // calculation in getEvaluationResult work with.
        nativeWifiInfo.setLinkedSpeed(linkSpeed * 1024);
        int rssi = wifiInfo.getRssi();
        nativeWifiInfo.setSignalStrength(rssi);
        nativeWifiInfo.setSignalStrengthQuality(WifiTestUtil.getWifiQuality(rssi));

        // The scan supplies the connected access point's capabilities and channel, and every
        // result is also logged. Channel and band are set only when the connected BSSID appears in
        // the scan, matched case-sensitively.
        List<ScanResult> listScanResults = wifiManager.getScanResults();
        StringBuilder scanResultsInfomation = new StringBuilder();
        String securityMethod = "";
        if (listScanResults != null) {
            for (ScanResult scanResult : listScanResults) {
                // 获取scanResult信息
                if (wifiInfo.getBSSID().equals(scanResult.BSSID)) {
                    securityMethod = scanResult.capabilities;
                    int channel = WifiTestUtil.getChannelByFrequency(scanResult.frequency);
                    Logger.info(className, "getWifiInfo channel: " + channel);
                    if (channel > 14) {
                        nativeWifiInfo.setWifiFrequencyBand(WifiFrequencyBand.FREQUENCY_BAND_5G);
                    } else {
                        nativeWifiInfo.setWifiFrequencyBand(WifiFrequencyBand.FREQUENCY_BAND_24G);
                    }
                    nativeWifiInfo.setChannel(channel);
                }
                // Every result is logged with a fixed separator, whether or not it matched.
                scanResultsInfomation.append(scanResult.toString() + "@@@@@@@");
            }
        }
        Logger.info(className, "getWifiInfo listScanResult: " + scanResultsInfomation.toString());
        // 获取加密方式
        nativeWifiInfo.setWifiSecurityMethod(WifiTestUtil.getWifiSecurityMethod(securityMethod));
        // WifiInfo gives the IPv4 address as an int, which NetworkUtils.intToIp turns into text.
        // Gateway, mask and DNS below are converted the same way when DHCP info is available.
        nativeWifiInfo.setIp(NetworkUtils.intToIp(wifiInfo.getIpAddress()));

        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (null != dhcpInfo) {
            nativeWifiInfo.setGateway(NetworkUtils.intToIp(dhcpInfo.gateway));
            nativeWifiInfo.setSubnetMask(NetworkUtils.intToIp(dhcpInfo.netmask));
            nativeWifiInfo.setDns1(NetworkUtils.intToIp(dhcpInfo.dns1));
            nativeWifiInfo.setDns2(NetworkUtils.intToIp(dhcpInfo.dns2));
        }
        return nativeWifiInfo;
    }

    /**
     * 功能描述: getEvaluationResult
     *
     * @param contractBand int
     * @param resultList   List<SinglePointTestResult>
     * @return SingleFrequencyBandEvaluationResult
     */
    public static SingleFrequencyBandEvaluationResult getEvaluationResult(int contractBand,
                                                                          List<SinglePointTestResult> resultList) {
        SingleFrequencyBandEvaluationResult singleFrequencyBandEvaluationResult =
                new SingleFrequencyBandEvaluationResult();
        // setSinglePointTestResultList must run before setEvaluationScore, which reads the list
        // back from the result object.
        singleFrequencyBandEvaluationResult.setTestDate(new Date());
        singleFrequencyBandEvaluationResult.setContractedBandwidth(contractBand);
        List<WiFiTestSuggestion> wiFiTestSuggestionList = new ArrayList<WiFiTestSuggestion>();
        singleFrequencyBandEvaluationResult.setSinglePointTestResultList(resultList);
        setEvaluationScore(singleFrequencyBandEvaluationResult);
        List<SingleTestPosition> badPointList = new ArrayList<SingleTestPosition>();
        List<SingleTestPosition> nullPointList = new ArrayList<SingleTestPosition>();
        // Each point lands in at most one bucket. A point with Wi-Fi info whose quality is neither
        // GOOD nor NORMAL is a poor-signal point, a point with no Wi-Fi info is a null point, and
        // all other points are ignored.
        for (SinglePointTestResult singleTestPosition : resultList) {
            if (singleTestPosition.getWifiInfo() != null) {
                NativeWifiInfo.SignalStrengthQuality sq = singleTestPosition.getWifiInfo().getSignalStrengthQuality();
                if (NativeWifiInfo.SignalStrengthQuality.GOOD != sq && NativeWifiInfo.SignalStrengthQuality.NORMAL != sq) {
                    badPointList.add(singleTestPosition.getTestPosition());
                }
            } else {
                nullPointList.add(singleTestPosition.getTestPosition());
            }
        }

        singleFrequencyBandEvaluationResult.setPoorSignalPointList(badPointList);
        // Coverage suggestion 1 is added when there are points and either at least one had a poor
        // signal or none had Wi-Fi info. An empty list never gets it.
        if (!resultList.isEmpty() && (!badPointList.isEmpty() || nullPointList.size() == resultList.size())) {
            WiFiTestSuggestion wiFiTestSuggestion = new WiFiTestSuggestion();
            wiFiTestSuggestion.setSuggestionCode(1);
            wiFiTestSuggestion.setSuggestionHTML(
                    "Wi-Fi network coverage is relatively poor, please buy AP devices, enhanced coverage.");

            wiFiTestSuggestionList.add(wiFiTestSuggestion);
        }

        // From here on the live connection is read, not the tested points, so these results
        // describe the network the device is on now. Returning early skips the qualified rate, the
        // remaining suggestions and setSuggestionList.
        NativeWifiInfo nativeWifiInfo = getWifiInfo();
        if (null == nativeWifiInfo) {
            Logger.error(className, "getEvaluationResult nativeWifiInfo is null");
            return singleFrequencyBandEvaluationResult;
        }
        // The qualified rate is the stored link speed as a percentage of the contracted bandwidth,
        // truncated and capped at 100. A linked speed of 73728 against a contractBand of 102400
        // gives 72. A contractBand of 0 or less leaves the rate unset and avoids dividing by zero.
        if (contractBand > 0) {
            int QualifiedRate = nativeWifiInfo.getLinkedSpeed() * 100 / contractBand;
            if (QualifiedRate > 100) {
                singleFrequencyBandEvaluationResult.setQualifiedRate(100d);
            } else {
                singleFrequencyBandEvaluationResult.setQualifiedRate(QualifiedRate);
            }
        }

        // Anything below full security marks, meaning the 80 and 0 cases, triggers suggestion 2.
        if (calculateWifiSecurityMethod(nativeWifiInfo) < 100) {
            WiFiTestSuggestion wiFiTestSuggestion = new WiFiTestSuggestion();
            wiFiTestSuggestion.setSuggestionCode(2);
            wiFiTestSuggestion.setSuggestionHTML(
                    "Wi-Fi network unsafe, please choose a secure Wi-Fi protocol, such as WPAWPA2_PSK_TKIP_AES.");
            wiFiTestSuggestionList.add(wiFiTestSuggestion);
        }

        // 找到最优的信道号
        int interfereLowMin = 60;
        int interfereForMyChannel = 0;
        // 我的信道
        int myChannel = nativeWifiInfo.getChannel();

        // 获取信道信息
        List<NativeWiFiChannel> channels = WifiTestUtil.getNativeWiFiChannel();
        for (NativeWiFiChannel channel : channels) {
            // 取最小的干扰值
            int interfere = channel.getInterfere();
            if (interfere < interfereLowMin) {
                interfereLowMin = interfere;
            }
            // 获取自己频率的干扰值
            if (channel.getChannel() == myChannel) {
                interfereForMyChannel = interfere;
            }
        }

        // Suggestion 3 needs the current channel's interference to exceed the best by more than 10
        // percent of its own value. A value of 10 against a best of 2 gives 0.8 and triggers it;
        // 10 against 9 gives exactly 0.1 and does not. The guard also keeps the divisor above 0.
        if (interfereForMyChannel > interfereLowMin) {
            double rate = (interfereForMyChannel - interfereLowMin) / ((double) interfereForMyChannel);

            if (rate > 0.1) {
                WiFiTestSuggestion wiFiTestSuggestion = new WiFiTestSuggestion();
                wiFiTestSuggestion.setSuggestionCode(3);
                wiFiTestSuggestion.setSuggestionHTML("Wi-Fi network non optimal channel, select the best channel.");
                wiFiTestSuggestionList.add(wiFiTestSuggestion);
            }
        }

        singleFrequencyBandEvaluationResult.setSuggestionList(wiFiTestSuggestionList);
        return singleFrequencyBandEvaluationResult;
    }

    /**
     * 功能描述: 获取WiFi信道
     *
     * @return List<NativeWiFiChannel>
     */
    public static List<NativeWiFiChannel> getNativeWiFiChannel() {
        List<NativeWiFiChannel> nativeWiFiChannelList = new ArrayList<NativeWiFiChannel>();
        WifiUtil wifiUtil = new WifiUtil(MobileSDKInitalCache.getInstance().getCtx());
        WifiManager wifiManager = wifiUtil.getmWifiManager();
        List<ScanResult> listScanResults = wifiManager.getScanResults();
        // A null scan, missing connection info or missing BSSID returns an empty list. An empty
        // scan only logs and continues, yielding every channel with zero counts and zero
        // interference.
        if (null == listScanResults) {
            Logger.error(className, "wifiManager.getScanResults() failed");
            return nativeWiFiChannelList;
        }
        if (listScanResults.isEmpty()) {
            Logger.error(className, "wifiManager.getScanResults() is empty");
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (null == wifiInfo) {
            Logger.error(className, "wifiManager.getConnectionInfo() failed");
            return nativeWiFiChannelList;
        }

        String currentBssid = wifiInfo.getBSSID();
        if (null == currentBssid) {
            Logger.error(className, "wifiManager.getConnectionInfo().getBSSID() failed");
            return nativeWiFiChannelList;
        }

        // Neighbor data is built once and reused for every candidate channel.
        NativeNeighborInterferenceSourceInfo nativeNeighborInterferenceSourceInfo =
                getNativeNeighborInfo(currentBssid, listScanResults);
        List<NativeWiFiChannel> selectableChannelList = new ArrayList<NativeWiFiChannel>();
        Map<Integer, Integer> channelMap = getChannelMap();
        // Iterates the 21 channels of getChannelMap in HashMap order. calculateTrafficCongestion
        // sorts them afterwards, but this order still decides ties for RECOMMEND.
        for (Map.Entry<Integer, Integer> entry : channelMap.entrySet()) {
            int ferenceFrequencyCount = 0;
            // 统计与本信道频率相差在11以内的WiFi数
            int freQuency = entry.getValue();

            // Counts every scan result within 10 MHz of the channel's centre, including the
            // connected access point, which the interference value below excludes. With access
            // points at 2437 and 2442, channel 6 counts 2.
            for (ScanResult scanResult : listScanResults) {
                if (scanResult.frequency < freQuency + 11 && scanResult.frequency > freQuency - 11) {
                    ferenceFrequencyCount++;
                }
            }

            NativeWiFiChannel wiFiChannelObject = new NativeWiFiChannel();
            wiFiChannelObject.setChannel(entry.getKey());
            wiFiChannelObject.setFrequency(entry.getValue());
            wiFiChannelObject.setUsedWifiCount(ferenceFrequencyCount);
            if (entry.getKey() > 14) {
                wiFiChannelObject.setWifiFrequencyBand(WifiFrequencyBand.FREQUENCY_BAND_5G);
            } else {
                wiFiChannelObject.setWifiFrequencyBand(WifiFrequencyBand.FREQUENCY_BAND_24G);
            }

            // Interference is computed as if the network moved to this channel: neighbors keep
            // their own channels and are weighted by their distance to the candidate.
            wiFiChannelObject.setInterfere(WifiTestUtil.calculateInterfere(wiFiChannelObject.getChannel(), currentBssid,
                    nativeNeighborInterferenceSourceInfo.getNeighborInterferenceSourceList()));

            selectableChannelList.add(wiFiChannelObject);
        }


        // The returned list is the same object as selectableChannelList, now labelled and sorted
        // by channel.
        List<NativeWiFiChannel> finalChannelList = calculateTrafficCongestion(selectableChannelList);

        return finalChannelList;
    }

    /**
     * 功能描述: 单频测试评估内容
     *
     * @param singleFrequencyBandEvaluationResult SingleFrequencyBandEvaluationResult
     */
    public static void setEvaluationScore(SingleFrequencyBandEvaluationResult singleFrequencyBandEvaluationResult) {
        // Averages each test item over the points that report it and derives one overall
        // percentage. Items are looked up in each point's map by the TestItemName constant's name,
        // so every point's getTestItemResult must return a non-null map.
        Map<String, TestItemResult> testItemResult = new HashMap<String, TestItemResult>();
        int totalEvaluationScore = 0;
        int totalEvaluationScoreMax = 0;
        List<SinglePointTestResult> singlePointTestResultList =
                singleFrequencyBandEvaluationResult.getSinglePointTestResultList();
        if (null != singlePointTestResultList && !singlePointTestResultList.isEmpty()) {
            TestItemName[] testItemNameList = TestItemName.values();

            String[] itemNames = new String[testItemNameList.length];
            for (int i = 0; i < testItemNameList.length; i++) {
                itemNames[i] = testItemNameList[i].name();
            }

            int[] items = new int[testItemNameList.length];
            int[] scores = new int[testItemNameList.length];
            int[] avgScores = new int[testItemNameList.length];
            int[] itemsTotal = new int[testItemNameList.length];
            String[] itemsAppraise = new String[testItemNameList.length];

            for (int i = 0; i < testItemNameList.length; i++) {
                for (SinglePointTestResult singlePointTestResult : singlePointTestResultList) {
                    Map<String, TestItemResult> testItemResultMap = singlePointTestResult.getTestItemResult();
                    if (testItemResultMap.get(itemNames[i]) == null) {
                        continue;
                    }
                    TestItemResult tmpTestItemResult = testItemResultMap.get(itemNames[i]);
                    // For each item this keeps the count of points, the sum of scores, and the
                    // total and appraisal from the last point that reported it. The grand totals
                    // add every occurrence's score and total, so items reported by more points
                    // weigh more.
                    items[i]++;
                    scores[i] += tmpTestItemResult.getScore();
                    totalEvaluationScore += tmpTestItemResult.getScore();
                    itemsTotal[i] = tmpTestItemResult.getTotal();
                    totalEvaluationScoreMax += tmpTestItemResult.getTotal();
                    itemsAppraise[i] = tmpTestItemResult.getAppraise();
                }
            }

            // Integer average. The zero check avoids dividing when an item never appeared, since
            // its score sum is then 0 too. Scores of 20 and 4 for one item average to 12.
            for (int i = 0; i < testItemNameList.length; i++) {
                // 计算平均分
                avgScores[i] = scores[i] == 0 ? 0 : scores[i] / items[i];
            }
            // Items that no point reported are left out of the summary map.
            for (int i = 0; i < testItemNameList.length; i++) {
                if (items[i] != 0) {
                    TestItemResult testItemResultSummary = new TestItemResult();
                    testItemResultSummary.setScore(avgScores[i]);
                    testItemResultSummary.setTotal(itemsTotal[i]);
                    testItemResultSummary.setAppraise(itemsAppraise[i]);
                    testItemResult.put(itemNames[i], testItemResultSummary);
                }
            }
        }

        // The overall score is the percentage of all earned points over all possible points.
        // Scores of 20 and 4, each out of 20, plus 8 out of 10 give (20 + 4 + 8) * 100 / 50 = 64.
        // A null or empty list gives 0 and an empty map.
        singleFrequencyBandEvaluationResult.setEvaluationScore(
                totalEvaluationScoreMax > 0 ? totalEvaluationScore * 100 / totalEvaluationScoreMax : 0);
        singleFrequencyBandEvaluationResult.setTestItemResult(testItemResult);
    }

    /**
     * Calculate the Signal Score
     *
     * @param signal the Signal
     * @return the Score
     */
    private static int getSignalScore(int signal) {
        // Converts dBm to a 0-10 scale in uneven bands, e.g. -60 falls in [-66, -56) and gives 5.
        // Anything at -32 or above gives 10, and anything below -100 falls through to the final
        // return of 0.
        if (signal >= -100 && signal < -94) {
            return 0;
        } else if (signal >= -94 && signal < -82) {
            return 1;
        } else if (signal >= -82 && signal < -78) {
            return 2;
        } else if (signal >= -78 && signal < -74) {
            return 3;
        } else if (signal >= -74 && signal < -66) {
            return 4;
        } else if (signal >= -66 && signal < -56) {
            return 5;
        } else if (signal >= -56 && signal < -46) {
            return 6;
        } else if (signal >= -46 && signal < -38) {
            return 7;
        } else if (signal >= -38 && signal < -34) {
            return 8;
        } else if (signal >= -34 && signal < -32) {
            return 9;
        } else if ((signal >= -32 && signal < -21) || signal >= -21) {
            return 10;
        }
        return 0;
    }
}
