/*
 * Keeps the open TCP and UDP connections made for web pages and routes page requests to them.
 * connect picks TcpClient or UdpClient from the bean's mode. It registers the client under its
 * socket's toString(), the same string the client reports to the page as connectId. disconnect and
 * send look that id up in the TCP map first, then the UDP map. Both maps are concurrent, so
 * lookups need no outside locking.
 */
package com.huawei.netopen.mobile.sdk.network.socket;

import android.webkit.WebView;

import com.huawei.netopen.common.entity.SocketBean;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SafeText;

import java.net.DatagramSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SocketClient {
    private static final String logTag = SocketClient.class.getName();

    private Map<String, TcpClient> tcpClients = new ConcurrentHashMap<String, TcpClient>();

    private Map<String, UdpClient> udpClients = new ConcurrentHashMap<String, UdpClient>();

    public void connect(SocketBean socketBean, String iframeId, WebView webView, String dataCallback,
            String errorCallback) {
        // Mode matches case-insensitively. Port and timeout are parsed from strings, so a
        // non-numeric value throws NumberFormatException out of connect.
        if ("TCP".equalsIgnoreCase(socketBean.getMode())) {
            TcpClient tcpClient = new TcpClient(webView, iframeId, socketBean.getType(), dataCallback, errorCallback);
            // Passing false asks for a plain socket rather than the SSL socket used by TcpClient's
            // three-argument connect.
            Socket socket = tcpClient.connect(socketBean.getIp(), Integer.parseInt(socketBean.getPort()),
                    Integer.parseInt(socketBean.getTimeout()), false);
            // A null result means the client has already sent Error -1 to the page, so nothing is
            // registered.
            if (socket != null) {
                tcpClients.put(socket.toString(), tcpClient);
            }
        } else if ("UDP".equalsIgnoreCase(socketBean.getMode())) {
            UdpClient udpClient = new UdpClient(webView, iframeId, socketBean.getType(), dataCallback, errorCallback);
            DatagramSocket udpSocket = udpClient.connect(socketBean.getIp(), Integer.parseInt(socketBean.getPort()),
                    Integer.parseInt(socketBean.getTimeout()));
            if (udpSocket != null) {
                udpClients.put(udpSocket.toString(), udpClient);
            }
        } else {
            Logger.info(logTag, "mode:" + socketBean.getMode() + " is failed");
            // An unknown mode is reported to the page as Error -1 without creating any client.
            webView.loadUrl(SafeText.safePath("javascript: " + errorCallback + "('" + "{\"Error\":\"-1\"}" + "')"));

        }
    }

    public boolean disconnect(String connectId) {
        // An id that is not registered leaves flag true, so disconnect still returns true for it.
        boolean flag = true;
        if (tcpClients.get(connectId) != null) {
            flag = tcpClients.get(connectId).disconnect();
            // The entry is removed even when closing failed.
            tcpClients.remove(connectId);
        } else if (udpClients.get(connectId) != null) {
            flag = udpClients.get(connectId).disconnect();
            udpClients.remove(connectId);
        } else {
            Logger.info(logTag, "connectId is failed");
        }
        return flag;
    }

    public boolean send(String connectId, String data) {
        if (tcpClients.get(connectId) != null) {
            return tcpClients.get(connectId).send(data);
        } else if (udpClients.get(connectId) != null) {
            return udpClients.get(connectId).send(data);
        } else {
            Logger.info(logTag, "connectId is failed");
            return false;
        }
    }
}
