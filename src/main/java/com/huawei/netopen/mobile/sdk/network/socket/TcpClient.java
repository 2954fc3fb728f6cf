/*
 * Links one TCP connection to JavaScript in a WebView. connect opens a plain or SSL socket and
 * sends the page's error callback JSON with Error and, on success, connectId. It then starts a
 * TcpReadThread through ThreadUtils. The reader forwards each chunk of up to 1024 bytes, converted
 * by SocketClientUtil according to dataType, to the data callback. send writes converted text to
 * the same socket. disconnect sets the closed flag and closes the socket, which ends the read
 * loop.
 */
package com.huawei.netopen.mobile.sdk.network.socket;

import android.webkit.WebView;

import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.TCPUtils;
import com.huawei.netopen.common.util.ThreadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.text.Normalizer;

import org.json.JSONException;
import org.json.JSONObject;

public class TcpClient {

    private static final String logTag = TcpClient.class.getName();

    private String errorCallback;

    private String dataCallback;

    /**
     * Written by disconnect and read by the read thread on every pass; volatile so the reader sees
     * the change.
     */
    private volatile boolean closed = false;

    private Socket socket;

    private WebView webView;

    private TcpReadThread readThread;

    private String dataType;

    private String iframeId;

    public TcpClient(WebView webView, String iframeId, String dataType, String dataCallback, String errorCallback) {
        this.webView = webView;
        this.dataType = dataType;
        this.dataCallback = dataCallback;
        this.errorCallback = errorCallback;
        this.iframeId = iframeId;
    }

    /**
     * The three-argument form always connects over SSL.
     */
    public Socket connect(String ip, int port, int timeout) {

        return connect(ip, port, timeout, true);

    }

    public boolean disconnect() {
        boolean flag = true;
        // Setting closed first lets the reader stop at its next check even when its current read
        // returns data or times out instead of failing.
        closed = true;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Logger.error(logTag, "", e);
                flag = false;
            }
        }
        return flag;
    }

    public boolean send(String msg) {
        try {
            // NFKC folds compatibility characters before conversion, e.g. a fullwidth 'Ａ' becomes
            // 'A'.
            msg = Normalizer.normalize(msg, Normalizer.Form.NFKC);
            // connect must have run first so that socket is set; the bytes are produced by
            // SocketClientUtil according to dataType.
            socket.getOutputStream().write(SocketClientUtil.getByteResult(dataType, msg));
            socket.getOutputStream().flush();
            return true;
        } catch (UnsupportedEncodingException e) {
            Logger.error(logTag, "", e);
        } catch (IOException e) {
            Logger.error(logTag, "", e);
        }
        return false;
    }

    public void callBack(final String function, final String result) {
        Logger.error("TCP AppJSBridge", "  function--" + function + " ,result--" + result);

        Logger.error(logTag, "tcp 186 : " + result);
        if (null == webView) {
            Logger.error(logTag, "webView is null, can NOT callback public.js");
            return;
        }
        // loadUrl is posted to the WebView's thread because this method is also called from the
        // read thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                String jsResult = escapeJsString(result);
                // Without an iframe id, the named function is called directly; otherwise
                // iframeCallback gets the escaped result, the iframe id and the function name.
                if (StringUtils.isEmpty(iframeId)) {
                    String url = "javascript: " + function + "('" + jsResult + "')";
                    webView.loadUrl(url);
                } else {
                    String url = "javascript: iframeCallback('" + jsResult + "','" + iframeId + "','" + function + "')";

                    webView.loadUrl(url);
                }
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
                // Pads short hex to four digits, as in 7b giving 007b; a char never exceeds ffff,
                // so no more digits appear.
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    public Socket connect(String ip, int port, int timeout, boolean issl) {
        JSONObject jsoObject = new JSONObject();
        if (issl) {
            socket = TCPUtils.initSSL();
        } else {
            socket = new Socket();
        }
        // A null from initSSL is reported as Error -1 without trying to connect.
        if (null == socket) {
            String result = "{\"Error\":\"-1\"}";
            callBack(errorCallback, result);
            return null;
        }
        InetSocketAddress socketAddress = new InetSocketAddress(ip, port);
        try {
            socket.setSoLinger(false, 0);
            socket.setTcpNoDelay(true);
            socket.setKeepAlive(true);
            // Each read blocks at most 100 seconds, and the read loop treats the timeout as idle.
            // The timeout argument bounds only the connect call.
            socket.setSoTimeout(100000);
            socket.connect(socketAddress, timeout);
            socket.setSendBufferSize(1024);
            socket.setReceiveBufferSize(1024);

            jsoObject.put("Error", "0");
            // The socket's toString() is the connectId under which SocketClient registers this
            // client, so both sides depend on the same string.
            jsoObject.put("connectId", socket.toString());
        } catch (IOException e) {
            Logger.error(logTag, "", e);
            try {
                this.socket.close();
            } catch (IOException e1) {
                Logger.error(logTag, "", e1);
            }
            String result = "{\"Error\":\"-1\"}";
            callBack(errorCallback, result);
            return null;
        } catch (JSONException e) {
            Logger.error(logTag, "tcp json", e);
            try {
                this.socket.close();
            } catch (IOException e1) {
                Logger.error(logTag, "", e);
            }
            String result = "{\"Error\":\"-1\"}";
            callBack(errorCallback, result);
            return null;
        }

        // The reader starts only after a successful connect; success is then reported through
        // errorCallback with Error 0.
        readThread = new TcpReadThread(this.socket);
        ThreadUtils.execute(readThread);
        callBack(errorCallback, jsoObject.toString());
        return this.socket;
    }

    /**
     * Reads from the socket and forwards the data to the page until closed.
     */
    final class TcpReadThread implements Runnable {

        private Socket socket;

        public TcpReadThread(Socket socket) {
            this.socket = socket;
        }

        @Override
        public final void run() {
            InputStream is = null;
            int count = 0;
            try {
                is = socket.getInputStream();
            } catch (IOException e1) {
                Logger.error(logTag, "TcpClientReadThread has IOException", e1);
            }
            if (is == null) {
                Logger.error(logTag, "readStream is null");
                return;
            }
            byte[] buff = new byte[1024];// 常用字节流缓冲大小
            while (true) {
                try {
                    // read returns -1 at end of stream, which ends the loop; a timeout sets count
                    // to 0 and the loop reads again.
                    count = is.read(buff, 0, buff.length);
                    if (count > 0) {
                        JSONObject jsonO = new JSONObject();
                        // Only the bytes read in this call are copied, so leftovers from a longer
                        // earlier read are not forwarded.
                        byte[] res = new byte[count];
                        System.arraycopy(buff, 0, res, 0, count);
                        jsonO.put("data", SocketClientUtil.getResult(dataType, res));
                        Logger.info(logTag, "tcp:" + jsonO.toString());
                        callBack(dataCallback, jsonO.toString());
                    }

                } catch (SocketTimeoutException e) {
                    count = 0;
                } catch (IOException e) {
                    Logger.error(logTag, "", e);
                    count = -1;
                } catch (JSONException e) {
                    Logger.error(logTag, "", e);
                    count = -1;
                }

                // The loop ends at end of stream, on an I/O or JSON error, or once disconnect has
                // set closed.
                if ((count == -1) || closed) {
                    break;
                }

            }
            FileUtil.closeIoStream(is);
        }

    }

}
