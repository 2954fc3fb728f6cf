/*
 * Sends one HttpRequest on whatever thread runs it, retrying after server errors and timeouts and
 * possibly switching to an alternative host. Each attempt goes through
 * HwHttpUrlConnecttion.execute. A 2xx reply is checked for a nonzero business error code before
 * deliverResponse, and any other status below 500 ends in deliverError. Repeated 5xx replies or
 * timeouts end in deliverNetworkError. Counters and flags local to run decide whether the do-while
 * loop runs again.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.exception.ConnectFailedException;
import com.huawei.netopen.mobile.sdk.exception.ConnectTimeoutException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpNetwork<T>
  implements Runnable
{
  private static final String logTag = HttpNetwork.class.getName();
  private HttpRequest<T> request;
  
  public HttpNetwork(HttpRequest<T> request)
  {
    this.request = request;
  }
  
  public void run()
  {
    if (this.request == null) {
      return;
    }
    int tryTimes = 0;
    boolean hostIpReplaced = false;
    boolean needRetry = false;
    int serverErrorTimes = 0;
    boolean ioRetry = false;
    do
    {
      tryTimes++;
      try
      {
        HttpResponse response = new HwHttpUrlConnecttion(this.request).execute();
        // execute returns this body after it has already passed a token-invalid reply to the
        // message service, so no listener callback is made.
        if (response.getHttpContent().equals("terminateCallback"))
        {
          Logger.info(logTag, "Callback terminated");
          return;
        }
        int statusCode = response.getStatusCode();
        if (statusCode / 100 == 2)
        {
          // A success after a host swap passes the swapped base URL to RestUtil.replaceServerIp
          // and clears the flag; otherwise the flag alone would keep the loop running.
          if (hostIpReplaced && !needRetry)
          {
            RestUtil.replaceServerIp(this.request.getBaseUrl());
            hostIpReplaced = false;
          }
          if (!StringUtils.isEmpty(response.getHttpContent()))
          {
            JSONObject json = new JSONObject(response.getHttpContent());
            if (json.has("errCode") || json.has("exceptionId"))
            {
              String errorCode = RestUtil.getErrorCode(json);
              String exceptionId = RestUtil.getExceptionId(json);
              // It is an error only when neither code is "0". Example: errCode "-99999" with
              // exceptionId "E1" reports E1, while errCode "12" reports 12.
              if (!"0".equals(errorCode) && !"0".equals(exceptionId))
              {
                if ("-99999".equals(errorCode) && !"-99999".equals(exceptionId))
                {
                  this.request.deliverError(new ActionException(String.valueOf(exceptionId), response.getHttpContent()));
                  return;
                }
                this.request.deliverError(new ActionException(String.valueOf(errorCode), response.getHttpContent()));
                return;
              }
            }
          }
          needRetry = false;
          this.request.deliverResponse(this.request.parseResponse(response).result);
          // continue jumps to the loop test, which ends the loop now that needRetry and
          // hostIpReplaced are cleared.
          continue;
        }
        if (statusCode < 500)
        {
          if (hostIpReplaced && !needRetry)
          {
            RestUtil.replaceServerIp(this.request.getBaseUrl());
            hostIpReplaced = false;
          }
          this.request.deliverError(new ActionException(String.valueOf(statusCode), response.getHttpContent()));
          return;
        }
        // Trace for 5xx replies: the first sets serverErrorTimes to 1 and retries. The second
        // either fails at once when host replacement is off, or swaps the host and loops on
        // hostIpReplaced. The third always ends in deliverNetworkError.
        serverErrorTimes++;
        needRetry = true;
        // on the second server error switch to the alternative host ip, if allowed
        if (serverErrorTimes == 2)
        {
          if (!RestUtil.isReplaceHostIp())
          {
            hostIpReplaced = false;
            this.request.deliverNetworkError(new ActionException(String.valueOf(statusCode), response.getHttpContent()));
            return;
          }
          this.request.baseUrl = RestUtil.replaceHostIpFromUrl(this.request.getBaseUrl());
          hostIpReplaced = true;
          needRetry = false;
        }
        if (serverErrorTimes >= 3)
        {
          this.request.deliverNetworkError(new ActionException(String.valueOf(statusCode), response.getHttpContent()));
          return;
        }
      }
      catch (SocketTimeoutException | ConnectException e)
      {
        boolean retryAfterTimeout = true;
        serverErrorTimes++;
        if (serverErrorTimes == 2)
        {
          if (!RestUtil.isReplaceHostIp())
          {
            Logger.error(logTag, "HTTP SocketTimeoutException ");
            this.request.deliverNetworkError(new ConnectTimeoutException());
            return;
          }
          this.request.baseUrl = RestUtil.replaceHostIpFromUrl(this.request.getBaseUrl());
          hostIpReplaced = true;
          retryAfterTimeout = false;
        }
        if (serverErrorTimes >= 3)
        {
          Logger.error(logTag, "HTTP SocketTimeoutException ");
          this.request.deliverNetworkError(new ConnectTimeoutException());
          return;
        }
        needRetry = retryAfterTimeout;
      }
      catch (IOException e)
      {
        Logger.error(logTag, "deal request via httpnetwork to server, trytime = " + tryTimes, e);
        if (tryTimes >= 2) {
          this.request.deliverNetworkError(new ConnectFailedException());
          return;
        }
        hostIpReplaced = false;
        ioRetry = true;
      }
      catch (JSONException e)
      {
        Logger.error(logTag, "HTTP JSONException : " + e.getMessage());
        this.request.deliverNetworkError(new ConnectFailedException());
        return;
      }
    } while ((tryTimes < 2 && ioRetry) || (serverErrorTimes < 3 && needRetry) || hostIpReplaced);
  }
}
