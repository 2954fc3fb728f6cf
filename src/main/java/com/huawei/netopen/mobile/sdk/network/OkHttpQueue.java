/*
 * Runs HTTP requests on a shared five-thread pool and retries them according to the kind of
 * failure. For a Request, the task performs the call through HwHttpUrlConnecttion and fills a
 * Response. Timeouts, refused connections and server errors of 500 or more count toward a ping
 * counter: on the second such failure the host is swapped, if RestUtil allows it, and the request
 * is retried once more. Plain I/O errors get one retry, and error codes below 500 end the loop at
 * once. The finished Response is passed to the inherited deliverResponse. The HttpRequest overload
 * only hands the request to HttpNetwork on the same pool.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.network.http.HttpNetwork;
import com.huawei.netopen.mobile.sdk.network.http.HttpRequest;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OkHttpQueue extends AbstractQueue {
    
    private static final String className = OkHttpQueue.class.getCanonicalName();
    
    private static OkHttpQueue instance;
    
    /**
     * Created lazily under the class lock on the first add; volatile so threads see the pool once
     * it exists.
     */
    private static volatile ExecutorService executor = null;
    
    private OkHttpQueue() {
        
    }
    
    public static OkHttpQueue getQueue() {
        if (instance == null) {
            instance = new OkHttpQueue();
        }
        
        return instance;
    }
    
    /**
     * Each call queues one task; at most five requests run at the same time and the rest wait in
     * the pool's queue.
     */
    public final void add(final Request<?> request) {
        synchronized (OkHttpQueue.class) {
            if (executor == null) {
                executor = Executors.newFixedThreadPool(5);
            }
        }
        
        executor.execute(new OkHttpRequestTask(request));
    }

    public final void add(final HttpRequest<?> request) {
        synchronized (OkHttpQueue.class) {
            if (executor == null) {
                executor = Executors.newFixedThreadPool(5);
            }
        }

        // HttpNetwork is itself the Runnable, so none of the retry logic below applies to this
        // overload.
        executor.execute(new HttpNetwork(request));
    }

    private final class OkHttpRequestTask implements Runnable {
        
        Request<?> request;
        
        public OkHttpRequestTask(Request<?> request) {
            this.request = request;
        }
        
        public final void run() {
            if (this.request == null) {
                return;
            }
            
            // A fresh connection helper and Response are made per run, so no state leaks between
            // requests.
            HwHttpUrlConnecttion urlConnection = new HwHttpUrlConnecttion();
            Response mr = new Response<Object>();
            mr.setCallback(request.getCallback());
            mr.setServiceNumber(((Request<?>) this.request).getServiceNumber());
            mr.setTourParams(this.request.getTourParams());
            
            // failure marks a timeout or server-error attempt still eligible for retry, retry
            // marks a pending attempt on a swapped host, ioFailure records an I/O error, and
            // replaced records a code below 500 that ended an attempt on a swapped host.
            boolean failure = false;
            boolean retry = false;
            boolean ioFailure = false;
            boolean replaced = false;
            
            // 失败重试计数器
            int failCount = 0;
            
            // ping地址计数器
            int pingCount = 0;
            
            while (true) {
                failCount += 1;
                try {
                    String result = urlConnection.performRequest(((Request<?>) this.request));
                    
                    // This marker result ends the task without calling deliverResponse, so the
                    // caller's callback never fires.
                    if (result.equals("terminateCallback")) {
                        Logger.info(className, "Callback terminated, request number:" + ((Request<?>) this.request).getServiceNumber());
                        
                        return;
                    }
                    
                    mr.setResponseStr(result);
                    
                    failure = false;
                    retry = false;
                } catch (SocketTimeoutException | ConnectException stex) {
                    // Trace: the first timeout sets failure and loops; the second either fails
                    // with -2 or swaps the host and retries; a third timeout reaches the check
                    // below and stops with -2.
                    pingCount += 1;
                    
                    if (2 == pingCount) {
                        if (false == RestUtil.isReplaceHostIp()) {
                            mr.setException(new ActionException("-2"));
                            
                            failure = true;
                            break;
                        }
                        else {
                            // 地址配置成功后需要修改请求中的地址
                            this.request.setUrl(RestUtil.replaceHostIpFromUrl(request.getUrl()));
                            
                            retry = true;
                            failure = false;
                        }
                    }
                    else {
                        failure = true;
                    }
                    
                    if (3 <= pingCount) {
                        mr.setException(new ActionException("-2"));
                        
                        failure = true;
                        break;
                    }
                } catch (IOException iox) {
                    Logger.error(className, "deal request via okhttp to server, trytime = " + failCount, iox);
                    if (2 <= failCount) {
                        mr.setException(new ActionException("-3"));
                    }
                    
                    ioFailure = true;
                    failure = false;
                    retry = false;
                } catch (ActionException ape) {
                    Logger.error(className, "deal request via okhttp to server", ape);
                    
                    int code = 0;
                    // A non-numeric error code parses to the default 0, which falls into the
                    // below-500 branch and stops at once.
                    code = StringUtils.str2int(ape.getErrorCode(), 0);
                    
                    if (code < 500) {
                        mr.setException(ape);
                        
                        // replaced copies retry, so it is true only when this stopping error came
                        // from an attempt on a swapped host.
                        replaced = retry;
                        break;
                    }
                    
                    // Codes of 500 or more follow the same ping counting as timeouts but report
                    // the server's own exception instead of -2.
                    pingCount += 1;
                    
                    if (2 == pingCount) {
                        if (false == RestUtil.isReplaceHostIp()) {
                            mr.setException(ape);
                            
                            failure = true;
                            break;
                        }
                        else {
                            // 地址配置成功后需要修改请求中的地址
                            this.request.setUrl(RestUtil.replaceHostIpFromUrl(request.getUrl()));
                            
                            retry = true;
                            failure = false;
                        }
                    }
                    else {
                        failure = true;
                    }
                    
                    if (3 <= pingCount) {
                        mr.setException(ape);
                        
                        failure = true;
                        break;
                    }
                }
                
                // Continue after a first I/O error, after a counted failure below three pings, or
                // after a host swap; anything else, success included, ends the loop.
                if (!(2 > failCount && ioFailure || 3 > pingCount && failure || retry)) {
                    break;
                }
            }
            
            // 失败重试的时候需要向后台告知该server异常
            if (replaced && !failure) {
                // Reports the server using the request's current URL, which by now already carries
                // the swapped host.
                RestUtil.replaceServerIp(request.getUrl());
            }
            
            // Reached on success and on every failure exit, so only the terminate marker skips
            // delivery.
            OkHttpQueue.this.deliverResponse((Request<?>) this.request, mr);
        }
        
    }
    
}
