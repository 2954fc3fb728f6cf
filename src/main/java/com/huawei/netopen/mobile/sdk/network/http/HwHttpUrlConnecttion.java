package com.huawei.netopen.mobile.sdk.network.http;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RequestUrlUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK;
import com.huawei.netopen.mobile.sdk.impl.service.message.BaseMessageService;
import com.huawei.netopen.mobile.sdk.network.CustomSslSocketFactory;
import com.huawei.netopen.mobile.sdk.network.HwHostnameVerifier;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Performs one HTTP exchange for a request and returns its status, headers and decoded body.
 */
public class HwHttpUrlConnecttion
{
  private static final String logTag = HwHttpUrlConnecttion.class.getName();
  
  private final HttpRequest<?> request;
  
  public HwHttpUrlConnecttion(HttpRequest<?> paramHttpRequest)
  {
    this.request = paramHttpRequest;
  }
  
  /**
   * Close errors are logged and swallowed so that cleanup never replaces the main result.
   */
  protected static void close(Closeable paramCloseable)
  {
    if (paramCloseable != null)
    {
      try
      {
        paramCloseable.close();
        return;
      }
      catch (IOException localIOException)
      {
        Logger.error(logTag, "closeable close");
        return;
      }
    }
  }
  
  protected static void addConnectionParameters(HttpURLConnection paramHttpURLConnection, HttpRequest<?> paramHttpRequest)
    throws ProtocolException
  {
    Map<String, String> localMap = paramHttpRequest.getHeaders();
    if (localMap != null)
    {
      // Headers must be set before writeBody, because opening the output stream starts the request
      // and later header changes are rejected.
      for (Map.Entry<String, String> localEntry : localMap.entrySet()) {
        paramHttpURLConnection.setRequestProperty(localEntry.getKey(), localEntry.getValue());
      }
    }
    // The method must be non-null. Only POST, DELETE and PUT carry a body; any other method keeps
    // HttpURLConnection's default of GET.
    switch (paramHttpRequest.getMethod())
    {
    default: 
      return;
    case POST: 
      paramHttpURLConnection.setRequestMethod("POST");
      writeBody(paramHttpURLConnection, paramHttpRequest.getBody(), paramHttpRequest.getContentType());
      return;
    case GET: 
      paramHttpURLConnection.setRequestMethod("GET");
      return;
    case DELETE: 
      paramHttpURLConnection.setRequestMethod("DELETE");
      writeBody(paramHttpURLConnection, paramHttpRequest.getBody(), paramHttpRequest.getContentType());
      return;
    case PUT: 
      paramHttpURLConnection.setRequestMethod("PUT");
      writeBody(paramHttpURLConnection, paramHttpRequest.getBody(), paramHttpRequest.getContentType());
      return;
    }
  }
  
  private static void writeBody(HttpURLConnection paramHttpURLConnection, String paramString1, String paramString2)
  {
    byte[] arrayOfByte;
    try
    {
      // The body must be non-null. UTF-8 is always available, so the catch only satisfies the
      // checked exception.
      arrayOfByte = paramString1.getBytes("utf-8");
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      Logger.error(logTag, "Unsupported Encoding while trying to get the bytes of " + paramString1, localUnsupportedEncodingException);
      arrayOfByte = null;
    }
    if (arrayOfByte == null) {
      return;
    }
    paramHttpURLConnection.setDoOutput(true);
    // Content-Type is sent only when a body is written.
    paramHttpURLConnection.setRequestProperty("Content-Type", paramString2);
    DataOutputStream localDataOutputStream = null;
    try
    {
      localDataOutputStream = new DataOutputStream(paramHttpURLConnection.getOutputStream());
      localDataOutputStream.write(arrayOfByte);
      localDataOutputStream.flush();
      localDataOutputStream.close();
    }
    catch (IOException localIOException)
    {
      // A write failure is logged, not thrown, and the caller goes on to read the response.
      Logger.error(logTag, "httpurlconnection addBodyIfExist error", localIOException);
    }
    finally
    {
      close(localDataOutputStream);
    }
  }
  
  public HttpResponse execute()
    throws IOException
  {
    // For GET the URL and headers are rewritten in the request itself, so a retry starts from the
    // values already rewritten.
    String localBaseUrl = this.request.getBaseUrl();
    Map<String, String> localHeaders = null;
    if (HttpMethod.GET.equals(this.request.getMethod()))
    {
      RequestUrlUtil.RequestUrlParam localRequestUrlParam = RequestUrlUtil.putParamToHeader(this.request.getBaseUrl(),
          this.request.headers != null ? this.request.headers : this.request.getHeaders());
      this.request.baseUrl = localRequestUrlParam.getUrl();
      this.request.headers = localRequestUrlParam.getHeader();
      localBaseUrl = localRequestUrlParam.getUrl();
      localHeaders = localRequestUrlParam.getHeader();
    }
    HttpURLConnection localHttpURLConnection = openConnection(new URL(localBaseUrl), this.request.getHttpTimeout());
    addConnectionParameters(localHttpURLConnection, this.request);
    if (localHeaders != null)
    {
      for (Map.Entry<String, String> localEntry : localHeaders.entrySet()) {
        localHttpURLConnection.setRequestProperty(localEntry.getKey(), localEntry.getValue());
      }
    }
    localHttpURLConnection.connect();
    HttpResponse localHttpResponse = new HttpResponse();
    int i = localHttpURLConnection.getResponseCode();
    localHttpResponse.setStatusCode(i);
    localHttpResponse.setHeaders(localHttpURLConnection.getHeaderFields());
    String responseContent;
    if (i / 100 != 2)
    {
      // Error statuses carry their body on the error stream, not the input stream.
      responseContent = getResponse(localHttpURLConnection, localHttpURLConnection.getErrorStream());
      try
      {
        String exceptionInfo = RestUtil.getExceptionInfo(new JSONObject(responseContent));
        BaseMessageService localBaseMessageService = HwNetopenMobileSDK.getService(BaseMessageService.class);
        // Token errors go to the registered message service. With local login the body is returned
        // unchanged. Otherwise "403" is reported and "terminateCallback" tells HttpNetwork to stop
        // without calling the listener.
        if ((("HomeGatewayService.token.invalid".equals(exceptionInfo)) || ("access_denied".equals(exceptionInfo))) && (localBaseMessageService.isErrorMessageRegistered()))
        {
          if (LocalTokenManager.isLocalLogin())
          {
            localHttpResponse.setHttpContent(responseContent);
          }
          else
          {
            localBaseMessageService.callbackHandleNotificationMessage("403");
            localHttpResponse.setHttpContent("terminateCallback");
          }
          return localHttpResponse;
        }
      }
      catch (JSONException localJSONException)
      {
        // An error body that is not JSON is only logged; the response is still returned normally.
        Logger.error(logTag, "JSONException:" + localJSONException);
      }
    }
    else
    {
      responseContent = getResponse(localHttpURLConnection, localHttpURLConnection.getInputStream());
    }
    localHttpResponse.setHttpContent(responseContent);
    localHttpURLConnection.disconnect();
    try
    {
      // errCode "189" triggers a notification, but the response is still returned to the caller.
      if (new JSONObject(responseContent).optString("errCode").equalsIgnoreCase("189")) {
        HwNetopenMobileSDK.getService(BaseMessageService.class).callbackHandleNotificationMessage("189");
      }
    }
    catch (JSONException localJSONException)
    {
      Logger.error(logTag, "JSONException:" + localJSONException);
    }
    return localHttpResponse;
  }
  
  protected HttpURLConnection createConnection(URL paramURL)
    throws IOException
  {
    // Wrapped by Firebase Performance Monitoring so the call is traced.
    return (HttpURLConnection)FirebasePerfUrlConnection.instrument(paramURL.openConnection());
  }
  
  protected String getResponse(HttpURLConnection paramHttpURLConnection, InputStream paramInputStream)
    throws IOException
  {
    // getErrorStream can be null when the server sent no body.
    if (paramInputStream == null) {
      return "";
    }
    boolean bool = "gzip".equalsIgnoreCase(paramHttpURLConnection.getHeaderField("Content-Encoding"));
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    byte[] arrayOfByte = new byte[1024];
    try
    {
      if (bool)
      {
        GZIPInputStream localGZIPInputStream = new GZIPInputStream(paramInputStream);
        int i = 0;
        for (;;)
        {
          int j = localGZIPInputStream.read(arrayOfByte);
          // Reading stops after 13313 chunks of up to 1024 bytes each, about 13 MB, even if more
          // data remains.
          if ((j == -1) || (i > 13312)) {
            break;
          }
          i++;
          localByteArrayOutputStream.write(arrayOfByte, 0, j);
        }
        localGZIPInputStream.close();
      }
      else
      {
        int i = 0;
        for (;;)
        {
          int j = paramInputStream.read(arrayOfByte);
          if ((j == -1) || (i > 13312)) {
            break;
          }
          i++;
          localByteArrayOutputStream.write(arrayOfByte, 0, j);
        }
      }
      paramInputStream.close();
      localByteArrayOutputStream.close();
    }
    finally
    {
      close(paramInputStream);
    }
    // Decoded as UTF-8 whatever charset the server declares.
    return new String(localByteArrayOutputStream.toByteArray(), "utf-8");
  }
  
  protected HttpURLConnection openConnection(URL paramURL, int paramInt)
    throws IOException
  {
    HttpURLConnection localHttpURLConnection = createConnection(paramURL);
    // Fixed limits in milliseconds: 5 s to connect and 15 s between reads.
    localHttpURLConnection.setConnectTimeout(5000);
    localHttpURLConnection.setReadTimeout(15000);
    localHttpURLConnection.setUseCaches(false);
    localHttpURLConnection.setDoInput(true);
    // Gzip is requested, so getResponse must unzip the body when Content-Encoding says gzip.
    localHttpURLConnection.addRequestProperty("Accept-Encoding", "gzip");
    if ("https".equals(paramURL.getProtocol()))
    {
      // Without an SSL context the platform's default socket factory is kept; the custom hostname
      // verifier is set either way.
      SSLContext localSSLContext = SSLCertificateManager.getSslContext();
      if (localSSLContext != null) {
        ((HttpsURLConnection)localHttpURLConnection).setSSLSocketFactory(new CustomSslSocketFactory(localSSLContext.getSocketFactory()));
      } else {
        Logger.error(logTag, "openConnection sslContext is null");
      }
      ((HttpsURLConnection)localHttpURLConnection).setHostnameVerifier(new HwHostnameVerifier());
    }
    return localHttpURLConnection;
  }
}
