/*
 * Performs one HTTP exchange for an HttpRequest with HttpURLConnection and returns the status,
 * headers and decoded body. execute opens the connection with openConnection, applies headers and
 * the body through addConnectionParameters, then reads the input or error stream with getResponse.
 * It also checks reply bodies for token errors and errCode "189" and notifies BaseMessageService.
 * The body "terminateCallback" tells HttpNetwork to stop.
 */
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

public class HwHttpUrlConnecttion
{
  private static final String logTag = HwHttpUrlConnecttion.class.getName();
  
  private final HttpRequest<?> request;
  
  public HwHttpUrlConnecttion(HttpRequest<?> request)
  {
    this.request = request;
  }
  
  /**
   * Ignores null and logs a failed close instead of throwing, so it can run in finally blocks.
   */
  protected static void close(Closeable closeable)
  {
    if (closeable != null)
    {
      try
      {
        closeable.close();
        return;
      }
      catch (IOException e)
      {
        Logger.error(logTag, "closeable close");
        return;
      }
    }
  }
  
  protected static void addConnectionParameters(HttpURLConnection connection, HttpRequest<?> request)
    throws ProtocolException
  {
    Map<String, String> headers = request.getHeaders();
    if (headers != null)
    {
      // Headers are set before any body is written, because getOutputStream connects and request
      // properties can no longer be set after that.
      for (Map.Entry<String, String> header : headers.entrySet()) {
        connection.setRequestProperty(header.getKey(), header.getValue());
      }
    }
    switch (request.getMethod())
    {
    // Any other method keeps HttpURLConnection's default method, GET.
    default: 
      return;
    case POST: 
      connection.setRequestMethod("POST");
      writeBody(connection, request.getBody(), request.getContentType());
      return;
    case GET: 
      connection.setRequestMethod("GET");
      return;
    case DELETE: 
      connection.setRequestMethod("DELETE");
      writeBody(connection, request.getBody(), request.getContentType());
      return;
    case PUT: 
      connection.setRequestMethod("PUT");
      writeBody(connection, request.getBody(), request.getContentType());
      return;
    }
  }
  
  private static void writeBody(HttpURLConnection connection, String body, String contentType)
  {
    byte[] bodyBytes;
    try
    {
      bodyBytes = body.getBytes("utf-8");
    }
    catch (UnsupportedEncodingException e)
    {
      Logger.error(logTag, "Unsupported Encoding while trying to get the bytes of " + body, e);
      bodyBytes = null;
    }
    // bodyBytes is null only if UTF-8 is unsupported; the request then goes out without a body.
    if (bodyBytes == null) {
      return;
    }
    // Output must be enabled and Content-Type set before getOutputStream, which opens the
    // connection. An empty string still sends zero bytes under this content type.
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", contentType);
    DataOutputStream outputStream = null;
    try
    {
      outputStream = new DataOutputStream(connection.getOutputStream());
      outputStream.write(bodyBytes);
      outputStream.flush();
      outputStream.close();
    }
    catch (IOException e)
    {
      // A write failure is only logged, and execute still goes on to read the response.
      Logger.error(logTag, "httpurlconnection addBodyIfExist error", e);
    }
    finally
    {
      close(outputStream);
    }
  }
  
  public HttpResponse execute()
    throws IOException
  {
    String baseUrl = this.request.getBaseUrl();
    Map<String, String> headers = null;
    // For GET, RequestUrlUtil rewrites the URL and headers together. Both are stored on the
    // request, so a retry starts from the rewritten values.
    if (HttpMethod.GET.equals(this.request.getMethod()))
    {
      RequestUrlUtil.RequestUrlParam urlParam = RequestUrlUtil.putParamToHeader(this.request.getBaseUrl(),
          this.request.headers != null ? this.request.headers : this.request.getHeaders());
      this.request.baseUrl = urlParam.getUrl();
      this.request.headers = urlParam.getHeader();
      baseUrl = urlParam.getUrl();
      headers = urlParam.getHeader();
    }
    HttpURLConnection connection = openConnection(new URL(baseUrl), this.request.getHttpTimeout());
    addConnectionParameters(connection, this.request);
    // headers is non-null only for GET, where no body has been written, so the connection is not
    // open yet. These values are applied last and override the same keys from
    // addConnectionParameters.
    if (headers != null)
    {
      for (Map.Entry<String, String> header : headers.entrySet()) {
        connection.setRequestProperty(header.getKey(), header.getValue());
      }
    }
    connection.connect();
    HttpResponse response = new HttpResponse();
    int statusCode = connection.getResponseCode();
    response.setStatusCode(statusCode);
    response.setHeaders(connection.getHeaderFields());
    String responseContent;
    if (statusCode / 100 != 2)
    {
      // getErrorStream can return null, which getResponse turns into an empty string; that string
      // then fails JSON parsing, which is only logged.
      responseContent = getResponse(connection, connection.getErrorStream());
      try
      {
        String exceptionInfo = RestUtil.getExceptionInfo(new JSONObject(responseContent));
        BaseMessageService messageService = HwNetopenMobileSDK.getService(BaseMessageService.class);
        // The message service takes over a token-invalid or access-denied reply only when an
        // error-message handler is registered. With a local login the body passes through
        // unchanged. Otherwise the service gets "403", and the marker body makes HttpNetwork
        // return without any callback.
        if ((("HomeGatewayService.token.invalid".equals(exceptionInfo)) || ("access_denied".equals(exceptionInfo))) && (messageService.isErrorMessageRegistered()))
        {
          if (LocalTokenManager.isLocalLogin())
          {
            response.setHttpContent(responseContent);
          }
          else
          {
            messageService.callbackHandleNotificationMessage("403");
            response.setHttpContent("terminateCallback");
          }
          return response;
        }
      }
      catch (JSONException e)
      {
        Logger.error(logTag, "JSONException:" + e);
      }
    }
    else
    {
      responseContent = getResponse(connection, connection.getInputStream());
    }
    response.setHttpContent(responseContent);
    connection.disconnect();
    try
    {
      // Checked for every reply, 2xx or not. optString yields an empty string when errCode is
      // missing, so such bodies are skipped.
      if (new JSONObject(responseContent).optString("errCode").equalsIgnoreCase("189")) {
        HwNetopenMobileSDK.getService(BaseMessageService.class).callbackHandleNotificationMessage("189");
      }
    }
    catch (JSONException e)
    {
      Logger.error(logTag, "JSONException:" + e);
    }
    return response;
  }
  
  protected HttpURLConnection createConnection(URL url)
    throws IOException
  {
    return (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
  }
  
  protected String getResponse(HttpURLConnection connection, InputStream inputStream)
    throws IOException
  {
    if (inputStream == null) {
      return "";
    }
    // The Content-Encoding header of the reply decides gzip handling, to match the Accept-Encoding
    // header that openConnection sends.
    boolean isGzip = "gzip".equalsIgnoreCase(connection.getHeaderField("Content-Encoding"));
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    try
    {
      if (isGzip)
      {
        GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
        int chunkCount = 0;
        for (;;)
        {
          int bytesRead = gzipInputStream.read(buffer);
          // Caps the number of reads: chunkCount runs from 0 to 13312, so at most 13313 reads of
          // up to 1024 bytes (13,632,512 bytes) are kept. The next read is dropped and the rest of
          // the stream is left unread.
          if ((bytesRead == -1) || (chunkCount > 13312)) {
            break;
          }
          chunkCount++;
          outputStream.write(buffer, 0, bytesRead);
        }
        gzipInputStream.close();
      }
      else
      {
        int chunkCount = 0;
        for (;;)
        {
          int bytesRead = inputStream.read(buffer);
          if ((bytesRead == -1) || (chunkCount > 13312)) {
            break;
          }
          chunkCount++;
          outputStream.write(buffer, 0, bytesRead);
        }
      }
      inputStream.close();
      outputStream.close();
    }
    finally
    {
      // Closes the stream on the exception path too; on success it was already closed above.
      close(inputStream);
    }
    return new String(outputStream.toByteArray(), "utf-8");
  }
  
  protected HttpURLConnection openConnection(URL url, int httpTimeout)
    throws IOException
  {
    HttpURLConnection connection = createConnection(url);
    // Connect and read timeouts are fixed here at 5 s and 15 s.
    connection.setConnectTimeout(5000);
    connection.setReadTimeout(15000);
    connection.setUseCaches(false);
    connection.setDoInput(true);
    connection.addRequestProperty("Accept-Encoding", "gzip");
    if ("https".equals(url.getProtocol()))
    {
      SSLContext sslContext = SSLCertificateManager.getSslContext();
      // Without an SSL context the platform's default socket factory stays in place. The custom
      // hostname verifier is set either way.
      if (sslContext != null) {
        ((HttpsURLConnection)connection).setSSLSocketFactory(new CustomSslSocketFactory(sslContext.getSocketFactory()));
      } else {
        Logger.error(logTag, "openConnection sslContext is null");
      }
      ((HttpsURLConnection)connection).setHostnameVerifier(new HwHostnameVerifier());
    }
    return connection;
  }
}
