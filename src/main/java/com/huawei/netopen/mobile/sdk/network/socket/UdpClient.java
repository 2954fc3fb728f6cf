/*
 * Links one UDP socket to JavaScript in a WebView, in the same way as TcpClient. connect creates
 * an unbound DatagramSocket and connects it to the target, so sends need no address. It reports
 * Error 0 with the socket's toString() as connectId to the error callback and starts a
 * UdpReadThread. The reader forwards each datagram, converted according to dataType, to the data
 * callback. On a failure it sends Error -1 there and stops. disconnect closes the socket, and the
 * next receive then fails.
 */
package com.huawei.netopen.mobile.sdk.network.socket;

import android.webkit.WebView;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.ThreadUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class UdpClient {
    private static final String logTag = UdpClient.class.getName();

    private String errorCallback;

    private String dataCallback;

    private DatagramSocket socket = null;

    private WebView webView;

    private String dataType;

    private String iframeId;

    public UdpClient(WebView webView, String iframeId, String dataType, String dataCallback, String errorCallback) {
        this.webView = webView;
        this.dataType = dataType;
        this.dataCallback = dataCallback;
        this.errorCallback = errorCallback;
        this.iframeId = iframeId;
    }

    public DatagramSocket connect(String ip, int port, int timeout) {
        JSONObject jsoObject = new JSONObject();
        try {
            InetSocketAddress socketAddress = new InetSocketAddress(ip, port);
            // A null address creates the socket unbound; connect then binds it to a local port.
            socket = new DatagramSocket(null);
            socket.connect(socketAddress);
            // receive waits at most one second, and the reader treats the timeout as idle.
            socket.setSoTimeout(1000);
            jsoObject.put("Error", "0");
            jsoObject.put("connectId", socket.toString());

            UdpReadThread readThread = new UdpReadThread(socket);
            ThreadUtils.execute(readThread);
            String result = jsoObject.toString();
            callBack(errorCallback, result);
            Logger.info(logTag, "udp connect ok");
            return socket;
        } catch (SocketException e) {
            Logger.error(logTag, "", e);
            if (socket != null) {
                socket.close();
            }
            String result = "{\"Error\":\"-1\"}";
            callBack(errorCallback, result);
            return null;
        } catch (JSONException e) {
            Logger.error(logTag, "", e);
            socket.close();
            String result = "{\"Error\":\"-1\"}";
            callBack(errorCallback, result);
            return null;
        }
    }

    public boolean disconnect() {
        if (socket != null) {
            socket.disconnect();
            socket.close();
        }
        // Reports true whether or not a socket existed.
        return true;
    }

    public boolean send(String msg) {
        byte[] line = SocketClientUtil.getByteResult(dataType, msg);
        // The packet has no address; it goes to the peer fixed by connect.
        DatagramPacket mysndpkt = new DatagramPacket(line, line.length);
        try {
            socket.send(mysndpkt);
            return true;
        } catch (IOException e) {
            Logger.error(logTag, "", e);
        }
        return false;
    }

    public void callBack(final String function, final String result) {
        Logger.error("udp AppJSBridge", "  function--" + function + " ,result--" + result);
        Logger.error(logTag, "udp 160 : " + result);
        final String url;
        // Escaping and URL building happen on the calling thread; only loadUrl is posted to the
        // WebView's thread.
        String jsResult = escapeJsString(result);
        if (StringUtils.isEmpty(iframeId)) {
            url = "javascript: " + function + "('" + jsResult + "')";
        } else {
            url = "javascript: iframeCallback('" + jsResult + "','" + iframeId + "','" + function + "')";
        }
        Logger.info(logTag, url);
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    /**
     * Receives datagrams and forwards the data to the page until an error occurs.
     */
    final class UdpReadThread implements Runnable {
        private DatagramSocket socket;

        public UdpReadThread(DatagramSocket socket) {
            this.socket = socket;
        }

        @Override
        public final void run() {
            boolean running = true;

            byte[] buf = new byte[1024]; // 接收的信息分配的缓冲区
            // One packet is reused for every receive; a datagram longer than 1024 bytes is cut to
            // the buffer size.
            DatagramPacket mydgrampkt = new DatagramPacket(buf, buf.length);
            while (running) {
                try {
                    socket.receive(mydgrampkt);
                    JSONObject jsonO = new JSONObject();
                    // Only the bytes of the received datagram are forwarded
                    byte[] res = new byte[mydgrampkt.getLength()];
                    System.arraycopy(mydgrampkt.getData(), mydgrampkt.getOffset(), res, 0, res.length);
                    jsonO.put("data", SocketClientUtil.getResult(dataType, res));
                    Logger.info(logTag, "udp: " + jsonO.toString());
                    callBack(dataCallback, jsonO.toString());
                } catch (SocketTimeoutException e) {
                    Logger.debug(logTag, "UdpClientReadThread has SocketTimeoutException", e);
                } catch (IOException e) {
                    Logger.error(logTag, "", e);
                    running = false;
                    // Errors go to dataCallback, not errorCallback, and end the loop; closing the
                    // socket in disconnect also lands here.
                    callBack(dataCallback, "{\"Error\":\"-1\"}");
                } catch (JSONException e) {
                    Logger.error(logTag, "", e);
                    running = false;
                    callBack(dataCallback, "{\"Error\":\"-1\"}");
                }
            }
        }

    }
}
