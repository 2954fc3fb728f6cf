/*
 * Works like the JSON request but gives the listener the raw response text. Every getter reads
 * from the builder, and the URL is rebuilt on each call from the path, method and parameters.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;

import java.util.Map;

public class HttpStringRequest
  extends HttpRequest<String>
{
  private static final String contentType = String.format("application/json; charset=%s", new Object[] { "utf-8" });
  
  protected HttpStringRequestBuilder builder;
  
  public HttpStringRequest(HttpStringRequestBuilder builder)
  {
    // The headers field stays null, so for GET requests execute falls back to getHeaders(), which
    // is the builder's map.
    this.builder = builder;
  }
  
  protected void deliverError(ActionException exception)
  {
    super.postMainThreadError(this.builder.getListener(), exception);
  }
  
  protected void deliverNetworkError(ActionException exception)
  {
    super.postMainThreadError(this.builder.getListener(), exception);
  }
  
  protected void deliverResponse(String result)
  {
    super.postMainThreadSuccess(this.builder.getListener(), result);
  }
  
  protected String getBaseUrl()
  {
    // The baseUrl field is never read here, so values that HttpNetwork or execute write to it do
    // not change the result.
    if (HttpMethod.GET == this.builder.getMethod()) {
      return RestUtil.getUrl(this.builder.getPath(), this.builder.getParameters());
    }
    return RestUtil.postUrl(this.builder.getPath());
  }
  
  protected String getBody()
  {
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
  
  protected Response<String> parseResponse(HttpResponse response)
  {
    // No parsing happens, so any body, including an empty one, is passed on as success.
    return Response.success(response.getHttpContent());
  }
  
  public static class HttpStringRequestBuilder
    extends HttpRequestBuilder<String>
  {
    public HttpStringRequest build()
    {
      return new HttpStringRequest(this);
    }
  }
}
