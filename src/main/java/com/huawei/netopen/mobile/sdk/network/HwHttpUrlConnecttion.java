/*
 * Sends HTTP and HTTPS requests through HttpURLConnection and returns the response body as a UTF-8
 * string. openConnection sets the shared timeouts, gzip acceptance and, for HTTPS, the TLS socket
 * factory and hostname verifier. The first performRequest then adds the request's headers, sets
 * the method, writes any body and connects, and it maps non-2xx codes to ActionException or an SDK
 * notification. The second performRequest sends only caller-supplied headers with no body.
 * Headers, method and body must all be set before connect().
 */
package com.huawei.netopen.mobile.sdk.network;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.huawei.netopen.common.util.IOUtils;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RequestUrlUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK;
import com.huawei.netopen.mobile.sdk.impl.service.message.BaseMessageService;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A connection building including http request & http response
 *
 */

public class HwHttpUrlConnecttion {

    /**
     * The media type of the JSON payload
     */
    private static final String jsonContentType = String.format("application/json; charset=%s", "utf-8");

    private static final String className = HwHttpUrlConnecttion.class.getName();

    /**
     * Build a http request and response.
     * @param request HTTP request template
     * @return {@link String}
     * @throws IOException connection failed
     * @throws ActionException request failed
     */
    public String performRequest(Request<?> request) throws IOException ,ActionException {

        HttpURLConnection connection = null;
        InputStream inputStream ;
        int responseCode ;
        String responeErrStr = "";
        String responseStr = "";

        // For GET, query parameters are moved into headers before the connection is opened, so
        // openConnection sees the rewritten URL.
        if (Request.Method.GET.equals(request.getMethod())) {
            // Moves the URL parameters into the request header.
            RequestUrlUtil.RequestUrlParam requestUrlParam = RequestUrlUtil.putParamToHeader(request.getUrl(),
                    request.getHeader());
            request.setUrl(requestUrlParam.getUrl());
            request.setHeader(requestUrlParam.getHeader());
        }
        String urlStr = request.getUrl();
        connection = openConnection(new URL(urlStr));
        addRequestHeaders(connection, request);
        // Set the request method and write the body for POST and PUT
        if (Request.Method.POST == request.getMethod()) {
            connection.setRequestMethod("POST");
            writeRequestBody(connection, request);
        } else if (Request.Method.GET == request.getMethod()) {
            connection.setRequestMethod("GET");
        } else if (Request.Method.PUT == request.getMethod()) {
            connection.setRequestMethod("PUT");
            writeRequestBody(connection, request);
        }
        // Handle HTTP response status from the server.
        connection.connect();
        responseCode = connection.getResponseCode();
        // Any status outside 200-299 lands here. The error body is read first because the 403
        // branch needs its error code.
        if (responseCode / 100 != 2) {
            responeErrStr = getResponse(connection, connection.getErrorStream());
            Logger.error(className, "ResponseCode=" + responseCode + "   :  " + responeErrStr);
            try {
                JSONObject object = new JSONObject(responeErrStr);
                String errCode = RestUtil.getExceptionInfo(object);
                // A 403 is turned into a 403 notification and the sentinel string
                // terminateCallback, instead of an exception, only when four things hold: the code
                // is token.invalid or access_denied, an error listener is registered, and the
                // login is not local. Any other 403 throws with the server's error code.
                if (403 == responseCode) {
                    // Identify authentication failure and handles itself.
                    BaseMessageService baseMessageService = HwNetopenMobileSDK.getService(BaseMessageService.class);
                    if (("HomeGatewayService.token.invalid".equals(errCode) || "access_denied".equals(errCode))
                            && baseMessageService.isErrorMessageRegistered() && !LocalTokenManager.isLocalLogin()) {
                        baseMessageService.callbackHandleNotificationMessage("403");
                        return "terminateCallback";
                    } else {
                        throw new ActionException(errCode, responeErrStr);
                    }
                } else if (responseCode >= 500) {
                    throw new ActionException(String.valueOf(responseCode));
                } else {
                    throw new ActionException("-3", "Http ResponseCode=" + responseCode);
                }
            } catch (JSONException e) {
                throw new ActionException("-3", "Http ResponseCode=" + responseCode, e);
            }
        } else {
            boolean gzip;
            inputStream = connection.getInputStream();
            try {
                gzip = "gzip".equalsIgnoreCase(connection.getHeaderField("Content-Encoding"));
                responseStr = getResponse(inputStream, gzip);

                // In this mode an empty body becomes {"errCode":"0"}, and a JSON body without
                // errCode gets errCode 0 added, so the parse below sees an errCode.
                if (RequestUrlUtil.isSafeteyVersion()) {
                    if(StringUtils.isEmpty(responseStr)) {
                        responseStr = new JSONObject().put("errCode","0").toString();
                    }
                    JSONObject responeJson = new JSONObject(responseStr);
                    if(!responeJson.has("errCode")){
                        responseStr = responeJson.put("errCode","0").toString();
                    }
                }

                String errCode = new JSONObject(responseStr).optString("errCode");
                // errCode 189 triggers an SDK notification, but the body is still returned to the
                // caller.
                if (errCode.equalsIgnoreCase("189")) {
                    HwNetopenMobileSDK.getService(BaseMessageService.class)
                            .callbackHandleNotificationMessage("189");
                }
            } catch (JSONException e) {
                // A success body that is not a JSON object, for example plain text outside the
                // safety mode, is logged and returned as an empty string.
                Logger.error(className,"",e);
                return "";
            } finally {
                IOUtils.close(inputStream);
                connection.disconnect();
            }
        }
        return responseStr;
    }

    /**
     * Sends only the given headers, replacing any same-named header, with the connection's default
     * method and no body. Every non-2xx status maps to -3 without the error body being read.
     */
    public String performRequest(Request<?> request, final Map<String, String> headers)
            throws IOException ,ActionException {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        String responseStr = "";

        String urlStr = request.getUrl();
        connection = openConnection(new URL(urlStr));
        if(headers!=null){
            for (final Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        // Handle HTTP response status from the server.
        connection.connect();
        int responseCode = connection.getResponseCode();
        if (responseCode / 100 != 2) {
            close(connection.getErrorStream());
            connection.disconnect();
            // Identifies traffic failures
            throw new ActionException("-3", "Http ResponseCode=" + responseCode);
        } else {
            boolean gzip = false;
            inputStream = connection.getInputStream();
            try {
                gzip = "gzip".equalsIgnoreCase(connection.getHeaderField("Content-Encoding"));
                responseStr = getResponse(inputStream, gzip);
            } finally {
                IOUtils.close(inputStream);
                connection.disconnect();
            }
        }
        return responseStr;
    }

    /**
     * Reads at most 13313 chunks of up to 1024 bytes, since the counter is capped at 13 << 10 =
     * 13312. That is roughly 13 MiB; reading then stops and the rest of the body is not returned.
     * Both the gzip wrapper and the raw stream are closed.
     */
    public String getResponse(InputStream inputStream, boolean gzip) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[1024 ];
        int len;
        int i = 0;

        if(gzip){
            GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
            while((len = gzipInputStream.read(buf)) != -1 &&  i <= 13  << 10){
                i++;
                outputStream.write(buf, 0, len);
            }
            gzipInputStream.close();
        }else{
            while((len = inputStream.read(buf)) != -1 &&  i <= 13  << 10){
                i++;
                outputStream.write(buf, 0, len);
            }
        }
        inputStream.close();
        outputStream.close();
        return new String(outputStream.toByteArray(), "utf-8");
    }

    /**
     * Converts an input stream to a string
     */
    protected String getResponse(HttpURLConnection connection, InputStream in) throws IOException {
        // A connection may offer no error stream, and then an empty string is returned instead of
        // an exception. Unlike the other overload, this read has no size cap.
        if (in == null) {
            return "";
        }
        boolean gzip = false;
        gzip = "gzip".equalsIgnoreCase(connection.getHeaderField("Content-Encoding"));
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[1024 ];
        int len;
        try{
            if(gzip){
                GZIPInputStream gzipInputStream = new GZIPInputStream(in);
                while ((len = gzipInputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, len);
                }
                gzipInputStream.close();
            }else{
                while ((len = in.read(buf)) != -1) {
                    outputStream.write(buf, 0, len);
                }
            }
            in.close();
            outputStream.close();
        }finally{
            // Repeats the close on the success path and is the only close if reading throws. Close
            // errors are logged, not thrown.
            close(in);
        }

        return new String(outputStream.toByteArray(), "utf-8");
    }

    /**
     * Closes the given stream, logging on failure
     */
    protected static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Logger.error(className, "closeable close");
        }
    }

    protected HttpURLConnection createConnection(URL url) throws IOException {
        URLConnection urlConnection = url.openConnection();
        // Wraps the connection with Firebase Performance instrumentation. It is protected so a
        // subclass can supply its own connection.
        return (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlConnection);
    }

    private HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection connection = createConnection(url);
        // Allows 5 s to connect and 20 s per read, with caching off so each request reaches the
        // server.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(20000);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // Advertising gzip is why both readers check Content-Encoding.
        connection.addRequestProperty("Accept-Encoding", "gzip");

        if ("https".equals(url.getProtocol())) {
            SSLContext sslContext = SSLCertificateManager.getSslContext();
            // Without a shared SSL context the connection keeps its default socket factory, but
            // the SDK hostname verifier below is still installed.
            if (sslContext != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(new CustomSslSocketFactory(sslContext.getSocketFactory()));
            } else {
                Logger.error(className, "openConnection sslContext is null");
            }
            ((HttpsURLConnection) connection).setHostnameVerifier(new HwHostnameVerifier());
        }

        return connection;
    }

    /**
     * Must run before connect(). Output mode and the JSON Content-Type are set only when the body
     * bytes were produced. A write failure is logged and swallowed, so the request proceeds and
     * the server's status decides the outcome.
     */
    private static void writeRequestBody(HttpURLConnection connection, Request<?> request) {
        byte[] postBody = null;
        DataOutputStream outputStream = null;
        try {
            postBody = request.getBody().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            Logger.error(className, "",e);
        }

        if (postBody != null) {
            // Configuration body type
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", jsonContentType);

            try {
                outputStream = new DataOutputStream(connection.getOutputStream());
                outputStream.write(postBody);
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                Logger.error(className, "",e);
            } finally {
                IOUtils.close(outputStream);
            }
        }
    }

    private static void addRequestHeaders(HttpURLConnection connection, Request<?> request) {
        Map<String, String> headers = request.getHeader();
        if (headers == null) {
            return;
        }
        for (final Map.Entry<String, String> entry : headers.entrySet()) {
            // addRequestProperty appends, so a header already on the connection, such as
            // Accept-Encoding, gains a second value rather than being replaced.
            connection.addRequestProperty(entry.getKey(), entry.getValue());
        }
    }
}
