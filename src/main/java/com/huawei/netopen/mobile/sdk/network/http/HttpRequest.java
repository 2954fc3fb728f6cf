/*
 * Holds the request state that HwHttpUrlConnecttion and HttpNetwork share, and declares the
 * callbacks subclasses must supply. The fields are plain defaults that subclasses can bypass by
 * overriding the getters. The delivery helpers run listeners on the Android main thread.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import android.os.Handler;
import android.os.Looper;

import com.huawei.netopen.mobile.sdk.ActionException;

import java.util.Map;

public abstract class HttpRequest<T>
  extends BaseRequest
{
  /**
   * Written by HttpNetwork on a host swap and by execute for GET requests, so it can change
   * between attempts.
   */
  protected String baseUrl;
  
  protected String body;
  
  protected String contentType;
  
  protected Map<String, String> headers;
  
  protected HttpMethod method;
  
  /**
   * In milliseconds; both builder-based subclasses override getHttpTimeout and do not read it.
   */
  protected int timeout = 20000;
  
  protected abstract void deliverError(ActionException exception);
  
  protected abstract void deliverNetworkError(ActionException exception);
  
  protected abstract void deliverResponse(T result);
  
  protected String getBaseUrl()
  {
    if (this.baseUrl != null) {
      return this.baseUrl.trim();
    }
    return null;
  }
  
  protected String getBody()
  {
    return this.body;
  }
  
  protected String getContentType()
  {
    return this.contentType;
  }
  
  protected Map<String, String> getHeaders()
  {
    return this.headers;
  }
  
  protected int getHttpTimeout()
  {
    return this.timeout;
  }
  
  protected HttpMethod getMethod()
  {
    return this.method;
  }
  
  protected abstract Response<T> parseResponse(HttpResponse response);
  
  protected void postMainThreadError(final Response.Listener<T> listener, final ActionException exception)
  {
    // Off the main looper, the callback is posted to a Handler on the main looper and runs later.
    // On the main thread it runs before this method returns.
    if (Looper.myLooper() != Looper.getMainLooper())
    {
      new Handler(Looper.getMainLooper()).post(new Runnable()
      {
        public void run()
        {
          listener.onError(exception);
        }
      });
      return;
    }
    listener.onError(exception);
  }
  
  protected void postMainThreadSuccess(final Response.Listener<T> listener, final T result)
  {
    if (Looper.myLooper() != Looper.getMainLooper())
    {
      new Handler(Looper.getMainLooper()).post(new Runnable()
      {
        public void run()
        {
          listener.onSuccess(result);
        }
      });
      return;
    }
    listener.onSuccess(result);
  }
  
  public void setBody(String body)
  {
    this.body = body;
  }
  
  public void setContentType(String contentType)
  {
    this.contentType = contentType;
  }
  
  public void setMethod(HttpMethod method)
  {
    this.method = method;
  }
}
