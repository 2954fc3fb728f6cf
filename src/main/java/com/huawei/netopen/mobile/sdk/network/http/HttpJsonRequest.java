/*
 * Sends a request built from an HttpRequestBuilder and parses the reply as a JSON object. Every
 * getter reads from the builder except the URL, which prefers a baseUrl set on the request.
 * Success and both error paths go to the builder's listener through the base class's main-thread
 * helpers.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpJsonRequest
    extends HttpRequest<JSONObject>
{
  private static final String logTag = HttpJsonRequest.class.getName();
  
  private static final String contentType = String.format("application/json; charset=%s", "utf-8");
  
  protected HttpJsonRequestBuilder builder;
  
  public HttpJsonRequest(HttpJsonRequestBuilder builder)
  {
    this.builder = builder;
    // Copies the builder's header map into the headers field. For GET requests,
    // HwHttpUrlConnecttion.execute reads this field first and only falls back to getHeaders() when
    // it is null.
    this.headers = builder.getHeaders();
  }
  
  protected void deliverError(ActionException exception)
  {
    super.postMainThreadError(this.builder.getListener(), exception);
  }
  
  protected void deliverNetworkError(ActionException exception)
  {
    super.postMainThreadError(this.builder.getListener(), exception);
  }
  
  public void deliverResponse(JSONObject result)
  {
    super.postMainThreadSuccess(this.builder.getListener(), result);
  }
  
  protected String getBaseUrl()
  {
    // HttpNetwork sets baseUrl on a host swap, and execute sets it for GET requests. Once set, it
    // wins over the builder's path and parameters.
    if (this.baseUrl != null) {
      return this.baseUrl.trim();
    }
    if (HttpMethod.GET == this.builder.getMethod()) {
      return RestUtil.getUrl(this.builder.getPath(), this.builder.getParameters());
    }
    return RestUtil.postUrl(this.builder.getPath());
  }
  
  protected String getBody()
  {
    // With no parameters the body is an empty string, so POST, PUT and DELETE still send a
    // zero-length body.
    if (this.builder.getParameters() != null) {
      return this.builder.getParameters().toString();
    }
    return "";
  }
  
  protected String getContentType()
  {
    return contentType;
  }
  
  protected Map<String, String> getHeaders()
  {
    return this.builder.getHeaders();
  }
  
  protected int getHttpTimeout()
  {
    return this.builder.getHttpTimeout();
  }
  
  protected HttpMethod getMethod()
  {
    return this.builder.getMethod();
  }
  
  public Response<JSONObject> parseResponse(HttpResponse response)
  {
    JSONObject json;
    try
    {
      json = new JSONObject(response.getHttpContent());
    }
    catch (JSONException e)
    {
      Logger.error(logTag, "HttpJsonRequest parseResponse info = " + response.getHttpContent());
      json = new JSONObject();
    }
    return Response.success(json);
  }
  
  public static class HttpJsonRequestBuilder
    extends HttpRequestBuilder<JSONObject>
  {
    public HttpJsonRequest build()
    {
      return new HttpJsonRequest(this);
    }
  }
}
