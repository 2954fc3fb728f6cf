/*
 * Supplies numeric action codes for controller requests, a poll timer with its retry counter, and
 * a membership test over a small fixed set of service numbers. The timer and counter are
 * package-private mutable state that subclasses set and reset. stopRetryTimer should run before a
 * new timer is assigned, or the old one keeps firing.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.BaseService;
import com.huawei.netopen.mobile.sdk.service.controller.IBaseControllerService;
import java.util.Timer;

/**
 * Part of BaseControllerService: service numbers, the retry timer and the services answered without
 * a Status.
 */
abstract class ServiceNumberControllerService extends BaseService implements IBaseControllerService {

    protected static final int SERVICE_NUMBER = 7126;
    
    /**
     * add OKC whitelist
     */
    public static final int ADD_OKC_WHITELIST = 7107;
    public static final int GET_WLAN_RADIO_INFO = 7114;

    /**
     * del OKC whitelist
     */
    public static final int DEL_OKC_WHITELIST = 7110;

    public static final int GET_OKC_LIST = 7106;

    public static final int GET_OKC_WHITELIST = 7109;

    public static final int SET_WIFI_HARDWARESWITCH = 7105;

    public static final int SET_OKC_WHITELIST = 7108;
    
    public static final int GET_EXTAP_WIFI_INFO_ALL = 7079;

    public static final int GET_WLAN_HARDWARE_SWITCH = 7111;
    
    public static final int QUERY_MANUFACTURING_INFO = 7113;

    public static final int SET_WLAN_HARDWARE_SWITCH = 7112;

    public static final int SET_WLAN_RADIO_INFO = 7115;

    public static final int GET_HG_CONFIG_STATUS = 7116;

    public static final int SET_HG_CONFIG_STATUS = 7117;

    public static final int GET_INTERNET_WAN_INFO = 7118;

    public static final int SET_INTERNET_WAN_INFO = 7119;

    public static final int SET_WEB_PASSWD = 7120;

    private static final int[] DIRECT_RESULT_SERVICE_NUMBERS = {7072, 7073, 7080, 7081, 7097};

    /**
     * Null whenever no polling is scheduled; stopRetryTimer puts it back to null.
     */
    Timer pollTimer;

    int retryCount = 0;
    
    /**
     * Cancel drops pending tasks and purge removes them from the queue. Nulling the field makes
     * repeated calls, or a call with no timer, a no-op.
     */
    void stopRetryTimer() {
        if (null != pollTimer) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }
    }

    /**
     * Linear scan over five fixed codes: 7080 gives true, 7126 gives false.
     */
    static boolean isDirectResultService(int serviceNumber) {
        for (int number : DIRECT_RESULT_SERVICE_NUMBERS) {
            if (serviceNumber == number) {
                return true;
            }
        }
        return false;
    }
}
