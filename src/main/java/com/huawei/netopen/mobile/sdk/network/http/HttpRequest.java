package com.huawei.netopen.mobile.sdk.network.http;

import android.os.Handler;
import android.os.Looper;

import com.huawei.netopen.mobile.sdk.ActionException;

import java.util.Map;

/**
 * Base for requests run by HttpNetwork; subclasses decide how results are parsed and delivered.
 */
public abstract class HttpRequest<T>
  extends BaseRequest
{
  /**
   * HwHttpUrlConnecttion and HttpNetwork write this directly to change the target between
   * attempts.
   */
  protected String baseUrl;
  
  protected String body;
  
  protected String contentType;
  
  protected Map<String, String> headers;
  
  protected HttpMethod method;
  
  /**
   * Milliseconds; used only where a subclass does not override getHttpTimeout.
   */
  protected int timeout = 20000;
  
  protected abstract void deliverError(ActionException paramActionException);
  
  protected abstract void deliverNetworkError(ActionException paramActionException);
  
  protected abstract void deliverResponse(T paramT);
  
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
  
  protected abstract Response<T> parseResponse(HttpResponse paramHttpResponse);
  
  /**
   * Listener callbacks always run on the main thread. They run directly when already there;
   * otherwise they are posted and may fire after this returns. The listener must be non-null.
   */
  protected void postMainThreadError(final Response.Listener<T> paramListener, final ActionException paramActionException)
  {
    if (Looper.myLooper() != Looper.getMainLooper())
    {
      new Handler(Looper.getMainLooper()).post(new Runnable()
      {
        public void run()
        {
          paramListener.onError(paramActionException);
        }
      });
      return;
    }
    paramListener.onError(paramActionException);
  }
  
  protected void postMainThreadSuccess(final Response.Listener<T> paramListener, final T paramT)
  {
    if (Looper.myLooper() != Looper.getMainLooper())
    {
      new Handler(Looper.getMainLooper()).post(new Runnable()
      {
        public void run()
        {
          paramListener.onSuccess(paramT);
        }
      });
      return;
    }
    paramListener.onSuccess(paramT);
  }
  
  public void setBody(String paramString)
  {
    this.body = paramString;
  }
  
  public void setContentType(String paramString)
  {
    this.contentType = paramString;
  }
  
  public void setMethod(HttpMethod paramHttpMethod)
  {
    this.method = paramHttpMethod;
  }
}
