/*
 * Sends TCP requests to a device reached through the phone's Wi-Fi address, using two executors: a
 * five-thread pool for port 27998 traffic that is not a bind search, and a single thread for
 * everything else so those requests run one at a time. Each task makes up to two attempts, fills a
 * Response and always hands it to the inherited deliverResponse.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.NetworkUtils;
import com.huawei.netopen.mobile.sdk.ActionException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TCPQueue extends AbstractQueue {
    
    private static final String className = TCPQueue.class.getCanonicalName();
    
    /**
     * Default port used when a request leaves its port at 0 and does not use SSL.
     */
    public static final int PORT = 17998;
    
    public static final int ONT_PORT = 17998;

    public static final int KERNAL_PLUGIN_PORT = 27998;
    
    private static TCPQueue instance = null;
    
    private ExecutorService serialExecutor = null;
    private ExecutorService parallelExecutor = null;
    
    private TCPQueue() {
        serialExecutor = Executors.newSingleThreadExecutor();
        parallelExecutor = Executors.newFixedThreadPool(5);
    }
    
    public static TCPQueue getQueue() {
        if (instance == null) {
            instance = new TCPQueue();
        }
        
        return instance;
    }
    
    /**
     * Bind searches and every port other than 27998 share the single-thread executor, so they run
     * one at a time in arrival order.
     */
    public final void add(Request<?> request) {
        if (!request.isBindSearchFlag() && request.getPort() == KERNAL_PLUGIN_PORT) {
            parallelExecutor.execute(new TCPRequestTask(request));
        } else {
            serialExecutor.execute(new TCPRequestTask(request));    
        }
    }
    
    private final class TCPRequestTask implements Runnable {
        Request request;
        
        public TCPRequestTask(Request request) {
            this.request = request;
        }
        
        @Override
        public final void run() {
            Request<?> req = request;    
            // The target is derived from the local Wi-Fi address, so requests need the SDK context
            // and a Wi-Fi connection.
            String ip = NetworkUtils.getLocalWiFiIP(MobileSDKInitalCache.getInstance().getCtx());
            
            boolean failure = true;
            String result = "";
            int failCount = 0;
            Response<?> mr = new Response<Object>();
            do {
                failCount += 1;
                try {
                    if (req.isBindSearchFlag()) {
                        result = NetworkUtils.bindSearch(ip, req.isBindOrSearchOntFlag());
                    } else {
                        if (req.isSupportSSLFlag()) {
                            result = NetworkUtils.sendMessage(ip, req.getBody(), req.isSupportSSLFlag(), req.getPort());
                        } else {
                            int localPort = req.getPort() == 0 ? PORT : req.getPort();
                            result = NetworkUtils.sendMessage(ip, req.getBody(), localPort);
                        }
                    }

                    failure = false;
                } catch (SocketTimeoutException stex) {
                    mr.setException(new ActionException("-2"));
                    failure = false;
                } catch (IOException iox) {
                    Logger.error(className, "deal request via tcp, trytime = " + failCount, iox);
                    if (2 == failCount) {
                        mr.setException(new ActionException("-3"));
                    }

                    failure = true;
                }
            } while (2 > failCount && failure);
            
            // Delivered on every path; after two I/O failures the response string is empty and the
            // exception carries -3.
            mr.setResponseStr(result);
            mr.setCallback(request.getCallback());
            mr.setServiceNumber(request.getServiceNumber());
            mr.setTourParams(request.getTourParams());
            TCPQueue.this.deliverResponse((Request<Object>) request, (Response<Object>) mr);
        }
    }
    
}
