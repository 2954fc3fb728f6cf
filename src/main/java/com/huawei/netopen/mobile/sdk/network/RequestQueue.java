/*
 * Buffers requests in a static bounded queue and drains them on one dispatcher thread, which
 * passes each to TCPQueue or OkHttpQueue by method. add only enqueues; start launches a
 * dispatcher. The dispatcher stops and clears working as soon as the queue is empty, so start must
 * be called again after later adds. When the buffer is full, the request's callback receives an
 * ActionException -11 on the main thread.
 */
package com.huawei.netopen.mobile.sdk.network;

import android.os.Handler;
import android.os.Looper;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class RequestQueue {
    
    private static final String className = RequestQueue.class.getCanonicalName();
    
    /**
     * Capacity 30: the thirty-first pending request is rejected rather than waited for.
     */
    private static LinkedBlockingQueue<Request<?>> requestQueue = new LinkedBlockingQueue<Request<?>>(30);
    
    private static ExecutorService executor = null;
    
    /**
     * Read and written under the singleton's monitor, which both the synchronized start and
     * continueDispatch hold, so a dispatcher finishing and a new start cannot interleave.
     */
    private static boolean working = false;
    
    private static RequestQueue instance = new RequestQueue();
    
    private RequestQueue() {
        
    }
    
    public static RequestQueue getInstance() {
        return instance;
    }
    
    public void add(Request<?> request) {
        // offer never blocks; a full queue makes it return false, and the request is dropped after
        // its callback is told.
        if (!requestQueue.offer(request)) {
            if (Looper.myLooper() != Looper.getMainLooper()) { // 通知UI，这里需要跳转到主线程处理
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new ExceptionNotifyTask(request));
            } else {
                request.getCallback().exception(new ActionException("-11"));
            }
        }
    }
    
    /**
     * A second call while a dispatcher runs only logs; the single-thread executor is reused across
     * restarts.
     */
    public synchronized void start() {
        if (working) {
            Logger.info(className, "dispatcher has already been working ");
            return;
        }
        
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        
        working = true;
        executor.execute(new DispatcherTask());
    }
    
    /**
     * Clearing working under the lock lets the next start launch a new dispatcher once this one
     * stops.
     */
    private static boolean continueDispatch() {
        synchronized (instance) {
            if (requestQueue.isEmpty()) {
                working = false;
                return false;
            }
            return true;
        }
    }
    
    private static final class ExceptionNotifyTask implements Runnable {
        
        private Request<?> request;
        
        public ExceptionNotifyTask(Request<?> request) {
            this.request = request;
        }
        
        @Override
        public final void run() {
            this.request.getCallback().exception(new ActionException("-11"));
        }
    }
    
    private static final class DispatcherTask implements Runnable {
        private DispatcherTask() {
            
        }
        
        public final void run() {
            Request<?> request;
            
            while (continueDispatch()) {
                try {
                    // The dispatcher is the only consumer and the queue was just seen non-empty,
                    // so take returns without waiting.
                    request = requestQueue.take();
                    if (Request.Method.TCP == request.getMethod()) {
                        TCPQueue.getQueue().add(request);
                    } else {
                        OkHttpQueue.getQueue().add(request);
                    }
                } catch (InterruptedException e) {
                    Logger.error(className, "error when take request from requestQueue", e);
                }
            }
        }
    }
}
