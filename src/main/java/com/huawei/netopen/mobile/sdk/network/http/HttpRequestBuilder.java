package com.huawei.netopen.mobile.sdk.network.http;

import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the settings a request reads at send time, so changes made after build() still apply. The
 * header map is kept as given.
 */
public class HttpRequestBuilder<T>
{
  private Map<String, String> headers;
  
  /**
   * Milliseconds; requests default to GET with this timeout.
   */
  private int httpTimeout = 15000;
  
  private Response.Listener<T> listener;
  
  /**
   * For GET these go into the URL through RestUtil.getUrl; for other methods they become the JSON
   * body.
   */
  private JSONObject parameters;
  
  private String path;
  
  private HttpMethod method = HttpMethod.GET;
  
  public Map<String, String> getHeaders()
  {
    return this.headers;
  }
  
  public int getHttpTimeout()
  {
    return this.httpTimeout;
  }
  
  public Response.Listener<T> getListener()
  {
    return this.listener;
  }
  
  public HttpMethod getMethod()
  {
    return this.method;
  }
  
  public JSONObject getParameters()
  {
    return this.parameters;
  }
  
  public String getPath()
  {
    return this.path;
  }
  
  public HttpRequestBuilder<T> setHeader(Map<String, String> paramMap)
  {
    this.headers = paramMap;
    return this;
  }
  
  public HttpRequestBuilder<T> setHttpPath(String paramString)
  {
    this.path = paramString;
    return this;
  }
  
  public HttpRequestBuilder<T> setHttpTimeout(int paramInt)
  {
    this.httpTimeout = paramInt;
    return this;
  }
  
  public HttpRequestBuilder<T> setMethod(HttpMethod paramHttpMethod)
  {
    this.method = paramHttpMethod;
    return this;
  }
  
  public HttpRequestBuilder<T> setParameters(JSONObject paramJSONObject)
  {
    this.parameters = paramJSONObject;
    return this;
  }
  
  public HttpRequestBuilder<T> setResponseListener(Response.Listener<T> paramListener)
  {
    this.listener = paramListener;
    return this;
  }
}
