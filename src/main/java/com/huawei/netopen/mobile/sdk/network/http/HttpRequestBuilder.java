/*
 * Collects the settings of one request through chained setters that each return this. Subclasses
 * add build() to create the matching request, which keeps reading these values through the
 * getters.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import java.util.Map;

import org.json.JSONObject;

public class HttpRequestBuilder<T>
{
  private Map<String, String> headers;
  
  /**
   * Defaults to 15000 ms; the request classes return this value, not HttpRequest's 20000.
   */
  private int httpTimeout = 15000;
  
  private Response.Listener<T> listener;
  
  /**
   * Sent in the query string for GET via RestUtil.getUrl, and as the body text for other methods.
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
  
  /**
   * The setters return the base type, so calling build() needs a reference of the subclass type.
   */
  public HttpRequestBuilder<T> setHeader(Map<String, String> headers)
  {
    this.headers = headers;
    return this;
  }
  
  public HttpRequestBuilder<T> setHttpPath(String path)
  {
    this.path = path;
    return this;
  }
  
  public HttpRequestBuilder<T> setHttpTimeout(int httpTimeout)
  {
    this.httpTimeout = httpTimeout;
    return this;
  }
  
  public HttpRequestBuilder<T> setMethod(HttpMethod method)
  {
    this.method = method;
    return this;
  }
  
  public HttpRequestBuilder<T> setParameters(JSONObject parameters)
  {
    this.parameters = parameters;
    return this;
  }
  
  public HttpRequestBuilder<T> setResponseListener(Response.Listener<T> listener)
  {
    this.listener = listener;
    return this;
  }
}
